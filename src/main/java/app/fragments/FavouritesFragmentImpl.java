/*
 * Concrete FavouritesFragment that supplies its dependencies, inflates its layout, binds views and
 * runs UI-thread tasks through the AndroidAnnotations API. onCreate fills the injected fields
 * before the parent's onCreate runs; onViewCreated then fires this fragment's own notifier, which
 * calls onViewChanged to look up each view and finally setupViews. rootView_ holds the inflated
 * hierarchy between onCreateView and onDestroyView and backs every view lookup. Instances are
 * meant to come from builder(), which attaches the argument bundle.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.BackgroundRequestExecutor;
import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.data.ConfigRepository;

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.R;
import cz.dalvonia.app.views.LargeTitleView;
import cz.dalvonia.app.views.NavBar;
import cz.dalvonia.app.views.ParallaxRecyclerView;

import java.util.HashMap;
import java.util.Map;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FavouritesFragmentImpl
  extends FavouritesFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{
  /**
   * Per-instance notifier; only listeners registered while it is the current notifier get the
   * view-changed callback.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Holds beans stored through putBean, keyed by their class.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap();
  private View rootView_;
  
  private void init_(Bundle savedInstanceState)
  {
    // Requires an attached activity, since resources and every singleton below come from it.
    Resources resources = getActivity().getResources();
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.refreshTopMargin = resources.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
    this.eventBus = SafeEventBusImpl.getInstance(getActivity());
    this.apiClientProvider = ApiClientsImpl.getInstance(getActivity());
    // appSettings is given this fragment along with the activity, so its executor instance is tied
    // to this fragment rather than shared.
    this.appSettings = BackgroundRequestExecutor.create(getActivity(), this);
    this.favouritesManager = ConfigRepository.getInstance(getActivity());
  }
  
  public static FavouritesFragmentBuilder builder()
  {
    return new FavouritesFragmentBuilder();
  }
  
  @Override
  public <T> T getBean(Class<T> key)
  {
    // Returns null for a class never stored with putBean.
    return (T)this.beans_.get(key);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    // Before onCreateView and after onDestroyView there is no hierarchy, so lookups yield null
    // instead of failing.
    if (this.rootView_ == null) {
      return null;
    }
    return this.rootView_.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The fragment's own notifier is made current while init_ runs so the registration in init_
    // attaches to it, and the previous notifier is put back afterwards so other components are not
    // affected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    // Dependencies are assigned before super.onCreate, so the parent's onCreate can already use
    // them.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView_ == null) {
      // Falls back to inflating the favourites layout only when the parent created no view.
      this.rootView_ = inflater.inflate(R.layout.frg_favourites, container, false);
    }
    return this.rootView_;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Clearing every view reference lets the destroyed hierarchy be released while the fragment
    // itself stays alive.
    this.rootView_ = null;
    this.navbar = null;
    this.screenshotHolder = null;
    this.refreshLayout = null;
    this.titleView = null;
    this.recyclerView = null;
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.navbar = ((NavBar)hasViews.internalFindViewById(R.id.navbar));
    this.screenshotHolder = ((ImageView)hasViews.internalFindViewById(R.id.map_screenshot_holder));
    this.refreshLayout = ((SmoothRefreshLayout)hasViews.internalFindViewById(R.id.frg_base_refresh_layout));
    this.titleView = ((LargeTitleView)hasViews.internalFindViewById(R.id.frg_favourites_title));
    this.recyclerView = ((ParallaxRecyclerView)hasViews.internalFindViewById(R.id.frg_favourites_recycler_view));
    // The map is a child fragment, so it is found through the child fragment manager rather than
    // the root view.
    this.mapFragment = ((SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.frg_map));
    // Runs only after all fields above are set, so setupViews can use any of them.
    setupViews();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Firing the notifier here is what starts the view binding in onViewChanged.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public <T> void putBean(Class<T> key, T value)
  {
    this.beans_.put(key, value);
  }
  
  @Override
  public void focusView()
  {
    // The parent's focusView is deferred by 200 ms on the UI thread instead of running
    // immediately.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        FavouritesFragmentImpl.super.focusView();
      }
    }, 200L);
  }
  
  @Override
  protected void updateRefreshState(final boolean refreshing)
  {
    // Posting with zero delay lets callers on any thread update the refresh indicator, which is
    // then changed on the UI thread.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        FavouritesFragmentImpl.super.updateRefreshState(refreshing);
      }
    }, 0L);
  }
  
  public static class FavouritesFragmentBuilder
    extends FragmentBuilder<FavouritesFragmentBuilder, FavouritesFragment>
  {
    @Override
    public FavouritesFragment build()
    {
      // The built fragment is always this concrete class, carrying the builder's argument bundle.
      FavouritesFragmentImpl fragment = new FavouritesFragmentImpl();
      fragment.setArguments(this.args);
      return fragment;
    }
  }
}
