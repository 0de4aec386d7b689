/*
 * Bundles SearchParams with two booleans, all set in the constructor; there are no setters, though
 * same-package code can still write the package-private fields.
 */
package app.request;

import cz.dalvonia.app.models.SearchParams;

public class SearchState {
    SearchParams params;
    boolean flagOne;
    boolean flagTwo;

    public SearchState(SearchParams params, boolean flagOne, boolean flagTwo) {
        this.params = params;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    public SearchParams getParams() {
        return params;
    }

    public boolean isFlagOne() {
        return flagOne;
    }

    public boolean isFlagTwo() {
        return flagTwo;
    }
}
