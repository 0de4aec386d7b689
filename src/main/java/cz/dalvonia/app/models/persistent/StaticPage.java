/*
 * Keeps one static page's image URL, HTML body, publish time, title, description, record id and
 * category. A page is filled from a CMS channel item through set, either at construction or later
 * on an existing instance. It can also be sent as a Parcel that carries every field, including the
 * stored id, so the rebuilt page still refers to the same record.
 */
package cz.dalvonia.app.models.persistent;

import android.os.Parcel;
import android.os.Parcelable;

import cz.dalvonia.app.models.CmsArticleItem;
import cz.dalvonia.app.models.CmsChannelItem;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored static page (about, terms, GDPR), one per category, copied from a CMS article; passed to
 * the article screen as a Parcelable.
 */
@Entity
public class StaticPage implements Parcelable {
    @Id
    long id;
    String imageUrl;
    String html;
    long pubDate;
    String title;
    String description;
    String recID;
    String category;

    public StaticPage() {
    }

    /**
     * Delegates to set, so both ways of building a page copy the same fields.
     */
    public StaticPage(CmsChannelItem article, String category) {
        set(article, category);
    }

    /** Copies the article into this page, keeping its stored id. */
    public void set(CmsChannelItem article, String category) {
        // The result of getItem() is dereferenced at once, so an article without an item throws
        // NullPointerException here, before any field has changed.
        CmsArticleItem item = article.getItem();
        this.imageUrl = item.getImageUrl();
        this.html = item.getHtml();
        this.pubDate = item.getPubDate();
        this.title = item.getTitle();
        this.description = item.getDescription();
        this.recID = article.getRecID();
        this.category = category;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHtml() {
        return html;
    }

    public long getPubDate() {
        return pubDate;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getRecID() {
        return recID;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or moving a field in
     * only one of the two shifts every later value.
     */
    protected StaticPage(Parcel in) {
        id = in.readLong();
        imageUrl = in.readString();
        html = in.readString();
        pubDate = in.readLong();
        title = in.readString();
        description = in.readString();
        recID = in.readString();
        category = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(imageUrl);
        dest.writeString(html);
        dest.writeLong(pubDate);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(recID);
        dest.writeString(category);
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild pages from a Parcel and to
     * allocate arrays of them.
     */
    public static final Creator<StaticPage> CREATOR = new Creator<StaticPage>() {
        @Override
        public StaticPage createFromParcel(Parcel in) {
            return new StaticPage(in);
        }

        @Override
        public StaticPage[] newArray(int size) {
            return new StaticPage[size];
        }
    };
}
