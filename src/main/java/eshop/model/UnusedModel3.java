/*
 * An empty class declaring no fields, methods or constructors of its own.
 */
package eshop.model;

public class UnusedModel3 {


}
