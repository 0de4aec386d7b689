package app.customer;

/**
 * Common superclass of the rows stored in VirtualCardLibDb (Customer, CustomerPhoto, Ticket2,
 * VisualInspectionKey); it holds nothing of its own.
 */
public abstract class BaseEntity {
}
