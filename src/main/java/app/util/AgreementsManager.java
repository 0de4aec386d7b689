/*
 * Fetches the agreement and GDPR URLs from the API and posts a navigation request that opens one
 * of them. Each public show method runs a fresh fetch through RequestExecutor.enqueue. Only a
 * response with both URLs non-empty reaches the private callback, which then posts a text
 * NavigationRequest on the event bus. An API error, an exception or an empty URL shows a generic
 * error toast instead. The ApiService is created lazily and cached in a static field that all
 * instances share.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import app.dalvonia.core.ApiClients;
import app.dalvonia.core.SafeEventBus;
import app.request.NavigationRequest;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.ApiService;
import cz.dalvonia.app.api.responses.AgreementsResponse;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class AgreementsManager {
    @RootContext
    Context context;

    @Bean
    ApiClients serviceFactory;

    @Bean
    RequestExecutor requestExecutor;

    @Bean
    SafeEventBus bus;

    /**
     * Static, so the first instance that calls getApiService builds the service and every later
     * instance reuses it, whatever its own serviceFactory is.
     */
    static ApiService apiService;

    private ApiService getApiService() {
        if (apiService == null)
            apiService = serviceFactory.getMainClient().create(ApiService.class);

        return apiService;
    }

    private void fetchAgreements(AgreementCallback callback) {
        requestExecutor.enqueue(getApiService().getAgreements(), new RequestExecutor.ResponseCallback<AgreementsResponse>() {
            @Override
            public void onOk(AgreementsResponse data) {
                // Both URLs are required here even though each show method needs only one of them,
                // so a response that lacks either one blocks both pages.
                if(data.getAgreementUrl().equals("") || data.getGdprUrl().equals("")){
                    Toast.makeText(context, R.string.gen_error, Toast.LENGTH_SHORT).show();
                } else {
                    callback.onLoaded(data);
                }
            }

            @Override
            public void onApiError(int httpStatus, int code, String msg) {
                Toast.makeText(context, R.string.gen_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable e) {
                Toast.makeText(context, R.string.gen_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinnaly() {

            }
        });
    }

    private void openGdprUrl(AgreementsResponse response) {
        bus.post(NavigationRequest.textRequest(response.getGdprUrl()));
    }

    private void openAgreementUrl(AgreementsResponse response) {
        bus.post(NavigationRequest.textRequest(response.getAgreementUrl()));
    }


    public void showGdprPage() {
        // Nothing caches the response between calls, so each page request costs one network round
        // trip.
        fetchAgreements(response -> {
            openGdprUrl(response);
        });
    }

    public void showAgreementPage() {
        fetchAgreements(response -> {
            openAgreementUrl(response);
        });
    }

    private interface AgreementCallback {
        void onLoaded(AgreementsResponse response);
    }

}
