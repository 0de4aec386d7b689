/*
 * Writes a StaticPage into the store in two steps. The first call sends four of the six strings;
 * the second sends the other two strings, pubDate and the entity's id, and returns the id the
 * store assigned, which put then stores on the entity. Factory creates these cursors for a
 * transaction.
 */
package cz.dalvonia.app.models.persistent;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.internal.CursorFactory;

/**
 * Converts StaticPage properties into arguments for {@link #put}.
 */
public final class StaticPageCursor extends Cursor<StaticPage> {
    public StaticPageCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StaticPage_.__INSTANCE, boxStore);
    }

    private static final StaticPage_.StaticPageIdGetter ID_GETTER = StaticPage_.__ID_GETTER;

    /**
     * Property ids are read from StaticPage_ once, when the class loads.
     */
    private static final int __ID_imageUrl = StaticPage_.imageUrl.id;
    private static final int __ID_html = StaticPage_.html.id;
    private static final int __ID_pubDate = StaticPage_.pubDate.id;
    private static final int __ID_title = StaticPage_.title.id;
    private static final int __ID_description = StaticPage_.description.id;
    private static final int __ID_recID = StaticPage_.recID.id;
    private static final int __ID_category = StaticPage_.category.id;

    @Override
    public final long getId(StaticPage entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(StaticPage entity) {
        // A null string is sent with property id 0, which leaves it out of the stored record.
        String imageUrl = entity.imageUrl;
        int __id2 = imageUrl != null ? __ID_imageUrl : 0;
        String html = entity.html;
        int __id3 = html != null ? __ID_html : 0;
        String title = entity.title;
        int __id5 = title != null ? __ID_title : 0;
        String description = entity.description;
        int __id6 = description != null ? __ID_description : 0;
        // The four-string call has no room for the rest, so it passes key 0 with PUT_FLAG_FIRST;
        // the real key is given only on the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, imageUrl, __id3, html, __id5, title, __id6, description);
        String recID = entity.recID;
        int __id7 = recID != null ? __ID_recID : 0;
        String category = entity.category;
        int __id8 = category != null ? __ID_category : 0;
        // Unused string and number slots carry id 0 and are ignored; the returned value is the id
        // under which the page is stored.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id7, recID, __id8, category, 0, null, 0, null,
                __ID_pubDate, entity.pubDate, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Setting id lets a later put of the same page replace its record rather than add another.
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<StaticPage> {
        @Override
        public Cursor<StaticPage> createCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
            return new StaticPageCursor(tx, cursor, boxStore);
        }
    }
}
