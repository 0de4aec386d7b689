/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package eshop.model;

public class EshopModelStubD {
}
