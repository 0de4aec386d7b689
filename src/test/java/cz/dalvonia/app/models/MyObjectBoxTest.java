/*
 * Checks, without loading ObjectBox's native library, that the generated entity metadata classes
 * agree with the FlatBuffers model MyObjectBox builds. The private getModel is called by
 * reflection, and its bytes are parsed into a Model and indexed by entity name. Each EntityInfo is
 * then matched by name, entity id and property count, and each of its properties by id, type code
 * and ordinal.
 */
package cz.dalvonia.app.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cz.dalvonia.app.models.persistent.BuyedTicket_;
import cz.dalvonia.app.models.persistent.StaticMap_;
import cz.dalvonia.app.models.persistent.StaticPage_;
import cz.dalvonia.app.models.persistent.Ticket_;
import cz.dalvonia.app.models.persistent.Transaction_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.model.Model;
import io.objectbox.model.ModelEntity;
import io.objectbox.model.ModelProperty;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The store (User, static pages and maps, bought tickets: J6, J13, J16) writes each property under the id
 * that its metadata class gives; those ids and types must be the ones of the model MyObjectBox hands the
 * store. Checked without the native library, which is served for x86-64 only.
 */
public class MyObjectBoxTest {
    @Test
    public void entityMetadataMatchesTheModel() throws Exception {
        // getModel is private and static, so it is invoked with a null receiver after
        // setAccessible.
        Method getModel = MyObjectBox.class.getDeclaredMethod("getModel");
        getModel.setAccessible(true);
        Model model = Model.getRootAsModel(ByteBuffer.wrap((byte[]) getModel.invoke(null)));
        Map<String, ModelEntity> entities = new HashMap<>();
        for (int i = 0; i < model.entitiesLength(); i++) {
            entities.put(model.entities(i).name(), model.entities(i));
        }
        EntityInfo<?>[] infos = {StaticPage_.__INSTANCE, StaticMap_.__INSTANCE, BuyedTicket_.__INSTANCE, Ticket_.__INSTANCE,
                Transaction_.__INSTANCE, User_.__INSTANCE};
        // Equal counts, together with every listed entity being found below, mean the model holds
        // exactly these six entities, as long as the model's names are unique.
        assertEquals(entities.size(), infos.length);
        // ObjectBox property types: 1 boolean, 5 int, 6 long, 7 float, 9 string
        Map<Class<?>, Integer> types = Map.of(boolean.class, 1, int.class, 5, long.class, 6, float.class, 7, String.class, 9);
        for (EntityInfo<?> info : infos) {
            ModelEntity entity = entities.get(info.getDbName());
            assertNotNull(info.getDbName(), entity);
            assertEquals(info.getDbName(), entity.id().id(), info.getEntityId());
            assertEquals(info.getDbName(), entity.propertiesLength(), info.getAllProperties().length);
            for (int i = 0; i < entity.propertiesLength(); i++) {
                ModelProperty expected = entity.properties(i);
                Property<?> property = null;
                // Properties are matched by name. The ordinal check below then ties each one to
                // its place in getAllProperties.
                for (Property<?> p : info.getAllProperties()) {
                    if (p.name.equals(expected.name())) property = p;
                }
                String where = info.getDbName() + "." + expected.name();
                assertNotNull(where, property);
                assertEquals(where, expected.id().id(), property.id);
                // A property whose Java type is not in the map gets null here, and unboxing it
                // throws, so any new property type needs its ObjectBox code added to the map.
                assertEquals(where, expected.type(), (int) types.get(property.type));
                // ordinal must be the property's own index: a property with ordinal 2 must be the
                // same object found at index 2 of getAllProperties.
                assertEquals(where, property, info.getAllProperties()[property.ordinal]);
            }
        }
    }
}
