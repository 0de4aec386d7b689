/*
 * Declares an empty generic interface that adds no methods or state.
 */
package app.db;

public interface EntityType<T> {

}
