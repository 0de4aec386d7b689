/*
 * Holds a mutable set of transfer modes, seeded from TransferMode.DEFAULT_FILTER_MODES.
 */
package app.journey;

import cz.dalvonia.app.models.TransferMode;

import java.util.HashSet;
import java.util.Set;

public class TransferModeItem extends ListItem {
    Set<TransferMode> modes;

    public TransferModeItem() {
        // A new HashSet receives copies of the default entries, so changes made through getModes
        // do not alter DEFAULT_FILTER_MODES.
        modes = new HashSet<>();
        modes.addAll(TransferMode.DEFAULT_FILTER_MODES);
    }

    @Override
    public int getItemType() {
        return 17;
    }

    public Set<TransferMode> getModes() {
        return modes;
    }
}
