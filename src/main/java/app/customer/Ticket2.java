/*
 * Holds the record of one bought ticket as mutable public fields, with only the ticket id kept
 * private behind protected accessors. currentValidity compares the stored purchase and validity
 * times with the current clock to place the ticket in one of three states. normalizedZonesNo turns
 * the zone string into a semicolon-separated form with no whitespace. The bitmask constructor lets
 * callers leave out any argument and get a fixed default instead. The no-argument constructor uses
 * it with every bit set, so each field starts at a default rather than null, except the two
 * reservation fields.
 */
package app.customer;

import app.model.PaymentMethod;
import app.virtualcard.AppUtils;
import app.virtualcard.TicketType;
import app.virtualcard.TimeUnit2;
import app.virtualcard.ZoneSearchType;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDateTime;

public final class Ticket2 extends BaseEntity {
    /**
     * Result of currentValidity. BeforeValidity covers two cases: a start time still in the
     * future, and the first 30 minutes after purchase.
     */
    public static enum ValidityState {
        Valid,
        BeforeValidity,
        NotValid
    }

    /**
     * Starts at 0 from both default paths and is changed only through setTicketId.
     */
    private int ticketId;

    @NotNull public String eshopTransactionId;
    @NotNull public String eshopCustomerCardId;
    @NotNull public String eshopCustomerId;
    @NotNull public LocalDateTime purchased;
    public short customerProfileNo;
    @NotNull public String customerProfileName;
    public short tariffProfileNo;
    @NotNull public String tariffProfileName;
    @NotNull public TimeUnit2 tariffProfileTimeTypeCode;
    public short tariffProfileTimeTypeValue;
    @NotNull public String zonesNo;
    @NotNull public TicketType couponTypeNo;
    @NotNull public ZoneSearchType journeyTypeNo;
    public byte passengersCount;
    @NotNull public LocalDateTime validFrom;
    @NotNull public LocalDateTime validTo;
    public float amount;
    public float amountVat;
    public float amountVatFree;
    public float vat;
    @NotNull public PaymentMethod paymentMethodType;
    @NotNull public LocalDateTime lastSync;
    @NotNull public String includedZonesNo;
    /**
     * This and reservationNote are the only fields whose default is null, so readers must
     * null-check them.
     */
    @Nullable public Integer reservationNumber;
    @Nullable public String reservationNote;

    /**
     * Checks run in order and the first match wins. A validFrom after now gives BeforeValidity,
     * and so does a purchase less than 30 minutes ago. Otherwise the ticket is Valid only while
     * validFrom <= now < validTo. Example: purchased and validFrom are 10:00 and validTo is 11:00.
     * At 10:20 the purchase check gives BeforeValidity, at 10:45 the ticket is Valid, and at
     * exactly 11:00 it is NotValid because the end bound is exclusive. Each comparison reads the
     * clock with its own LocalDateTime.now() call.
     */
    @NotNull
    public final ValidityState currentValidity() {
        if (this.validFrom.compareTo(LocalDateTime.now()) > 0) {
            return Ticket2.ValidityState.BeforeValidity;
        } else if (this.purchased.plusMinutes(30L).compareTo(LocalDateTime.now()) > 0) {
            return Ticket2.ValidityState.BeforeValidity;
        } else return (this.validFrom.compareTo(LocalDateTime.now()) <= 0) && (this.validTo.compareTo(LocalDateTime.now()) > 0) ? Ticket2.ValidityState.Valid : Ticket2.ValidityState.NotValid;
    }

    public Ticket2(
            int ticketId,
            @NotNull String eshopTransactionId,
            @NotNull String eshopCustomerCardId,
            @NotNull String eshopCustomerId,
            @NotNull LocalDateTime purchased,
            short customerProfileNo,
            @NotNull String customerProfileName,
            short tariffProfileNo,
            @NotNull String tariffProfileName,
            @NotNull TimeUnit2 tariffProfileTimeTypeCode,
            short tariffProfileTimeTypeValue,
            @NotNull String zonesNo,
            @NotNull TicketType couponTypeNo,
            @NotNull ZoneSearchType journeyTypeNo,
            byte passengersCount,
            @NotNull LocalDateTime validFrom,
            @NotNull LocalDateTime validTo,
            float amount,
            float amountVat,
            float amountVatFree,
            float vat,
            @NotNull PaymentMethod paymentMethodType,
            @NotNull LocalDateTime lastSync,
            @NotNull String includedZonesNo,
            @Nullable Integer reservationNumber,
            @Nullable String reservationNote
    ) {
        super();
        this.ticketId = ticketId;
        this.eshopTransactionId = eshopTransactionId;
        this.eshopCustomerCardId = eshopCustomerCardId;
        this.eshopCustomerId = eshopCustomerId;
        this.purchased = purchased;
        this.customerProfileNo = customerProfileNo;
        this.customerProfileName = customerProfileName;
        this.tariffProfileNo = tariffProfileNo;
        this.tariffProfileName = tariffProfileName;
        this.tariffProfileTimeTypeCode = tariffProfileTimeTypeCode;
        this.tariffProfileTimeTypeValue = tariffProfileTimeTypeValue;
        this.zonesNo = zonesNo;
        this.couponTypeNo = couponTypeNo;
        this.journeyTypeNo = journeyTypeNo;
        this.passengersCount = passengersCount;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.amount = amount;
        this.amountVat = amountVat;
        this.amountVatFree = amountVatFree;
        this.vat = vat;
        this.paymentMethodType = paymentMethodType;
        this.lastSync = lastSync;
        this.includedZonesNo = includedZonesNo;
        this.reservationNumber = reservationNumber;
        this.reservationNote = reservationNote;
    }

    protected final int getTicketId() {
        return this.ticketId;
    }

    /**
     * Commas become semicolons and every run of whitespace is removed, in that order; for example
     * "1, 2,3" becomes "1;2;3". An empty zonesNo, the default, stays empty.
     */
    @NotNull
    public final String normalizedZonesNo() {
        return this.zonesNo.replace(",", ";").replaceAll("\\s+", "");
    }

    protected final void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    /**
     * The text lists most fields but leaves out tariffProfileName, includedZonesNo,
     * reservationNumber and reservationNote, and it labels the object Ticket.
     */
    @Override
    @NotNull
    public String toString() {
        return "Ticket(ticketId=" + this.ticketId + ", eshopTransactionId='" + this.eshopTransactionId + "', eshopCustomerCardId='" + this.eshopCustomerCardId + "', eshopCustomerId='" + this.eshopCustomerId + "', purchased=" + this.purchased + ", customerProfileNo=" + this.customerProfileNo + ", customerProfileName=" + this.customerProfileName + ", tariffProfileNo=" + this.tariffProfileNo + ", tariffProfileTimeTypeCode=" + this.tariffProfileTimeTypeCode + ", tariffProfileTimeTypeValue=" + this.tariffProfileTimeTypeValue + ", zonesNo='" + this.zonesNo + "', couponTypeNo=" + this.couponTypeNo + ", journeyTypeNo=" + this.journeyTypeNo + ", passengersCount=" + this.passengersCount + ", validFrom=" + this.validFrom + ", validTo=" + this.validTo + ", amount=" + this.amount + ", amountVat=" + this.amountVat + ", amountVatFree=" + this.amountVatFree + ", vat=" + this.vat + ", paymentMethodType=" + this.paymentMethodType + ", lastSync=" + this.lastSync + ")";
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Ticket2(int ticketId, String eshopTransactionId, String eshopCustomerCardId, String eshopCustomerId, LocalDateTime purchased, short customerProfileNo, String customerProfileName, short tariffProfileNo, String tariffProfileName, TimeUnit2 tariffProfileTimeTypeCode, short tariffProfileTimeTypeValue, String zonesNo, TicketType couponTypeNo, ZoneSearchType journeyTypeNo, byte passengersCount, LocalDateTime validFrom, LocalDateTime validTo, float amount, float amountVat, float amountVatFree, float vat, PaymentMethod paymentMethodType, LocalDateTime lastSync, String includedZonesNo, Integer reservationNumber, String reservationNote, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask, counting from 0, stands for the n-th parameter, so the 26 parameters use
        // bits 0 to 25. For example, mask 2 | 16 = 18 resets only eshopTransactionId to "" and
        // purchased to AppUtils.getMinDateTime(). Strings default to "" and numbers to zero. All
        // four date-times default to AppUtils.getMinDateTime(), and the enums to NOT_SPECIFIED,
        // LONG_TIME, ZONES_ENUMERATION and EMV_CARD. The marker argument is never read.
        this((mask & 1) != 0 ? 0 : ticketId,
                (mask & 2) != 0 ? "" : eshopTransactionId,
                (mask & 4) != 0 ? "" : eshopCustomerCardId,
                (mask & 8) != 0 ? "" : eshopCustomerId,
                (mask & 16) != 0 ? AppUtils.getMinDateTime() : purchased,
                (mask & 32) != 0 ? (short) 0 : customerProfileNo,
                (mask & 64) != 0 ? "" : customerProfileName,
                (mask & 128) != 0 ? (short) 0 : tariffProfileNo,
                (mask & 256) != 0 ? "" : tariffProfileName,
                (mask & 512) != 0 ? TimeUnit2.NOT_SPECIFIED : tariffProfileTimeTypeCode,
                (mask & 1024) != 0 ? (short) 0 : tariffProfileTimeTypeValue,
                (mask & 2048) != 0 ? "" : zonesNo,
                (mask & 4096) != 0 ? TicketType.LONG_TIME : couponTypeNo,
                (mask & 8192) != 0 ? ZoneSearchType.ZONES_ENUMERATION : journeyTypeNo,
                (mask & 16384) != 0 ? (byte) 0 : passengersCount,
                (mask & 32768) != 0 ? AppUtils.getMinDateTime() : validFrom,
                (mask & 65536) != 0 ? AppUtils.getMinDateTime() : validTo,
                (mask & 131072) != 0 ? 0.0F : amount,
                (mask & 262144) != 0 ? 0.0F : amountVat,
                (mask & 524288) != 0 ? 0.0F : amountVatFree,
                (mask & 1048576) != 0 ? 0.0F : vat,
                (mask & 2097152) != 0 ? PaymentMethod.EMV_CARD : paymentMethodType,
                (mask & 4194304) != 0 ? AppUtils.getMinDateTime() : lastSync,
                (mask & 8388608) != 0 ? "" : includedZonesNo,
                (mask & 16777216) != 0 ? null : reservationNumber,
                (mask & 33554432) != 0 ? null : reservationNote);
    }

    /**
     * 67108863 is 2^26 - 1, which sets all 26 mask bits, so every null and zero passed here is
     * replaced by its default before it reaches a field.
     */
    public Ticket2() {
        this(0, (String)null, (String)null, (String)null, (LocalDateTime)null, (short)0, (String)null, (short)0, (String)null, (TimeUnit2)null, (short)0, (String)null, (TicketType)null, (ZoneSearchType)null, (byte)0, (LocalDateTime)null, (LocalDateTime)null, 0.0F, 0.0F, 0.0F, 0.0F, (PaymentMethod)null, (LocalDateTime)null, (String)null, (Integer)null, (String)null, 67108863, (DefaultConstructorMarker)null);
    }
}
