/*
 * Creates a HomeLogoRowView in code and inflates row_home_logo into it. The constructor hooks this
 * view up to its own OnViewChangedNotifier and sets the bus. create then runs onFinishInflate,
 * which inflates once and notifies. onViewChanged only calls setupOutline, because no child views
 * are looked up here.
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

public final class HomeLogoRowInflater
    extends HomeLogoRowView
    implements HasViews, OnViewChangedListener {

  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public HomeLogoRowInflater(Context context) {
    super(context);
    setUpNotifier();
  }

  public static HomeLogoRowView create(Context context) {
    HomeLogoRowInflater homeLogoRowInflater = new HomeLogoRowInflater(context);
    homeLogoRowInflater.onFinishInflate();
    return homeLogoRowInflater;
  }

  private void setUpNotifier() {
    // Registration has to happen between the two replaceNotifier calls so this listener is
    // attached to this instance's notifier rather than to the one that was current before.
    final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    this.bus = SafeEventBusImpl.getInstance(getContext());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    // The guard makes inflation and notification happen only on the first call.
    if (!this.inflated) {
      this.inflated = true;
      RelativeLayout.inflate(getContext(), R.layout.row_home_logo, this);
      this.notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  public void onViewChanged(HasViews hasViews) {
    setupOutline();
  }
}
