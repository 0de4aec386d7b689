/*
 * Abstract generic base class that declares no fields or methods of its own.
 */
package app.base;

public abstract class Container<T> {
}
