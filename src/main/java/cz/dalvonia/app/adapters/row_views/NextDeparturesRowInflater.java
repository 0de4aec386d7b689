/*
 * Builds a NextDeparturesRowView in code and wires its click handling. The constructor attaches
 * this view as a listener on a private notifier and sets the bus. create calls onFinishInflate,
 * which inflates row_next_departures a single time and fires the notifier. onViewChanged then
 * finds the root view, routes its clicks to onNextDeparturesClicked on the base class, and calls
 * setupOutline.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cz.dalvonia.app.R;

import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NextDeparturesRowInflater
    extends NextDeparturesRowView
    implements HasViews, OnViewChangedListener {

  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public NextDeparturesRowInflater(Context context) {
    super(context);
    setUpNotifier();
  }

  public static NextDeparturesRowView create(Context context) {
    NextDeparturesRowInflater nextDeparturesRowInflater = new NextDeparturesRowInflater(context);
    nextDeparturesRowInflater.onFinishInflate();
    return nextDeparturesRowInflater;
  }

  private void setUpNotifier() {
    // The listener registers while the private notifier is current, so it binds to this instance's
    // notifier; the earlier notifier is put back at the end.
    final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.bus = SafeEventBusImpl.getInstance(getContext());
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    // Only the first call inflates and notifies, so the layout is never added twice.
    if (!this.inflated) {
      this.inflated = true;
      RelativeLayout.inflate(getContext(), R.layout.row_next_departures, this);
      this.notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public void onViewChanged(HasViews hasViews) {
    View rootView = hasViews.internalFindViewById(R.id.row_next_departures_root);
    // If the layout has no root id, the row gets no click listener, and setupOutline still runs.
    if (rootView != null) {
      rootView.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          NextDeparturesRowInflater.this.onNextDeparturesClicked();
        }
      });
    }
    setupOutline();
  }

  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

}
