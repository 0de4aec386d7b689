/*
 * Concrete SearchFragment that assigns its dependencies, keeps the search parameters across state
 * saves, binds the form views and attaches their click handlers. onCreate runs init_ (dependencies
 * plus any saved searchParams) before the parent's onCreate; onViewCreated fires the notifier, and
 * onViewChanged binds every view, wires the three click handlers, finds the map child fragment and
 * finally calls setupViews. searchParams makes a round trip through the saved-state bundle under
 * the key "searchParams": onSaveInstanceState writes it and restoreSearchParams reads it back on
 * re-creation. View references live only between onCreateView and onDestroyView.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;

import app.util.BackgroundRequestExecutor;
import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.data.ConfigRepository;

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.views.NavBar;
import cz.dalvonia.app.views.SearchInputView;

import java.util.HashMap;
import java.util.Map;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchFragmentImpl
  extends SearchFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{
  /**
   * Local notifier that receives this fragment's registration in init_.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Beans stored with putBean, looked up by class in getBean.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap();
  private View rootView_;
  
  private void init_(Bundle savedInstanceState)
  {
    Resources resources = getActivity().getResources();
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Converts the dimension resource to whole pixels for the pull-to-refresh indicator margin.
    this.refreshTopMargin = resources.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
    this.eventBus = SafeEventBusImpl.getInstance(getActivity());
    this.apiClientProvider = ApiClientsImpl.getInstance(getActivity());
    this.appSettings = BackgroundRequestExecutor.create(getActivity(), this);
    // historyManager comes from the activity-scoped singleton.
    this.historyManager = ConfigRepository.getInstance(getActivity());
    // Restoring here, before super.onCreate, means the parent's onCreate already sees the previous
    // search parameters after re-creation.
    restoreSearchParams(savedInstanceState);
  }
  
  public static SearchFragmentBuilder builder()
  {
    return new SearchFragmentBuilder();
  }
  
  @Override
  public <T> T getBean(Class<T> key)
  {
    // Unknown classes give null.
    return (T)this.beans_.get(key);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    // Returns null when no view hierarchy exists yet or any more.
    if (this.rootView_ == null) {
      return null;
    }
    return this.rootView_.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The local notifier is current only during init_ and the parent's onCreate, so the listener
    // registration binds here, and the previous notifier is reinstated afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView_ == null) {
      // Inflates the search layout only when the parent supplied no view.
      this.rootView_ = inflater.inflate(R.layout.frg_search, container, false);
    }
    return this.rootView_;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Every bound view is cleared so the old hierarchy can be released while the fragment instance
    // survives.
    this.rootView_ = null;
    this.navbar = null;
    this.screenshotHolder = null;
    this.refreshLayout = null;
    this.fromField = null;
    this.toField = null;
    this.timeField = null;
    this.advancedSwitch = null;
    this.advancedOverlay = null;
    this.searchButton = null;
    this.historyContainer = null;
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Pairs with restoreSearchParams: both use the "searchParams" key, so renaming one without the
    // other loses the parameters on re-creation.
    outState.putParcelable("searchParams", this.searchParams);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.navbar = ((NavBar)hasViews.internalFindViewById(R.id.navbar));
    this.screenshotHolder = ((ImageView)hasViews.internalFindViewById(R.id.map_screenshot_holder));
    this.refreshLayout = ((SmoothRefreshLayout)hasViews.internalFindViewById(R.id.frg_base_refresh_layout));
    // The from, to and time inputs are all SearchInputView instances bound from the search layout.
    this.fromField = ((SearchInputView)hasViews.internalFindViewById(R.id.frg_search_from));
    this.toField = ((SearchInputView)hasViews.internalFindViewById(R.id.frg_search_to));
    this.timeField = ((SearchInputView)hasViews.internalFindViewById(R.id.frg_search_time));
    this.advancedSwitch = ((Switch)hasViews.internalFindViewById(R.id.frg_search_advance_params_switch));
    // The overlay is kept as a plain View, since it only needs a click handler.
    this.advancedOverlay = hasViews.internalFindViewById(R.id.frg_search_advance_params_overlay);
    this.searchButton = ((Button)hasViews.internalFindViewById(R.id.frg_search_search_btn));
    this.historyContainer = ((ViewGroup)hasViews.internalFindViewById(R.id.frg_search_history_container));
    // The arrow is not kept in a field; it is looked up only to attach its click handler.
    View view = hasViews.internalFindViewById(R.id.frg_search_arrow);
    // Each handler is attached only if its view exists in the layout, so a missing view is skipped
    // instead of causing a crash.
    if (view != null) {
      view.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          // A click on the arrow calls onSwapClick.
          SearchFragmentImpl.this.onSwapClick();
        }
      });
    }
    view = this.advancedOverlay;
    if (view != null) {
      view.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          // A click on the advanced-parameters overlay calls onSearchClick, not the results
          // action.
          SearchFragmentImpl.this.onSearchClick();
        }
      });
    }
    view = this.searchButton;
    if (view != null) {
      view.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          // The search button calls onShowResultsClick.
          SearchFragmentImpl.this.onShowResultsClick();
        }
      });
    }
    // The map is a child fragment, found through the child fragment manager.
    this.mapFragment = ((SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.frg_map));
    // Runs last, after all fields and click handlers are set.
    setupViews();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Starts the binding chain that ends in setupViews.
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
    // focusView is deferred by 200 ms on the UI thread.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        SearchFragmentImpl.super.focusView();
      }
    }, 200L);
  }
  
  @Override
  protected void updateRefreshState(final boolean refreshing)
  {
    // Refresh-state changes from any thread are applied on the UI thread.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        SearchFragmentImpl.super.updateRefreshState(refreshing);
      }
    }, 0L);
  }
  
  private void restoreSearchParams(Bundle savedInstanceState)
  {
    // On a fresh start there is no saved state and searchParams keeps its initial value.
    if (savedInstanceState == null) {
      return;
    }
    // A saved bundle without the key sets searchParams to null.
    this.searchParams = ((SearchParams)savedInstanceState.getParcelable("searchParams"));
  }
  
  public static class SearchFragmentBuilder
    extends FragmentBuilder<SearchFragmentBuilder, SearchFragment>
  {
    @Override
    public SearchFragment build()
    {
      // Always builds SearchFragmentImpl with the builder's argument bundle.
      SearchFragmentImpl fragment = new SearchFragmentImpl();
      fragment.setArguments(this.args);
      return fragment;
    }
  }
}
