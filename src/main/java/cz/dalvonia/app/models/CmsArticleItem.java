/*
 * CMS article model built by Jackson from JSON and passed through Parcels. It carries title, link,
 * description, category, publication time, a main image enclosure, an HTML body, an image list and
 * attached files. The publication date arrives as text and is converted by setPubDate to epoch
 * milliseconds, with 0 for missing or unparsable values. The nested Enclosure wraps one URL and
 * serves both the main image and the images list.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

//trida pro praci s clankem
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class CmsArticleItem implements Parcelable {

    public static final String TAG = "CmsArticleItem";

    /**
     * Static and shared by all instances; minute precision in the device's default time zone.
     * parse(String) ignores trailing text, so any seconds after the minutes are dropped.
     */
    static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    @JsonProperty
    String title;

    @JsonProperty
    String link;

    @JsonProperty
    String description;

    @JsonProperty
    Category category;

    /**
     * Epoch milliseconds, filled only through setPubDate or from a Parcel; 0 means missing or
     * unparsable.
     */
    long pubDate;

    @JsonProperty
    Enclosure enclosure;

    @JsonProperty
    String html;

    /**
     * Start as empty lists, so an item whose JSON lacks these keys still returns a list from its
     * getter.
     */
    @JsonProperty
    List<Enclosure> images = new ArrayList<>();

    @JsonProperty
    List<CmsFile> files = new ArrayList<>();

    public CmsArticleItem() {
    }

   
    /**
     * Returns the main enclosure's URL, or null when no enclosure was supplied.
     */
    public String getImageUrl() {
        if (enclosure != null) {
            return enclosure.url;
        }
        return null;
    }

    /**
     * The "T" separator in yyyy-MM-ddTHH:mm text is replaced by a space to fit the pattern. Null
     * input sets 0. A parse failure also sets 0 and is logged under TAG.
     */
    @JsonSetter
    public void setPubDate(String pubDate) {
        if(pubDate == null){
            this.pubDate = 0L;
        } else {
            try {
                this.pubDate = dateFormat.parse(pubDate.replace("T", " ")).getTime();
            } catch (ParseException e) {
                this.pubDate = 0L;
                Log.e(TAG, "", e);
            }
        }
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public Category getCategory() {
        return category;
    }

    public long getPubDate() {
        return pubDate;
    }

    public Enclosure getEnclosure() {
        return enclosure;
    }


    public String getHtml() {
        return html;
    }

    public List<Enclosure> getImages(){
        return images;
    }

    public List<CmsFile> getFiles(){
        return files;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.link);
        dest.writeString(this.description);
        dest.writeParcelable(this.category, flags);
        dest.writeLong(this.pubDate);
        dest.writeParcelable(this.enclosure, flags);
        dest.writeString(this.html);
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.files);
    }

    /**
     * images and files are rebuilt by createTypedArrayList, replacing the initial empty lists.
     */
    protected CmsArticleItem(Parcel in) {
        this.title = in.readString();
        this.link = in.readString();
        this.description = in.readString();
        this.category = in.readParcelable(Category.class.getClassLoader());
        this.pubDate = in.readLong();
        this.enclosure = in.readParcelable(Enclosure.class.getClassLoader());
        this.html = in.readString();
        this.images = in.createTypedArrayList(Enclosure.CREATOR);
        this.files = in.createTypedArrayList(CmsFile.CREATOR);
    }

    public static final Parcelable.Creator<CmsArticleItem> CREATOR = new Parcelable.Creator<CmsArticleItem>() {
        @Override
        public CmsArticleItem createFromParcel(Parcel source) {
            return new CmsArticleItem(source);
        }

        @Override
        public CmsArticleItem[] newArray(int size) {
            return new CmsArticleItem[size];
        }
    };

    /**
     * Holds a single media URL. Unknown JSON keys are ignored, and it is parcelable so it can
     * travel inside CmsArticleItem.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static class Enclosure implements Parcelable {

        @JsonProperty
        String url;

        public Enclosure() {
        }

        public Enclosure(String url){
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
        }

        protected Enclosure(Parcel in) {
            this.url = in.readString();
        }

        public static final Parcelable.Creator<Enclosure> CREATOR = new Parcelable.Creator<Enclosure>() {
            @Override
            public Enclosure createFromParcel(Parcel source) {
                return new Enclosure(source);
            }

            @Override
            public Enclosure[] newArray(int size) {
                return new Enclosure[size];
            }
        };
    }
}
