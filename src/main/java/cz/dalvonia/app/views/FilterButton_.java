/*
 * Inflates view_filter_btn into FilterButton on the first onFinishInflate and, through this view's
 * notifier, binds the icon, label and indicator before calling initViews. No services are
 * injected; construction only registers the view with its own notifier.
 */
package cz.dalvonia.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FilterButton_ extends FilterButton
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a repeated onFinishInflate from inflating the layout a second time.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public FilterButton_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponents();
    }

    private void initComponents() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_filter_btn, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        icon = ((ImageView) hasViews.internalFindViewById(R.id.view_filter_btn_icon));
        label = ((TextView) hasViews.internalFindViewById(R.id.view_filter_btn_label));
        // The indicator stays a plain View, so no cast can fail for it.
        indicator = hasViews.internalFindViewById(R.id.view_filter_btn_indicator);
        // Runs after all three fields are set, so it can rely on them being bound when their ids
        // exist in the layout.
        initViews();
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
