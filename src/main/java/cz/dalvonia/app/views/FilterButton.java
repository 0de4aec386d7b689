/*
 * Shows one filter choice as an icon, a label and an indicator bar that switch between an active
 * colour and a grey inactive look. The label text, the icon and the active colour come from XML
 * attributes when the view is constructed. They are applied once the child views are inflated.
 * bind can later replace them from resource ids. setActive and setIndicatorVisible return the
 * button itself so that calls can be chained.
 */
package cz.dalvonia.app.views;

import app.theme.ResourceAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_filter_btn)
public class FilterButton extends LinearLayout {

    String text;
    int iconRes;

    @ViewById(R.id.view_filter_btn_label)
    TextView label;

    @ViewById(R.id.view_filter_btn_indicator)
    View indicator;

    @ViewById(R.id.view_filter_btn_icon)
    ImageView icon;

    int inactiveColor;
    int activeColor;

    public FilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Overrides the XML values, resolving both colours from resources. It paints the label and
     * indicator in the active colour but leaves the alpha values unchanged, so a later setActive
     * call decides the final look.
     */
    public FilterButton bind(int iconRes, int textRes, int activeResId) {
        this.icon.setImageResource(iconRes);
        this.label.setText(textRes);


        this.activeColor = ResourcesCompat.getColor(getResources(), activeResId, null);
        this.inactiveColor = ResourcesCompat.getColor(getResources(), R.color.filterInactive, null);

        label.setTextColor(activeColor);
        indicator.setBackgroundColor(activeColor);
        return this;
    }

    /**
     * Runs from the constructor, before the child views exist, so it only stores values. initViews
     * applies them later.
     */
    void readAttributes(Context context, AttributeSet attrs) {

        // Default active colour, used when the view has no attributes or the colour attribute is
        // unset.
        activeColor = 0xFF00B3DC;

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    ResourceAttrs.attrIds53,
                    0, 0);
            try {
                // Attribute indices follow ResourceAttrs.attrIds53: 2 is the label text, 1 the
                // icon resource, 0 the active colour.
                text = a.getString(2);
                iconRes = a.getResourceId(1, 0);
                activeColor = a.getColor(0, 0xFF00B3DC);
            } finally {
                a.recycle();
            }
        }

        // Set after the attribute read, so the inactive grey cannot be changed from XML; only bind
        // replaces it.
        inactiveColor = 0xFF828282;
    }

    @AfterViews
    void initViews() {
        setOrientation(VERTICAL);

        icon.setImageResource(iconRes);
        label.setText(text);
    }

    public FilterButton setActive(boolean active) {
        label.setTextColor(active ? activeColor : inactiveColor);
        indicator.setBackgroundColor(active ? activeColor : inactiveColor);

        // Inactive buttons are dimmed further by alpha: the icon to 30 percent and the indicator
        // to 20 percent, on top of the grey colour.
        icon.setAlpha(active ? 1.0f : 0.3f);
        indicator.setAlpha(active ? 1.0f : 0.2f);

        return this;
    }


    public FilterButton setIndicatorVisible(boolean b) {
        // INVISIBLE rather than GONE keeps the indicator's space, so hiding it does not shift the
        // label or icon.
        indicator.setVisibility(b ? VISIBLE : INVISIBLE);
        return this;
    }
}
