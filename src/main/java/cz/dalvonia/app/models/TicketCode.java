/*
 * Holds a ticket offer that Jackson parses from JSON and that Android components pass to each
 * other as a Parcelable. The outer TicketCode carries display URLs, a sort value and a nested Data
 * record. Data carries the tariff details and links to two TicketProfile objects plus a
 * TimeProfile and a ZoneProfile from the same package. Each Parcelable class writes its fields in
 * a fixed sequence in writeToParcel and reads them back in the same sequence in its Parcel
 * constructor, so the two lists must change together. Unknown JSON keys are ignored at every
 * level, so extra fields in a response do not make parsing fail.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
@JsonIgnoreProperties(ignoreUnknown = true)
public class TicketCode extends Code implements Parcelable {

    /**
     * Android uses this creator to rebuild a TicketCode from a Parcel and to allocate typed arrays
     * of it. The Parcelable contract requires the field to be public, static and named CREATOR.
     */
    public static final Creator<TicketCode> CREATOR = new Creator<TicketCode>() {

        @Override
        public TicketCode createFromParcel(Parcel in) {

            return new TicketCode(in);
        }

        @Override
        public TicketCode[] newArray(int size) {

            return new TicketCode[size];
        }
    };

    @JsonProperty
    String bannerUrl;

    @JsonProperty
    Data data;

    @JsonProperty
    String imageUrl;

    @JsonProperty(defaultValue = "99999")
    int order;

    /**
     * This constructor is declared explicitly because the Parcel constructor removes the implicit
     * one. Jackson creates instances through it and then sets the annotated fields directly.
     */
    public TicketCode() {

    }

    /**
     * Only these four values are restored. A null data, written by writeParcelable as a null
     * marker, comes back as null.
     */
    protected TicketCode(Parcel in) {

        // Passing the class loader of Data lets readParcelable locate Data.CREATOR when it
        // rebuilds the nested object.
        data = in.readParcelable(Data.class.getClassLoader());
        bannerUrl = in.readString();
        imageUrl = in.readString();
        order = in.readInt();
    }

    @Override
    public int describeContents() {

        return 0;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public Data getData() {
        return data;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getOrder() {
        return order;
    }

    /**
     * The write sequence here is the Parcel layout: data first, then the two URLs, then order.
     * Inserting or moving a write without the same change in the Parcel constructor shifts every
     * later read onto the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeParcelable(data, flags);
        dest.writeString(bannerUrl);
        dest.writeString(imageUrl);
        dest.writeInt(order);
    }

    /**
     * Holds the tariff details of one ticket. SPECIES_BASIC, SPECIES_SPECIAL and TYPE_ONLINE are
     * string constants for the species and type fields.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data implements Parcelable {

        public static final String SPECIES_BASIC = "basic";

        public static final String SPECIES_SPECIAL = "special";

        public static final String TYPE_ONLINE = "online";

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
        String agencyName;

        /**
         * appMaxTickets is a boxed Integer, so an absent or null JSON value stays null instead of
         * becoming 0. The Parcel code keeps that null through writeValue and readValue.
         */
        @JsonProperty
        Integer appMaxTickets;

        @JsonProperty
        String category;

        @JsonProperty
        String categoryName;

        /**
         * customerProfile reuses the TicketProfile type, so it is parcelled with the same class
         * loader as ticketProfile.
         */
        @JsonProperty
        TicketProfile customerProfile;

        @JsonProperty
        String desc;

        @JsonProperty
        String note;

        @JsonProperty
        float price;

        @JsonProperty
        String priceName;

        @JsonProperty
        String priceUnit;

        @JsonProperty
        String smsNumber;

        @JsonProperty
        String smsText;

        @JsonProperty
        boolean specialLocation;

        @JsonProperty
        String specialAdditionalText1;

        @JsonProperty
        String specialDesc;

        @JsonProperty
        String specialMerchant;

        @JsonProperty
        String specialTitle;

        @JsonProperty
        String specialUrl;

        /**
         * The field initializer, not the annotation's defaultValue, is what leaves species as
         * "basic" when the JSON has no species key. An explicit JSON null still overwrites it with
         * null.
         */
        @JsonProperty(defaultValue = SPECIES_BASIC)
        String species = SPECIES_BASIC;

        @JsonProperty
        String text1;

        @JsonProperty
        TicketProfile ticketProfile;

        @JsonProperty
        int time;

        @JsonProperty
        int timeDelay;

        @JsonProperty
        TimeProfile timeProfile;

        @JsonProperty
        String timeUnit;

        @JsonProperty
        String type;

        @JsonProperty
        ZoneProfile zoneProfile;

        public Data() {

        }

        /**
         * The reads follow the same sequence as writeToParcel: the scalar and string fields first,
         * then the specialLocation byte, then the four nested Parcelables, and finally the boxed
         * appMaxTickets. If this sequence drifts from the writer's, primitives and strings are
         * read from the wrong positions without any error being raised.
         */
        protected Data(Parcel in) {

            desc = in.readString();
            time = in.readInt();
            type = in.readString();
            price = in.readFloat();
            smsText = in.readString();
            text1 = in.readString();
            timeUnit = in.readString();
            priceUnit = in.readString();
            priceName = in.readString();
            smsNumber = in.readString();
            category = in.readString();
            categoryName = in.readString();
            timeDelay = in.readInt();
            agencyName = in.readString();
            note = in.readString();
            species = in.readString();
            specialDesc = in.readString();
            specialUrl = in.readString();
            specialTitle = in.readString();
            specialMerchant = in.readString();
            specialAdditionalText1 = in.readString();
            specialLocation = in.readByte() != 0;
            ticketProfile = in.readParcelable(TicketProfile.class.getClassLoader());
            customerProfile = in.readParcelable(TicketProfile.class.getClassLoader());
            timeProfile = in.readParcelable(TimeProfile.class.getClassLoader());
            zoneProfile = in.readParcelable(ZoneProfile.class.getClassLoader());
            // readValue returns the Integer that writeValue stored, or null when appMaxTickets was
            // null, so the cast keeps the absent case.
            appMaxTickets = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public int describeContents() {

            return 0;
        }

        public String getAgencyName() {

            return agencyName;
        }

        public Integer getAppMaxTickets() {

            return appMaxTickets;
        }

        public String getCategory() {

            return category;
        }

        public String getCategoryName() {

            return categoryName;
        }

        public TicketProfile getCustomerProfile() {

            return customerProfile;
        }

        public String getDesc() {

            return desc;
        }

        public String getNote() {

            return note;
        }

        public float getPrice() {

            return price;
        }

        public String getPriceName() {

            return priceName;
        }

        public String getPriceUnit() {

            return priceUnit;
        }

        public String getSmsNumber() {

            return smsNumber;
        }

        public String getSmsText() {

            return smsText;
        }

        public String getSpecialAdditionalText1() {

            return specialAdditionalText1;
        }

        public String getSpecialDesc() {

            return specialDesc;
        }

        public String getSpecialMerchant() {

            return specialMerchant;
        }

        public String getSpecialTitle() {

            return specialTitle;
        }

        public String getSpecialUrl() {

            return specialUrl;
        }

        public String getSpecies() {

            return species;
        }

        public String getText1() {

            return text1;
        }

        public TicketProfile getTicketProfile() {

            return ticketProfile;
        }

        public int getTime() {

            return time;
        }

        public int getTimeDelay() {

            return timeDelay;
        }

        public TimeProfile getTimeProfile() {

            return timeProfile;
        }

        public String getTimeUnit() {

            return timeUnit;
        }

        public String getType() {

            return type;
        }

        public ZoneProfile getZoneProfile() {

            return zoneProfile;
        }

        public boolean isSpecialLocation() {

            return specialLocation;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(desc);
            dest.writeInt(time);
            dest.writeString(type);
            dest.writeFloat(price);
            dest.writeString(smsText);
            dest.writeString(text1);
            dest.writeString(timeUnit);
            dest.writeString(priceUnit);
            dest.writeString(priceName);
            dest.writeString(smsNumber);
            dest.writeString(category);
            dest.writeString(categoryName);
            dest.writeInt(timeDelay);
            dest.writeString(agencyName);
            dest.writeString(note);
            dest.writeString(species);
            dest.writeString(specialDesc);
            dest.writeString(specialUrl);
            dest.writeString(specialTitle);
            dest.writeString(specialMerchant);
            dest.writeString(specialAdditionalText1);
            // The boolean is stored as a single byte, 1 or 0. The Parcel constructor treats any
            // nonzero byte as true.
            dest.writeByte((byte) (specialLocation ? 1 : 0));
            dest.writeParcelable(ticketProfile, flags);
            dest.writeParcelable(customerProfile, flags);
            dest.writeParcelable(timeProfile, flags);
            dest.writeParcelable(zoneProfile, flags);
            // writeValue stores a type tag before the value, so a null appMaxTickets round-trips
            // as null. writeInt would instead fail when it unboxes a null Integer.
            dest.writeValue(appMaxTickets);
        }
    }

    /**
     * Holds the identifier, name and description that Data uses for both ticketProfile and
     * customerProfile. Its Parcel layout is itemID, then name, then description, and its
     * constructor reads them in that order.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TicketProfile implements Parcelable {

        public static final Creator<TicketProfile> CREATOR = new Creator<TicketProfile>() {

            @Override
            public TicketProfile createFromParcel(Parcel in) {

                return new TicketProfile(in);
            }

            @Override
            public TicketProfile[] newArray(int size) {

                return new TicketProfile[size];
            }
        };

        @JsonProperty
        String description;

        @JsonProperty
        String itemID;

        @JsonProperty
        String name;

        public TicketProfile() {

        }

        protected TicketProfile(Parcel in) {

            itemID = in.readString();
            name = in.readString();
            description = in.readString();
        }

        @Override
        public int describeContents() {

            return 0;
        }

        public String getDescription() {

            return description;
        }

        public String getItemID() {

            return itemID;
        }

        public String getName() {

            return name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(itemID);
            dest.writeString(name);
            dest.writeString(description);
        }
    }
}
