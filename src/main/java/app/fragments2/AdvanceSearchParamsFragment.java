/*
 * Binds AdvanceSearchParamsBaseFragment to the Android lifecycle through the AndroidAnnotations
 * runtime. onCreate reads the searchParams argument and injects the event bus, API clients and
 * other services before the base onCreate runs. onCreateView supplies the layout, and
 * onViewCreated fires the notifier; its onViewChanged callback looks up every view, attaches the
 * distance row's click listener and then calls setupViews. onDestroyView drops the view
 * references, and the nested builder creates an instance with its searchParams argument.
 */
package app.fragments2;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.views.NavBar;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;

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

public final class AdvanceSearchParamsFragment extends AdvanceSearchParamsBaseFragment implements BeanHolder, HasViews, OnViewChangedListener {
  private View rootView;

  /**
   * This fragment's own notifier; listeners registered while it is the current one are told when
   * the views exist.
   */
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  /**
   * Backing store for BeanHolder; getBean returns null for a class that was never put.
   */
  private final Map<Class<?>, Object> beans = new HashMap<>();

  /**
   * Must run before super.onCreate so the base class already sees the injected services and
   * searchParams.
   */
  private void initFields(Bundle savedInstanceState) {
    Resources resources_ = getActivity().getResources();
    // Registers on whichever notifier is current, which onCreate has just set to this fragment's
    // own.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    refreshTopMargin = resources_.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
    readSearchParams();
    eventBus = SafeEventBusImpl.getInstance(getActivity());
    apiClientProvider = ApiClientsImpl.getInstance(getActivity());
    appSettings = BackgroundRequestExecutor.create(getActivity(), this);
  }

  private void readSearchParams() {
    Bundle args = getArguments();
    if (args != null) {
      if (args.containsKey("searchParams")) {
        // The key must match the one the builder's searchParams method writes.
        this.searchParams = (SearchParams) args.getParcelable("searchParams");
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The fragment's notifier is swapped in only while initFields runs and is restored afterwards,
    // so registrations made elsewhere do not land on it.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    initFields(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The base class may supply a view; if it does not, the layout is inflated here without
    // attaching it to container, which the fragment manager does.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.frg_advance_search_params, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Every view field is cleared so the old hierarchy is not kept; the next onViewChanged fills
    // them again.
    rootView = null;
    navbar = null;
    screenshotHolder = null;
    refreshLayout = null;
    handicapSwitch = null;
    directSwitch = null;
    maxWalkDistanceText = null;
    maxWalkDistanceLayout = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The lookups go through rootView, so they work only after onCreateView has stored it.
    navbar = (NavBar) hasViews.internalFindViewById(R.id.navbar);
    screenshotHolder = (ImageView) hasViews.internalFindViewById(R.id.map_screenshot_holder);
    refreshLayout = (SmoothRefreshLayout) hasViews.internalFindViewById(R.id.frg_base_refresh_layout);
    handicapSwitch = (Switch) hasViews.internalFindViewById(R.id.frg_advance_search_params_handicap);
    directSwitch = (Switch) hasViews.internalFindViewById(R.id.frg_advance_search_params_direct);
    maxWalkDistanceText = (TextView) hasViews.internalFindViewById(R.id.frg_advance_search_params_max_walk_distance_value);
    maxWalkDistanceLayout = (View) hasViews.internalFindViewById(R.id.frg_advance_search_params_max_walk_distance);
    // The click handler is attached only when the row exists in the inflated layout.
    if (maxWalkDistanceLayout != null) {
      maxWalkDistanceLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AdvanceSearchParamsFragment.this.showWalkDistanceDialog();
        }
      });
    }
    mapFragment = (SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.frg_map);
    // Runs last, once every view field and the map child fragment are set, because setupViews
    // dereferences them.
    setupViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged; until this point the view fields are still null.
    viewChangedNotifier.notifyViewChanged(this);
  }

  public static AdvanceSearchParamsBuilder builder() {
    return new AdvanceSearchParamsBuilder();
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
      // Null before onCreateView and after onDestroyView.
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
        AdvanceSearchParamsFragment.super.focusView();
      }
    }, 200L);
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans.put(beanClass, bean);
  }

  @Override
  protected void updateRefreshState(boolean refresh) {
    // Posted to the UI thread with no delay, so the base update always touches the views from that
    // thread.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        AdvanceSearchParamsFragment.super.updateRefreshState(refresh);
      }
    }, 0L);
  }

  public static class AdvanceSearchParamsBuilder extends FragmentBuilder<AdvanceSearchParamsBuilder, AdvanceSearchParamsBaseFragment> {
    @Override
    public AdvanceSearchParamsBaseFragment build() {
      AdvanceSearchParamsFragment fragment_ = new AdvanceSearchParamsFragment();
      fragment_.setArguments(args);
      return fragment_;
    }

    public AdvanceSearchParamsBuilder searchParams(SearchParams searchParams) {
      // Stored as a Parcelable under the key that readSearchParams looks for.
      args.putParcelable("searchParams", searchParams);
      return this;
    }
  }
}
