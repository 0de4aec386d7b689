/*
 * Holds an item with a name, color, description and image links, an extra Data block of four
 * strings and a list of time profiles, filled from JSON by Jackson with unknown keys ignored. Both
 * ZoneProfile and its nested Data are Parcelable, and each writes and reads its fields in one
 * fixed order. getTimeProfile picks one of the item's time profiles by its itemID.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZoneProfile implements Parcelable {
  public static final String TYPE_COMMON = "common";
  /**
   * Rebuilds a profile through the protected Parcel constructor.
   */
  public static final Parcelable.Creator<ZoneProfile> CREATOR =
      new Parcelable.Creator<ZoneProfile>() {
        @Override
        public ZoneProfile createFromParcel(Parcel source) {
          return new ZoneProfile(source);
        }

        @Override
        public ZoneProfile[] newArray(int size) {
          return new ZoneProfile[size];
        }
      };

  @JsonProperty String itemID;
  @JsonProperty String itemType;
  @JsonProperty String name;
  @JsonProperty String color;
  @JsonProperty String iconUrl;
  @JsonProperty String imageUrl;
  @JsonProperty String bannerUrl;
  @JsonProperty String description;
  @JsonProperty Data data;
  @JsonProperty List<TimeProfile> timeProfiles;

  public ZoneProfile() {
  }

  /**
   * Scans the list in order and returns the first profile whose itemID equals uuid, or null when
   * none does. For example, with profiles A and B and uuid equal to B's id, B is returned after
   * one miss. The list and each profile's itemID must be non-null, because both are dereferenced
   * without checks.
   */
  public TimeProfile getTimeProfile(String uuid) {
    for (TimeProfile timeProfile : timeProfiles) {
      if (timeProfile.itemID.equals(uuid)) {
        return timeProfile;
      }
    }
    return null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.itemID);
    dest.writeString(this.itemType);
    dest.writeString(this.name);
    dest.writeString(this.color);
    dest.writeString(this.iconUrl);
    dest.writeString(this.imageUrl);
    dest.writeString(this.bannerUrl);
    dest.writeString(this.description);
    // The nested Data writes itself through its own writeToParcel; a null data is accepted here
    // and read back as null.
    dest.writeParcelable(this.data, flags);
    // writeTypedList and createTypedArrayList work as a pair: a null list is written as a marker
    // and read back as null, and each element is rebuilt through TimeProfile.CREATOR.
    dest.writeTypedList(this.timeProfiles);
  }

  /**
   * Reads in exactly the order writeToParcel wrote, so any change must be made on both sides.
   */
  protected ZoneProfile(Parcel in) {
    this.itemID = in.readString();
    this.itemType = in.readString();
    this.name = in.readString();
    this.color = in.readString();
    this.iconUrl = in.readString();
    this.imageUrl = in.readString();
    this.bannerUrl = in.readString();
    this.description = in.readString();
    this.data = in.readParcelable(Data.class.getClassLoader());
    this.timeProfiles = in.createTypedArrayList(TimeProfile.CREATOR);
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

  public List<TimeProfile> getTimeProfiles() {
    return timeProfiles;
  }

  /**
   * Carries an identifier and three free-text fields; its parcel layout is the four strings in
   * declared order.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class Data implements Parcelable {
    public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
      @Override
      public Data createFromParcel(Parcel source) {
        return new Data(source);
      }

      @Override
      public Data[] newArray(int size) {
        return new Data[size];
      }
    };

    @JsonProperty String sysID;
    @JsonProperty String text1;
    @JsonProperty String text2;
    @JsonProperty String text3;

    public Data() {
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.sysID);
      parcel.writeString(this.text1);
      parcel.writeString(this.text2);
      parcel.writeString(this.text3);
    }

    /**
     * Must read the four strings in the same order that writeToParcel wrote them.
     */
    protected Data(Parcel in) {
      this.sysID = in.readString();
      this.text1 = in.readString();
      this.text2 = in.readString();
      this.text3 = in.readString();
    }

    public String getSysID() {
      return sysID;
    }

    public String getText1() {
      return text1;
    }

    public String getText2() {
      return text2;
    }

    public String getText3() {
      return text3;
    }
  }
}
