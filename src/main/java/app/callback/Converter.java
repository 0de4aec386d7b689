package app.callback;

import org.jetbrains.annotations.NotNull;

import property.PropertyRef;

/**
 * @param <T> 原始输入类型
 * @param <V> 转换化输出类型
 */
public interface Converter<T, V> {
    /**
     * 转换
     *
     * @param value    原始值
     * @param property 所属属性引用
     * @return 转换化值
     */
    V convert(T value, @NotNull PropertyRef<?> property);

}
