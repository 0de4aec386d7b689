/*
 * Base for list row views: it stores the item passed to `bind` and ties the event bus subscription
 * to the view's window attachment. It also offers helpers for padding, plural and formatted
 * strings, and content descriptions. Subclasses override `bind`, calling super first so that `row`
 * is set before their own code or click handlers read it. They can also override `setupOutline`,
 * which runs once the child views are available, and `onAutoUpdate` to react to bus events.
 */
package cz.dalvonia.app.adapters.row_views;

import app.request.AutoUpdateEvent;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import cz.dalvonia.app.models.Padding;

import app.journey.ListItem;
import app.dalvonia.core.SafeEventBus;
import app.util.DensityUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.greenrobot.eventbus.Subscribe;

@EViewGroup
public class BaseRowView<ROW_CLS extends ListItem> extends RelativeLayout {

    /**
     * Shared event bus, which subclasses use to post requests; registration and unregistration
     * here check it for null first.
     */
    @Bean
    public SafeEventBus bus;
    /**
     * The last item passed to `bind`; it is null until the first bind.
     */
    ROW_CLS row;
    /**
     * Set through `setRequestTimestamp`; stays 0 until that is called.
     */
    protected long requestTimestamp = 0;


    public BaseRowView(Context context) {
        super(context);
    }

    /**
     * Runs once the child views are bound. Bounds outline with clipping turned off lets children
     * and shadows draw outside the row's bounds and padding.
     */
    @AfterViews
    void setupOutline() {
        if (bus != null) {
            bus.register(this);
        }
        setOutlineProvider(ViewOutlineProvider.BOUNDS);
        setClipToOutline(false);
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * Each side given in the `Padding` (in dp) replaces that side, converted by
     * `DensityUtils.dpToPxInt`. Null sides keep the view's current padding, so a Padding with only
     * top set changes only the top. A null Padding leaves the view untouched.
     */
    protected void applyPadding(View view, Padding padding) {
        if (padding == null) return;
        Context context = view.getContext();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        int paddingTop = view.getPaddingTop();
        int paddingBottom = view.getPaddingBottom();
        if (padding.getLeft() != null) {
            paddingLeft = DensityUtils.dpToPxInt(context, padding.getLeft().floatValue());
        }
        if (padding.getRight() != null) {
            paddingRight = DensityUtils.dpToPxInt(context, padding.getRight().floatValue());
        }
        if (padding.getTop() != null) {
            paddingTop = DensityUtils.dpToPxInt(context, padding.getTop().floatValue());
        }
        if (padding.getBottom() != null) {
            paddingBottom = DensityUtils.dpToPxInt(context, padding.getBottom().floatValue());
        }
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (bus != null) {
            bus.register(this);
        }
    }

    /**
     * Unregistering on detach stops a row that has left the screen from receiving bus events.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bus != null) {
            bus.unregister(this);
        }
    }

    public BaseRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(ROW_CLS row) {
        this.row = row;
    }

    /**
     * `plural` picks the quantity form, such as one or other; `formatArgs` fill the placeholders
     * in the chosen string.
     */
    protected String getPluralString(int resId, int plural, Object... formatArgs) {
        return getResources().getQuantityString(resId, plural, formatArgs);
    }

    protected String getFormattedString(int resId, Object... formatArgs) {
        Resources resources = getResources();
        return resources.getString(resId, formatArgs);
    }

    @Subscribe
    public void onAutoUpdate(AutoUpdateEvent e) {
    }

    /**
     * Overload that takes a string resource id instead of text.
     */
    public void setContentDescription(int resId) {
        super.setContentDescription(getResources().getText(resId));
    }

    public void setRequestTimestamp(long requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    }
}
