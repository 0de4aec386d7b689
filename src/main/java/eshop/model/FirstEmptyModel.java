/*
 * Empty class carrying no data; identity decides equals and hashCode.
 */
package eshop.model;

public class FirstEmptyModel {
}
