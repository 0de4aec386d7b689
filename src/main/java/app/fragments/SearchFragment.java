/*
 * Shows a journey search form (from, to, time, advanced-parameter switch) backed by one
 * SearchParams object. searchParams is created in onCreate on first creation and saved and
 * restored as instance state after that. Clicks post NavigationRequest events. Event-bus
 * subscribers receive chosen places or changed params, update searchParams and call updateViews to
 * redraw the fields, the switch and the enabled state of the search button. setupViews draws the
 * form, attaches the field listeners and appends the search history.
 */
package app.fragments;

import app.request.LocationHolder;
import app.request.LocationTarget;
import app.request.NavigationRequest;
import app.request.SearchState;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;

import app.fragments2.SearchPlaceFragment;
import app.util.AccessibilityHelper;
import app.cards.ArticleCarouselAdapter;
import app.journey.CodedDataItem;
import app.journey.SearchHistoryItem;
import app.data.ContactRepository;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.views.SearchInputView;

import java.text.SimpleDateFormat;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.frg_search)
public class SearchFragment extends BaseFragment {

    @ViewById(R.id.frg_search_from)
    SearchInputView fromField;
    @ViewById(R.id.frg_search_to)
    SearchInputView toField;
    @ViewById(R.id.frg_search_time)
    SearchInputView timeField;
    @ViewById(R.id.frg_search_advance_params_switch)
    Switch advancedSwitch;
    @ViewById(R.id.frg_search_advance_params_overlay)
    View advancedOverlay;
    @ViewById(R.id.frg_search_search_btn)
    Button searchButton;

    @ViewById(R.id.frg_search_history_container)
    ViewGroup historyContainer;

    /**
     * Saved and restored as instance state; on first creation onCreate builds it with empty from
     * and to places.
     */
    @InstanceState
    SearchParams searchParams;

    @Bean
    ContactRepository historyManager;

    /**
     * Uses the destination name when it is set. If only the origin is named, the destination shows
     * the "my position" label. With neither named, the result is an empty string.
     */
    private String getToDisplayName() {
        if (searchParams.getTo().getName() != null) {
            return searchParams.getTo().getName();
        }
        
        if (searchParams.getFrom().getName() != null) {
            return getString(R.string.gen_my_position);
        }
        
        return "";
    }

    private void updateViews() {
        Place from = searchParams.getFrom();

        // An unnamed origin means the device position, so its field shows the "my position" label.
        fromField.bind(0, R.string.frg_search_from, from.getName() == null ? getString(R.string.gen_my_position) : from.getName());
        toField.bind(0, R.string.frg_search_to, getToDisplayName());
        timeField.bind(R.drawable.icons_set_time, (searchParams.isArrival() ? R.string.gen_arrival : R.string.gen_departure),
                (searchParams.getWhen() <= 0 ? getString(R.string.gen_just_now) : SimpleDateFormat.getDateTimeInstance().format(searchParams.getWhen())));
        advancedSwitch.setChecked(searchParams.hasAdvancedParams());
        AccessibilityHelper.INSTANCE.setAccessible(advancedOverlay, searchParams.hasAdvancedParams());

        // The search button is enabled only when hasCompleteParams is true; onSwapClick checks the
        // same condition.
        searchButton.setEnabled(searchParams.hasCompleteParams());

        updateAccessibility();
    }

    @Click(R.id.frg_search_swap_btn)
    void onSwapClick() {
        if (searchParams.hasCompleteParams()) {
            searchParams.swap();
            updateViews();
        }
    }

    @Click(R.id.frg_search_search_btn)
    void onSearchClick() {
        eventBus.post(NavigationRequest.searchAction(searchParams));
    }

    @Click(R.id.frg_search_advance_params_btn)
    void onShowResultsClick() {
        eventBus.post(NavigationRequest.tabSearchRequest(searchParams));
    }

    private void onFromClick(View view) {
        // Sends the current origin position with target FROM. The chosen place comes back through
        // onPlaceSelected.
        eventBus.post(NavigationRequest.positionRequest(searchParams.getFrom().getGeoPosition(), SearchPlaceFragment.SearchTarget.FROM));
    }

    private void onToClick(View view) {
        eventBus.post(NavigationRequest.positionRequest(searchParams.getTo().getGeoPosition(), SearchPlaceFragment.SearchTarget.TO));
    }

    private void onTimeClick(View view) {
        eventBus.post(NavigationRequest.searchRequestAlt(searchParams));
    }



    void updateAccessibility(){
        AccessibilityHelper helper = AccessibilityHelper.INSTANCE;

        helper.setButtonRole(searchButton);
        helper.setButtonRole(fromField);
        helper.setButtonRole(toField);
        helper.setButtonRole(timeField);
        helper.setHeadingInFragment(this, R.id.frg_search_title, R.string.acc_header);

        // Ends each content description with " .", giving a screen reader a pause after the value.
        final String dash = " .";

        // The value is read from the field after bind, with slashes replaced by the acc_slash
        // string so they are spoken as words.
        fromField.setContentDescription(getString(R.string.acc_search_from) + ". " + helper.replaceSlashWithString(getResources(),fromField.getValue(),R.string.acc_slash) + dash);
        toField.setContentDescription(getString(R.string.acc_search_to) + ". " + helper.replaceSlashWithString(getResources(),toField.getValue(),R.string.acc_slash) + dash);

    }

    @Subscribe
    public void onChangedSearchParams(SearchState state) {
        // Receiving params equal to the current ones opens the results. Different params are
        // copied in with the state's two flags, and the form is redrawn.
        if (searchParams.equals(state.getParams())) {
            onShowResultsClick();
        } else {
            searchParams.set(state.getParams(), state.isFlagOne(), state.isFlagTwo());
            updateViews();
        }
    }

    @Subscribe
    public void onPlaceSelected(LocationTarget locationTarget) {
        // FROM and FROM_FROM_HOME both update the origin, and TO and TO_FROM_HOME both update the
        // destination. Any other category is ignored.
        switch (locationTarget.getCategory()) {
            case FROM:
            case FROM_FROM_HOME:
                searchParams.getFrom().setGeoPosition(locationTarget.getPosition());
                searchParams.getFrom().setName(locationTarget.getName());
                searchParams.getFrom().setStopId(locationTarget.getStopId());
                searchParams.getFrom().setIsCity(locationTarget.isCity());
                // A place with no position falls back to lastPosition, the last device location
                // held by the base class.
                if (locationTarget.getPosition() == null)
                    searchParams.getFrom().setGeoPosition(lastPosition);
                updateViews();
                break;
            case TO:
            case TO_FROM_HOME:
                searchParams.getTo().setGeoPosition(locationTarget.getPosition());
                searchParams.getTo().setName(locationTarget.getName());
                searchParams.getTo().setStopId(locationTarget.getStopId());
                searchParams.getTo().setIsCity(locationTarget.isCity());
                if (locationTarget.getPosition() == null)
                    searchParams.getTo().setGeoPosition(lastPosition);
                updateViews();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after a restore, searchParams already comes back from the saved
        // state. The origin starts at lastPosition.
        if (savedInstanceState == null) {
            searchParams = new SearchParams();
            searchParams.setFrom(new Place());
            searchParams.setTo(new Place());

            searchParams.getFrom().setGeoPosition(lastPosition);
        }
    }

    @Override
    public void onNewDeviceLocation(LocationHolder locationHolder) {
        super.onNewDeviceLocation(locationHolder);
        Place fromTarget = searchParams.getFrom();
        // Only an unnamed origin follows the device. A place the user named keeps its stored
        // position.
        if (fromTarget.getName() == null) {
            fromTarget.setGeoPosition(lastPosition);
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        updateViews();

        fromField.setOnClickListener(view -> onFromClick(view));
        toField.setOnClickListener(view -> onToClick(view));
        timeField.setOnClickListener(view -> onTimeClick(view));

        // When history exists, one header item is added, followed by one SearchHistoryItem for
        // each saved search, in the order getSearchHistory returns them.
        if (historyManager.hasSearchHistory()) {
            ArticleCarouselAdapter.addItem(historyContainer, new CodedDataItem(0, getString(R.string.home_search_history), null, null));
            for (SearchParams item : historyManager.getSearchHistory()) {
                ArticleCarouselAdapter.addItem(historyContainer, new SearchHistoryItem(item));
            }
        }
        updateAccessibility();
    }

}
