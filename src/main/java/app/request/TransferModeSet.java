/*
 * Holds a set of TransferMode values by reference, so later changes to that set show through
 * getModes.
 */
package app.request;

import cz.dalvonia.app.models.TransferMode;

import java.util.Set;

public class TransferModeSet {
    Set<TransferMode> modes;

    public TransferModeSet(Set<TransferMode> modes) {
        this.modes = modes;
    }

    public Set<TransferMode> getModes() {
        return modes;
    }
}
