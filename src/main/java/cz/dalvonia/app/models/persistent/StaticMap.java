/*
 * Holds one map's record id, URL, title and publish time; StaticMapCursor reads these
 * package-private fields directly and writes id back after a put.
 */
package cz.dalvonia.app.models.persistent;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored static map (a CMS image listed under static maps); recID and url are indexed.
 */
@Entity
public class StaticMap {
    @Id
    long id;
    String recID;
    String url;
    String title;
    long pubDate;

    public StaticMap() {
    }
}
