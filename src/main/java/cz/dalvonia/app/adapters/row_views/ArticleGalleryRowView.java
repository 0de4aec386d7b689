/*
 * Wires ArticleGalleryRow into a usable view. The constructor attaches the shared event bus.
 * create() then calls onFinishInflate(), which inflates the layout once and fires the view-changed
 * notifier. That notifier calls onViewChanged(), which finds the image view and runs
 * setupOutline(). The loadImage() override adds the 50 ms UI-thread delay before the parent's
 * loading runs.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;

import cz.dalvonia.app.R;

import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticleGalleryRowView
    extends ArticleGalleryRow
    implements HasViews, OnViewChangedListener {

  private boolean initialized = false;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  public ArticleGalleryRowView(Context context) {
    super(context);
    initViews();
  }

  /**
   * Build rows through this method, not the bare constructor: the constructor does not inflate the
   * layout, so the image stays null until onFinishInflate() runs.
   */
  public static ArticleGalleryRow create(Context context) {
    ArticleGalleryRowView instance = new ArticleGalleryRowView(context);
    instance.onFinishInflate();
    return instance;
  }

  private void initViews() {
    // Makes this row's notifier the current one only while registering itself, then restores the
    // previous one, so registration lands on this instance alone.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.bus = SafeEventBusImpl.getInstance(getContext());
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    // The flag keeps inflation and view lookup to the first call, even if the framework calls
    // onFinishInflate() again.
    if (!initialized) {
      initialized = true;
      inflate(getContext(), R.layout.row_article_gallery, this);
      viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    image = hasViews.internalFindViewById(R.id.row_article_gallery_img);
    setupOutline();
  }

  @Override
  void loadImage(final String url) {
    // Queues the parent's loadImage() on the UI thread with a 50 ms delay, instead of running it
    // in place.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ArticleGalleryRowView.super.loadImage(url);
      }
    }, 50L);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }
}
