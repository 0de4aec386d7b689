/*
 * setListener marks the item clickable exactly when the listener is non-null, and returns the item
 * for chaining.
 */
package app.journey;

import android.view.View;

/**
 * A notice card of the ticket shop (an icon and a text); without a listener it shows no arrow.
 */
public class NoticeItem extends AdvancedInfoItem {

    public NoticeItem setListener(View.OnClickListener listener) {
        setClickable(listener != null);
        return this;
    }
}
