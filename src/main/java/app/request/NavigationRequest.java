/*
 * Describes one navigation step as an int request code, an ordered array of arguments and a few
 * display options. Static factories pick the code, put each argument at a fixed index and set
 * options through the chaining setters. Code reading a request gets the code from getRequestCode
 * and each argument from getArgument or getArgumentOr by class and index, so it must use the same
 * order as the factory that built it. Primitive arguments are boxed, so they come back as Integer,
 * Long or Boolean.
 */
package app.request;

import android.view.View;

import app.fragments.PasswordFragment;
import app.fragments.RegistrationFragment;
import app.fragments.VirtualOdisInformFragment;
import app.fragments2.SearchPlaceFragment;
import app.util.MapPhoneHelper;

import cz.dalvonia.app.models.CmsArticleItem;
import cz.dalvonia.app.models.CmsChannelItem;
import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.Pattern;
import cz.dalvonia.app.models.PaymentTransaction;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.RegisterParams;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.models.Stop;
import cz.dalvonia.app.models.persistent.StaticPage;

import java.util.List;

public class NavigationRequest {
    /**
     * Codes are plain numbers chosen by each factory, and some are shared, such as 7 and 23, so
     * the code alone does not always identify the factory.
     */
    private int requestCode;
    /**
     * Null for requests built with the code-only constructor, which getFirstArgument,
     * getArgumentOr and describeArguments all allow for.
     */
    private Object[] arguments;
    private boolean animated = false;
    /**
     * Set true only by forcePopToRoot and resetHome, since it has no setter.
     */
    private boolean clearTop = false;
    private boolean keepHistory = false;
    /**
     * Null unless a factory calls setTab with the departures, search or home tab label.
     */
    private String tab;
    private View view;

    /**
     * Java picks this over the varargs constructor when exactly one argument follows the code, so
     * that argument becomes element 0 even when it is null.
     */
    private NavigationRequest(int requestCode, Object argument) {
        this.requestCode = requestCode;
        arguments = new Object[]{argument};
    }

    /**
     * Used for two or more arguments; argument i of the factory call sits at index i.
     */
    private NavigationRequest(int requestCode, Object... arguments) {
        this.requestCode = requestCode;
        this.arguments = arguments;
    }

    private NavigationRequest(int requestCode) {
        this.requestCode = requestCode;
    }

    public static NavigationRequest registerRequest(
            RegisterParams value,
            RegistrationFragment.RegistrationMode registrationMode,
            boolean continueToSearch) {
        // Index 0 holds the params, index 1 the mode and index 2 continueToSearch as a Boolean.
        return new NavigationRequest(6, value, registrationMode, continueToSearch);
    }

    public static NavigationRequest forcePopToRoot() {
        NavigationRequest request = new NavigationRequest(9);
        request.clearTop = true;
        return request;
    }

    public static NavigationRequest paymentRequest(
            PaymentTransaction transaction,
            MapPhoneHelper.TicketsGroup group
    ) {
        // Animated, with the transaction at index 0 and the ticket group at index 1.
        return new NavigationRequest(40, transaction, group).setAnimated(true);
    }

    public static NavigationRequest departuresRequest(
            String stopId,
            Stop stop,
            Long delta
    ) {
        // delta is stored as given, so when it is null getArgument(Long.class, 2) returns null.
        return new NavigationRequest(2, stopId, stop, delta)
                .setTab("TAGET_TAB_DEPARTURES");
    }

    /**
     * Uses code 7 like positionRequest, but it is not animated and has place.getCategory() at
     * index 2 where those factories put a Boolean. It is returned as Object, so callers must cast
     * it to use the setters.
     */
    public static Object placeRequest(Place place) {
        return new NavigationRequest(7,
                place.getGeoPosition(),
                SearchPlaceFragment.SearchTarget.SEARCH_PLACE,
                place.getCategory());
    }

    /**
     * Shares code 23 with errorRequestAlt; only the Integer at index 3, -3003 here and -3006
     * there, tells them apart.
     */
    public static NavigationRequest errorRequest(String message, String key, String id) {
        return new NavigationRequest(23, message, key, id,
                Integer.valueOf(-3003));
    }

    public static NavigationRequest resetHome() {
        NavigationRequest request = new NavigationRequest(10);
        request.clearTop = true;
        return request;
    }

    public static NavigationRequest searchRequest(Itinerary itinerary, SearchParams params) {
        return new NavigationRequest(3, itinerary, params)
                .setTab("TAGET_TAB_SEARCH");
    }

    public static NavigationRequest errorRequestAlt(String message, String key, String id) {
        return new NavigationRequest(23, message, key, id,
                Integer.valueOf(-3006));
    }

    /**
     * Returns null both when there are no arguments and when argument 0 is itself null.
     */
    public Object getFirstArgument() {
        return arguments != null && arguments.length > 0 ? arguments[0] : null;
    }

    /**
     * Returns the fallback when arguments is null, when the index is past the end, or when the
     * element is null or of another class; the unchecked cast is guarded by isInstance. Pass boxed
     * classes, because int.class.isInstance is false for every object. For codeRequest(5),
     * getArgumentOr(Integer.class, 0, -1) gives 5 and getArgumentOr(String.class, 0, "x") gives
     * "x". A negative index passes the length check and throws ArrayIndexOutOfBoundsException.
     */
    public <T> T getArgumentOr(Class<T> clazz, int index, T fallback) {
        if (arguments != null && arguments.length > index && clazz.isInstance(arguments[index])) {
            return (T) arguments[index];
        }
        return fallback;
    }

    /**
     * Skips null arguments and puts a comma after each other one, so ("a", null, 5) gives
     * "[a,5,]"; a request with no argument array gives "" rather than "[]".
     */
    public String describeArguments() {
        if (arguments != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            for (Object arg : arguments) {
                if (arg != null) {
                    sb.append(arg.toString());
                    sb.append(",");
                }
            }
            sb.append("]");
            return sb.toString();
        } else {
            return "";
        }
    }

    public static NavigationRequest listenerRequest(String requestId, PasswordFragment.LoginMode loginMode) {
        return new NavigationRequest(18, requestId, loginMode);
    }

    public static NavigationRequest patternRequest(Pattern pattern) {
        return new NavigationRequest(21, pattern);
    }

    public static NavigationRequest queryRequest(String query) {
        return new NavigationRequest(36, query);
    }

    public static NavigationRequest pairRequest(String a, String b) {
        return new NavigationRequest(26, a, b);
    }

    public static NavigationRequest positionRequest(GeoPosition value,
                                                    SearchPlaceFragment.SearchTarget target) {
        // Delegates with current false, so the result is still animated.
        return animatedPositionRequest(value, target, false);
    }

    public static NavigationRequest animatedPositionRequest(GeoPosition value,
                                                            SearchPlaceFragment.SearchTarget target,
                                                            boolean current) {
        // Index 0 holds the position, index 1 the target and index 2 current as a Boolean.
        return new NavigationRequest(7, value, target, current)
                .setAnimated(true);
    }

    public static NavigationRequest emptyRequest() {
        return new NavigationRequest(5);
    }

    public static NavigationRequest channelRequest(CmsChannelItem channel) {
        return new NavigationRequest(14, channel)
                .setTab("TAGET_TAB_HOME");
    }

    public static NavigationRequest homeSectionRequest(String id) {
        return new NavigationRequest(35, id)
                .setTab("TAGET_TAB_HOME");
    }

    public static NavigationRequest homeResetRequest() {
        return new NavigationRequest(13);
    }

    public static NavigationRequest staticPageRequest(StaticPage staticPage) {
        return new NavigationRequest(17, staticPage);
    }

    public static NavigationRequest stopRequest(Stop stop) {
        return new NavigationRequest(1, stop)
                .setTab("TAGET_TAB_DEPARTURES");
    }

    public static NavigationRequest popRequest() {
        return new NavigationRequest(30);
    }

    public static NavigationRequest callbackRequest(VirtualOdisInformFragment.LoginMode loginMode) {
        return new NavigationRequest(41, loginMode);
    }

    public static NavigationRequest textRequest(String text) {
        return new NavigationRequest(42, text);
    }

    public static NavigationRequest urlRequest(String name) {
        return new NavigationRequest(39, name)
                .setAnimated(true);
    }

    public static NavigationRequest searchAction(SearchParams params) {
        return new NavigationRequest(37, params)
                .setAnimated(true);
    }

    public static NavigationRequest tabPairRequest(String a, String b) {
        return new NavigationRequest(19, a, b)
                .setTab("TAGET_TAB_HOME");
    }

    public static NavigationRequest codeRequest(int code) {
        // The int is boxed, so read it back with Integer.class at index 0.
        return new NavigationRequest(31, Integer.valueOf(code));
    }

    public static NavigationRequest flagRequest(boolean value) {
        // The only factory here that sets keepHistory.
        return new NavigationRequest(22, Boolean.valueOf(value))
                .setKeepHistory(true);
    }

    public static NavigationRequest searchRequestAlt(SearchParams params) {
        return new NavigationRequest(38, params)
                .setAnimated(true);
    }

    public static NavigationRequest backRequest() {
        return new NavigationRequest(12);
    }

    public static NavigationRequest messageRequest(String message) {
        return new NavigationRequest(33, message);
    }

    public static NavigationRequest enclosureRequest(List<CmsArticleItem.Enclosure> items, int index) {
        // The list sits at index 0 and the boxed index at index 1.
        return new NavigationRequest(24, items, index);
    }

    public static NavigationRequest refreshRequest() {
        return new NavigationRequest(25);
    }

    @Deprecated
    public static NavigationRequest legacyRequest() {
        return new NavigationRequest(15);
    }

    public static NavigationRequest tabSearchRequest(SearchParams params) {
        return new NavigationRequest(4, params)
                .setTab("TAGET_TAB_SEARCH");
    }

    /**
     * Returns this so factories can chain it after the constructor, as setTab and setKeepHistory
     * also do.
     */
    public NavigationRequest setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be chained; no factory sets the view.
     */
    public void setView(View view) {
        this.view = view;
    }

    public NavigationRequest setKeepHistory(boolean keepHistory) {
        this.keepHistory = keepHistory;
        return this;
    }

    public NavigationRequest setTab(String tab) {
        this.tab = tab;
        return this;
    }

    public View getView() {
        return view;
    }

    public <T> T getArgument(Class<T> clazz, int index) {
        // Passes null as the fallback, so a missing argument or one of another class gives null.
        return getArgumentOr(clazz, index, null);
    }

    public String getTab() {
        return tab;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public boolean isAnimated() {
        return animated;
    }

    public boolean isClearTop() {
        return clearTop;
    }

    public boolean isKeepHistory() {
        return keepHistory;
    }
}
