/*
 * Subclass of TicketsFragment that supplies what its parent relies on. It injects preferences,
 * dimensions and service instances before the parent's onCreate runs, inflates frg_tickets when
 * the parent returns no view, binds views once they exist, and saves and restores four ticket
 * fields. Several parent methods are overridden only to move where they run: loading and buying go
 * to BackgroundExecutor, while UI updates are posted to the main thread, some after a delay.
 * newBuilder returns a builder whose build creates this subclass with the collected arguments.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.TimeProfile;
import cz.dalvonia.app.models.ZoneProfile;
import cz.dalvonia.app.views.NavBar;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.prefs.Preferences;
import app.util.BackgroundRequestExecutor;
import app.util.MapPhoneHelperAsync;

import java.util.HashMap;
import java.util.Map;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TicketsFragment2 extends TicketsFragment implements BeanHolder, HasViews, OnViewChangedListener {
  /**
   * Collects listeners registered during init_ and notifies them from onViewCreated; this
   * fragment's own onViewChanged is registered in init_.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;

  /**
   * Beans keyed by class for BeanHolder. getBean returns null for a class that was never put, and
   * putting the same class again replaces the earlier bean.
   */
  private final Map<Class<?>, Object> objectGraph_ = new HashMap<Class<?>, Object>();

  /**
   * Swaps in this fragment's notifier around init_ and the parent onCreate, so the registration
   * inside init_ lands on this instance, then puts the previous notifier back. init_ runs before
   * super.onCreate, so the injected fields are set when the parent's onCreate runs.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  /**
   * The inflated view is not attached to the container and is kept so internalFindViewById can
   * search it.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.frg_tickets, container, false);
    }
    return contentView_;
  }

  /**
   * Clears the content view and bound views after the parent tears down, so this fragment holds no
   * reference to the destroyed view hierarchy.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    navbar = null;
    screenshotHolder = null;
    refreshLayout = null;
    recyclerView = null;
  }

  /**
   * Needs an attached activity, since every dependency is obtained through getActivity(). The
   * request executor is created for this fragment, with the fragment passed in. Saved state is
   * restored last, after injection.
   */
  private void init_(Bundle savedInstanceState) {
    Resources resources_ = getActivity().getResources();
    prefs = new Preferences(getActivity());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    refreshTopMargin = resources_.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
    eventBus = SafeEventBusImpl.getInstance(getActivity());
    apiClientProvider = ApiClientsImpl.getInstance(getActivity());
    appSettings = BackgroundRequestExecutor.create(getActivity(), this);
    appData = InitDataImpl.getInstance(getActivity());
    cacheManager = StoreManagerImpl.getInstance(getActivity());
    ticketManager = MapPhoneHelperAsync.getInstance(getActivity());
    restoreSavedInstanceState_(savedInstanceState);
  }

  /**
   * The keys written here must stay identical to those read in restoreSavedInstanceState_.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("zoneProfile", zoneProfile);
    outState.putBoolean("payBtnEnabled", ticketsSuppressed);
    outState.putParcelable("timeProfile", timeProfile);
    outState.putString("nearestZoneId", zoneProfileId);
  }

  /**
   * Does nothing on a first launch with a null bundle. Missing keys give null for the parcelables
   * and the string, and false for the boolean.
   */
  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    this.zoneProfile = ((ZoneProfile) savedInstanceState.getParcelable("zoneProfile"));
    this.ticketsSuppressed = savedInstanceState.getBoolean("payBtnEnabled");
    this.timeProfile = ((TimeProfile) savedInstanceState.getParcelable("timeProfile"));
    this.zoneProfileId = savedInstanceState.getString("nearestZoneId");
  }

  /**
   * Looks up the views in the inflated layout and the map among the child fragments, then calls
   * setupViews, so setupViews sees these fields assigned; any of them is null if its id is not
   * found.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    navbar = ((NavBar) hasViews.internalFindViewById(R.id.navbar));
    screenshotHolder = ((ImageView) hasViews.internalFindViewById(R.id.map_screenshot_holder));
    refreshLayout = ((SmoothRefreshLayout) hasViews.internalFindViewById(R.id.frg_base_refresh_layout));
    recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.frg_tickets_recycler_view));
    mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frg_map));
    setupViews();
  }

  /**
   * Notifying after the parent's onViewCreated triggers onViewChanged and therefore setupViews.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static TicketsFragmentBuilder newBuilder() {
    return new TicketsFragmentBuilder();
  }

  /**
   * Returns null before onCreateView or after onDestroyView, when contentView_ is null. The cast
   * is unchecked, so a wrong type only fails where the caller uses the result.
   */
  @Override
  public <T  extends View> T internalFindViewById(int id) {
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public <T>T getBean(Class<T> clazz) {
    return (T) objectGraph_.get(clazz);
  }

  @Override
  public <T> void putBean(Class<T> clazz, T bean) {
    objectGraph_.put(clazz, bean);
  }

  /**
   * build creates TicketsFragment2, not the parent class, and attaches the arguments collected by
   * the builder.
   */
  public static class TicketsFragmentBuilder
      extends FragmentBuilder<TicketsFragmentBuilder, TicketsFragment> {

    @Override
    public TicketsFragment build() {
      TicketsFragment2 fragment_ = new TicketsFragment2();
      fragment_.setArguments(args);
      return fragment_;
    }
  }

  /**
   * Posts the parent implementation to the main thread with no delay.
   */
  @Override
  void postRefreshEvents() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        TicketsFragment2.super.postRefreshEvents();
      }
    }, 0);
  }

  /**
   * Runs the parent implementation on a background thread. Any throwable is handed to the default
   * uncaught exception handler with the current thread.
   */
  @Override
  void loadNearestZone() {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          TicketsFragment2.super.loadNearestZone();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  protected void updateContent() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        TicketsFragment2.super.updateContent();
      }
    }, 0);
  }

  /**
   * Posted to the main thread after a 200 ms delay.
   */
  @Override
  public void focusView() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        TicketsFragment2.super.focusView();
      }
    }, 200);
  }

  /**
   * Same background pattern as loadNearestZone; showProgress is final so the task can capture it.
   */
  @Override
  void loadTickets(final boolean showProgress) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          TicketsFragment2.super.loadTickets(showProgress);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * The isSuccessful flag is captured and passed unchanged to the parent call on the main thread.
   */
  @Override
  protected void finishRefresh(final boolean isSuccessful) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        TicketsFragment2.super.finishRefresh(isSuccessful);
      }
    }, 0);
  }

  /**
   * Buying runs in the background, with failures routed to the default uncaught exception handler.
   */
  @Override
  void buyTickets() {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          TicketsFragment2.super.buyTickets();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  protected void startRefreshing() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        TicketsFragment2.super.startRefreshing();
      }
    }, 0);
  }

  @Override
  protected void updateRefreshState(final boolean stop) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        TicketsFragment2.super.updateRefreshState(stop);
      }
    }, 0);
  }

  /**
   * Posted to the main thread after a 500 ms delay.
   */
  @Override
  void scrollToTop() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        TicketsFragment2.super.scrollToTop();
      }
    }, 500);
  }
}
