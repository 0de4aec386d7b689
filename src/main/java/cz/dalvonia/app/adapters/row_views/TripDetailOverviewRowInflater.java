/*
 * Builds a TripDetailOverviewRow in code. The constructor registers this view on its own
 * OnViewChangedNotifier and sets the event bus. create then calls onFinishInflate, which inflates
 * row_trip_detail_overview a single time and fires the notifier. onViewChanged looks up each of
 * the nine child views the base class declares and assigns them to its fields before setupOutline
 * runs, so bind and updateContentDescription find them set. An instance made with the constructor
 * alone keeps these fields null until onFinishInflate is called.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.dalvonia.app.R;

import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TripDetailOverviewRowInflater
  extends TripDetailOverviewRow
  implements HasViews, OnViewChangedListener {

  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public TripDetailOverviewRowInflater(Context context) {
    super(context);
    setUpNotifier();
  }

  public static TripDetailOverviewRow create(Context context) {
    TripDetailOverviewRowInflater tripDetailOverviewRowInflater = new TripDetailOverviewRowInflater(context);
    tripDetailOverviewRowInflater.onFinishInflate();
    return tripDetailOverviewRowInflater;
  }

  private void setUpNotifier() {
    // The private notifier is current only while this listener registers; restoring the previous
    // one afterwards leaves it as the current notifier again.
    final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.bus = SafeEventBusImpl.getInstance(getContext());
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    // The first call inflates and notifies; later calls skip straight to the superclass.
    if (!this.inflated) {
      this.inflated = true;
      RelativeLayout.inflate(getContext(), R.layout.row_trip_detail_overview, this);
      this.notifier.notifyViewChanged(this);
    }
    // This runs on every call, after the children exist from the first inflation.
    super.onFinishInflate();
  }

  public void onViewChanged(HasViews hasViews) {
    // Any id the layout lacks yields a null field, and a view of another type would fail the cast
    // here.
    this.modeIcon = (ImageView) hasViews.internalFindViewById(R.id.row_trip_detail_overview_mode_icon);
    this.delayText = (TextView) hasViews.internalFindViewById(R.id.row_trip_detail_overview_delay);
    this.delayContainer = hasViews.internalFindViewById(R.id.row_trip_detail_overview_delay_container);
    this.routeNumber = (TextView) hasViews.internalFindViewById(R.id.row_trip_detail_overview_number);
    this.signHead = (TextView) hasViews.internalFindViewById(R.id.row_trip_detail_overview_signhead);
    this.startStopLabel = (TextView) hasViews.internalFindViewById(R.id.row_trip_detail_overview_start_stop);
    this.viaStopLabel = (TextView) hasViews.internalFindViewById(R.id.row_trip_detail_overview_via_stop);
    this.delayLabel = (TextView) hasViews.internalFindViewById(R.id.row_trip_detail_overview_delay_label);
    this.accessibleIcon = (ImageView) hasViews.internalFindViewById(R.id.row_trip_detail_overview_accesible_icon);
    setupOutline();
  }

  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }
}
