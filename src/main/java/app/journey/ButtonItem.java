/*
 * A button row holding a string resource id and a click listener. It is enabled unless
 * setEnabled(false) is called.
 */
package app.journey;

import android.view.View;

/**
 * A full-width button row; the text is a string resource.
 */
public class ButtonItem extends ListItem {
    /**
     * A string resource id, not the text itself.
     */
    int text;
    View.OnClickListener clickListener;
    boolean enabled = true;

    public ButtonItem(int text, View.OnClickListener clickListener) {
        this.text = text;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemType() {
        return 19;
    }

    public int getText() {
        return text;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public ButtonItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
