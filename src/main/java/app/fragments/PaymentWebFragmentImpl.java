/*
 * Concrete PaymentWebViewFragment that fills its dependencies, reads its url argument, binds the
 * web view and loading indicator, and routes some work onto chosen threads. onCreate restores the
 * url and assigns dependencies before the parent's onCreate; onViewCreated fires this fragment's
 * notifier, whose onViewChanged binds both views and then calls setupWebView. postUpdateEvents and
 * showSyncError are moved onto the UI thread, while syncTickets runs on a background executor. The
 * url travels from PaymentWebFragmentBuilder.setUrl through the argument bundle into
 * restoreArguments under the key "url".
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.util.BackgroundRequestExecutor;
import app.util.MapPhoneHelperAsync;
import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;

import com.wang.avi.AVLoadingIndicatorView;

import cz.dalvonia.app.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint({"NonConstantResourceId"})
public final class PaymentWebFragmentImpl
  extends PaymentWebViewFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{
  // This fragment's own notifier; init_ registers the listener on it while it is temporarily made
  // current.
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap();
  private View rootView_;
  
  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    restoreArguments();
    this.eventBus = SafeEventBusImpl.getInstance(getActivity());
    this.sessionStore = StoreManagerImpl.getInstance(getActivity());
    // The request executor is created with this fragment as well as the activity.
    this.ticketRepository = BackgroundRequestExecutor.create(getActivity(), this);
    this.apiClientProvider = ApiClientsImpl.getInstance(getActivity());
    this.ticketManager = MapPhoneHelperAsync.getInstance(getActivity());
  }
  
  public static PaymentWebFragmentBuilder builder()
  {
    return new PaymentWebFragmentBuilder();
  }
  
  @Override
  public <T> T getBean(Class<T> key)
  {
    // Returns null if nothing was stored for that class.
    return (T)this.beans_.get(key);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    // With no inflated view, lookups return null rather than failing.
    if (this.rootView_ == null) {
      return null;
    }
    return this.rootView_.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Swapping in the local notifier around init_ makes the registration in init_ target this
    // fragment; the previous one is restored right after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    // The url and dependencies are in place before the parent's onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView_ == null) {
      // The payment web view layout is inflated only if the parent returned no view.
      this.rootView_ = inflater.inflate(R.layout.frg_payment_web_view, container, false);
    }
    return this.rootView_;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Clears the view references so the destroyed hierarchy is not kept alive by the fragment.
    this.rootView_ = null;
    this.webView = null;
    this.loadingIndicator = null;
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.webView = ((WebView)hasViews.internalFindViewById(R.id.frg_payment_web_view));
    this.loadingIndicator = ((AVLoadingIndicatorView)hasViews.internalFindViewById(R.id.frg_payment_web_view_indicator));
    // Called only after both views are bound, so setupWebView can use them.
    setupWebView();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged for this fragment.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public <T> void putBean(Class<T> key, T value)
  {
    this.beans_.put(key, value);
  }
  
  @Override
  void postUpdateEvents()
  {
    // Whatever thread calls this, the parent's update events are posted from the UI thread.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        PaymentWebFragmentImpl.super.postUpdateEvents();
      }
    }, 0L);
  }
  
  @Override
  void showSyncError()
  {
    // The sync error is shown on the UI thread, so background work such as syncTickets can report
    // through it.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        PaymentWebFragmentImpl.super.showSyncError();
      }
    }, 0L);
  }
  
  @Override
  void syncTickets()
  {
    // The parent's ticket sync runs off the UI thread on the background executor.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public void execute()
      {
        try
        {
          PaymentWebFragmentImpl.super.syncTickets();
        }
        catch (Throwable e)
        {
          // Any failure is passed to the default uncaught-exception handler, so it is not lost
          // inside the background task.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
  
  private void restoreArguments()
  {
    Bundle arguments = getArguments();
    // A fragment created without arguments keeps its default url.
    if (arguments == null) {
      return;
    }
    // Only a present "url" key overwrites the field, so a missing key leaves the previous value.
    if (arguments.containsKey("url")) {
      this.url = arguments.getString("url");
    }
  }
  
  public static class PaymentWebFragmentBuilder
    extends FragmentBuilder<PaymentWebFragmentBuilder, PaymentWebViewFragment>
  {
    @Override
    public PaymentWebViewFragment build()
    {
      // Always produces the concrete subclass with the builder's bundle attached.
      PaymentWebFragmentImpl fragment = new PaymentWebFragmentImpl();
      fragment.setArguments(this.args);
      return fragment;
    }
    
    public PaymentWebFragmentBuilder setUrl(String url)
    {
      // Stored under the same "url" key that restoreArguments reads back.
      this.args.putString("url", url);
      return this;
    }
  }
}
