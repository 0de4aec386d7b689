package cz.dalvonia.app.models.persistent;

import io.objectbox.annotation.Entity;

/**
 * Stored static map (a CMS image listed under static maps); recID and url are indexed.
 */
@Entity
public class StaticMap {
    long id;
    String recID;
    String url;
    String title;
    long pubDate;

    public StaticMap() {
    }
}
