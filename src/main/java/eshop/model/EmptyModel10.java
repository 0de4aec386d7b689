/*
 * Declares a memberless class; equality is Object identity and Gson writes {}.
 */
package eshop.model;

public class EmptyModel10   {
  
}
