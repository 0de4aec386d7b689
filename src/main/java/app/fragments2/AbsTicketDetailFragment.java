/*
 * Shows the live state of a purchased ticket: a header countdown to the start or end of validity,
 * a rotating symbol tinted with secure colors from the MapPhone singleton, and a link to a student
 * card app. Each AutoUpdateEvent runs updateCountdown and checkUI, and runs updateSecureColors
 * only when tickCounter is even. checkUI runs in the background and increments the shared
 * tickCounter; on every tenth tick it looks up the order, and a cancelled payment posts
 * ClearRouteEvent. TicketParams carries the ticket's validity window, order id and products in the
 * fragment arguments. The window is kept awake at full brightness only while the fragment is
 * resumed.
 */
package app.fragments2;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import app.fragments.BaseFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.TicketsResponse;
import cz.dalvonia.app.models.PaymentTransaction;
import cz.dalvonia.app.views.NavBar;
import cz.solretra.mapphonelib.api.MapPhoneException;

import app.dalvonia.core.InitData;
import app.dalvonia.core.StoreManager;

import app.mapphone.MapPhone;
import app.mapphone.PaymentState;
import app.mapphone.PassportProduct;
import app.mapphone.Reservation2;

import app.request.AutoUpdateEvent;
import app.request.ClearRouteEvent;

import app.util.AppLog;
import app.util.DensityUtils;
import app.util.MapPhoneHelper;

import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

@EFragment
public class AbsTicketDetailFragment extends BaseFragment {
    /**
     * Ticket data from the fragment arguments. updateCountdown, checkUI and createSecureBitmap
     * read it without a null check, so it must be set before setupViews runs.
     */
    @FragmentArg
    TicketParams params;
    @Bean
    MapPhoneHelper odpService;
    @Bean
    InitData userService;
    @Bean
    StoreManager accountService;

    @ViewById(R.id.symbol_bck)
    ImageView symbolBck;
    @ViewById(R.id.frg_ticket_detail_navbar)
    NavBar ticketNavbar;

    /**
     * Last secure color pair applied to symbolBck. It is null until the first pair arrives, and
     * updateSecureColors compares against it so the animation restarts only when the pair changes.
     */
    Pair<Integer, Integer> secureColors;
    /**
     * Tick count shared by onAutoUpdate and checkUI. Only checkUI increments it, once per call,
     * and both the even-tick test and the every-tenth test read it.
     */
    int tickCounter = 0;

    /**
     * Where the server clock falls in the ticket's window: BEFORE while now is before validFrom,
     * VALID from validFrom up to but not including validTo, and EXPIRED from validTo on.
     */
    enum ValidityState {
        BEFORE,
        VALID,
        EXPIRED
    }

    /**
     * Fetches the current pair and, when symbolBck is bound, reapplies it only if it changed. A
     * null pair with nothing cached hides the symbol and starts a background ticket sync. A null
     * pair after an earlier one leaves the old colors showing.
     */
    private void updateSecureColors() {
        Pair<Integer, Integer> newColors =  MapPhone.getInstance().getSecureColors(30_000);
        if (symbolBck != null) {
            if (newColors != null) {
                if (!newColors.equals(secureColors)) {
                    secureColors = newColors;

                    applySecureColors(secureColors);
                }
            } else if (secureColors == null) {
                // No pair has ever been received, so the symbol is hidden instead of shown
                // uncolored. A forced ticket sync is started, and the next even tick asks for
                // colors again.
                FirebaseCrashlytics.getInstance().log("ODP lib error - missing controll colors");
                symbolBck.setVisibility(View.INVISIBLE);
                refreshTicketAsync();
            }
        }
    }

    /**
     * Rebuilds the header each tick from server time rather than the device clock: it picks the
     * validity state, sets the title and header color, and formats the time left. Example: a
     * remaining 3,725,000 ms shows "1 h 2 min 5 s", and 45,000 ms shows "45 s".
     */
    private void updateCountdown() {
        long now = MapPhone.getInstance().getServerTime().getTime();
        ValidityState countingTs;
        if (params.getValidFrom() > now) {
            countingTs = ValidityState.BEFORE;
        } else if (params.getValidTo() > now) {
            countingTs = ValidityState.VALID;
        } else  {
            countingTs = ValidityState.EXPIRED;
        }
        TextView navbarBtn = ticketNavbar.getActionBtn();
        // Stays 0 for EXPIRED, where only the expired label is shown.
        long remaining = 0;
        switch (countingTs) {
            case VALID:
                ticketNavbar.setTitle(getString(R.string.frg_itineary_detail_tickets_sum_remains));
                ticketNavbar.setBckColor(ResourcesCompat.getColor(getResources(), R.color.validTicketHeader, null));
                remaining = params.getValidTo() - now;
                break;
            case BEFORE:
                ticketNavbar.setBckColor(ResourcesCompat.getColor(getResources(), R.color.invalidTicketHeader, null));
                ticketNavbar.setTitle(getString(R.string.frg_itineary_detail_tickets_sum_before));
                remaining = params.getValidFrom() - now;
                break;
            case EXPIRED:
                ticketNavbar.setBckColor(ResourcesCompat.getColor(getResources(), R.color.invalidTicketHeader, null));
                ticketNavbar.setTitle("");
                break;
        }
        // Integer division splits remaining into whole hours, minutes within the hour and seconds
        // within the minute. For 3,725,000 ms that gives 1, 2 and 5.
        int remainingHours = (int)(remaining/(60*60*1000));
        int remainingMinutes = (int)((remaining%(60*60*1000)) / (60*1000));
        int remainingSeconds = ((int)(remaining%(60*1000))) / 1000;

        int oneHourMilis = userService.getHistoryHours2() * -1 * (60*60*1000);
        if (countingTs == ValidityState.EXPIRED) {
            navbarBtn.setText(R.string.frg_itineary_detail_tickets_sum_expired);
        } else if (remaining > (60 * 60 * 1000)) {
            navbarBtn.setText(String.format("%d h %d min %d s", remainingHours, remainingMinutes, remainingSeconds));
        } else if (remaining > (60 * 1000)) {
            navbarBtn.setText(String.format("%d min %d s", remainingMinutes, remainingSeconds));
        } else {
            navbarBtn.setText(String.format("%d s", remainingSeconds));
        }
        if (remaining < oneHourMilis) {
            // close ticket detail
            getFragmentManager().beginTransaction().remove(this).commit();
        }
        // Title and button text are joined into the title's content description, so accessibility
        // services read them as one phrase.
        ticketNavbar.getTitleView().setContentDescription(ticketNavbar.getTitleView().getText() + " . " + navbarBtn.getText());

    }

    /**
     * No-op handler for the dialog's cancel button; AlertDialog closes itself when a button is
     * pressed.
     */
    private static void ignoreDialogClick(DialogInterface dialogInterface, int i) {

    }

    /**
     * Opens the store listing through the market: scheme. If no installed app handles that scheme,
     * it falls back to the https web address.
     */
    private void openPlayStore(DialogInterface dialogInterface, int i) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bootiq2.gtsisic")));
        } catch (ActivityNotFoundException exception) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.bootiq2.gtsisic")));
        }
    }

    boolean hasStudentProduct() {
        return params.hasStudentProduct();
    }

    /**
     * Sets the pair's first color as symbolBck's background and clears any running animation. It
     * then starts an endless, linear 5-second full turn about the view's center.
     */
    void applySecureColors(Pair<Integer, Integer> secureColors) {
        AppLog.info("AbsTicketDetailFragment", "set new secure colors");
        symbolBck.setBackgroundColor(secureColors.first);
        symbolBck.clearAnimation();
        AnimationSet rotateAnim = new AnimationSet(true);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setRepeatMode(Animation.RESTART);
        rotateAnim.addAnimation(rotate);
        rotateAnim.setInterpolator(linearInterpolator);

        symbolBck.startAnimation(rotateAnim);
    }

    /**
     * true forces full brightness and keeps the screen on. false clears that flag and sets
     * brightness to -1, which returns control to the user's system setting. onResume and onPause
     * call it, so the override lasts only while the ticket is in the foreground.
     */
    private void setScreenBrightness(boolean up) {
        if (up) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            WindowManager.LayoutParams layout = getActivity().getWindow().getAttributes();
            layout.screenBrightness = 1f;
            getActivity().getWindow().setAttributes(layout);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            WindowManager.LayoutParams layout = getActivity().getWindow().getAttributes();
            layout.screenBrightness = -1f;
            getActivity().getWindow().setAttributes(layout);
        }
    }

    /**
     * Asks PackageManager for the package info; NameNotFoundException means the package is not
     * installed.
     */
    boolean isIsicAppInstalled() {
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            packageManager.getPackageInfo("com.bootiq2.gtsisic", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * If the app is installed, opens a deep link to its full-screen card view. The link carries
     * the user's card number when one is stored, and only a type parameter when it is null or
     * empty. If the app is not installed, shows a dialog offering the store listing.
     */
    void openIsicApp() {
        if (isIsicAppInstalled()) {
            String num = accountService.getCurrentUser().getIsicNumber();
            String deepLink;
            if (num == null || num.isEmpty()) {
                deepLink = "alive-app://--/cards_stack/card_full_screen";
                deepLink = deepLink + "?type=" + "ISIC";
            } else {
                deepLink = "alive-app://--/cards_stack/card_full_screen";
                // The number is uppercased with the root locale and stripped of spaces, so "ab 12
                // 34" becomes "AB1234".
                deepLink = deepLink + "?card_number=" + num.toUpperCase(Locale.ROOT).replaceAll(" ", "");

            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(deepLink));
            startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(R.string.ticket_detail_isic_app_not_instaled)
                    .setPositiveButton(R.string.ticket_detail_isic_app_goto_gp, (dialog, which) -> openPlayStore(dialog, which))
                    .setNegativeButton(R.string.gen_cancel, (dialog, which) -> ignoreDialogClick(dialog, which));
            builder.show();
        }
    }

    /**
     * Builds a control QR bitmap for this order. The secure colors are hashed into extra QR data,
     * the reservation is looked up by params.orderId, and the library renders codes at size 512
     * for the current user's email; the first bitmap is returned. A MapPhoneException is logged
     * and yields null, so callers must handle a null result.
     */
    protected Bitmap createSecureBitmap(Pair<Integer, Integer> secureColors) {
        byte[] qrData = MapPhoneHelper.hashPair(secureColors);
        try {
            // The library takes an array of reservations; only this ticket's reservation is
            // passed, with an empty product array.
            Reservation2[] reservations = new Reservation2[1];
            reservations[0] = odpService.findTransaction(params.orderId);

            Bitmap controlsBitmap = MapPhone.getInstance().showQRCodes(accountService.getCurrentUser().getEmail(), reservations, new PassportProduct[0], null, 512, qrData)[0];
            return controlsBitmap;
        } catch (MapPhoneException e) {
            AppLog.logException(e);
            return null;
        }
    }

    /**
     * Runs off the UI thread. It forces a ticket sync through the helper and records any library
     * error to Crashlytics instead of rethrowing it.
     */
    @Background
    void refreshTicketAsync() {
        try {
            odpService.syncTickets(true, true);
        } catch (MapPhoneException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Called for each AutoUpdateEvent on the event bus. The countdown is refreshed on every tick,
     * and the cancellation check goes through checkUI. Secure colors are requested only when
     * tickCounter is even.
     */
    @Subscribe
    public void onAutoUpdate(AutoUpdateEvent event) {
        updateCountdown();
        checkUI();
        if (tickCounter % 2 == 0) {
            updateSecureColors();
        }
    }

    /**
     * Gives brightness back to the system as soon as the ticket leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        setScreenBrightness(false);
    }

    /**
     * Forces full brightness again each time the ticket returns to the foreground; this pairs with
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        setScreenBrightness(true);
    }

    /**
     * Returns the back button of the ticket navbar, or null while the views are not bound yet or
     * have been released.
     */
    @Nullable
    @Override
    public View getContentView() {
        return ticketNavbar == null ? null : ticketNavbar.getBackBtnView();
    }

    /**
     * Styles the navbar as a countdown display: a small right-aligned title and a large bold white
     * action button with no icon. It runs the countdown and secure colors once right away, so the
     * header is filled before the first AutoUpdateEvent.
     */
    @Override
    protected void setupViews() {
        super.setupViews();

        ticketNavbar.getTitleView().setGravity(Gravity.RIGHT);
        ticketNavbar.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
        ticketNavbar.getTitleView().setTypeface(null, Typeface.NORMAL);
        ticketNavbar.getTitleView().setPadding(0, DensityUtils.dpToPxInt(getContext(), 9), DensityUtils.dpToPxInt(getContext(), 9), 0);
        ticketNavbar.getActionBtn().setVisibility(View.VISIBLE);
        ticketNavbar.getActionBtn().setTextColor(Color.WHITE);
        ticketNavbar.getActionBtn().setAllCaps(false);
        ticketNavbar.getActionBtn().setCompoundDrawables(null, null, null, null);
        ticketNavbar.getActionBtn().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        ticketNavbar.getActionBtn().setTypeface(null, Typeface.BOLD);

        updateCountdown();
        updateSecureColors();

    }

    /**
     * Runs off the UI thread. On every tenth call it looks up the order's reservation and posts
     * ClearRouteEvent if the payment state is CANCELLED. The counter goes up on every call, and
     * since it starts at 0 the lookup happens on calls 1, 11, 21 and so on.
     */
    @Background
    void checkUI() {
        if (tickCounter % 10 == 0) {
            AppLog.info("AbsTicketDetailFragment", "checkUI");
            try {
                final Reservation2 transaction = odpService.findTransaction(params.orderId);
                if (transaction.paymentState == PaymentState.CANCELLED) {
                    eventBus.post(new ClearRouteEvent());

                }
            } catch (MapPhoneException e) {
                // A failed lookup is only logged; the next tenth tick tries again.
                AppLog.logException(e);
            }
        }
        tickCounter++;
    }

    /**
     * Parcelable bundle of one ticket's details, built with chained setters and passed as the
     * fragment argument. validFrom and validTo must use the same unit as
     * getServerTime().getTime(), because updateCountdown compares them directly.
     */
    public static class TicketParams implements Parcelable {
        PaymentTransaction.AppPayload appPayload;
        PaymentTransaction.TransactionData transactionData;
        String ticketId;
        List<PaymentTransaction.Product> products;
        long validFrom;
        long validTo;
        long orderId;
        String language;

        /**
         * Returns true as soon as any product's customer profile maps to STUDENT; a null or empty
         * product list gives false.
         */
        public boolean hasStudentProduct() {
            if (products != null) {
                for (PaymentTransaction.Product product : products) {
                    if (TicketsResponse.CUSTOMER_PROFILE.get(product.getCustomerProfile()) == TicketsResponse.CUSTOMER_PROFILE.STUDENT) {
                        return true;
                    }
                }
            }
            return false;
        }

        public PaymentTransaction.TransactionData getTransactionData() {
            return transactionData;
        }

        public long getValidFrom() {
            return validFrom;
        }

        public long getValidTo() {
            return validTo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here must match the Parcel constructor exactly, because Parcel reads values
         * back by position. A new field has to be added at the same place in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.appPayload, flags);
            dest.writeParcelable(this.transactionData, flags);
            dest.writeString(this.ticketId);
            dest.writeTypedList(this.products);
            dest.writeLong(this.validFrom);
            dest.writeLong(this.validTo);
            dest.writeLong(this.orderId);
            dest.writeString(this.language);
        }

        public TicketParams() {
        }

        protected TicketParams(Parcel in) {
            this.appPayload = in.readParcelable(PaymentTransaction.AppPayload.class.getClassLoader());
            this.transactionData = in.readParcelable(PaymentTransaction.TransactionData.class.getClassLoader());
            this.ticketId = in.readString();
            // Reads products with Product.CREATOR, pairing with writeTypedList; a list written as
            // null comes back as null.
            this.products = in.createTypedArrayList(PaymentTransaction.Product.CREATOR);
            this.validFrom = in.readLong();
            this.validTo = in.readLong();
            this.orderId = in.readLong();
            this.language = in.readString();
        }

        /**
         * Lets Android rebuild TicketParams from a Parcel, for example when fragment arguments are
         * restored.
         */
        public static final Creator<TicketParams> CREATOR = new Creator<TicketParams>() {
            @Override
            public TicketParams createFromParcel(Parcel source) {
                return new TicketParams(source);
            }

            @Override
            public TicketParams[] newArray(int size) {
                return new TicketParams[size];
            }
        };

        /**
         * Each setter returns this, so a ticket can be built in one chained expression.
         */
        public TicketParams setAppPayload(PaymentTransaction.AppPayload appPayload) {
            this.appPayload = appPayload;
            return this;
        }

        public TicketParams setOrderId(long orderId) {
            this.orderId = orderId;
            return this;
        }

        public TicketParams setProducts(List<PaymentTransaction.Product> products) {
            this.products = products;
            return this;
        }

        public TicketParams setTicketId(String ticketId) {
            this.ticketId = ticketId;
            return this;
        }

        public TicketParams setTransactionData(PaymentTransaction.TransactionData transactionData) {
            this.transactionData = transactionData;
            return this;
        }

        public TicketParams setValidFrom(long validFrom) {
            this.validFrom = validFrom;
            return this;
        }

        public TicketParams setValidTo(long validTo) {
            this.validTo = validTo;
            return this;
        }

        public TicketParams setLanguage(String language) {
            this.language = language;
            return this;
        }
    }

}
