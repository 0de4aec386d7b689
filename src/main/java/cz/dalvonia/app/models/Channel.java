/*
 * Channel model used as an article filter. Jackson fills it, and it travels in Parcels as a name
 * and item id pair. toString returns the name.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
* Trida pro zobrazeni kanalu
*/
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class Channel implements ArticleFilterParam, Parcelable {

  @JsonProperty
  String name;

  @JsonProperty
  String itemID;

  public String getItemID() {
    return itemID;
  }

  public String getName() {
    return name;
  }

  public Channel() {

  }

  /**
   * Returns null when the JSON had no name.
   */
  @Override
  public String toString() {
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

  protected Channel(Parcel in) {
    this.name = in.readString();
    this.itemID = in.readString();
  }

  public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
    @Override
    public Channel createFromParcel(Parcel source) {
      return new Channel(source);
    }

    @Override
    public Channel[] newArray(int size) {
      return new Channel[size];
    }
  };
}
