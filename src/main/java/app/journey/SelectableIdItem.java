/*
 * Keeps parallel lists of ids and click listeners, built up by chained addItem calls, plus the
 * index of the selected entry.
 */
package app.journey;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a view item that has several click listeners, but only one is selected at a time.
 */
public class SelectableIdItem extends ListItem {
    List<View.OnClickListener> listeners = new ArrayList<>();
    /**
     * Kept parallel to listeners: addItem appends to both lists, so index i in one list matches
     * index i in the other.
     */
    List<Integer> ids = new ArrayList<>();
    /**
     * The constructor and setSelectedIndex store the value as given, without checking it against
     * the list sizes.
     */
    int selectedIndex = 0;

    public SelectableIdItem(int selected) {
        this.selectedIndex = selected;
    }

    /**
     * Returns this so that entries can be chained directly after the constructor.
     */
    public SelectableIdItem addItem(Integer id, View.OnClickListener listener) {
        this.ids.add(id);
        this.listeners.add(listener);
        return this;
    }

    @Override
    public int getItemType() {
        return 60;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public List<View.OnClickListener> getListeners() {
        return listeners;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
