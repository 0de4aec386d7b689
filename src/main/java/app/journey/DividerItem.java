/*
 * Spacer row. The one-argument constructor makes a plain gap with no icon. The three-argument one
 * adds an icon drawn once or tiled. Background color and height keep their defaults unless
 * setHeight is chained.
 */
package app.journey;

import android.graphics.Color;
import android.view.ViewGroup;

/**
 * Spacer between cards: an optional icon (drawn once, or tiled across the row) above a gap of
 * paddingDp.
 */
public class DividerItem extends ListItem {

    public enum Style {
        SIMPLE,
        REPEAT_HORIZONTAL
    }

    Style repeatMode = Style.SIMPLE;
    /**
     * 0 is the default set by the gap-only constructor.
     */
    int iconRes = 0;
    float paddingDp;
    /**
     * No setter is shown, so it stays transparent.
     */
    int backgroundColor = Color.TRANSPARENT;
    /**
     * The WRAP_CONTENT constant is stored as a float, so the height field can hold either a dp
     * value or one of the layout constants.
     */
    float height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public DividerItem(float paddingDp) {
        this.paddingDp = paddingDp;
    }

    public DividerItem(Style repeatMode, int iconRes, float paddingDp) {
        this.repeatMode = repeatMode;
        this.iconRes = iconRes;
        this.paddingDp = paddingDp;
    }

    @Override
    public int getItemType() {
        return 3;
    }

    public Style getRepeatMode() {
        return repeatMode;
    }

    public int getIconRes() {
        return iconRes;
    }

    public float getPaddingDp() {
        return paddingDp;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Height of the whole row in dp, or MATCH_PARENT / WRAP_CONTENT.
     */
    public float getHeight() {
        return height;
    }

    /**
     * Returns this so it can be chained after either constructor.
     */
    public DividerItem setHeight(float height) {
        this.height = height;
        return this;
    }
}
