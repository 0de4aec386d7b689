/*
 * Runs Retrofit calls whose body is a BaseResponse wrapper and turns each outcome into at most one
 * of onOk, onApiError or onException, followed by onFinnaly. execute2 records the call under an
 * owner key and enqueues it. On completion it hands off to handleResponse or handleFailure, which
 * wait out any remaining minimum delay and then call processResponse or processException. The
 * annotations only mark background and UI-thread steps: here these methods run on the caller's
 * thread, and a subclass such as BackgroundRequestExecutor performs the hop. Session errors clear
 * the stored access token and navigate to the root instead of reaching onApiError.
 */
package app.util;

import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;

import app.dalvonia.core.SafeEventBus;
import app.request.NavigationRequest;

import cz.dalvonia.app.api.responses.BaseResponse;

import app.prefs.Preferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EBean
public class RequestExecutor {
    @Pref
    Preferences prefs;

    @Bean
    SafeEventBus bus;

    /**
     * Maps each owner to its in-flight calls so that cancelAll can cancel them. An owner's set is
     * created on demand and only ever emptied, never removed from the map.
     */
    HashMap<Object, Set<Call>> pendingCalls = new HashMap<>();

    private Set<Call> getPendingCalls(Object owner) {
        Set<Call> set = pendingCalls.get(owner);

        if(set == null) {
            set = new HashSet<>();
            pendingCalls.put(owner, set);
        }

        return set;
    }

    // an invalid session clears the stored token and returns to the root screen
    private boolean checkSession(int errCode,int httpCode) {
        // When this returns false, the callback gets no onApiError, only the onFinnaly that
        // processResponse calls afterwards.
        if (errCode == 401 || errCode == -2007) {
            prefs.accessToken().remove();
            bus.post(NavigationRequest.forcePopToRoot());
            return false;
        } else {
            return true;
        }
    }

    private void notifyApiError(ResponseCallback callback,int httpCode,int errCode,String errMsg) {
        if (checkSession(errCode,httpCode)) {
            callback.onApiError(httpCode,errCode,errMsg);
        }
    }

    /**
     * Sleeps off whatever remains of minDelay, measured from startTime. With a 500 ms minimum and
     * a response after 120 ms it sleeps 380 ms. With minDelay 0 it never sleeps. An interrupt is
     * only logged and ends the wait early.
     */
    private static void enforceMinDelay(long startTime,long minDelay) {
        long timeDiff = System.currentTimeMillis() - startTime;
        if (timeDiff < minDelay) {
            try {
                Thread.sleep(minDelay - timeDiff);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void cancelAll(Object owner) {
        // Cancelling makes Retrofit report onFailure for each call, so its callback still receives
        // onException and onFinnaly.
        for (Call call : getPendingCalls(owner)) {
            call.cancel();
        }
    }

    @Background
    <RESPONSE_CLS> void handleResponse(Response<BaseResponse<RESPONSE_CLS>> result, ResponseCallback<RESPONSE_CLS> callback, long startTime, long minRequestDelay) {
        enforceMinDelay(startTime, minRequestDelay);

        processResponse(result, callback);
    }

    @Background
    <RESPONSE_CLS> void handleFailure(ResponseCallback<RESPONSE_CLS> callback, Throwable e, long startTime, long minRequestDelay) {
        enforceMinDelay(startTime, minRequestDelay);

        processException(callback, e);
    }

    public <RESPONSE_CLS> void execute2(Object owner, Call<BaseResponse<RESPONSE_CLS>> call, final ResponseCallback<RESPONSE_CLS> callback, final long minRequestDelay) {
        // startTime is taken before enqueueing, so network time counts toward the minimum delay.
        final long startTime = System.currentTimeMillis();

        getPendingCalls(owner).add(call);

        call.enqueue(new Callback<BaseResponse<RESPONSE_CLS>>() {
            @Override
            public void onResponse(Call<BaseResponse<RESPONSE_CLS>> call2, Response<BaseResponse<RESPONSE_CLS>> response) {
                handleResponse(response, callback, startTime, minRequestDelay);
                // The owner's set is looked up again here. With enqueue and enqueueWithMinDelay
                // the owner is the callback object itself.
                getPendingCalls(owner).remove(call2);
            }

            @Override
            public void onFailure(Call<BaseResponse<RESPONSE_CLS>> call2, Throwable e) {
                Log.e("RequestExecutor",  "onFailure " + call2.request().url(), e);

                handleFailure(callback, e, startTime, minRequestDelay);
                getPendingCalls(owner).remove(call2);
            }
        });
    }

    @UiThread
    <RESPONSE_CLS> void processResponse(Response<BaseResponse<RESPONSE_CLS>> result, ResponseCallback<RESPONSE_CLS> callback) {
        BaseResponse<RESPONSE_CLS> responseWrapper  = result.body();
        ObjectMapper objectMapper = new ObjectMapper();

        // Retrofit leaves the body null for unsuccessful responses, so the error body is parsed as
        // a BaseResponse to recover errCode and errMsg. If parsing fails, the raw text is logged
        // and the error is reported with errCode -1 and a null message.
        if (responseWrapper == null) {
            try {

                responseWrapper = objectMapper.readValue(result.errorBody().byteStream(), BaseResponse.class);
            } catch (Exception e) {
                try {
                    Log.e("RequestExecutor", result.errorBody().string());
                } catch (Exception e1) {
                    Log.e("RequestExecutor", "", e1);
                }
                Log.e("RequestExecutor", "", e);

            }

            if (responseWrapper != null) {
                notifyApiError(callback, result.code(), responseWrapper.getErrCode(), responseWrapper.getErrMsg());
                Log.e("RequestExecutor", "onAPIError " + responseWrapper.getErrCode() + ":" + responseWrapper.getErrMsg());
            } else {
                notifyApiError(callback, result.code(), -1, null);
                Log.e("RequestExecutor", "onAPIError unknown");
            }
        } else if (responseWrapper.getStatus().equals("error")) {
            notifyApiError(callback, 200, responseWrapper.getErrCode(), responseWrapper.getErrMsg());
            Log.e("RequestExecutor", "onAPIError "+responseWrapper.getErrCode()+":"+responseWrapper.getErrMsg());
        } else {
            callback.onOk(responseWrapper.getData());
        }
        // onFinnaly runs after every branch, including when checkSession has swallowed the error.
        callback.onFinnaly();
    }

    @UiThread
    <RESPONSE_CLS> void processException(ResponseCallback<RESPONSE_CLS> callback, Throwable e) {
        callback.onException(e);
        callback.onFinnaly();
    }

    public <RESPONSE_CLS> void enqueueForOwner(Object owner, Call<BaseResponse<RESPONSE_CLS>> call, ResponseCallback<RESPONSE_CLS> callback) {
        // Uses no minimum delay.
        execute2(owner, call, callback, 0);
    }

    public <RESPONSE_CLS> void enqueue(Call<BaseResponse<RESPONSE_CLS>> call, ResponseCallback<RESPONSE_CLS> callback) {
        // The callback doubles as the owner key, so each callback gets its own set, and cancelAll
        // has to be given that same callback object to cancel the call.
        execute2(callback, call, callback, 0);
    }

    public <RESPONSE_CLS> void enqueueWithMinDelay(Call<BaseResponse<RESPONSE_CLS>> call, ResponseCallback<RESPONSE_CLS> callback, long minRequestDelay) {
        execute2(callback, call, callback, minRequestDelay);
    }


    /**
     * Per call, at most one of the first three methods is invoked, then onFinnaly.
     */
    public interface ResponseCallback<RESPONSE_CLS> {
        void onOk(RESPONSE_CLS data);
        void onApiError(int httpStatus,int code,String msg);
        void onException(Throwable e);
        void onFinnaly();
    }
}
