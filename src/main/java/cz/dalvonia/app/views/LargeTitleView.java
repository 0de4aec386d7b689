/*
 * Draws a large screen heading with an optional action button on the right. The title, the action
 * text, the icon and the text colour are read from XML in the constructor, then applied after
 * inflation. updateAction shows the button only when action text exists. setAction and
 * setActionListener can later replace the button's content or handler at run time, and they show
 * or hide it depending on whether a listener is given. The view also marks itself as an
 * accessibility heading.
 */
package cz.dalvonia.app.views;

import app.theme.ResourceAttrs;
import app.util.AccessibilityHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.dalvonia.app.R;

import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_large_screen_title)
public class LargeTitleView extends RelativeLayout {


    @ViewById(R.id.view_large_screen_title_root)
    View root;

    @ViewById(R.id.view_large_screen_title)
    TextView titleView;


    @ViewById(R.id.view_large_screen_title_action)
    Button actionButton;

    String title;
    String actionText;
    int actionIconRes;
    int actionTextColor;


    public LargeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }


    private void readAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    ResourceAttrs.attrIds75,
                    0, 0);
            try {
                // Attribute indices follow ResourceAttrs.attrIds75: 3 is the title, 2 the action
                // text, 1 the icon on the button's right, 0 the text colour, black by default.
                title = a.getString(3);
                actionText = a.getString(2);
                actionIconRes = a.getResourceId(1, 0);
                actionTextColor = a.getColor(0, Color.BLACK);

            } finally {
                a.recycle();
            }
        }

    }

    @AfterViews
    void initViews() {
        titleView.setText(title);
        AccessibilityHelper.INSTANCE.setHeadingWithResource(this, R.string.acc_header);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        actionButton.setTextColor(actionTextColor);
        actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, actionIconRes, 0);
        updateAction();
    }

    /**
     * Runs on the UI thread. When no action text was given in XML, the button is removed from the
     * layout entirely.
     */
    @UiThread
    void updateAction() {
        if (actionText == null) {
            actionButton.setVisibility(GONE);
        } else {
            actionButton.setVisibility(VISIBLE);
            actionButton.setText(actionText);
            // The spoken description is a lower-case copy of the visible text, using Locale.ROOT
            // so the result does not depend on the device language.
            actionButton.setContentDescription(actionText.toLowerCase(Locale.ROOT));
        }
    }

    /**
     * Here visibility follows the listener, not the text: a null listener hides the button even
     * when text is passed. The root is asked to lay out again because a new icon or text can
     * change the button's width.
     */
    public LargeTitleView setAction(int icon, String text, int color, OnClickListener listener) {
        actionButton.setTextColor(color);
        actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        actionButton.setText(text);
        actionButton.setOnClickListener(listener);
        if (listener == null) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
        }
        root.requestLayout();
        actionButton.invalidate();

        return this;
    }

    /**
     * Replaces only the click handler and its visibility; the text, icon and colour stay as they
     * were.
     */
    public LargeTitleView setActionListener(OnClickListener listener) {
        actionButton.setOnClickListener(listener);
        if (listener == null) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Also sets this view's content description to the title, so accessibility services read the
     * new text. The stored title field is not changed.
     */
    public void setTitle(String title) {
        this.titleView.setText(title);
        setContentDescription(title);
    }
}
