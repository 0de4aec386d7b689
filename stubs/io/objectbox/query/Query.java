// Stand-in of ObjectBox's native store for machines without its native library (Arm), used only under the
// Maven profile objectbox-standin (README): it shadows the real class of objectbox-java. Runs its
// conditions over the in-memory store; the results are in id order, each a new object.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query<T> {
    private final Box<T> box;
    private final Predicate<Map<Integer, Object>> condition;

    Query(Box<T> box, Predicate<Map<Integer, Object>> condition) {
        this.box = box;
        this.condition = condition;
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    public List<T> find() {
        return box.internalFind(condition);
    }

    /** Skips offset results and returns at most limit of the rest (limit 0: all of them). */
    public List<T> find(long offset, long limit) {
        List<T> found = find();
        int from = (int) Math.min(offset, found.size());
        int to = limit == 0 ? found.size() : (int) Math.min(from + limit, found.size());
        return new ArrayList<>(found.subList(from, to));
    }
}
