/*
 * Declares an empty public class with no fields or methods.
 */
package eshop.model;

public class ModelStub24 {
}
