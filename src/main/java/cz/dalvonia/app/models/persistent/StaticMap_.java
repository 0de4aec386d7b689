/*
 * Describes StaticMap to the store: the entity id and names, the id getter, the cursor factory and
 * one Property per field, each with an ordinal, a property id and a type. StaticMapCursor takes
 * __INSTANCE, __ID_GETTER and each Property's id from here, so both files must change together
 * when a field is added or renamed.
 */
package cz.dalvonia.app.models.persistent;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for StaticMap: names, the entity id, the cursor factory and one Property per
 * persisted field.
 */
public final class StaticMap_ implements EntityInfo<StaticMap> {
    public static final String __DB_NAME = "StaticMap";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "StaticMap";

    public static final Class<StaticMap> __ENTITY_CLASS = StaticMap.class;

    public static final CursorFactory<StaticMap> __CURSOR_FACTORY = new StaticMapCursor.Factory();

    static final StaticMapIdGetter __ID_GETTER = new StaticMapIdGetter();

    /**
     * Must stay above the Property fields: static fields initialise in textual order, and a
     * Property built before this line would receive a null entity.
     */
    public static final StaticMap_ __INSTANCE = new StaticMap_();

    /**
     * The arguments are ordinal, property id, type and name; only the id Property passes true,
     * which marks it as the key that __ID_PROPERTY also points to.
     */
    public static final Property<StaticMap> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<StaticMap> recID = new Property<>(__INSTANCE, 1, 2, String.class, "recID");

    public static final Property<StaticMap> url = new Property<>(__INSTANCE, 2, 3, String.class, "url");

    public static final Property<StaticMap> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");

    public static final Property<StaticMap> pubDate = new Property<>(__INSTANCE, 4, 5, long.class, "pubDate");

    /**
     * Declared after all five properties, so the array holds them rather than nulls.
     */
    @SuppressWarnings("unchecked")
    public static final Property<StaticMap>[] __ALL_PROPERTIES = new Property[]{id, recID, url, title, pubDate};

    public static final Property<StaticMap> __ID_PROPERTY = id;

    @Override
    public Property<StaticMap>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<StaticMap> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<StaticMap> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StaticMap> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<StaticMap> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the field directly, so an entity that was never put returns 0.
     */
    static final class StaticMapIdGetter implements IdGetter<StaticMap> {
        @Override
        public long getId(StaticMap map) {
            return map.id;
        }
    }
}
