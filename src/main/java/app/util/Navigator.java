/*
 * Turns NavigationRequests into screens. createFragment maps a request code to a fragment and
 * reads its inputs from numbered argument slots. navigate decides whether a request applies to
 * this navigator, handles the codes that only act on the existing stack, and commits a transaction
 * that adds the new fragment to the main root. The context, session and user fields are supplied
 * by AndroidAnnotations or set by a subclass, and they feed the guards and fragment builders.
 * screenTag, set through setScreenTag, limits a navigator to requests for its own tab. Code 3 also
 * stores the chosen itinerary and starts its notification alarms.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragments.ArticleDetailFragment;
import app.fragments.ArticleListFragment2;
import app.fragments.BaseFragment;
import app.fragments.ContactUsFragment2;
import app.fragments.EmailConfirmationFragment;
import app.fragments.FavouritesFragmentImpl;
import app.fragments.ForgotPasswordFragment2;
import app.fragments.ItineraryDetailFragment2;
import app.fragments.PasswordFragment;
import app.fragments.PasswordFragment2;
import app.fragments.PaymentWebFragmentImpl;
import app.fragments.RegistrationFragment;
import app.fragments.RegistrationFragment2;
import app.fragments.ReportFragment2;
import app.fragments.StartFragment;
import app.fragments.TabsFragment;
import app.fragments.TabsFragment2;
import app.fragments.SearchResultFragment2;
import app.fragments.StaticMapDetailFragment;
import app.fragments.StaticMapsListFragment2;
import app.fragments.StopDetailFragment_;
import app.fragments.TariffsFragment2;
import app.fragments.TripDetailFragmentImpl;
import app.fragments.UserProfileFragment2;
import app.fragments.VirtualOdisInformFragment;
import app.fragments.VirtualOdisInformFragment2;

import app.fragments2.AbsTicketDetailFragment;
import app.fragments2.AdvanceSearchParamsFragment;
import app.fragments2.DateTimeSearchParamsFragment2;
import app.fragments2.SearchPlaceFragment;
import app.fragments2.SearchPlaceFragment2;
import app.fragments2.TicketDetailFragment2;
import app.fragments2.TimeTicketDetailFragment;
import app.fragments2.ZonePickerFragment2;

import app.dalvonia.core.StoreManager;

import app.mapphone.MapPhone;
import app.mapphone.PassportProduct;

import app.request.NavigationRequest;

import cz.dalvonia.app.R;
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
import cz.solretra.mapphonelib.api.MapPhoneException;

import app.data.ContactRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class Navigator {

    /**
     * Root context from AndroidAnnotations. navigate casts it to Activity to hide the keyboard, so
     * it must be an Activity whenever a screen is opened.
     */
    @RootContext
    Context context;

    /**
     * Checked by navigate for a current session, and used by code 3 to store the itinerary being
     * navigated.
     */
    @Bean
    ContactRepository session;
    /**
     * Supplies the signed-in user's email when ticket codes are rendered for code 40.
     */
    @Bean
    StoreManager user;
    /**
     * The tab this navigator serves; null matches only requests that carry no tab.
     */
    String screenTag;

    public Fragment createFragment(NavigationRequest request, Location location) {

        Fragment fragment = null;
        // Each case reads typed slots with getArgument(type, index), or getArgumentOr with a
        // default, so the slot order for each code is the contract with whoever builds the
        // request. Codes not listed leave fragment null.
        switch (request.getRequestCode()) {
            case 1:


                Stop stop = request.getArgument(Stop.class, 0);
                if (stop != null)
                    fragment = StopDetailFragment_.builder()
                            .geoPosition(stop.getGeoPosition())
                            .stopId(stop.getId())
                            .build();




                break;

            case 2:
                // The trip id comes from slot 0 by a plain cast, so slot 0 must hold a String;
                // slot 1 is the current stop and slot 2 the time.
                fragment = TripDetailFragmentImpl.builder()
                        .setTripId((String) request.getFirstArgument())
                        .setCurrentStop(request.getArgument(Stop.class, 1))
                        .setCurrentTime(request.getArgument(Long.class, 2))
                        .build();
                break;

            case 21:
                fragment = TripDetailFragmentImpl.builder()
                        .setPattern(request.getArgument(Pattern.class, 0))
                        .build();
                break;

            case 22:
                // The SOS flag defaults to false.
                boolean haveProblems = request.getArgumentOr(Boolean.class, 0, false);
                fragment = ContactUsFragment2.newBuilder()
                        .setSos(haveProblems)
                        .build();
                break;

            case 3:
                final Itinerary itinerary = request.getArgument(Itinerary.class, 0);
                SearchParams params = request.getArgument(SearchParams.class, 1);
                fragment = ItineraryDetailFragment2.newBuilder()
                        .itinerary(itinerary)
                        .searchParams(params)
                        .transitionName("ResultSummaryRow")
                        .build();
                // The itinerary opened is the one navigated: its first step's alarms start the notifications.
                session.setNavigation(itinerary, params);
                NavigationNotifier.scheduleTransferAlarm(context, itinerary, 0);

                // The caller's row view and the detail screen get the same transition name.
                if (request.getView() != null) {
                    ViewCompat.setTransitionName(request.getView(), "ResultSummaryRow");
                }
                break;

            case 4:
                // Slot 0 is cast to SearchParams; when it holds one, it is used as is and the
                // other slots are ignored.
                SearchParams searchParams = (SearchParams) request.getFirstArgument();
                if (searchParams == null) {
                    searchParams = new SearchParams();

                    // The place labels from slots 2 and 3 default to the loading text.
                    String fromLabel = request.getArgumentOr(String.class, 2, context.getString(R.string.gen_loading));
                    String toLabel = request.getArgumentOr(String.class, 3, context.getString(R.string.gen_loading));

                    //from
                    GeoPosition geoPositionFrom = request.getArgument(GeoPosition.class, 0);
                    // With no GeoPosition in slot 0, the device location becomes the origin and is
                    // labelled as the user's position, so location must then be non-null.
                    if (geoPositionFrom == null) {
                        geoPositionFrom = new GeoPosition(location.getLatitude(), location.getLongitude());
                        searchParams.setFrom(new Place(context.getString(R.string.gen_my_position), geoPositionFrom));
                    } else {
                        searchParams.setFrom(new Place(fromLabel, geoPositionFrom));
                    }

                    //to
                    GeoPosition geoPositionTo = request.getArgument(GeoPosition.class, 1);
                    // The destination is optional and is left unset when slot 1 holds no
                    // GeoPosition.
                    if (geoPositionTo != null) {
                        searchParams.setTo(new Place(toLabel, geoPositionTo));
                    }

                    searchParams.setArrival(false);
                    searchParams.setWhen(0L);
                }
                // Either way, the results screen receives a filled SearchParams.
                fragment = SearchResultFragment2.newInstance()
                        .setSearchParams(searchParams)
                        .build();

                break;


            case 18:
                fragment = PasswordFragment2.newBuilder()
                        .email(request.getArgument(String.class, 0))
                        .loginMode(request.getArgument(PasswordFragment.LoginMode.class, 1))
                        .build();
                break;

            case 33:
                fragment = ForgotPasswordFragment2.builder()
                        .email(request.getArgument(String.class, 0))
                        .build();
                break;

            case 41:
                fragment = VirtualOdisInformFragment2.builder()
                        .loginMode(request.getArgument(VirtualOdisInformFragment.LoginMode.class, 0))
                        .build();
                break;

            case 6:
                fragment = RegistrationFragment2.builder()
                        .registerParams(request.getArgument(RegisterParams.class, 0))
                        .registrationMode(request.getArgument(RegistrationFragment.RegistrationMode.class, 1))
                        .update(request.getArgument(Boolean.class, 2))
                        .build();
                break;

            case 9:
                fragment = StartFragment.builder()
                        .build();
                break;

            case 10:
                fragment = TabsFragment2.builder()
                        .build();
                break;

            case 19:
                fragment = ArticleListFragment2.builder()
                        .setCategory(request.getArgument(String.class, 0))
                        .setChannel(request.getArgument(String.class, 1))
                        .build();

                break;

            case 12:
                fragment = FavouritesFragmentImpl.builder().build();
                break;

            case 13:
                fragment = UserProfileFragment2.builder()
                        .build();
                break;

            case 14:
                // ArticleDetailFragment serves codes 14, 17, 24, 25, 35 and 42, each with a
                // different source: a channel item, a static page, an enclosure URL, the legal
                // page, a record id or a URL.
                fragment = ArticleDetailFragment.builder()
                        .channelItem(request.getArgument(CmsChannelItem.class, 0))
                        .build();
                break;

            case 15:
                fragment = StaticMapsListFragment2.newBuilder()
                        .build();
                break;

            case 16:
                fragment = StaticMapDetailFragment.newBuilder()
                        .setPath(request.getArgument(String.class, 0))
                        .build();
                break;
            case 17:
                fragment = ArticleDetailFragment.builder()
                        .staticPage(request.getArgument(StaticPage.class, 0))
                        .build();
                break;


            case 36:
                fragment = PaymentWebFragmentImpl.builder()
                        .setUrl(request.getArgument(String.class, 0))
                        .build();
                break;

            case 35:
                fragment = ArticleDetailFragment.builder()
                        .recId(request.getArgument(String.class, 0))
                        .build();
                break;

            case 42:
                fragment = ArticleDetailFragment.builder()
                        .url(request.getArgument(String.class, 0))
                        .build();
                break;

            case 25:
                fragment = ArticleDetailFragment.builder()
                        .isLegalPage(true)
                        .build();
                break;

            case 24:
                // Unchecked cast: slot 0 must hold the article's enclosures. Slot 1 is the
                // position of the one shown.
                List<CmsArticleItem.Enclosure> articles = (List<CmsArticleItem.Enclosure>) request.getFirstArgument();
                // Slot 1 is unboxed as the list index, so it must be non-null and within the
                // list's bounds.
                fragment = ArticleDetailFragment.builder()
                        .url(articles.get(request.getArgument(Integer.class, 1)).getUrl())
                        .build();
                break;

            case 23:
                fragment = EmailConfirmationFragment.builder()
                        .email(request.getArgument(String.class, 0))
                        .title(request.getArgument(String.class, 1))
                        .message(request.getArgument(String.class, 2))
                        .requestCode(request.getArgument(Integer.class, 3))
                        .build();
                break;


            case 40:
                PaymentTransaction paymentTransaction = request.getArgument(PaymentTransaction.class, 0);

                // The slot 1 default is null, but the group is dereferenced on the next line, so
                // code 40 needs a ticket group there.
                MapPhoneHelper.TicketsGroup ticketGroup = request.getArgumentOr(MapPhoneHelper.TicketsGroup.class, 1,
                        null);
                long orderId = ticketGroup.getFirstId();

                // One fixed cache file is overwritten for every ticket shown, and its path, not an
                // id, is passed on as the ticket id.
                File qRcodePath = new File(context.getCacheDir(), "ticket_code.png");
                byte[] secureColors = MapPhoneHelper.hashPair(MapPhone.getInstance().getSecureColors(30000));
                try {
                    // The first returned bitmap is saved as a 512-pixel PNG at full quality. If
                    // rendering or writing fails, the error is logged and the image file is
                    // removed, so the ticket is shown without an earlier ticket's code.
                    Bitmap[] bitmaps = MapPhone.getInstance().showQRCodes(user.getCurrentUser().getEmail(),
                            ticketGroup.getItemsArray(), new PassportProduct[0], null, 512, secureColors);

                    FileOutputStream fOut = new FileOutputStream(qRcodePath);
                    bitmaps[0].compress(Bitmap.CompressFormat.PNG, 100, fOut);

                    fOut.close();
                } catch (MapPhoneException | IOException e) {
                    AppLog.logException(e);
                    qRcodePath.delete();
                }

                AbsTicketDetailFragment.TicketParams ticketParams = new AbsTicketDetailFragment.TicketParams()
                        .setAppPayload(paymentTransaction.getAppPayload())
                        .setTicketId(qRcodePath.getAbsolutePath())
                        .setTransactionData(paymentTransaction.getTransaction())
                        .setProducts(paymentTransaction.getTransaction().getProducts())
                        .setValidFrom(ticketGroup.getStartTime2())
                        .setOrderId(orderId)
                        .setValidTo(ticketGroup.getEarliestTime())
                        .setLanguage(null);


                // Transaction type "connection" opens the connection ticket screen and any other
                // type opens the time ticket screen; the type must be non-null.
                if (paymentTransaction.getTransaction().getType().equals("connection")) {
                    fragment = TicketDetailFragment2.builder()
                            .setParams(ticketParams)
                            .build();
                } else {
                    fragment = TimeTicketDetailFragment.builder()
                            .params(ticketParams)
                            .build();
                }

                break;

            case 39:
                fragment = ZonePickerFragment2.builder().nearestZoneId(request.getArgument(String.class, 0)).build();
                break;
            case 38:
                SearchParams searchParamsDate = request.getArgument(SearchParams.class, 0);
                fragment = DateTimeSearchParamsFragment2.newBuilder()
                        .setSearchParams(searchParamsDate)
                        .build();
                break;
            case 37:
                fragment = AdvanceSearchParamsFragment.builder()
                    .searchParams(request.getArgument(SearchParams.class, 0))
                    .build();
                break;

            case 7:
                GeoPosition currGeoPos = request.getArgument(GeoPosition.class, 0);
                SearchPlaceFragment.SearchTarget searchTarget = request.getArgumentOr(SearchPlaceFragment.SearchTarget.class, 1,
                        SearchPlaceFragment.SearchTarget.FROM);

                Place.CATEGORY placeCat = request.getArgumentOr(Place.CATEGORY.class, 2, Place.CATEGORY.DEFAULT);
                boolean forTwoPlaces = request.getArgumentOr(Boolean.class, 2, false);
                fragment = SearchPlaceFragment2.newBuilder()
                        .startPosition(currGeoPos)
                        .pickCategory(placeCat)
                        .onlyStops(forTwoPlaces)
                        .pickType(searchTarget)
                        .build();
                break;


            case 20:
                fragment = TariffsFragment2.newBuilder()
                        .build();
                break;

            case 26:
                fragment = ReportFragment2.builder()
                        .screenshotPath(request.getArgument(String.class, 0))
                        .screenLabelId(request.getArgument(String.class, 1))
                        .build();
                break;

        }
        return fragment;
    }


    public void navigate(FragmentManager fragmentManager, NavigationRequest navigationRequest, Location location) {

        // A destroyed manager can't take transactions, so the request is dropped.
        if (fragmentManager.isDestroyed()) {
            return;
        }

        // Requests flagged to keep history are ignored while the session repository has no current
        // session.
        if (navigationRequest.isKeepHistory() && session.getCurrentSession() == null) {
            return;
        }

        // A navigator acts only on requests for its own tab; see isSameScreen.
        if (!isSameScreen(navigationRequest.getTab())) {
            return;
        }
        // These codes open no screen of their own.
        switch (navigationRequest.getRequestCode()) {
            case 5:
                // Posted when a login ends: the tabs shell with Home replaces the login screens.
                navigate(fragmentManager, NavigationRequest.resetHome(), location);
                return;
            case 30:
                // A screen's own back button closes it.
                fragmentManager.popBackStack();
                return;
            case 31:
                // Selects the tab given in slot 0 on the tabs shell, when it is shown.
                Fragment tabs = CollectionUtils.findLast(fragmentManager.getFragments(), TabsFragment.class::isInstance);
                if (tabs != null) {
                    ((TabsFragment) tabs).selectTab(navigationRequest.getArgumentOr(Integer.class, 0, 0));
                }
                return;
        }
        // Every code that reaches here opens a screen, so the keyboard is closed first.
        KeyboardUtils.hideKeyboard((Activity) context);
        Log.d("Navigator", "handle " + navigationRequest.getRequestCode());

        // The transaction is begun before any clear-top removals but is committed after them.
        FragmentTransaction t = fragmentManager.beginTransaction();
        // Arguments are enter, exit, pop-enter and pop-exit: the new screen slides in and slides
        // back out when popped, while the screen below gets no animation.
        if (navigationRequest.isAnimated()) {
            t.setCustomAnimations(R.anim.slide_in_from_bottom, 0, 0, R.anim.slide_out_to_bottom);
        } else {
            t.setCustomAnimations(R.anim.slide_in_from_left, 0, 0, R.anim.slide_out_to_right);
        }

        // Clear-top removes every current fragment, each in its own committed transaction, then
        // empties the back stack.
        if (navigationRequest.isClearTop()) {

            for (Fragment f : fragmentManager.getFragments()) {
                fragmentManager.beginTransaction().remove(f).commit();
            }

            // popBackStackImmediate throws once state is saved, so the back stack is left as it is
            // in that case.
            if (!fragmentManager.isStateSaved()) {
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

        }

        // The last BaseFragment is the screen being covered; hiding its views from accessibility
        // keeps TalkBack on the new screen.
        Fragment oldTopFragment = CollectionUtils.findLast(fragmentManager.getFragments(), BaseFragment.class::isInstance);

        if (oldTopFragment != null && oldTopFragment.getView() != null) {
            oldTopFragment.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            AppLog.infoFormatted("Navigator", "set %s inactive for talk back", oldTopFragment.getClass().getSimpleName());
        } else {
            // Only logged; navigation continues without hiding anything.
            Log.e("Navigator", "missing old top for inactive " + oldTopFragment);
        }

        // Built only after the guards and the clear-top handling, so code 3's stored navigation
        // and alarms happen only for requests that get this far.
        Fragment fragment = createFragment(navigationRequest, location);
        if (fragment != null) {
            // Tagged by request code, e.g. "screentype3" for an itinerary detail.
            t.add(R.id.act_main_root, fragment, "screentype" + navigationRequest.getRequestCode());

            // A clear-top screen becomes the root and is kept off the back stack, so back can't
            // pop it. Other screens get an entry named by class without underscores plus the
            // arguments, e.g. StopDetailFragment_ becomes StopDetailFragment followed by
            // describeArguments().
            if (!navigationRequest.isClearTop()) {
                t.addToBackStack(fragment.getClass().getSimpleName().replace("_", "") + navigationRequest.describeArguments());
            }
        }

        // Committed even when no fragment was made, in which case the transaction adds nothing.
        t.commit();


    }

    /**
     * A null tag matches only a null screenTag; otherwise the strings must be equal, so tag "x"
     * never matches a navigator with no tag.
     */
    public boolean isSameScreen(String tag) {
        if (tag == null) {
            return screenTag == null;
        } else {
            return tag.equals(screenTag);
        }
    }

    /**
     * Returns this, so the tag can be set in the same expression that obtains the navigator.
     */
    public Navigator setScreenTag(String screenTag) {
        this.screenTag = screenTag;
        return this;
    }

}
