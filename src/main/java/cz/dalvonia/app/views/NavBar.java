/*
 * Provides a top navigation bar with a back button, a title, an optional text action and an
 * optional image action. Colours, the title and a modal flag come from XML in the constructor.
 * applyStyle paints the bar after inflation and runs again whenever the background colour changes.
 * The back button either calls a listener that callers set or posts a ClearRouteEvent. As a
 * ScrollListener, the bar fades the title out and the back button's backdrop in as content
 * scrolls.
 */
package cz.dalvonia.app.views;

import app.dalvonia.core.SafeEventBus;
import app.request.ClearRouteEvent;
import app.theme.ResourceAttrs;
import app.util.AccessibilityHelper;
import app.util.DensityUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.dalvonia.app.R;

import ui.ScrollListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_default_navbar)
public class NavBar extends RelativeLayout implements ScrollListener {

    /**
     * backIcon and backBtnView are bound to the same view id, so they are one widget seen as an
     * ImageView and as a plain View.
     */
    @ViewById(R.id.view_default_navbar_backBtn)
    ImageView backIcon;


    @ViewById(R.id.view_default_navbar_title)
    TextView titleView;


    @ViewById(R.id.view_default_navbar_backBtn)
    View backBtnView;

    @ViewById(R.id.view_default_navbar_icon_bck)
    View backBtnBackground;

    @ViewById(R.id.view_default_navbar_action_icon2)
    ImageView actionIcon;

    @Bean
    SafeEventBus eventBus;

    int bckColor;
    int titleColor;
    String title;
    /**
     * Set only from XML; when true, applyStyle gives the bar rounded top corners instead of a
     * plain colour fill.
     */
    boolean modal;


    @ViewById(R.id.view_default_navbar_action_icon)
    TextView actionBtn;

    @ViewById(R.id.view_default_navbar_root)
    View root;

    OnClickListener backListener;

    public NavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    ResourceAttrs.attrIds48,
                    0, 0);
            try {

                // Attribute indices follow ResourceAttrs.attrIds48: 3 is the title, 0 the
                // background (white by default), 1 the title colour (black by default), 2 the
                // modal flag, which keeps its current value when absent.
                title = a.getString(3);
                bckColor = a.getColor(0, Color.WHITE);
                titleColor = a.getColor(1, Color.BLACK);
                modal = a.getBoolean(2, modal);
            } finally {
                a.recycle();
            }

        }
    }

    @AfterViews
    void applyStyle() {
        // Re-applies the stored title, so when setBckColor calls this again it keeps the last
        // title set through setTitle.
        setTitle(title);
        if (modal) {
            root.setBackgroundResource(R.drawable.navbar_modal_bck);
            GradientDrawable shape = new GradientDrawable();
            int radius = DensityUtils.dpToPxInt(getContext(), 10);
            shape.setColor(bckColor);
            // The radii are pairs for the top-left, top-right, bottom-right and bottom-left
            // corners, so only the top two corners are rounded by 10dp and the bottom edge stays
            // square.
            shape.setCornerRadii(new float[]{
                    radius, radius,
                    radius, radius,
                    0, 0,
                    0, 0
            });

            root.setBackground(shape);
        } else {
            root.setBackgroundColor(bckColor);
        }
        titleView.setTextColor(titleColor);
        // The back arrow is tinted with the title colour so that both stay readable on the same
        // background.
        backIcon.setColorFilter(titleColor);

        AccessibilityHelper.INSTANCE.setButtonRole(actionBtn);
        AccessibilityHelper.INSTANCE.setButtonRole(actionIcon);
        AccessibilityHelper.INSTANCE.setHeadingWithResource(titleView, R.string.acc_header);
    }

    @Click(R.id.view_default_navbar_backBtn)
    void onBackClick() {
        // A caller's listener takes precedence; the ClearRouteEvent is posted only when no back
        // listener has been set.
        if (backListener != null) {
            backListener.onClick(backBtnView);
        } else {
            eventBus.post(new ClearRouteEvent());
        }

    }

    public void setActionButton(int drawable, String text, OnClickListener listener) {
        actionBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
        actionBtn.setText(text);
        // A null listener hides the text action, so passing null is the way to remove it.
        actionBtn.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        actionBtn.setOnClickListener(listener);
    }


    public void setActionImage(int drawable, OnClickListener listener) {
        actionIcon.setImageResource(drawable);
        actionIcon.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        actionIcon.setOnClickListener(listener);
    }

    /**
     * Re-runs the whole applyStyle, which redraws the background and also repeats the title, tint
     * and accessibility setup.
     */
    public void setBckColor(int bckColor) {
        this.bckColor = bckColor;
        applyStyle();
    }

    public void setContentScroll(int scroll) {
        // Fades over the first 80dp of scroll. For example, on a screen with density 2, 80dp is
        // 160px, so a scroll of 40 gives alpha 0.25: the title shows at 0.75 and the back backdrop
        // at 0.25. From 160px on, the title is fully transparent and the backdrop fully opaque.
        float alpha = (float) scroll / DensityUtils.dpToPxInt(getContext(), 80);
        if (alpha > 1f) {
            alpha = 1f;
        }

        titleView.setAlpha(1f - alpha);
        backBtnBackground.setAlpha(alpha);
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    @Override
    public void onScroll(int scroll) {
        setContentScroll(scroll);
    }

    public void setActionIcon(int resId, OnClickListener listener) {
        // Shows only an icon, with no text, on the text action view; null text leaves the label
        // empty.
        setActionButton(resId, null, listener);
    }

    public TextView getActionBtn() {
        return actionBtn;
    }

    public ImageView getActionBtn2() {
        return actionIcon;
    }

    public View getBackBtnView() {
        return backBtnView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public NavBar setBackListener(OnClickListener backListener) {
        this.backListener = backListener;
        return this;
    }

    public void setBackBtnBckAlpha(float a) {
        backBtnBackground.setAlpha(a);
    }

    public void setIcon(int icon) {
        backIcon.setImageResource(icon);
    }
}
