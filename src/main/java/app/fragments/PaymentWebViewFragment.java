/*
 * Shows a payment page in a WebView and turns the return redirect into app state. Every page start
 * is logged; when the URL uses the dalvonia scheme, it is handed to handlePaymentDeeplink, which
 * reads paymentStatus to pick a toast and decide whether to sync tickets. Ticket syncing runs off
 * the UI thread through ticketManager. Success, or the user skipping after a failure, posts a
 * fixed set of update events on the UI thread, while Repeat starts the sync again. The window is
 * marked secure from onStart until onStop.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.ApiService;
import cz.solretra.mapphonelib.api.MapPhoneException;

import app.dalvonia.core.ApiClients;
import app.dalvonia.core.SafeEventBus;
import app.dalvonia.core.StoreManager;
import app.request.ClearRouteEvent;
import app.request.CountHolder;
import app.request.EmptyResult;
import app.request.TicketsUpdatedEvent;
import app.util.AppLog;
import app.util.MapPhoneHelper;
import app.util.RequestExecutor;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@SuppressLint("NonConstantResourceId")
@EFragment(R.layout.frg_payment_web_view)
public class PaymentWebViewFragment extends Fragment {


    @Bean
    RequestExecutor ticketRepository;

    @Bean
    ApiClients apiClientProvider;

    @Bean
    MapPhoneHelper ticketManager;

    /**
     * Created in setupWebView from the main API client; nothing else in this class reads it.
     */
    ApiService apiService;

    /**
     * Address of the payment page, supplied as a fragment argument and loaded once the views are
     * bound.
     */
    @FragmentArg
    String url;

    @ViewById(R.id.frg_payment_web_view)
    WebView webView;

    @ViewById(R.id.frg_payment_web_view_indicator)
    AVLoadingIndicatorView loadingIndicator;

    @Bean
    SafeEventBus eventBus;

    @Bean
    StoreManager sessionStore;

    /**
     * Posts four events in a fixed order on the UI thread. Called after a successful sync and when
     * the user skips a failed one.
     */
    @UiThread
    void postUpdateEvents() {
        eventBus.post(new ClearRouteEvent());
        eventBus.post(new CountHolder(2));
        eventBus.post(new TicketsUpdatedEvent());
        eventBus.post(new EmptyResult());
    }

    /**
     * Returns early when the fragment is detached, because the toasts below need a Context.
     */
    void handlePaymentDeeplink(Uri uri) {
        if (getContext() == null) {
            return;
        }

        String paymentStatus = uri.getQueryParameter("paymentStatus");

        // There are three outcomes. With no paymentStatus, it logs the URL, clears the route and
        // still syncs. With "7", it hides the page, shows the success hint and syncs. Any other
        // value shows an error toast and clears the route without syncing; for example, status 3
        // gives the payment-error toast, and 5 gives the transaction-error toast.
        if (paymentStatus == null) {
            Log.e("PaymentWebViewFragment", "wrong url " + uri.toString());
            eventBus.post(new ClearRouteEvent());
            syncTickets();
        } else if (paymentStatus.equals("7")) {
            webView.setVisibility(View.INVISIBLE);
            Toast.makeText(getContext(), R.string.ticket_store_transaction_success_hint, Toast.LENGTH_LONG).show();
            syncTickets();
        } else {
            if (paymentStatus.equals("3")) {
                Toast.makeText(getContext(), R.string.ticket_store_payment_error, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getContext(), R.string.ticket_store_transaction_error, Toast.LENGTH_LONG).show();
            }
            eventBus.post(new ClearRouteEvent());
        }

        // Logged after whichever branch ran, including the ones that only show a toast.
        AppLog.logFormatted(AppLog.LogLevel.VERBOSE, "PaymentWebViewFragment", "deeplink %s", uri.toString());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @AfterViews
    void setupWebView() {
        // The API client provider is injected before this method runs, so the service can be built
        // here.
        apiService = apiClientProvider.getMainClient().create(ApiService.class);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                if (loadingIndicator != null) {
                    loadingIndicator.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (loadingIndicator != null) {
                    loadingIndicator.setVisibility(View.VISIBLE);
                }
                Uri uri = Uri.parse(url);

                AppLog.log(AppLog.LogLevel.INFO, "PaymentWebViewFragment", url);

                if ("dalvonia".equals(uri.getScheme())) {
                    handlePaymentDeeplink(uri);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview while this
        // fragment is started. onStop clears it so the rest of the activity is unaffected.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onStop() {
        super.onStop();
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Runs on a background thread. If syncTickets(true, false) throws MapPhoneException, the
     * exception is logged and a retry dialog is shown instead of the update events.
     */
    @Background
    void syncTickets() {
        try {
            AppLog.info("PaymentWebViewFragment", "Current tickets " + ticketManager.syncTickets(true, false));
            postUpdateEvents();
        } catch (MapPhoneException e) {
            AppLog.logException(e);
            showSyncError();
        }
    }

    @UiThread
    void showSyncError() {
        // Skips the dialog if the fragment was detached while the background sync ran.
        if (getContext() == null) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.gen_error)
                .setMessage(R.string.payment_sync_tickets_error_msg)
                .setNegativeButton(R.string.gen_cancel, (dialog, which) -> onSyncSkipped(dialog, which))
                .setPositiveButton(R.string.gen_repeat, (dialog, which) -> onSyncRetry(dialog, which))
                .create().show();
    }


    /**
     * Cancel still posts the update events, so listeners refresh with whatever ticket data is
     * present.
     */
    private void onSyncSkipped(DialogInterface dialog, int which) {
        postUpdateEvents();
    }

    /**
     * Repeat starts another background sync. Each further failure shows the dialog again, so the
     * cycle ends only on success or Cancel.
     */
    private void onSyncRetry(DialogInterface dialog, int i) {
        syncTickets();
    }


}
