/*
 * Subclass of RequestExecutor that performs the thread hops its annotated methods ask for.
 * handleResponse and handleFailure are moved onto a background executor, where the inherited code
 * may sleep to honour the minimum delay. processResponse and processException are posted to the UI
 * thread, so callbacks run there. Each override delegates to the super implementation, so the
 * request flow stays the same and only the thread each step runs on changes.
 */
package app.util;

import android.content.Context;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.api.responses.BaseResponse;

import app.prefs.Preferences;

import retrofit2.Response;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class BackgroundRequestExecutor extends RequestExecutor {
  private Context context;
  private Object owner;

  private BackgroundRequestExecutor(Context context, Object owner) {
    super();
    this.context = context;
    this.owner = owner;
    init();
  }

  /**
   * RequestExecutor reads prefs and bus when a session error clears the token and pops to the
   * root, so both must be set before any request is enqueued.
   */
  private void init() {
    prefs = new Preferences(context);
    bus = SafeEventBusImpl.getInstance(context);
  }

  public static BackgroundRequestExecutor create(Context context, Object owner) {
    return new BackgroundRequestExecutor(context, owner);
  }

  @Override
  <RESPONSE_CLS> void handleResponse(final Response<BaseResponse<RESPONSE_CLS>> result, final ResponseCallback<RESPONSE_CLS> callback, final long startTime, final long minRequestDelay) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          BackgroundRequestExecutor.super.handleResponse(result, callback, startTime, minRequestDelay);
        } catch (Throwable ex) {
          // An exception thrown on the background thread goes to the default uncaught-exception
          // handler, so a failure in the callback chain is reported as a crash instead of
          // vanishing with the task.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
        }
      }
    });
  }

  @Override
  <RESPONSE_CLS> void handleFailure(final ResponseCallback<RESPONSE_CLS> callback, final Throwable e, final long startTime, final long minRequestDelay) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          BackgroundRequestExecutor.super.handleFailure(callback, e, startTime, minRequestDelay);
        } catch (Throwable ex) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
        }
      }
    });
  }

  @Override
  <RESPONSE_CLS> void processResponse(final Response<BaseResponse<RESPONSE_CLS>> result, final ResponseCallback<RESPONSE_CLS> callback) {
    // A delay of 0 posts the super call to the main thread at once, so every ResponseCallback
    // method runs on the UI thread.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        BackgroundRequestExecutor.super.processResponse(result, callback);
      }
    },0);
  }

  @Override
  <RESPONSE_CLS> void processException(final ResponseCallback<RESPONSE_CLS> callback, final Throwable e) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        BackgroundRequestExecutor.super.processException(callback, e);
      }
    },0);
  }
}
