/*
 * Attachment model for CMS articles, holding a URL, a file name and a content type. Jackson fills
 * it, ignoring unknown keys, and it is passed inside CmsArticleItem Parcels as a typed list
 * element.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

//Trida definujici jmeno souboru a jeho obsah
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class CmsFile implements Parcelable {

    @JsonProperty
    String url;

    @JsonProperty
    String fileName;

    @JsonProperty
    String contentType;

    public CmsFile(){

    }

    public String getContentType() {
        return contentType;
    }

    public String getFileName() {
        return fileName;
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
        dest.writeString(this.fileName);
        dest.writeString(this.contentType);
    }

    protected CmsFile(Parcel in) {
        this.url = in.readString();
        this.fileName = in.readString();
        this.contentType = in.readString();
    }

    /**
     * Used by CmsArticleItem's createTypedArrayList to rebuild its files list.
     */
    public static final Parcelable.Creator<CmsFile> CREATOR = new Parcelable.Creator<CmsFile>() {
        @Override
        public CmsFile createFromParcel(Parcel source) {
            return new CmsFile(source);
        }

        @Override
        public CmsFile[] newArray(int size) {
            return new CmsFile[size];
        }
    };
}
