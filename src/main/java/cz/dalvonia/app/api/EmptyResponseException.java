/*
 * A checked exception carrying no message or data of its own; only its type tells anything.
 */
package cz.dalvonia.app.api;

public class EmptyResponseException extends Exception {
}
