/*
 * Concrete TripDetailFragment that takes trip identity and context from its arguments, keeps
 * expansion and trip data across state saves, and binds the list, time picker and map views. init_
 * first reads the arguments (currentTime, tripId, pattern, currentStop), then assigns
 * dependencies, then restores the saved trip and past-stop expansion, all before the parent's
 * onCreate. onViewCreated fires the notifier, and onViewChanged binds the views and calls
 * setupViews. Refresh-related calls and focusView are posted to the UI thread, so callers on other
 * threads can trigger them. Callers set the arguments through TripDetailFragmentBuilder, whose
 * keys must match those read in restoreArguments.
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
import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.data.ConfigRepository;

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.Pattern;
import cz.dalvonia.app.models.Stop;
import cz.dalvonia.app.models.Trip;
import cz.dalvonia.app.views.NavBar;
import cz.dalvonia.app.views.ParallaxRecyclerView;
import cz.dalvonia.app.views.TripNotifTimePicker;

import java.util.HashMap;
import java.util.Map;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TripDetailFragmentImpl
  extends TripDetailFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{
  /**
   * This fragment's own notifier for the view-changed callback.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Beans stored through putBean, keyed by class.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap();
  private View rootView_;
  
  private void init_(Bundle savedInstanceState)
  {
    Resources resources = getActivity().getResources();
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Top margin, in pixels, for the pull-to-refresh indicator.
    this.refreshTopMargin = resources.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
    // Arguments are read before anything else in init_, so the fields are set before the
    // dependencies and before the parent's onCreate.
    restoreArguments();
    this.eventBus = SafeEventBusImpl.getInstance(getActivity());
    this.apiClientProvider = ApiClientsImpl.getInstance(getActivity());
    this.appSettings = BackgroundRequestExecutor.create(getActivity(), this);
    // contentRepository and notifyManager are activity-scoped singletons.
    this.contentRepository = InitDataImpl.getInstance(getActivity());
    this.notifyManager = ConfigRepository.getInstance(getActivity());
    // Restored after the arguments, so the saved trip and expansion state sit alongside the
    // argument fields, which they do not overwrite.
    restoreState(savedInstanceState);
  }
  
  public static TripDetailFragmentBuilder builder()
  {
    return new TripDetailFragmentBuilder();
  }
  
  @Override
  public <T> T getBean(Class<T> key)
  {
    // A class never stored yields null.
    return (T)this.beans_.get(key);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    // Lookups return null outside the window between onCreateView and onDestroyView.
    if (this.rootView_ == null) {
      return null;
    }
    return this.rootView_.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The local notifier is made current while init_ registers the listener and the parent's
    // onCreate runs, then the previous notifier is reinstated.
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
      // Inflates the trip detail layout only when the parent gave none.
      this.rootView_ = inflater.inflate(R.layout.frg_trip_detail, container, false);
    }
    return this.rootView_;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Clearing the view fields lets the destroyed hierarchy be released.
    this.rootView_ = null;
    this.navbar = null;
    this.screenshotHolder = null;
    this.refreshLayout = null;
    this.recyclerView = null;
    this.timePicker = null;
    this.pickerUnderlay = null;
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // The keys "isPastExpanded" and "trip" must match those in restoreState, or the state is lost
    // on re-creation.
    outState.putBoolean("isPastExpanded", this.pastStopsExpanded);
    outState.putParcelable("trip", this.trip);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.navbar = ((NavBar)hasViews.internalFindViewById(R.id.navbar));
    this.screenshotHolder = ((ImageView)hasViews.internalFindViewById(R.id.map_screenshot_holder));
    this.refreshLayout = ((SmoothRefreshLayout)hasViews.internalFindViewById(R.id.frg_base_refresh_layout));
    this.recyclerView = ((ParallaxRecyclerView)hasViews.internalFindViewById(R.id.frg_trip_detail_recycler_view));
    this.timePicker = ((TripNotifTimePicker)hasViews.internalFindViewById(R.id.frg_trip_detail_time_picker));
    // The underlay is kept as a plain View without a cast.
    this.pickerUnderlay = hasViews.internalFindViewById(R.id.frg_trip_detail_picker_underlay);
    // The map is taken from the child fragment manager rather than the root view.
    this.mapFragment = ((SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.frg_map));
    // Runs only once every view field is bound.
    setupViews();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged for this fragment.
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
    // focusView is delayed by 200 ms on the UI thread.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TripDetailFragmentImpl.super.focusView();
      }
    }, 200L);
  }
  
  @Override
  protected void finishRefresh(final boolean isSuccessful)
  {
    // The parent's finishRefresh always runs on the UI thread, with the success flag captured for
    // the posted task.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TripDetailFragmentImpl.super.finishRefresh(isSuccessful);
      }
    }, 0L);
  }
  
  @Override
  protected void startRefreshing()
  {
    // startRefreshing is posted to the UI thread with no delay.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TripDetailFragmentImpl.super.startRefreshing();
      }
    }, 0L);
  }
  
  @Override
  protected void updateRefreshState(final boolean refreshing)
  {
    // Refresh indicator changes go through the UI thread.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TripDetailFragmentImpl.super.updateRefreshState(refreshing);
      }
    }, 0L);
  }
  
  private void restoreArguments()
  {
    Bundle arguments = getArguments();
    // Without an argument bundle every argument field keeps its default.
    if (arguments == null) {
      return;
    }
    // Each field is set only if its key is present. For example, setCurrentTime(1000L) stores a
    // Serializable under "currentTime", and here it is cast back to the Long 1000.
    if (arguments.containsKey("currentTime")) {
      this.timestamp = ((Long)arguments.getSerializable("currentTime"));
    }
    if (arguments.containsKey("tripId")) {
      // tripId is stored as a plain string.
      this.tripId = arguments.getString("tripId");
    }
    if (arguments.containsKey("pattern")) {
      // pattern and currentStop come back as Parcelables and are cast to their model types.
      this.pattern = ((Pattern)arguments.getParcelable("pattern"));
    }
    if (arguments.containsKey("currentStop")) {
      this.currentStop = ((Stop)arguments.getParcelable("currentStop"));
    }
  }
  
  private void restoreState(Bundle savedInstanceState)
  {
    // On first creation there is nothing to restore, so pastStopsExpanded and trip keep their
    // defaults.
    if (savedInstanceState == null) {
      return;
    }
    // Bundle.getBoolean returns false when the key is absent, so the past stops start collapsed in
    // that case.
    this.pastStopsExpanded = savedInstanceState.getBoolean("isPastExpanded");
    // The whole Trip object comes back, so a re-created fragment starts from the trip it last
    // held.
    this.trip = ((Trip)savedInstanceState.getParcelable("trip"));
  }
  
  public static class TripDetailFragmentBuilder
    extends FragmentBuilder<TripDetailFragmentBuilder, TripDetailFragment>
  {
    @Override
    public TripDetailFragment build()
    {
      // Builds the concrete class with the accumulated argument bundle.
      TripDetailFragmentImpl fragment = new TripDetailFragmentImpl();
      fragment.setArguments(this.args);
      return fragment;
    }
    
    public TripDetailFragmentBuilder setCurrentStop(Stop stop)
    {
      // Written under "currentStop", the key restoreArguments reads.
      this.args.putParcelable("currentStop", stop);
      return this;
    }
    
    public TripDetailFragmentBuilder setCurrentTime(Long currentTime)
    {
      // Stored as a Serializable, so a null Long is also accepted and read back as null.
      this.args.putSerializable("currentTime", currentTime);
      return this;
    }
    
    public TripDetailFragmentBuilder setPattern(Pattern pattern)
    {
      // The pattern goes into the bundle as a Parcelable under "pattern".
      this.args.putParcelable("pattern", pattern);
      return this;
    }
    
    public TripDetailFragmentBuilder setTripId(String tripId)
    {
      // Each setter returns the builder so calls can be chained before build().
      this.args.putString("tripId", tripId);
      return this;
    }
  }
}
