/*
 * Wires PlaceRow into a usable view. The constructor supplies the bus, the API client factory, the
 * place store and a request executor, all before any view exists. create() then triggers a single
 * inflation, which runs onViewChanged() to find the views, attach the button listeners and call
 * setupOutline(). That step creates the API service from the factory set earlier. showTexts() is
 * routed through the UI thread.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;

import cz.dalvonia.app.R;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;

import app.util.BackgroundRequestExecutor;

import app.data.ConfigRepository;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PlaceRowView
    extends PlaceRow
    implements HasViews, OnViewChangedListener {

  private boolean initialized = false;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  public PlaceRowView(Context context) {
    super(context);
    initViews();
  }

  /**
   * Build rows through this method, not the bare constructor: the constructor does not inflate the
   * layout, so the fields stay null until onFinishInflate() runs.
   */
  public static PlaceRow create(Context context) {
    PlaceRowView instance = new PlaceRowView(context);
    instance.onFinishInflate();
    return instance;
  }

  private void initViews() {
    // Registration happens against this row's own notifier, and the previous notifier is restored
    // afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.bus = SafeEventBusImpl.getInstance(getContext());
    this.apiFactory = ApiClientsImpl.getInstance(getContext());
    this.placeStore = ConfigRepository.getInstance(getContext());
    // Each row gets its own executor, so cancelAll(this) affects only this row's requests.
    this.requestManager = BackgroundRequestExecutor.create(getContext(), null);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    // The flag keeps inflation and listener setup to the first call, even if onFinishInflate()
    // runs again.
    if (!initialized) {
      initialized = true;
      inflate(getContext(), R.layout.row_poi, this);
      viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    title = hasViews.internalFindViewById(R.id.row_poi_title);
    subtitle = hasViews.internalFindViewById(R.id.row_poi_subtitle);
    description = hasViews.internalFindViewById(R.id.row_poi_desc);
    icon = hasViews.internalFindViewById(R.id.row_poi_icon);
    favoriteButton = hasViews.internalFindViewById(R.id.row_poi_favorite_btn);
    editButton = hasViews.internalFindViewById(R.id.row_poi_edit_btn);
    // A layout without these buttons leaves them null, and their click handlers are simply not
    // attached.
    if (favoriteButton != null) {
      favoriteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
              PlaceRowView.this.onFavoriteClick();
            }
          });
    }
    if (editButton != null) {
      editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
              PlaceRowView.this.onEditClick();
            }
          });
    }
    // Must come after the fields are assigned, because PlaceRow's setupOutline() builds the API
    // service from apiFactory.
    setupOutline();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  void showTexts(String titleText, String subtitleText, String descText) {
    // Hands the parent's showTexts() to the UI thread with zero delay, so network callbacks can
    // call it from any thread.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PlaceRowView.super.showTexts(titleText, subtitleText, descText);
      }
    }, 0L);
  }
}
