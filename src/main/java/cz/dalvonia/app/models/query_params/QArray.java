/*
 * Joins a copied list of items into one comma-separated query value, leaving out null items;
 * whether a comma follows an item is decided by CollectionUtils.isLast.
 */
package cz.dalvonia.app.models.query_params;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QArray<T> {
    private List<T> items;

    public QArray(Collection<T> items) {
        // Copying means later changes to the caller's collection do not alter the output; a null
        // collection makes the ArrayList constructor throw.
        this.items = new ArrayList<>(items);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (T item : items) {
                if (item != null) {
                    sb.append(item.toString());
                    if (!CollectionUtils.isLast(item, items)) {
                        sb.append(",");
                    }
                }
            }
        }
        return sb.toString();
    }
}
