/*
 * Concrete favorite row: it builds a FavoriteRowView, fills its bus and repository fields,
 * inflates row_favorite into itself and binds the child views. The constructor runs init_, which
 * registers the view with its own notifier. newInstance then calls onFinishInflate, which inflates
 * the layout once and fires the notifier. That makes onViewChanged look up the title, subtitle,
 * action button, icon and edit-alias views and hook the edit-alias click. Those view fields stay
 * null until onFinishInflate has run, so create the row through newInstance.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;

import app.dalvonia.core.SafeEventBusImpl;
import app.data.ConfigRepository;

import org.androidannotations.api.view.HasViews;

public final class FavoriteRowLayout extends FavoriteRowView implements HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private boolean inflated = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier notifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    public FavoriteRowLayout(Context context) {
        super(context);
        init_();
    }

    public static FavoriteRowView newInstance(Context context) {
        FavoriteRowLayout view = new FavoriteRowLayout(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Registration attaches to whichever notifier is current, so this view's notifier is
        // swapped in first. The previous one is put back at the end, so any outer notifier is left
        // unchanged.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(notifier);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        eventBus = SafeEventBusImpl.getInstance(getContext());
        // The repository field is filled from ConfigRepository here.
        placeRepository = ConfigRepository.getInstance(getContext());
        this.eventBus = SafeEventBusImpl.getInstance(getContext());
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second onFinishInflate call from inflating the layout into this view
        // again. The super call still runs every time.
        if (!inflated) {
            inflated = true;
            android.widget.RelativeLayout.inflate(getContext(), cz.dalvonia.app.R.layout.row_favorite, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_favorite_title);
        subtitle = hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_favorite_subtitle);
        actionButton = hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_favorite_btn);
        icon = hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_favorite_icon);
        editAliasButton = hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_favorite_edit_alias);
        // The click is wired only if the inflated layout contains the edit-alias view.
        View contactView_ = editAliasButton;
        if (contactView_ != null) {
            contactView_.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    FavoriteRowLayout.this.onEditAliasClick();
                }
            });
        }
        // Runs after every field above is assigned, because the override in FavoriteRowView uses
        // actionButton.
        setupOutline();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails only where the caller assigns
        // the result.
        return (T) findViewById(id);
    }

}
