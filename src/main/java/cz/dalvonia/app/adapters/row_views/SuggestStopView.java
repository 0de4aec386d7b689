/*
 * Concrete SuggestStopRowView that inflates row_suggest_stop into itself, assigns its dependencies
 * and finds its child views. The constructor sets the bus, favorites manager and transfer mode
 * icons while this view's own notifier is installed. create then calls onFinishInflate, which
 * inflates once and runs onViewChanged to bind the children, connect the edit and favorite clicks
 * and set up the outline.
 */
package cz.dalvonia.app.adapters.row_views;

import app.data.ConfigRepository;
import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SuggestStopView
    extends SuggestStopRowView
    implements HasViews, OnViewChangedListener {

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public SuggestStopView(Context context) {
        super(context);
        injectDependencies();
    }

    public static SuggestStopRowView create(Context context) {
        SuggestStopView view = new SuggestStopView(context);
        view.onFinishInflate();
        return view;
    }

    private void injectDependencies() {
        // Swapping in this view's notifier makes the registration below apply to this view alone,
        // and the earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        favoritesManager = ConfigRepository.getInstance(getContext());
        transferModeIcons = InitDataImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The guard stops a second onFinishInflate call from inflating the layout again.
        if (!inflated) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.row_suggest_stop, this);
            this.viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = (TextView) hasViews.internalFindViewById(R.id.row_suggest_stop_title);
        subtitle = (TextView) hasViews.internalFindViewById(R.id.row_suggest_stop_subtitle);
        description = (TextView) hasViews.internalFindViewById(R.id.row_suggest_stop_desc);
        icon = (ImageView) hasViews.internalFindViewById(R.id.row_suggest_stop_icon);
        favoriteButton = (ImageView) hasViews.internalFindViewById(R.id.row_suggest_stop_fav_btn);
        editButton = (ImageView) hasViews.internalFindViewById(R.id.row_suggest_stop_edit_btn);
        routesRecycler = (RecyclerView) hasViews.internalFindViewById(R.id.row_suggest_stop_routes_container);

        // findViewById returns null when the layout has no view with that id, so each button gets
        // a listener only if it is present.
        if (editButton != null) {
            editButton.setOnClickListener(v -> onEditClick());
        }

        if (favoriteButton != null) {
            favoriteButton.setOnClickListener(v -> onFavoriteClick());
        }

        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Child lookups go through this view's own hierarchy.
        return findViewById(id);
    }
}
