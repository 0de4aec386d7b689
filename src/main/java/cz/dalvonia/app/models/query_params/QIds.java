/*
 * Joins ids into one string with a comma after every id, the last included, so ("a", "b") gives
 * "a,b,"; a null id appears as "null".
 */
package cz.dalvonia.app.models.query_params;

import java.util.Arrays;
import java.util.List;

public class QIds {
    List<String> ids;

    public QIds(String... ids) {
        this.ids = Arrays.asList(ids);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            sb.append(id);
            sb.append(',');
        }
        return sb.toString();
    }
}
