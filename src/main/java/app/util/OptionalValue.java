package app.util;

import java.util.Objects;

public class OptionalValue <T> {


    private T value;

    /**
     * Constructs an empty instance.
     */
    private OptionalValue() {
        this.value = null;
    }


    /**
     * A null value yields an empty instance instead of throwing, so this is the null-tolerant
     * factory; the private constructor below still rejects null.
     */
    public static <T> OptionalValue<T> of(T value) {
        if (value == null) {
            return OptionalValue.empty();
        }
        return new OptionalValue<>(value);
    }

    /**
     * Constructs an instance with the value present.
     *
     * @param value the non-null value to be present
     * @throws NullPointerException if value is null
     */
    private OptionalValue(T value) {
        this.value = Objects.requireNonNull(value);
    }



    /**
     * Returns an empty {@code OptionalValue} instance. No value is present for this
     * OptionalValue. There is no guarantee that it is a singleton.
     *
     * @param <T> Type of the nonexistent value
     * @return an empty {@code OptionalValue}
     */
   public static<T> OptionalValue<T> empty() {
       OptionalValue<T> t = new OptionalValue<T>();
       return t;
   }

   /**
    * Returns the held value if present, otherwise the given fallback, which may itself be null.
    */
   public T orElse(T other) {
       T value = this.value;
       if (value != null) {
           return value;
       }
       return other;
   }

}
