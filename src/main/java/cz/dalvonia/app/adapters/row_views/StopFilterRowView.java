/*
 * Builds a stop-filter row that inflates row_stop_filter into itself, binds the filter container
 * onto StopFilterView's field, and sets filterStore to the shared event bus instance. As in
 * AdvancedInfoRowView, the constructor registers with a private view-changed notifier. The first
 * onFinishInflate inflates the layout and triggers onViewChanged, which finds the container and
 * calls setupOutline.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StopFilterRowView extends StopFilterView
                                   implements HasViews, OnViewChangedListener {

  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Finishes inflation before returning, since a view made in code gets no onFinishInflate call of
   * its own.
   */
  public static StopFilterView create(Context context) {
    StopFilterRowView instance = new StopFilterRowView(context);
    instance.onFinishInflate();
    return instance;
  }

  public StopFilterRowView(Context context) {
    super(context);
    init_();
  }

  private void init_() {
    // Sets up this view's notifier only while the listener registers and the services are set,
    // then puts the earlier notifier back.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    initServices();
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    filterContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.row_stop_filter_container));
    setupOutline();
  }

  @Override
  public void onFinishInflate() {
    // Inflation and the child lookup happen only on the first call.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.row_stop_filter, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  @SuppressWarnings({ "unchecked", "TypeParameterUnusedInFormals" })
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  private void initServices() {
    super.filterStore = SafeEventBusImpl.getInstance(getContext());
    filterStore = SafeEventBusImpl.getInstance(getContext());
  }
}
