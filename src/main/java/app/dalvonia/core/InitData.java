/*
 * Holds the most recent InitResponse and exposes read-only views of it. Every getter first checks
 * for a missing response or a missing nested section. In that case it falls back to null, an empty
 * list, a fixed default or a caller-given default, so callers can query before the response
 * arrives. Filter parameters are categories followed by channels. Restriction lookups pick CMS
 * items whose configured routes match and whose time window strictly contains a given instant.
 */
package app.dalvonia.core;

import android.graphics.Color;

import cz.dalvonia.app.api.responses.InitResponse;
import cz.dalvonia.app.models.ArticleFilterParam;
import cz.dalvonia.app.models.CmsChannelItem;
import cz.dalvonia.app.models.Code;
import cz.dalvonia.app.models.Icon;
import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.Settings;
import cz.dalvonia.app.models.TicketCode;
import cz.dalvonia.app.models.TransferMode;
import cz.dalvonia.app.models.TransferStep;
import cz.dalvonia.app.models.ZoneProfile;

import app.util.CollectionUtils;
import app.util.OptionalValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class InitData {

    /**
     * Null until setInitResponse is called; all getters must tolerate that.
     */
    InitResponse initResponse;

    /**
     * A fresh list is built on each call, categories first and then channels, so callers may
     * modify it. This order is what getFilterParam's positions refer to.
     */
    public List<ArticleFilterParam> getFilterParams() {
        List<ArticleFilterParam> params = new ArrayList<>();

        if (initResponse != null) {
            params.addAll(initResponse.getCategories());
            params.addAll(initResponse.getChannels());
        }

        return params;
    }

    public List<ArticleFilterParam> getFilterParamsWithoutAdvert() {
        List<ArticleFilterParam> params = getFilterParams();
        // Removes the item whose ID is "advert". When none exists, findFilterParam returns null
        // and remove(null) leaves the list unchanged.
        params.remove(findFilterParam("advert", null));
        return params;
    }

    /**
     * Matches an item whose ID equals either argument, and the first hit in list order wins.
     * Passing null as compareId makes that half of the test always false.
     */
    public ArticleFilterParam findFilterParam(String defaultId, String compareId) {
        for (ArticleFilterParam param : getFilterParams()) {
            if (param.getItemID().equals(defaultId) || param.getItemID().equals(compareId)) {
                return param;
            }
        }

        return null;
    }

    public String getFilterParamName(String defaultId, String compareId) {
        ArticleFilterParam param = findFilterParam(defaultId, compareId);
        // "?" is the display fallback when no parameter matches.
        return param == null ? "?" : param.getName();
    }

    public int getRouteColor2(TransferMode transferMode) {
        // Falls back to black when no init response is held.
        return initResponse != null ? initResponse.getSettings().getRouteColor(transferMode) : Color.BLACK;
    }

    public boolean hasInitResponse() {
        return initResponse != null;
    }

    public List<Code> getContacts() {
        if (initResponse != null && initResponse.getContacts() != null) {
            // Returns the response's own list, so changes made by callers are visible to later
            // calls; only the fallback is a new empty list.
            return initResponse.getContacts();
        }

        return new ArrayList<>();
    }

    public ZoneProfile getZoneProfile() {
        if (initResponse == null) {
            return null;
        }
        if (initResponse.getTicketsStruct() == null) {
            return null;
        }

        if (initResponse.getTicketsStruct().getZoneProfiles() == null) {
            return null;
        }

        // Returns the first zone profile, or null when the list is empty or any level above it is
        // missing.
        return CollectionUtils.firstOrNull(initResponse.getTicketsStruct().getZoneProfiles());
    }

    public List<CmsChannelItem> getItineraryChannelItems(Itinerary itinerary) {
        List<CmsChannelItem> results = new ArrayList<>();

        if (!hasInitResponse()) {
            return results;
        }

        if (getRestrictions() == null) {
            return results;
        }

        // Concatenates the matches of every step in step order. An item that matches several steps
        // appears once per step.
        for (TransferStep step : itinerary.getTransferSteps()) {
            results.addAll(getStepChannelItems(step));
        }

        return results;
    }

    public List<CmsChannelItem> getStepChannelItems(TransferStep transferStep) {
        List<CmsChannelItem> results = new ArrayList<>();

        if (!hasInitResponse()) {
            return results;
        }

        if (getRestrictions() == null) {
            return results;
        }

        // A one-element set lets the route test reuse containsAny against the item's route list.
        Set<String> routes = Collections.singleton(transferStep.getSummary().getRouteName());
        long startTime = transferStep.getStartTime();

        for (CmsChannelItem item : getRestrictions()) {
            CmsChannelItem.RestrictionConfig restrictionConfig = item.getConfig();

            if (restrictionConfig != null && CollectionUtils.containsAny(restrictionConfig.getRoutes(), routes)) {
                // Both bounds are exclusive. With from = 100 and to = 200, a start time of 150
                // matches, but 100 or 200 does not.
                if (restrictionConfig.getRestrictionFrom() < startTime && restrictionConfig.getRestrictionTo() > startTime) {
                    results.add(item);
                }
            }
        }

        return results;
    }

    public List<CmsChannelItem> getRestrictedItems(String route, Long timeSecond) {
        List<CmsChannelItem> results = new ArrayList<>();
        // A null or non-positive time is replaced by System.currentTimeMillis(); the window
        // comparisons below use whatever unit the caller's value or this fallback carries.
        long time = timeSecond == null || timeSecond <= 0 ? System.currentTimeMillis() : timeSecond;

        if (!hasInitResponse()) {
            return results;
        }

        if (getRestrictions() == null) {
            return results;
        }

        for (CmsChannelItem item : getRestrictions()) {
            CmsChannelItem.RestrictionConfig restrictionConfig = item.getConfig();

            // Here the route must match exactly one entry of the configured list, rather than any
            // of a set.
            if (restrictionConfig != null && restrictionConfig.getRoutes().contains(route)) {
                if (restrictionConfig.getRestrictionFrom() < time && restrictionConfig.getRestrictionTo() > time) {
                    results.add(item);
                }
            }
        }

        return results;
    }

    public Settings getSettings() {
        if (initResponse != null) {
            return initResponse.getSettings();
        }
        return null;
    }

    public TicketCode getTicketCode(String currencyZoneItemId) {
        if (initResponse == null || initResponse.getTickets() == null) {
            return null;
        }

        for (TicketCode code : initResponse.getTickets()) {
            if (code.getItemID().equals(currencyZoneItemId)) {
                return code;
            }
        }

        return null;
    }

    public OptionalValue<String> getTicketCancelInfo() {
        if (initResponse == null || initResponse.getSettings() == null || initResponse.getSettings().getAppTexts() == null) {
            return OptionalValue.empty();
        }

        return OptionalValue.of(initResponse.getSettings().getAppTexts().getTicketCancelInfoText());
    }

    public int getHistoryHours2() {
        if (initResponse == null) {
            // Six is the default returned whenever the settings or their tickets section are
            // missing.
            return 6;
        }
        if (initResponse.getSettings() == null) {
            return 6;
        }
        if (initResponse.getSettings().getTickets() == null) {
            return 6;
        }

        return initResponse.getSettings().getTickets().getHistoryHours();
    }

    public int getMinCancelTime2(int defaultValue) {
        if (initResponse == null) {
            return defaultValue;
        }
        if (initResponse.getSettings() == null) {
            return defaultValue;
        }
        if (initResponse.getSettings().getTickets() == null) {
            return defaultValue;
        }

        return initResponse.getSettings().getTickets().getMinCancelTime();
    }

    public String getTimetablePdfUrl() {
        if (initResponse == null) {
            return null;
        }
        if (initResponse.getSettings() == null) {
            return null;
        }
        if (initResponse.getSettings().getTimetables() == null) {
            return null;
        }

        return initResponse.getSettings().getTimetables().getPdfUrl();
    }

    public ZoneProfile findZoneProfile(String itemId) {
        if (initResponse == null) {
            return null;
        }
        if (initResponse.getTicketsStruct() == null) {
            return null;
        }
        if (initResponse.getTicketsStruct().getZoneProfiles() == null) {
            return null;
        }

        for (ZoneProfile zoneProfile : initResponse.getTicketsStruct().getZoneProfiles()) {
            if (zoneProfile.getItemID().equals(itemId)) {
                return zoneProfile;
            }
        }

        // When no ID matches, the first profile is returned, so the result is non-null whenever at
        // least one profile exists.
        return getZoneProfile();
    }

    public List<ZoneProfile> getZoneProfiles2() {
        if (initResponse == null) {
            return null;
        }
        if (initResponse.getTicketsStruct() == null) {
            return null;
        }
        if (initResponse.getTicketsStruct().getZoneProfiles() == null) {
            return null;
        }

        return initResponse.getTicketsStruct().getZoneProfiles();
    }

    public List<CmsChannelItem> getAdvert() {
        return initResponse != null ? initResponse.getAdvert() : null;
    }

    public ArticleFilterParam getFilterParam(int position) {
        // Positions index the list without the advert item. Out-of-range positions throw
        // IndexOutOfBoundsException, including any position when no response is held and the list
        // is empty.
        return getFilterParamsWithoutAdvert().get(position);
    }

    public List<CmsChannelItem> getEnvironment() {
        return initResponse != null ? initResponse.getEnvironment() : null;
    }

    public List<Icon> getIcons() {
        return initResponse != null ? initResponse.getIcons() : null;
    }

    public List<CmsChannelItem> getNews() {
        return initResponse != null ? initResponse.getNews() : null;
    }

    public List<CmsChannelItem> getRestrictions() {
        return initResponse != null ? initResponse.getRestriction() : null;
    }

    /**
     * Replaces the held response wholesale; all getters see the new one on their next call.
     */
    public void setInitResponse(InitResponse initResponse) {
        this.initResponse = initResponse;
    }

}
