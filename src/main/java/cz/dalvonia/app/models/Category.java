/*
 * Article category model filled by Jackson and sent through Parcels, usable as an
 * ArticleFilterParam. toString returns the name, so string conversion shows the category name.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

//Kategorie článku
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class Category implements ArticleFilterParam, Parcelable {

    @JsonProperty
    String name;

    @JsonProperty
    String itemID;

    /**
     * Fixed string identifiers for categories, declared as public constants for other code to
     * compare against.
     */
    public static final String FARE="cgFare", SHOP="cgShop", CONTACT="cgContact", TARIFF="cgTariff", TERMS="cgTerms", NEWS="news", ADVERT="advert", REST="restriction", ENV="environment";

    public Category() {

    }

    public String getItemID() {
        return itemID;
    }

    public String getName() {
        return name;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.itemID);
    }

    protected Category(Parcel in) {
        this.name = in.readString();
        this.itemID = in.readString();
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    /**
     * Returns null when the JSON had no name.
     */
    @Override
    public String toString() {
        return name;
    }
}
