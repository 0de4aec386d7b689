/*
 * Drives the home screen card list. It decides on each refresh whether to fetch the init
 * configuration first or only reload the cards, and it reacts to EventBus events that change what
 * the cards show. When online with no cached init response, loadInit fetches one. handleInit then
 * caches it, saves settings, stores the about, privacy and terms pages in ObjectBox, starts icon
 * downloads and reloads the cards. Offline, only places are loaded over a fixed background colour.
 * A push token found in preferences is sent during setupViews, and a successful send is recorded
 * back into the same preferences.
 */
package app.fragments;

import android.graphics.Color;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.request.AutoUpdateEvent;
import app.request.EmptyResult;
import app.request.FavouriteChangedEvent;
import app.request.FlagHolder;
import app.request.LogoutEvent;
import app.request.ReloadEvent;
import app.request.SearchHistoryChangeEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import cz.dalvonia.app.R;
import cz.dalvonia.app.api.EmptyResponseException;
import cz.dalvonia.app.api.LocalApiService;
import cz.dalvonia.app.api.ResponseAdapter;
import cz.dalvonia.app.api.responses.BaseResponse;
import cz.dalvonia.app.api.responses.InitResponse;
import cz.dalvonia.app.api.responses.VoidResponse;
import cz.dalvonia.app.models.CmsChannelItem;
import cz.dalvonia.app.models.Icon;
import cz.dalvonia.app.models.PushToken;
import cz.dalvonia.app.models.persistent.StaticPage;
import cz.dalvonia.app.models.persistent.StaticPage_;

import app.dalvonia.core.InitData;
import app.dalvonia.core.StoreManager;

import app.data.ContactRepository;
import app.prefs.Preferences;

import app.util.AppLog;
import app.util.CollectionUtils;
import app.util.NetworkUtils;
import app.util.RequestExecutor;
import app.util.StaticMapUtils;

import io.objectbox.Box;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.Subscribe;

import okhttp3.ResponseBody;

import app.cards.HomeCards;

@EFragment(R.layout.frg_home)
public class HomeFragment extends BaseFragment{
    @ViewById(R.id.frg_home_recycler_view) RecyclerView recyclerView;

    /**
     * Card adapter. loadHome, loadPlacesOnly and insertPlaces on it are how this fragment changes
     * the list's content.
     */
    @Bean HomeCards adapter;
    @Bean StoreManager dataProvider;
    /**
     * Holds the cached init response. A null response is what makes refresh fetch init again,
     * which onClearOfflineData relies on.
     */
    @Bean InitData appConfig;
    @Bean ContactRepository settingsStore;
    /**
     * Preferences holding the push token and the flag that records whether it was sent.
     */
    @Pref Preferences pushTokenPref;


    /**
     * Saved and restored under the key isFirstInit, and set false once an init response has been
     * handled.
     */
    @InstanceState
    boolean isFirstInit = true;

    /**
     * Picks the load path. Online with checkInit set and no cached init response, init is fetched
     * first. Online otherwise, the cards are reloaded directly. Offline, the homeBck background is
     * painted and only places are loaded.
     */
    void refresh(boolean force, boolean checkInit) {
        // Null once the view has been destroyed, so events or resumes arriving then do nothing.
        if (recyclerView == null) {
            return;
        }

        if (NetworkUtils.instance.isNetworkAvailable(getContext())) {
            if (checkInit == true && appConfig.hasInitResponse() == false) {
                this.loadInit();
            } else {
                adapter.loadHome();
            }
        } else {
            recyclerView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.homeBck, null));
            adapter.loadPlacesOnly();
        }
    }

    /**
     * Sends login when the event flag is true and logout when it is false. It goes through the
     * local API client rather than apiService. All four callback handlers are empty, so the
     * outcome is not acted on.
     */
    @Subscribe public void onLogoutRouter(FlagHolder event) {
        LocalApiService localApiService = apiClientProvider.getLocalClient().create(LocalApiService.class);
        Call call = event.getFlag() ? localApiService.login() : localApiService.logout();
        appSettings.enqueue(call, new RequestExecutor.ResponseCallback<Void>() {
            @Override
            public void onOk(Void object) {
            }

            @Override
            public void onApiError(int code, int subCode, String msg) {
            }

            @Override
            public void onException(Throwable th) {
            }

            @Override
            public void onFinnaly() {
            }
        });
    }

    /**
     * The init response is cleared first so that the refresh(true, true) at the end finds none.
     * When online, that refresh fetches init again instead of only reloading the cards.
     */
    @Subscribe
    public void onClearOfflineData(LogoutEvent event) {
        appConfig.setInitResponse(null);
        dataProvider.close();
        StaticMapUtils.clearCache(getContext());
        refresh(true, true);
    }

    /**
     * Reloads only when the adapter reports a reduced card set. Init is not checked here, so this
     * reloads cards when online or places when offline.
     */
    @Subscribe public void onReload(ReloadEvent event) {
        if (adapter.isReduced()) {
            refresh(true, false);
        }
    }

    @Subscribe public void onSearchHistoryChange(SearchHistoryChangeEvent event) { adapter.loadHome();}
    @Subscribe public void onReloadTickets(EmptyResult event) {
        adapter.loadHome();
    }

    @Subscribe public void onAutoUpdate(AutoUpdateEvent event) {}

    /**
     * A favourites change only reinserts places and does not reload the whole home list.
     */
    @Subscribe public void onChangeFavorites(FavouriteChangedEvent event) { adapter.insertPlaces(); }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes with the init check, then reinserts places. A second refresh runs only if the
        // adapter still reports a reduced card set after that.
        this.refresh(false, true);
        adapter.insertPlaces();
        if (adapter.isReduced()) {
            this.refresh(false, true);
        }
    }

    void loadInit()
    {
        // Nothing is requested while lastPosition is null.
        if (lastPosition == null) {
            return;
        }


        // Removes the offline background colour that refresh sets when there is no network.
        if (recyclerView != null) recyclerView.setBackgroundColor(Color.TRANSPARENT);

        Call<BaseResponse<InitResponse>> call = apiService.init(10, 10);

        // Only a successful response is handled, by handleInit. Other outcomes have no handler
        // here.
        appSettings.enqueue(call, new ResponseAdapter<InitResponse>().onOk(this::handleInit));
    }

    void sendPushToken() {
        // Falls back to an empty string when no token is stored.
        String pushToken = pushTokenPref.pushToken().getOr("");
        Call<BaseResponse<VoidResponse>> call = apiService.sendPushToken(new PushToken(pushToken));

        // API errors only log. Success marks the token as sent, and exceptions go to
        // onPushTokenError.
        appSettings.enqueue(call,
            new ResponseAdapter<VoidResponse>()
                .onApiError(HomeFragment::logPushTokenError)
                .onOk(this::onPushTokenSent)
                .onException(this::onPushTokenError));
    }

    private void handleInit(InitResponse response) {

        // The response is cached in appConfig before storeStaticPages runs. Its downloadIcons call
        // reads icons from appConfig, not from this response argument.
        appConfig.setInitResponse(response);
        settingsStore.saveSettings(response.getSettings());
        storeStaticPages(response);
        isFirstInit = false;

        adapter.loadHome();


        // Fall back to the configured default position when no location is known yet
        if (getMainActivity() != null) {
            if (getMainActivity().getLastLocation() == null && appConfig.getSettings().getMultiModal().getDefaultPosition() != null) {
                getMainActivity().setLastLocation(appConfig.getSettings().getMultiModal().getDefaultPosition().location());
            }
        }
    }

    private static void logPushTokenError(int code, int subCode, String msg)
    {
        AppLog.log(AppLog.LogLevel.WARN, "TabHomeFragment", "pushtoken  stored error");
    }

    private void onPushTokenSent(VoidResponse response)
    {
        pushTokenPref.pushTokenSent().put(true);
    }

    private void onPushTokenError(Throwable throwable)
    {
        // An empty response body counts as a successful send and sets the same flag as
        // onPushTokenSent.
        if (throwable instanceof EmptyResponseException)
        {
            pushTokenPref.pushTokenSent().put(true);
        }
        else
        {
            AppLog.log(AppLog.LogLevel.WARN, "TabHomeFragment", "pushtoken stored error");
        }
    }

    @Override protected void setupViews() {
        super.setupViews();

        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        LinearLayoutManager layout = new LinearLayoutManager(this.getContext(), 1, false);

        layout.setSmoothScrollbarEnabled(true);

        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);


        // The token is sent only when one is stored. Otherwise the preference is only read and
        // logged.
        if (pushTokenPref.pushToken().exists())
        {

            sendPushToken();
        }
        else
        {
            String pushTokenStr = pushTokenPref.pushToken().get();
            AppLog.infoFormatted("TabHomeFragment", "push token %s", pushTokenStr);
        }

        adapter.loadHome();


        recyclerView.clearFocus();







    }

    @Override protected String getScreenTitle() {
        return "5b8e69679c16fb124af1b100";
    }

    @Override protected void onRefreshData() {
        super.onRefreshData();
    }

    /**
     * The parameter named appConfig is the init response and shadows the field of the same name.
     * downloadIcons, called first, uses the field.
     */
    private void storeStaticPages(InitResponse appConfig) {
        downloadIcons();

        Box<StaticPage> storedPages = dataProvider.getBoxStore().boxFor(StaticPage.class);
        storePage(storedPages, appConfig.getCgAbout(), "cgAbout");
        storePage(storedPages, appConfig.getCgPrivacy(), "cgPrivacy");
        storePage(storedPages, appConfig.getCgTerms(), "cgTerms");
    }

    // Inserts the page for the category or updates the one already stored
    private void storePage(Box<StaticPage> storedPages, CmsChannelItem article, String category) {
        // A page missing from the response leaves any stored copy of that category untouched.
        if (article == null) return;
        // Matches the category case-insensitively and takes the first hit, so later inits update
        // the same row. For example, a second cgTerms page overwrites the stored one rather than
        // adding another.
        StaticPage storedPage = storedPages.query().equal(StaticPage_.category, category, io.objectbox.query.QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();
        if (storedPage == null) {
            storedPage = new StaticPage(article, category);
        } else {
            storedPage.set(article, category);
        }
        storedPages.put(storedPage);
    }

    private void downloadIcons() {
        // Skipped when detached or when there are no icons. Only icons not already saved locally
        // are fetched, each as its own async request.
        if (getContext() != null && CollectionUtils.isNotEmpty(appConfig.getIcons())) {
            for (Icon icon : appConfig.getIcons()) {
                if (!StaticMapUtils.imageExists(getContext(), icon)) {
                    Call<ResponseBody> apiCall = apiService.getImage(icon.getUrlWithoutBaseUrl());

                    apiCall.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> apiResponse) {
                            // Retrofit gives a null body for unsuccessful HTTP codes, and then
                            // nothing is saved or deleted.
                            if (apiResponse.body() != null) {
                                try {
                                    StaticMapUtils.saveImage(HomeFragment.this.getContext(), icon, apiResponse.body().byteStream());
                                } catch (Exception exc) {
                                    AppLog.logException(exc);
                                    // A failed write deletes the image so a partial file is not
                                    // left behind.
                                    StaticMapUtils.deleteImage(HomeFragment.this.getContext(), icon);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> apiCall, Throwable throwable) {
                            // A network failure also deletes any local image for the icon before
                            // logging.
                            StaticMapUtils.deleteImage(HomeFragment.this.getContext(), icon);
                            AppLog.log(AppLog.LogLevel.ERROR, "TabHomeFragment", "download icon error " + throwable.getMessage());
                        }
                    });
                }
            }
        }
    }
}
