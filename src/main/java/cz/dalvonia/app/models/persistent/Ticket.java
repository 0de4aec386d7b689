/*
 * Ticket is a persisted and Parcelable record of one purchasable ticket, filled from a
 * TicketCode's Data plus the code's own item id, banner URL and image URL. equals and hashCode use
 * itemID alone, so a stored copy and an unsaved copy with the same itemID compare equal.
 * writeToParcel and the Parcel constructor must handle fields in the same order, and CREATOR hands
 * that constructor to Android. Fields are package-private so that TicketCursor and Ticket_ in the
 * same package can read them directly.
 */
package cz.dalvonia.app.models.persistent;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.TicketCode;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Objects;

@Entity
public class Ticket implements Parcelable {
    /**
     * Stays 0 until TicketCursor.put stores the ticket and writes the assigned id back. It is also
     * carried through parcels.
     */
    @Id
    long id;
    String desc;
    int time;
    String type;
    float price;
    String priceUnit;
    String smsNumber;
    String smsText;
    String timeUnit;
    String itemID;
    String category;
    String species;
    String categoryName;
    String note;
    String agencyName;
    String specialDesc;
    String specialUrl;
    String specialTitle;
    String specialMerchant;
    String priceName;
    boolean specialLocation;
    String specialAdditionalText1;
    /**
     * Holds 1000 times the TicketCode value; the constructor below does the scaling.
     */
    int timeDelay;
    String imageUrl;
    String bannerUrl;

    /**
     * Takes item id, banner URL and image URL from the code itself and every other field from its
     * Data. id is left at 0.
     */
    public Ticket(TicketCode ticketCode) {
       TicketCode.Data ticketCodeData = ticketCode.getData();
       desc = ticketCodeData.getDesc();
       time = ticketCodeData.getTime();
       type = ticketCodeData.getType();
       price = ticketCodeData.getPrice();
       smsText = ticketCodeData.getSmsText();
       timeUnit = ticketCodeData.getTimeUnit();
       priceUnit = ticketCodeData.getPriceUnit();
       smsNumber = ticketCodeData.getSmsNumber();
       itemID = ticketCode.getItemID();
       category = ticketCodeData.getCategory();
       categoryName = ticketCodeData.getCategoryName();
       priceName = ticketCodeData.getPriceName();
       // Scaled by 1000 in int arithmetic, so 5 becomes 5000; inputs above 2147483 wrap around.
       timeDelay = ticketCodeData.getTimeDelay() * 1000;
       note = ticketCodeData.getNote();
       agencyName = ticketCodeData.getAgencyName();
       species = ticketCodeData.getSpecies();
       // A missing species falls back to "basic", the same default the no-argument constructor
       // sets.
       if(species == null) {
           species = "basic";
       }
       specialDesc = ticketCodeData.getSpecialDesc();
       specialUrl = ticketCodeData.getSpecialUrl();
       specialTitle = ticketCodeData.getSpecialTitle();
       specialMerchant = ticketCodeData.getSpecialMerchant();
       specialLocation = ticketCodeData.isSpecialLocation();
       specialAdditionalText1 = ticketCodeData.getSpecialAdditionalText1();
       bannerUrl = ticketCode.getBannerUrl();
       imageUrl = ticketCode.getImageUrl();
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getPrice() {
        return price;
    }

    public String getSmsText() {
        return smsText;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    /**
     * Maps the known unit codes to localized strings and returns any other code unchanged, so "w"
     * returns "w".
     */
    public String getReadableTimeUnit(Context context) {
        // Switching on a null timeUnit throws NullPointerException.
        switch (timeUnit) {
            case "m":
                return context.getResources().getString(R.string.ticket_time_m);
            case "h":
                return context.getResources().getString(R.string.ticket_time_h);
            case "d":
                // Only days are plural-aware. The quantity is time, so time 1 and time 5 can pick
                // different plural forms.
                return context.getResources().getQuantityString(R.plurals.ticket_time_d, time);
        }

        return timeUnit;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSmsText(String smsText) {
        this.smsText = smsText;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setSmsNumber(String smsNumber) {
        this.smsNumber = smsNumber;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    @Override
    public String toString() {
        return itemID;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getPriceName() {
        return priceName;
    }

    public boolean isDiscounted() {
        // Uses a substring match, so any category containing "discounted" counts; a null category
        // yields false.
        return category == null ? false : category.contains("discounted");
    }

    public int getTimeDelay() {
        return timeDelay;
    }

    /**
     * Leaves every field at its default except species, which gets the same "basic" default the
     * TicketCode constructor applies.
     */
    public Ticket() {
        this.species = "basic";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Ticket ticket = (Ticket) o;
        // Identity is itemID alone, so the database id and all other fields are ignored. Two
        // tickets with null itemID are equal.
        return Objects.equals(itemID, ticket.itemID);
    }

    @Override
    public int hashCode() {
        // Needs a non-null itemID; a null one throws NullPointerException here.
        return itemID.hashCode();
    }

    public String getNote() {
        return note;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getSpecies() {
        return species;
    }

    public String getSpecialDesc() {
        return specialDesc;
    }

    public String getSpecialTitle() {
        return specialTitle;
    }

    public String getSpecialUrl() {
        return specialUrl;
    }

    public String getSpecialMerchant() {
        return specialMerchant;
    }

    public boolean isSpecialLocation() {
        return specialLocation;
    }

    public String getSpecialAdditionalText1() {
        return specialAdditionalText1;
    }

    public boolean isSpecial() {
        // Decided only by whether specialMerchant is set; the other special fields may be null or
        // present either way.
        return specialMerchant != null;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field. Here priceName sits
        // after priceUnit, unlike in the field declarations.
        dest.writeLong(id);
        dest.writeString(desc);
        dest.writeInt(time);
        dest.writeString(type);
        dest.writeFloat(price);
        dest.writeString(smsText);
        dest.writeString(timeUnit);
        dest.writeString(priceUnit);
        dest.writeString(priceName);
        dest.writeString(smsNumber);
        dest.writeString(itemID);
        dest.writeString(category);
        dest.writeString(categoryName);
        dest.writeString(note);
        dest.writeString(agencyName);
        dest.writeString(species);
        dest.writeString(specialDesc);
        dest.writeString(specialUrl);
        dest.writeString(specialTitle);
        dest.writeString(specialMerchant);
        dest.writeString(specialAdditionalText1);
        // Parcel has no boolean slot here, so the flag is written as the byte 1 or 0.
        dest.writeByte(this.specialLocation ? (byte) 1 : (byte) 0);
        dest.writeString(bannerUrl);
        dest.writeInt(timeDelay);
        dest.writeString(imageUrl);
    }

    /**
     * Reads fields back in exactly writeToParcel's order. Reordering either side shifts every
     * later value into the wrong field.
     */
    protected Ticket(Parcel in) {
        this.id = in.readLong();
        this.desc = in.readString();
        this.time = in.readInt();
        this.type = in.readString();
        this.price = in.readFloat();
        this.smsText = in.readString();
        this.timeUnit = in.readString();
        this.priceUnit = in.readString();
        this.priceName = in.readString();
        this.smsNumber = in.readString();
        this.itemID = in.readString();
        this.category = in.readString();
        this.categoryName = in.readString();
        this.note = in.readString();
        this.agencyName = in.readString();
        this.species = in.readString();
        this.specialDesc = in.readString();
        this.specialUrl = in.readString();
        this.specialTitle = in.readString();
        this.specialMerchant = in.readString();
        this.specialAdditionalText1 = in.readString();
        // Any non-zero byte counts as true.
        this.specialLocation = in.readByte() != 0;
        this.bannerUrl = in.readString();
        this.timeDelay = in.readInt();
        this.imageUrl = in.readString();
    }

    /**
     * Lets Android rebuild tickets from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<Ticket> CREATOR = new Parcelable.Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel source) {
            return new Ticket(source);
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };
}
