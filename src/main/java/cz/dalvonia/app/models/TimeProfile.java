/*
 * Describes a time-based ticket profile parsed from JSON, with display fields, a list of ticket
 * IDs, an optional zone and a Data pair of unit and value. duration() turns that pair into
 * milliseconds using a one-letter code for days, hours or minutes. Like the other models, the
 * class and its nested Data and Ticket classes each write and read their Parcel fields in one
 * fixed order.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@SuppressWarnings("unused")
@JsonIgnoreProperties(ignoreUnknown = true)
public class TimeProfile implements Parcelable {

    public static final String TYPE_PROFILE = "profile";

    public static final Creator<TimeProfile> CREATOR = new Creator<TimeProfile>() {

        @Override
        public TimeProfile createFromParcel(Parcel in) {
            return new TimeProfile(in);
        }

        @Override
        public TimeProfile[] newArray(int size) {
            return new TimeProfile[size];
        }
    };

    @JsonProperty
    String bannerUrl;

    @JsonProperty
    String color;

    @JsonProperty
    Data data;

    @JsonProperty
    String description;

    @JsonProperty
    String iconUrl;

    @JsonProperty
    String imageUrl;

    @JsonProperty
    String itemID;

    @JsonProperty
    String itemType;

    @JsonProperty
    String name;

    /**
     * Each entry holds only an item ID wrapped in a Ticket object, not full ticket data.
     */
    @JsonProperty
    List<Ticket> tickets;

    @JsonProperty
    ZoneProfile zoneProfile;

    public TimeProfile() {

    }

    /**
     * The read order must match writeToParcel: eight strings, then the typed tickets list, then
     * the nested zoneProfile and data, either of which may be null.
     */
    protected TimeProfile(Parcel in) {

        itemID = in.readString();
        itemType = in.readString();
        name = in.readString();
        color = in.readString();
        iconUrl = in.readString();
        imageUrl = in.readString();
        bannerUrl = in.readString();
        description = in.readString();
        // The typed list uses Ticket.CREATOR directly, so no class loader is needed for its
        // elements.
        tickets = in.createTypedArrayList(Ticket.CREATOR);
        zoneProfile = in.readParcelable(ZoneProfile.class.getClassLoader());
        data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * @return duration in MILLISECONDS; an unknown unit counts as milliseconds
     */
    @JsonIgnore
    public long duration() {

        // multiplier can stay an int because its largest value, one day, is 86,400,000, which
        // fits.
        int multiplier;

        // Both data and its unit must be non-null: a null data throws on getUnit(), and a switch
        // on a null String throws NullPointerException. Units are matched case-sensitively, so "H"
        // falls through to the default.
        switch(data.getUnit()) {

            case "d":
                multiplier = 24 * 60 * 60 * 1000;
                break;
            case "h":
                multiplier = 60 * 60 * 1000;
                break;
            case "m":
                multiplier = 60 * 1000;
                break;
            default:
                multiplier = 1;
                break;
        }

        // The cast applies to data.value before the multiplication, so the product is computed in
        // long. For example, 30 days gives 30 × 86,400,000 = 2,592,000,000 ms, which would
        // overflow an int. Unit "h" with value 3 gives 10,800,000.
        return (long) data.value * multiplier;
    }

    public String getBannerUrl() {

        return bannerUrl;
    }

    public String getColor() {

        return color;
    }

    public Data getData() {

        return data;
    }

    public String getDescription() {

        return description;
    }

    public String getIconUrl() {

        return iconUrl;
    }

    public String getImageUrl() {

        return imageUrl;
    }

    public String getItemID() {

        return itemID;
    }

    public String getItemType() {

        return itemType;
    }

    public String getName() {

        return name;
    }

    public List<Ticket> getTickets() {

        return tickets;
    }

    public ZoneProfile getZoneProfile() {

        return zoneProfile;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(itemID);
        dest.writeString(itemType);
        dest.writeString(name);
        dest.writeString(color);
        dest.writeString(iconUrl);
        dest.writeString(imageUrl);
        dest.writeString(bannerUrl);
        dest.writeString(description);
        dest.writeTypedList(tickets);
        dest.writeParcelable(zoneProfile, flags);
        dest.writeParcelable(data, flags);
    }

    /**
     * Holds the unit code and numeric value that duration() reads. They are parcelled as unit,
     * then value.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data implements Parcelable {

        public static final Creator<Data> CREATOR = new Creator<Data>() {

            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @JsonProperty
        String unit;

        @JsonProperty
        int value;

        public Data() {

        }

        protected Data(Parcel in) {

            unit = in.readString();
            value = in.readInt();
        }

        @Override
        public int describeContents() {

            return 0;
        }

        public String getUnit() {

            return unit;
        }

        public int getValue() {

            return value;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(unit);
            dest.writeInt(value);
        }
    }

    /**
     * Wraps a single item ID as a Parcelable, written and read as one string.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Ticket implements Parcelable {

        public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {

            @Override
            public Ticket createFromParcel(Parcel in) {

                return new Ticket(in);
            }

            @Override
            public Ticket[] newArray(int size) {

                return new Ticket[size];
            }
        };

        @JsonProperty
        String itemID;

        public Ticket() {

        }

        protected Ticket(Parcel in) {

            itemID = in.readString();
        }

        @Override
        public int describeContents() {

            return 0;
        }

        public String getItemID() {

            return itemID;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(itemID);
        }
    }
}
