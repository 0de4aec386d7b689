/*
 * Builds the zone selector row. Construction fetches the event bus. The first onFinishInflate
 * inflates row_zone_selector into this view and fires the notifier registered in init_.
 * onViewChanged then assigns the name, description, button, logo, root and separator views, wires
 * root clicks to onSelectorClicked and calls setupOutline. createView runs the same sequence for
 * views built in code.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ZoneSelectorRowView_ extends ZoneSelectorRowView
        implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation when onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ZoneSelectorRowView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Runs onFinishInflate by hand, since no inflater will for a view made in code.
     */
    public static ZoneSelectorRowView createView(Context context) {
        ZoneSelectorRowView_ view = new ZoneSelectorRowView_(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Swaps in this instance's notifier just long enough to register this view, then restores
        // the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches row_zone_selector's children under this view.
            inflate(getContext(), R.layout.row_zone_selector, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null for ids the layout lacks.
        nameView =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_zone_selector_name);
        descView =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_zone_selector_desc);
        actionButton =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_zone_selector_btn);
        logoView =
                (ImageView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_zone_selector_logo);
        rootView =
                hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_zone_selector_root);
        separatorView = hasViews.internalFindViewById(
                cz.dalvonia.app.R.id.row_zone_selector_separator);
        // The click listener is attached only if the root view exists. Clicking anywhere on the
        // root calls onSelectorClicked.
        View _view_rootView = rootView;
        if (_view_rootView != null) {
            _view_rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZoneSelectorRowView_.this.onSelectorClicked();
                }
            });
        }
        // Called last, after all six fields and the click listener are set.
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
