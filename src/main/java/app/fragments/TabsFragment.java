/*
 * Bottom-navigation shell holding five tabs, each with its own fragment stack kept by a
 * TabNavigator in the child fragment manager. setupViews builds the navigator, which asks
 * createTabFragment for each root; bar taps go through onNavItemSelected, event-bus requests
 * through selectTab and onScreenOpen, and the back key through handleBackPressed, while
 * setBottomNavItem keeps the bar's highlight in step with selectedTab. A second strand loads the
 * user's tickets off the UI thread, shows their count on the tickets badge and arms a timer for
 * the next ticket time, whose EmptyResult event loads them again.
 */
package app.fragments;

import app.request.CountHolder;
import app.request.EmptyResult;
import app.request.NavigationRequest;
import app.request.ReportEvent;
import app.request.TabSelectedEvent;
import app.request.TicketSyncEvent;
import app.request.TapTicketsTabEvent;

import app.prefs.Preferences;
import app.dalvonia.core.StoreManager;
import app.mapphone.MapPhone;
import app.navigation.TabNavigator;
import app.navigation.TransactionOptions;
import app.navigation.history.TabSwitchStrategy;
import app.util.AppLog;
import app.util.KeyboardUtils;
import app.util.MapPhoneHelper;
import app.util.Navigator;
import app.util.RequestExecutor;
import app.util.VirtualCardService;
import app.virtualcard.VirtualCardLib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.CheckEshopUserResponse;
import cz.solretra.mapphonelib.api.MapPhoneException;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@EFragment(R.layout.frg_tabs)
public class TabsFragment extends BaseFragment implements TabNavigator.RootFragmentProvider, TabNavigator.TransactionListener {
    /**
     * Tab indexes 0 to 4, used both as TabNavigator positions and in the two menu-id mappings at
     * the end; tabCount returns 5 to match.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_SEARCH = 1;
    private static final int TAB_TICKETS = 2;
    private static final int TAB_VIRTUAL_ODIS = 3;
    private static final int TAB_DEPARTURES = 4;

    @Bean
    Navigator screenFactory;
    @Bean
    MapPhoneHelper ticketRepository;
    @Bean
    StoreManager appBean;
    @Bean
    VirtualCardService cardService; // taking it configures VirtualCardLib, which isLoggedIn asks

    @Pref
    Preferences virtualOdisPref;

    @ViewById(R.id.frg_tabs_bottom_navigation_view)
    protected BottomNavigationView bottomNavigationView;

    @InstanceState
    public int selectedTab = TAB_HOME;

    TabNavigator tabNavigator;
    /**
     * Replaced as a whole by each successful sync and read by the badge and by the reload
     * scheduling.
     */
    List<MapPhoneHelper.TicketsGroup> myTickets = new ArrayList<>();
    /**
     * At most one timer is kept: scheduleTicketReload cancels the previous one before arming a new
     * one.
     */
    Timer reloadTimer;

    private static void logError(String s, Throwable ex) {
        Log.e("home2", s, ex);
    }

    @NotNull
    @Override
    public Fragment createTabFragment(int pos) {
        // Any position outside 0 to 4 falls back to a new home fragment.
        switch (pos) {
            case TAB_HOME:
                return HomeFragmentBuilderHost.newBuilder().build();

            case TAB_SEARCH:
                return SearchFragmentImpl.builder().build();

            case TAB_TICKETS:
                return TicketsFragment2.newBuilder().build();

            case TAB_VIRTUAL_ODIS:
                return TabVirtualLoadingFragment.builder().build();

            case TAB_DEPARTURES:
                return DeparturesFragment2.builder().build();

            default:
                return HomeFragmentBuilderHost.newBuilder().build();
        }
    }

    private boolean isLoggedIn() {
        VirtualCardLib virtualCardLib = VirtualCardLib.getInstance();
        boolean value;
        try {
            // A library exception counts as logged out, so callers take the server check rather
            // than failing.
            value = virtualCardLib.isLoggedIn();
        } catch (VirtualCardLibException ve) {
            AppLog.logException(ve);
            value = false;
        }
        AppLog.logFormatted(AppLog.LogLevel.INFO, "TabsFragment", "isLogged:%b", value);
        return value;
    }

    @Override
    public int tabCount() {
        return 5;
    }

    private void onTabSelected(int position, TransactionOptions transition) {
        Log.i("home2", "change tab:" + position);
        // Passed to the TabSwitchStrategy in setupViews; mirrors a switch in the bar highlight and
        // in selectedTab.
        setBottomNavItem(position);
        selectedTab = position;
    }

    @Override
    public void onTabReselected(@Nullable Fragment reselectedFragment, @NotNull TabNavigator.TransactionType reselectionState) {

    }

    @Override
    public void onTabFragmentAdded(@Nullable Fragment fragment, int position) {

    }

    private boolean onNavItemSelected(MenuItem menuItem) {
        int position = menuItem.getItemId();

        // Unknown menu ids map to TAB_HOME; selectedTab is set before the comparison so both
        // branches act on the tapped tab.
        selectedTab = tabIndexForMenuId(position);

        if (tabNavigator.getCurrentTab() == selectedTab) {
            // current tab
            tabNavigator.clearStack();
        } else {
            // other tab
            final int oldTab = tabNavigator.getCurrentTab();
            tabNavigator.switchTab(selectedTab);
            switch (selectedTab) {
                case TAB_HOME:
                    break;
                case TAB_SEARCH:
                    break;
                case TAB_TICKETS:
                    break;
                case TAB_VIRTUAL_ODIS:
                    checkVirtualOdisUser();

                    // Choosing the virtual card tab only starts checkVirtualOdisUser; 100 ms later
                    // the tab shown before the tap is selected again, which also moves the bar
                    // back.
                    selectTabDelayed(oldTab);
                    break;
                case TAB_DEPARTURES:
                    break;
                default:
            }


            switch (selectedTab) {
                case TAB_HOME:
                    break;
                case TAB_SEARCH:
                    break;
                case TAB_TICKETS:
                    eventBus.post(new TapTicketsTabEvent());
                    break;
                case TAB_VIRTUAL_ODIS:
                    break;
                case TAB_DEPARTURES:
                    getMainActivity().onDeparturesTabSelected();
                    break;
            }
        }
        // Posted for every tap, including a tap on the tab already shown.
        eventBus.post(new TabSelectedEvent());
        return true;
    }

    private void openVirtualOdis() {
        // Recording approval lets the next tap take the direct path in checkVirtualOdisUser.
        virtualOdisPref.virtualOdisApproved().put(true);
        // Opening the cards needs the main activity; without one only the approval is stored.
        if (getMainActivity() != null) {
            VirtualCardLib.getInstance().openCards(getMainActivity());
        }
    }

    void checkVirtualOdisUser() {
        // The direct path needs both the stored approval and a library login; otherwise approval
        // is reset to false and the server reply decides.
        if (virtualOdisPref.virtualOdisApproved().get() && isLoggedIn()) {
            Log.i("TabsFragment", "user virtual lib approved");
            openVirtualOdis();
        } else {
            virtualOdisPref.virtualOdisApproved().put(false);
            appSettings.enqueue(apiService.checkEshopUser(), new RequestExecutor.ResponseCallback<CheckEshopUserResponse>() {
                @Override
                public void onOk(CheckEshopUserResponse response) {
                    Log.i("TabsFragment", "check user " + response);
                    // No account with type "email" posts REREGISTER, no account of another type
                    // REREGISTER_SOCIAL; an existing non-email account with a library login opens
                    // the cards, and every other existing account is asked to log in again.
                    if (!response.isUserExists()) {
                        eventBus.post(NavigationRequest.callbackRequest(response.getType().equals("email") ? VirtualOdisInformFragment.LoginMode.REREGISTER : VirtualOdisInformFragment.LoginMode.REREGISTER_SOCIAL));
                    } else if (isLoggedIn() && !response.getType().equals("email")) {
                        openVirtualOdis();
                    } else {
                        eventBus.post(NavigationRequest.callbackRequest(VirtualOdisInformFragment.LoginMode.RELOGIN));
                    }
                }

                @Override
                public void onApiError(int statusCode, int errorCode, String message) {
                    Log.i("TabsFragment", "check user error " + errorCode);
                    // Both failure callbacks only show a toast; approval stays false, so the next
                    // tap asks the server again.
                    Toast.makeText(TabsFragment.this.getContext(), R.string.open_virtual_odis_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinnaly() {

                }

                @Override
                public void onException(Throwable ex) {
                    Log.e("TabsFragment", "", ex);
                    Toast.makeText(TabsFragment.this.getContext(), R.string.open_virtual_odis_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @UiThread
    void updateTicketsBadge() {
        // Runs on the UI thread after background loads, when the view may already be gone; then
        // the badge is skipped.
        if (bottomNavigationView != null) {
            BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(menuIdForTab(TAB_TICKETS));

            // Zero tickets hide the badge; with at most two characters, counts above 9 show as 9+.
            badge.setNumber(myTickets.size());
            badge.setVisible(myTickets.size() > 0);
            badge.setMaxCharacterCount(2);
            int brandColor = ResourcesCompat.getColor(getResources(), R.color.brandColor, null);
            badge.setBackgroundColor(brandColor);
        }
    }

    @Background
    void loadTickets() {
        try {
            // Runs on a background thread; on success the list is replaced and the badge refreshed
            // on the UI thread.
            myTickets = ticketRepository.syncTickets(false, false);
            AppLog.infoFormatted("TabsFragment", "tickets count:%d", myTickets.size());
            updateTicketsBadge();
        } catch (MapPhoneException e) {
            AppLog.logFormatted(AppLog.LogLevel.ERROR, "TabsFragment", "%s %s", e.getLocalizedMessage(), e);
            // On failure the previous list is kept.
            finishRefresh(false);
        }
        // Scheduling follows both outcomes, so the timer is rearmed from whatever list is held.
        scheduleTicketReload();
    }

    public boolean handleBackPressed() {
        int position = tabNavigator.getCurrentTab();
        // A stack of one means only the tab's root is shown: on home the press is returned
        // unhandled for the caller, on any other tab it moves to home; deeper stacks pop one
        // screen.
        if (tabNavigator.getCurrentStack().size() == 1) {
            if (position == TAB_HOME) {
                // goto background
                return false;
            } else {
                // goto home
                selectTab(TAB_HOME);
                return true;
            }
        } else {
            tabNavigator.popFragment();
            return true;
        }
    }

    @UiThread
    void scheduleTicketReload() {
        // Ticket times are compared with the server clock from MapPhone, not the device clock.
        final long now = MapPhone.getInstance().getServerTime().getTime();
        long minTime = Long.MAX_VALUE;
        if (myTickets != null) {
            for (MapPhoneHelper.TicketsGroup ticket : myTickets) {
                AppLog.infoFormatted("TabsFragment", "scheduleReloadMyTickets %s", ticket.toString());
                // Start times count only when in the future, earliest times as they are; for
                // example now 1000, start 5000 and earliest 3000 give minTime 3000 and a reload
                // about 2000 ms later.
                if (ticket.getStartTime2() > now && ticket.getStartTime2() < minTime) {
                    minTime = ticket.getStartTime2();
                }
                if (ticket.getEarliestTime() < minTime) {
                    minTime = ticket.getEarliestTime();
                }
            }
        }
        AppLog.infoFormatted("TabsFragment", "schedule minimal time %tc", minTime);
        // With no tickets, or a minimum at or before now, nothing is armed and any earlier timer
        // is left as it is.
        if (minTime != Long.MAX_VALUE && minTime > now) {
            // Server time is read again, so the delay runs from this moment.
            long reloadAfter = minTime - MapPhone.getInstance().getServerTime().getTime();

            if (reloadTimer != null) {
                try {
                    reloadTimer.cancel();
                } catch (IllegalStateException ex) {
                    // ignored
                }
                reloadTimer = null;
            }
            reloadTimer = new Timer();
            reloadTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread; onReloadTickets handles the event by loading
                    // tickets, which schedules again, so reloads repeat as ticket times pass.
                    eventBus.post(new EmptyResult());
                }
            }, reloadAfter);

            AppLog.infoFormatted("TabsFragment", "schedule reload after %ds = %dm", reloadAfter / 1000, reloadAfter / 60000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads the tickets and the badge.
        loadTickets();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The navigator's stacks go into the fragment's state and come back in
        // onViewStateRestored.
        tabNavigator.onSaveInstanceState(outState);
    }

    /** The shown tab's screen answers the report button with its own label: the shell stays silent. */
    @Override
    public void report(ReportEvent e) {
    }

    @Subscribe
    public void onReloadTickets(EmptyResult result) {
        loadTickets();
    }

    @Subscribe
    public void onTicketSync(TicketSyncEvent sync) {
        loadTickets();
    }

    public void selectTab(int tabPosition) {
        // Skipped when the tab is already shown or the navigator reports its state saved, since
        // fragment transactions are not allowed after state saving; the bar highlight is set in a
        // task posted to the view.
        if (tabNavigator.getCurrentTab() != tabPosition
                && !tabNavigator.isStateSaved()
        ) {
            tabNavigator.switchTab(tabPosition);
            bottomNavigationView.post(()->setBottomNavItem(tabPosition));
            selectedTab = tabPosition;
        }
    }

    @UiThread(delay = 100)
    void selectTabDelayed(int tabPosition) {
        selectTab(tabPosition);
    }

    @Subscribe
    public void onChangeTab(CountHolder cnt) {
        // The count carried by a CountHolder is taken as a tab index.
        selectTab(cnt.getCount());
    }

    @Subscribe
    public void onScreenOpen(NavigationRequest event) {
        // Requests without a tab are ignored here.
        if (event.getTab() != null) {
            int tab;
            switch (event.getTab()) {
                case "TAGET_TAB_HOME":
                    tab = TAB_HOME;
                    break;
                case "TAGET_TAB_SEARCH":
                    tab = TAB_SEARCH;
                    break;
                case "TAGET_TAB_TICKETS":
                    tab = TAB_TICKETS;
                    break;
                case "TAGET_TAB_DEPARTURES":
                    tab = TAB_DEPARTURES;
                    break;
                case "TAGET_TAB_VIRTUAL_ODIS":
                    tab = TAB_VIRTUAL_ODIS;
                    break;
                case "TAGET_UNSPECIFIED":
                default:
                    tab = -1;
            }
            // an unspecified target keeps the current tab
            if (tab != -1) {
                selectTab(tab);
            }

            // Assumes the context is an Activity.
            KeyboardUtils.hideKeyboard((Activity) getContext());
            // Built from the request and pushed on the current stack, which is the target tab's
            // when selectTab switched to it.
            Fragment fragment = screenFactory.createFragment(event, null);
            tabNavigator.pushFragment(fragment);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Initialises the navigator again, now with the saved stacks and the restored
            // selectedTab.
            tabNavigator.initialize(selectedTab, savedInstanceState);
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        tabNavigator = new TabNavigator(getChildFragmentManager(), R.id.frg_tabs_container);
        screenFactory.setScreenTag("tabs");
        // This fragment supplies each tab's root through createTabFragment and receives the
        // transaction callbacks.
        tabNavigator.setRootFragmentProvider(this);
        tabNavigator.setTransactionListener(this);
        tabNavigator.setCreateEager(true);
        tabNavigator.setErrorLogger(TabsFragment::logError);

        tabNavigator.setDefaultTransactionOptions(
                new TransactionOptions.Builder()
                        .build()
        );
        tabNavigator.setFragmentHideStrategy(2);

        // Tab switches report back through onTabSelected, and bar taps go to onNavItemSelected.
        tabNavigator.setNavigationStrategy(new TabSwitchStrategy(this::onTabSelected));
        bottomNavigationView.setOnItemSelectedListener(this::onNavItemSelected);

        // Initialised without a saved bundle; onViewStateRestored repeats this with one after
        // recreation.
        tabNavigator.initialize(selectedTab, null);

        // The first ticket sync runs in the background one second after setup.
        reloadTicketsDelayed();
    }

    @Background(delay = 1000)
    void reloadTicketsDelayed() {
        try {
            // Same steps as loadTickets, but with true as the first argument, and errors are only
            // logged.
            myTickets = ticketRepository.syncTickets(true, false);
            updateTicketsBadge();
        } catch (MapPhoneException e) {
            AppLog.logException(e);
        }
        scheduleTicketReload();
    }

    private void setBottomNavItem(int tabPosition) {
        // The bar only follows here: its listener would take the selection for a tap on the shown
        // tab and clear that tab's stack (the screen just pushed on it).
        bottomNavigationView.setOnItemSelectedListener(null);
        bottomNavigationView.setSelectedItemId(menuIdForTab(tabPosition));
        bottomNavigationView.setOnItemSelectedListener(this::onNavItemSelected);
    }

    int tabIndexForMenuId(int menuId) {
        switch (menuId) {
            // The home menu id and any id not listed map to TAB_HOME.
            case R.id.bb_menu_departures:
                return TAB_DEPARTURES;
            case R.id.bb_menu_search:
                return TAB_SEARCH;
            case R.id.bb_menu_tickets:
                return TAB_TICKETS;
            case R.id.bb_menu_virtual_odis:
                return TAB_VIRTUAL_ODIS;
        }
        return TAB_HOME;
    }

    int menuIdForTab(int tabPosition) {
        switch (tabPosition) {
            case TAB_HOME:
                return R.id.bb_menu_home;
            case TAB_SEARCH:
                return R.id.bb_menu_search;
            case TAB_TICKETS:
                return R.id.bb_menu_tickets;
            case TAB_VIRTUAL_ODIS:
                return R.id.bb_menu_virtual_odis;
            case TAB_DEPARTURES:
                return R.id.bb_menu_departures;
        }
        // Positions outside 0 to 4 give 0, which is never a valid resource id.
        return 0;
    }
}
