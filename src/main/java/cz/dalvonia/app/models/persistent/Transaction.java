/*
 * Transaction is an ObjectBox entity for one recorded purchase, holding its time, transaction id,
 * description, price name and price. The values are set once by the constructor and are only read
 * afterwards.
 */
package cz.dalvonia.app.models.persistent;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class Transaction {
    @Id
    long id;
    long timestamp;
    String transactionID;
    String desc;
    String priceName;
    float price;

    /**
     * Leaves every field at its default, including id 0.
     */
    public Transaction() {
    }

    public Transaction(long timestamp, String transactionID, String desc, String priceName, float price) {
        // Stored as 1000 times the given value in long arithmetic, so 1700 becomes 1700000.
        this.timestamp = timestamp * 1000;
        this.transactionID = transactionID;
        this.desc = desc;
        this.priceName = priceName;
        this.price = price;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getDesc() {
        return desc;
    }

    public float getPrice() {
        return price;
    }

    public String getPriceName() {
        return priceName;
    }

}
