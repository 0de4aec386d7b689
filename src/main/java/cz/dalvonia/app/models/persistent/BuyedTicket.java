/*
 * An ObjectBox entity whose package-private fields are read directly by BuyedTicketCursor and by
 * the id getter in BuyedTicket_. The empty public constructor lets the store create instances.
 */
package cz.dalvonia.app.models.persistent;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored record of a bought ticket; the timestamp is kept in milliseconds.
 */
@Entity
public class BuyedTicket {
    /**
     * 0 marks a record not yet stored; put writes the assigned id back here.
     */
    @Id
    long id;
    long timestamp;
    String transactionId;
    String merchandiseID;
    String agencyName;
    String desc;
    int time;
    float price;
    String categoryName;
    String category;
    String timeUnit;
    String priceName;
    int timeDelay;
    String note;

    public BuyedTicket() {
    }
}
