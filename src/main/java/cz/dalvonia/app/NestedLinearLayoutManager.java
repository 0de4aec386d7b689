/*
 * Adds only constructors to LinearLayoutManager; all layout and measuring is left to the parent.
 */
package cz.dalvonia.app;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The linear layout of lists that sit inside another scrolling view (a card's steps, the detail
 * screen's sections); it measures to its content there.
 */
public class NestedLinearLayoutManager extends LinearLayoutManager {

    /**
     * The two-argument form fixes reverseLayout to false.
     */
    public NestedLinearLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public NestedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
