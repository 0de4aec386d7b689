/*
 * Models a past purchase as Jackson parses it: creation timestamp, currency, e-mail, price,
 * status, ID and the list of purchased merchandise. Unlike the ticket models it does not implement
 * Parcelable, so it cannot be written to a Parcel as one.
 */
package cz.dalvonia.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@Deprecated
@SuppressWarnings("unused")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Transaction {

    /**
     * A long holds the timestamp exactly as the JSON number gives it. No conversion is applied
     * here.
     */
    @JsonProperty
    long createdTimestamp;

    @JsonProperty
    String currencyName;

    @JsonProperty
    String email;

    /**
     * The list stays null when the JSON has no merchandise key, because no list is created by
     * default.
     */
    @JsonProperty
    List<Merchandise> merchandise;

    @JsonProperty
    float price;

    @JsonProperty
    String status;

    @JsonProperty
    String transactionID;

    public long getCreatedTimestamp() {

        return createdTimestamp;
    }

    public String getCurrencyName() {

        return currencyName;
    }

    public String getEmail() {

        return email;
    }

    public List<Merchandise> getMerchandise() {

        return merchandise;
    }

    public float getPrice() {

        return price;
    }

    public String getStatus() {

        return status;
    }

    public String getTransactionID() {

        return transactionID;
    }

    /**
     * Merchandise is static, so Jackson can create it without an enclosing Transaction instance.
     * It declares no constructor, so Jackson uses the implicit no-argument one.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Merchandise {

        @JsonProperty
        String agencyName;

        @JsonProperty
        String category;

        @JsonProperty
        String categoryName;

        @JsonProperty
        String desc;

        @JsonProperty
        String merchandiseID;

        @JsonProperty
        String note;

        @JsonProperty
        float price;

        @JsonProperty
        String priceName;

        /**
         * time and timeUnit are kept as separate raw values; nothing in this class combines them
         * into a duration the way TimeProfile.duration() does.
         */
        @JsonProperty
        int time;

        @JsonProperty
        int timeDelay;

        @JsonProperty
        String timeUnit;

        public String getAgencyName() {

            return agencyName;
        }

        public String getCategory() {

            return category;
        }

        public String getCategoryName() {

            return categoryName;
        }

        public String getDesc() {

            return desc;
        }

        public String getMerchandiseID() {

            return merchandiseID;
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

        public int getTime() {

            return time;
        }

        public int getTimeDelay() {

            return timeDelay;
        }

        public String getTimeUnit() {

            return timeUnit;
        }
    }
}
