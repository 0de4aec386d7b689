/*
 * Holds transfer modes and renders their values as one comma list with a comma after each, the
 * last included. Strings are wrapped in new TransferMode objects, an array is used through
 * Arrays.asList, and a collection is copied.
 */
package cz.dalvonia.app.models.query_params;

import cz.dalvonia.app.models.TransferMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class QTModes {
    List<TransferMode> modes;

    public QTModes(String... modes) {
        this.modes = new ArrayList<>(modes.length);
        for (String mode : modes) {
            this.modes.add(new TransferMode(mode));
        }
    }


    public QTModes(TransferMode... modes) {
        // Arrays.asList is backed by the caller's array, so later changes to that array show up in
        // toString.
        this.modes = Arrays.asList(modes);
    }

    public QTModes(Collection<TransferMode> modes) {
        this.modes = new ArrayList<>(modes);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (TransferMode mode : modes) {
            builder.append(mode.getValue());
            builder.append(',');
        }
        return builder.toString();
    }
}
