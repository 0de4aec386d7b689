package app.journey;

import android.view.View;

/**
 * A notice card of the ticket shop (an icon and a text); without a listener it shows no arrow.
 */
public class NoticeItem extends AdvancedInfoItem {
    View.OnClickListener listener;

    public NoticeItem setListener(View.OnClickListener listener) {
        this.listener = listener;
        setClickable(listener != null);
        return this;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}
