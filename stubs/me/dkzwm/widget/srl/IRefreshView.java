// Replacement for SmoothRefreshLayout (me.dkzwm.widget.srl, not served): a header or footer that the
// layout shows while it is pulled, refreshing or loading more.
package me.dkzwm.widget.srl;

import android.view.View;

public interface IRefreshView<T extends SmoothRefreshLayout> {
    View getView();

    /** state: one of SmoothRefreshLayout.STATE_*; shown: how much of the view shows, 0..1. */
    void onStateChanged(T layout, int state, float shown);
}
