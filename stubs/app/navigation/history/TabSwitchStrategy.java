/*
 * Stand-in for the tab navigation library's tab-switch strategy (the library is not served): tells
 * its listener which tab the navigator switched to.
 */
package app.navigation.history;

import app.navigation.TransactionOptions;

public final class TabSwitchStrategy {
    public interface OnTabSwitchListener {
        void onTabSwitched(int index, TransactionOptions options);
    }

    private final OnTabSwitchListener listener;

    public TabSwitchStrategy(OnTabSwitchListener listener) {
        this.listener = listener;
    }

    public void onTabSwitched(int index, TransactionOptions options) {
        listener.onTabSwitched(index, options);
    }
}
