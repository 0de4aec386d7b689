/*
 * Carries a ticket's price, ID and two numeric profile values, parsed from JSON with unknown keys
 * ignored and passed between Android components as a Parcelable.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings({"unused","CanBeFinal"})
@JsonIgnoreProperties(ignoreUnknown = true)
public class TicketInfo implements Parcelable {

    public static final Creator<TicketInfo> CREATOR = new Creator<TicketInfo>() {

        @Override
        public TicketInfo createFromParcel(Parcel in) {
            return new TicketInfo(in);
        }

        @Override
        public TicketInfo[] newArray(int size) {
            return new TicketInfo[size];
        }
    };

    @JsonProperty
    float price;

    @JsonProperty
    String ticketID;

    @JsonProperty
    int tariffProfile;

    // Here customerProfile is a plain number, not the TicketProfile object used in
    // TicketCode.Data.
    @JsonProperty
    int customerProfile;

    public TicketInfo() {

    }

    // The fields are read in the same sequence writeToParcel writes them. The two int profile
    // values must keep their relative order, because swapping them would silently exchange their
    // values.
    protected TicketInfo(Parcel in) {

        price = in.readFloat();
        ticketID = in.readString();
        tariffProfile = in.readInt();
        customerProfile = in.readInt();
    }

    @Override
    public int describeContents() {

        return 0;
    }

    public int getCustomerProfile() {
        return customerProfile;
    }

    public float getPrice() {
        return price;
    }

    public int getTariffProfile() {
        return tariffProfile;
    }

    public String getTicketID() {
        return ticketID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeFloat(price);
        dest.writeString(ticketID);
        dest.writeInt(tariffProfile);
        dest.writeInt(customerProfile);
    }
}
