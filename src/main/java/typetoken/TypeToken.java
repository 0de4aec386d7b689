/*
 * Captures a generic Java type at runtime. An anonymous subclass records its superclass type
 * argument, while get and of wrap a type passed in. The canonical type, its raw class and its hash
 * are computed once in the constructor, and equals, hashCode and toString all rely on them through
 * Gson's type helpers.
 */
package typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {
    final Type type;
    final Class<? super T> rawType;
    final int cachedHash;

    // Captures the type argument of an anonymous subclass.
    protected TypeToken() {
        // Must be called from a subclass declared with a type argument, e.g. new
        // TypeToken<List<String>>(){}, which records List<String>.
        this.type = getSuperclassTypeArgument(getClass());
        this.rawType=(Class<? super T>) $Gson$Types.getRawType(type);
        this.cachedHash = type.hashCode();

    }

    /**
     * A subclass that extends raw TypeToken has a plain Class as its generic superclass and gets
     * an exception. Otherwise the first type argument is canonicalized.
     */
    static Type getSuperclassTypeArgument(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken
                && $Gson$Types.equals(this.type, ((TypeToken<?>) o).type);
    }

    /**
     * A null type is rejected by checkNotNull before canonicalization.
     */
    TypeToken(Type type) {

        this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.cachedHash = this.type.hashCode();
    }

    public static <T> TypeToken<T> get(Class<T> type) {
        return new TypeToken<>(type);
    }
  
    public static TypeToken<?> of(Type type) {
        return new TypeToken<>(type);
    }
    public final Class<? super T> getRawType() {
        return rawType;
    }

  
    public final Type getType() {
        return type;
    }
    @Override public final int hashCode() {
        // Returns the hash computed once at construction.
        return this.cachedHash;
    }
    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }

}
