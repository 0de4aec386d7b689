/*
 * Builds a row view that inflates the row_advanced_info layout into itself, binds its label,
 * message, icon and arrow children onto the fields of AdvancedInfoView, and gives it the shared
 * event bus. The constructor registers this object with a private view-changed notifier. The first
 * onFinishInflate call inflates the layout and fires that notifier, which calls onViewChanged to
 * look up the children and then run setupOutline. Use create so that inflation has happened before
 * the view is handed out.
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

public final class AdvancedInfoRowView extends AdvancedInfoView
                                   implements HasViews, OnViewChangedListener {

  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Calls onFinishInflate straight away because a view built in code, rather than inflated from
   * XML, gets no such call, and its child fields would stay unset.
   */
  public static AdvancedInfoView create(Context context) {
    AdvancedInfoRowView instance = new AdvancedInfoRowView(context);
    instance.onFinishInflate();
    return instance;
  }

  public AdvancedInfoRowView(Context context) {
    super(context);
    init_();
  }

  private void init_() {
    // Puts this view's own notifier in place while setup runs, so the listener registration lands
    // on it, then puts back whichever notifier was active before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    initServices();
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    labelText = ((TextView) hasViews.internalFindViewById(R.id.row_advanced_info_label));
    messageText = ((TextView) hasViews.internalFindViewById(R.id.row_advanced_info_msg));
    iconView = ((ImageView) hasViews.internalFindViewById(R.id.row_advanced_info_icon));
    arrowView = (hasViews.internalFindViewById(R.id.row_advanced_info_arrow));
    setupOutline();
  }

  @Override
  public void onFinishInflate() {
    // This guard makes inflation happen once; a later call only reaches the superclass, so the
    // layout is never added twice.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.row_advanced_info, this);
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
    super.bus = SafeEventBusImpl.getInstance(getContext());
  }
}
