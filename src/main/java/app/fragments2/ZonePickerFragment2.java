/*
 * Adds lifecycle wiring to ZonePickerFragment. onCreate reads the nearestZoneId argument into
 * zoneKey and injects the event bus, API clients and zone data before the base onCreate runs.
 * After the layout is in place, onViewCreated fires this fragment's notifier. Its onViewChanged
 * callback fills in the navbar, refresh layout, screenshot holder, zone list and map fragment,
 * then calls setupViews. onDestroyView clears those view references again, and the nested builder
 * creates the fragment with its optional zone key.
 */
package app.fragments2;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;
import cz.dalvonia.app.views.NavBar;

import app.util.BackgroundRequestExecutor;

import java.util.HashMap;
import java.util.Map;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ZonePickerFragment2 extends ZonePickerFragment implements BeanHolder, HasViews, OnViewChangedListener {
  private View rootView;

  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> beans = new HashMap<>();

  /**
   * Runs before super.onCreate so the base class finds zoneKey and every service already in place.
   */
  private void initFields(Bundle savedInstanceState) {
    Resources resources_ = getActivity().getResources();
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    refreshTopMargin = resources_.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
    readArguments();
    eventBus = SafeEventBusImpl.getInstance(getActivity());
    apiClientProvider = ApiClientsImpl.getInstance(getActivity());
    appSettings = BackgroundRequestExecutor.create(getActivity(), this);
    // The zone data source used by the base picker.
    zoneService = InitDataImpl.getInstance(getActivity());
  }

  private void readArguments() {
    Bundle args = getArguments();
    if (args != null) {
      if (args.containsKey("nearestZoneId")) {
        // Left untouched when the argument is absent, so zoneKey keeps its default.
        this.zoneKey = args.getString("nearestZoneId");
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The current notifier is swapped for this fragment's own during initFields so its
    // registration lands there, then it is restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    initFields(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      // Fallback inflation for when the base class returns no view; attaching it to container is
      // left to the fragment manager.
      rootView = inflater.inflate(R.layout.frg_zone_picker, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    navbar = null;
    screenshotHolder = null;
    refreshLayout = null;
    // Every view reference set in onViewChanged is dropped here, and the next onViewChanged
    // restores them.
    recyclerView = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    navbar = (NavBar) hasViews.internalFindViewById(R.id.navbar);
    screenshotHolder = (ImageView) hasViews.internalFindViewById(R.id.map_screenshot_holder);
    refreshLayout = (SmoothRefreshLayout) hasViews.internalFindViewById(R.id.frg_base_refresh_layout);
    recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.frg_zone_picker_recycler_view);
    // The map is a child fragment, so it is found through the child fragment manager rather than
    // the view tree.
    mapFragment = (SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.frg_map);
    // Runs last because setupViews relies on the fields assigned above.
    setupViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged now that rootView is set and the lookups can succeed.
    viewChangedNotifier.notifyViewChanged(this);
  }

  public static ZonePickerBuilder builder() {
    return new ZonePickerBuilder();
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    return (T) beans.get(beanClass);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    View view = rootView;
    if (view == null) {
      // With no view yet, or after it is destroyed, every lookup yields null.
      return null;
    }
    return (T) view.findViewById(id);
  }

  @Override
  public void focusView() {
    // The base focusView runs 200 ms later on the UI thread.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ZonePickerFragment2.super.focusView();
      }
    }, 200L);
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans.put(beanClass, bean);
  }

  @Override
  protected void updateRefreshState(boolean refresh) {
    // Always moves to the UI thread, even with zero delay, so the base update touches the views
    // there.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ZonePickerFragment2.super.updateRefreshState(refresh);
      }
    }, 0L);
  }

  public static class ZonePickerBuilder extends FragmentBuilder<ZonePickerBuilder, ZonePickerFragment> {
    /**
     * Returns the base type but builds this subclass, so the wiring above is present.
     */
    @Override
    public ZonePickerFragment build() {
      ZonePickerFragment2 fragment_ = new ZonePickerFragment2();
      fragment_.setArguments(args);
      return fragment_;
    }

    public ZonePickerBuilder nearestZoneId(String nearestZoneId) {
      // Uses the key that readArguments checks; a null id is stored as null and read back as a
      // null zoneKey.
      args.putString("nearestZoneId", nearestZoneId);
      return this;
    }
  }
}
