/*
 * A concrete Product whose constructor copies its eight nullable arguments into the inherited
 * fields with no checks or defaults. Unlike Reservation2, it takes no quantity or issue date and
 * leaves those fields unassigned.
 */
package app.mapphone;

import cz.solretra.mapphonelib.db.model.ProductType;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

/**
 * A passport product: like a ticket, with no quantity and no issue time.
 */
public final class PassportProduct extends Product {

    public PassportProduct(@Nullable String title, @Nullable byte[] image, @Nullable ProductType productType,
                 @Nullable Date validFrom, @Nullable Date validTo,
                 @Nullable Long price, @Nullable PaymentState paymentState,
                 @Nullable Boolean active) {
        this.title = title;
        this.image = image;
        this.productType = productType;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.price = price;
        this.paymentState = paymentState;
        this.active = active;
    }
}
