/*
 * Copies all ten nullable arguments into the inherited Product fields one to one, with no checks,
 * defaults or copies. A null price or date stays null, and the image array is the caller's own
 * array, not a copy. It differs from PassportProduct only in also setting quantity and issued.
 */
package app.mapphone;

import cz.solretra.mapphonelib.db.model.ProductType;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

/**
 * Concrete product built from optional values; every field may be null, including active and
 * quantity.
 */
public final class Reservation2 extends Product {

    public Reservation2(@Nullable String title, @Nullable byte[] image, @Nullable  ProductType productType,
                 @Nullable Date validFrom, @Nullable Date validTo,
                 @Nullable Long price, @Nullable PaymentState paymentState,
                 @Nullable Integer quantity, @Nullable Date issued,
                 @Nullable Boolean active) {
        this.title = title;
        this.image = image;
        this.productType = productType;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.price  = price;
        this.paymentState = paymentState;
        this.quantity = quantity;
        this.issued = issued;
        this.active = active;
    }
}
