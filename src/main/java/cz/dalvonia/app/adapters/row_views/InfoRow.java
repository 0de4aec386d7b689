/*
 * Account-action row. Three taps only post events on the bus: a FlagHolder with false or true, or
 * a LogoutEvent. The fourth calls the delete-user API through RequestExecutor. On success it
 * removes the stored access token and posts a pop-to-root navigation request; on an API error it
 * shows a Toast. apiService is created in setupOutline, so the delete tap depends on setupOutline
 * having run first.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.widget.Toast;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.ApiService;
import cz.dalvonia.app.api.responses.BaseResponse;
import cz.dalvonia.app.api.responses.VoidResponse;

import app.dalvonia.core.ApiClients;
import app.dalvonia.core.StoreManager;
import app.journey.ListItem;
import app.request.FlagHolder;
import app.request.LogoutEvent;
import app.request.NavigationRequest;
import app.util.RequestExecutor;

import app.prefs.Preferences;

import retrofit2.Call;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EViewGroup(R.layout.row_info)
public class InfoRow extends BaseRowView<ListItem> {
    /**
     * Not injected; stays null until setupOutline builds it from restClientProvider.
     */
    ApiService apiService;

    @Bean
    RequestExecutor apiCaller;

    @Pref
    Preferences preferences;

    @Bean
    ApiClients restClientProvider;

    @Bean
    StoreManager userStore;

    @Override
    void setupOutline() {
        super.setupOutline();
        // restClientProvider must already be assigned when setupOutline runs; InfoView sets it in
        // its constructor, before inflation triggers this.
        apiService = restClientProvider.getMainClient().create(ApiService.class);
    }

    public InfoRow(Context context) {
        super(context);
    }

    @Click(R.id.row_info_logout2)
    void onClearDataClick() {
        bus.post(new FlagHolder(false));
    }

    @Click(R.id.row_info_clear_data)
    void onLogoutClick() {
        bus.post(new LogoutEvent());
    }

    @Click(R.id.row_info_logout3)
    void onClearUserClick() {
        bus.post(new FlagHolder(true));
    }

    @Click(R.id.row_info_clear_user)
    void onDeleteUserClick() {
        // Each tap builds a fresh call, since a Retrofit Call can be executed only once.
        Call<BaseResponse<VoidResponse>> apiCall = apiService.deleteUser();
        apiCaller.enqueue(apiCall, new RequestExecutor.ResponseCallback<VoidResponse>() {
            @Override
            public void onOk(VoidResponse response) {
                // The stored token is cleared before the navigation request is posted.
                preferences.accessToken().remove();
                bus.post(NavigationRequest.forcePopToRoot());
            }

            @Override
            public void onApiError(int requestId, int code, String description) {
                // Example: code 404 with description "Not found" shows "404 Not found".
                Toast.makeText(InfoRow.this.getContext(), code + " " + description, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onException(Throwable t) {

            }

            @Override
            public void onFinnaly() {

            }
        });
    }
}
