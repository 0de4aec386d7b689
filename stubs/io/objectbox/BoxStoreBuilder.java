// Stand-in of ObjectBox's native store for machines without its native library (Arm), used only under the
// Maven profile objectbox-standin (README): it shadows the real class of objectbox-java. Collects the
// entities of the model; build() opens an in-memory BoxStore.
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();

    /** The flatbuffers model is not read: each entity's EntityInfo carries what the in-memory store needs. */
    public BoxStoreBuilder(byte[] model) {
    }

    /** Nothing goes to files (the real store's directory is under the context's files dir). */
    public BoxStoreBuilder androidContext(Object context) {
        // A null context is accepted here and simply ignored, whereas the real builder throws a
        // NullPointerException for a null context.
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
