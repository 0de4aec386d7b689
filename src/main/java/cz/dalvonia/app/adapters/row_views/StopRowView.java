/*
 * Wires StopListRowView into a usable view. The constructor attaches the event bus. create() then
 * calls onFinishInflate(), which inflates the stop layout once and fires the notifier. The
 * notifier runs onViewChanged(), which finds the recycler and empty views and then runs
 * setupOutline().
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;

import cz.dalvonia.app.R;

import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StopRowView
    extends StopListRowView
    implements HasViews, OnViewChangedListener {

  private boolean initialized = false;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  public StopRowView(Context context) {
    super(context);
    initViews();
  }

  /**
   * Build rows through this method: the bare constructor leaves recyclerView and emptyView null.
   */
  public static StopListRowView create(Context context) {
    StopRowView instance = new StopRowView(context);
    instance.onFinishInflate();
    return instance;
  }

  private void initViews() {
    // Only this instance is registered on its own notifier, and the previous notifier is restored
    // afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.bus = SafeEventBusImpl.getInstance(getContext());
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    // The guard keeps the layout from being inflated twice.
    if (!initialized) {
      initialized = true;
      inflate(getContext(), R.layout.row_stop, this);
      viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    recyclerView = hasViews.internalFindViewById(R.id.row_stop_recycler_view);
    emptyView = hasViews.internalFindViewById(R.id.row_stop_empty);
    // Runs after the views are found, so setupOutline() can use them.
    setupOutline();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }
}
