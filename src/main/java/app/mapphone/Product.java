/*
 * Base for products that carry display data, a validity window, price, quantity and payment state.
 * Its methods check a given instant against that window, and a null validFrom or validTo leaves
 * that side of the window open.
 */
package app.mapphone;

import cz.solretra.mapphonelib.db.model.ProductType;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class Product {
    @Nullable public String title;
    @Nullable public byte[] image;
    @Nullable public ProductType productType;
    @Nullable public Date validFrom;
    @Nullable public Date validTo;
    @Nullable public Long price;
    @Nullable public PaymentState paymentState;
    @Nullable public Integer quantity;
    @Nullable public Date issued;
    @Nullable public Boolean active;

    /**
     * Both bounds are exclusive, so an instant equal to validFrom or validTo is not valid.
     */
    public boolean isValidAt(@Nullable Date when) {
        boolean fromOk;
        if (this.validFrom != null) {
            Intrinsics.checkNotNull(this.validFrom);
            fromOk = this.validFrom.before(when);
        } else {
            fromOk = true;
        }

        boolean toOk;
        if (this.validTo != null) {
            Intrinsics.checkNotNull(this.validTo);
            toOk = this.validTo.after(when);
        } else {
            toOk = true;
        }

        return toOk && fromOk;
    }

    public boolean isBeforeValidFrom(@Nullable Date when) {
        return this.validFrom != null ? when.before(this.validFrom) : true;
    }

    /**
     * An instant exactly at validTo is neither expired here nor valid under isValidAt; with no
     * validTo, nothing ever expires.
     */
    public boolean isExpiredAt(@Nullable Date when) {
        if (this.validTo != null) {
            Intrinsics.checkNotNull(this.validTo);
            return this.validTo.before(when);
        } else {
            return false;
        }
    }
}
