/*
 * Callback contract; implementations receive the absolute offset, not a delta.
 */
package ui;

/**
 * Told the total vertical scroll of a list (pixels) whenever it changes.
 */
public interface ScrollListener {
    void onScroll(int scroll);
}
