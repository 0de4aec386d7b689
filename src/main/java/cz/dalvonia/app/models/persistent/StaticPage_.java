/*
 * Describes the StaticPage entity to ObjectBox: its stored name, entity id, Java class, the
 * factory that creates StaticPageCursor objects, and one Property per persisted field. Each
 * Property carries an ordinal, which is its index in __ALL_PROPERTIES, and a separate model id;
 * here ordinals run 0–7 and model ids 1–8. The interface methods only return these static
 * constants, so every caller shares the single __INSTANCE.
 */
package cz.dalvonia.app.models.persistent;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class StaticPage_ implements EntityInfo<StaticPage> {
    public static final String __DB_NAME = "StaticPage";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "StaticPage";

    public static final Class<StaticPage> __ENTITY_CLASS = StaticPage.class;

    public static final CursorFactory<StaticPage> __CURSOR_FACTORY = new StaticPageCursor.Factory();

    static final StaticPageIdGetter __ID_GETTER = new StaticPageIdGetter();

    /**
     * Must be declared before the Property fields: static fields initialise in textual order, and
     * each Property is built with __INSTANCE, which would still be null if this line moved below
     * them.
     */
    public static final StaticPage_ __INSTANCE = new StaticPage_();

    /**
     * The extra true argument marks id as the entity's id property; it has ordinal 0 and model id
     * 1.
     */
    public static final Property<StaticPage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<StaticPage> imageUrl = new Property<>(__INSTANCE, 1, 2, String.class, "imageUrl");

    public static final Property<StaticPage> html = new Property<>(__INSTANCE, 2, 3, String.class, "html");

    public static final Property<StaticPage> pubDate = new Property<>(__INSTANCE, 3, 4, long.class, "pubDate");

    public static final Property<StaticPage> title = new Property<>(__INSTANCE, 4, 5, String.class, "title");

    public static final Property<StaticPage> description = new Property<>(__INSTANCE, 5, 6, String.class, "description");

    public static final Property<StaticPage> recID = new Property<>(__INSTANCE, 6, 7, String.class, "recID");

    public static final Property<StaticPage> category = new Property<>(__INSTANCE, 7, 8, String.class, "category");

    /**
     * Listed in ordinal order. It must come after the Property declarations, or the array would
     * hold nulls.
     */
    public static final Property<StaticPage>[] __ALL_PROPERTIES = new Property[]{id, imageUrl, html, pubDate, title, description, recID, category};

    public static final Property<StaticPage> __ID_PROPERTY = id;

    @Override
    public Property<StaticPage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<StaticPage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<StaticPage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StaticPage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<StaticPage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static final class StaticPageIdGetter implements IdGetter<StaticPage> {
        @Override
        public long getId(StaticPage page) {
            // Reads the package-private field directly, which works only because this class shares
            // the entity's package.
            return page.id;
        }
    }
}
