/*
 * Shows a refund button and a hint for one ticket, and carries out the refund after the user
 * confirms. bindTicket must run first: it stores the ticket id and a soft reference to the host
 * fragment, and it enables the button from the refund info. The refund runs on a background
 * thread, shows a loading dialog on the UI thread while it waits, and then shows a toast or an
 * error dialog. On success it first posts refresh events so that other screens reload. While
 * attached, every AutoUpdateEvent re-runs bindTicket so that the button state follows the current
 * refund rules.
 */
package cz.dalvonia.app.views;

import app.dalvonia.core.InitData;
import app.dalvonia.core.SafeEventBus;
import app.request.AutoUpdateEvent;
import app.request.ClearRouteEvent;
import app.request.EmptyResult;
import request.TicketsChangedEvent;
import app.request.TimestampHolder;
import app.util.AccessibilityHelper;
import app.util.MapPhoneHelper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.fragments.LoadingDialogFragment;

import cz.dalvonia.app.R;

import java.lang.ref.SoftReference;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("NonConstantResourceId")
@EViewGroup(R.layout.view_refund_button)
public class RefundButton extends RelativeLayout {


    @Bean
    MapPhoneHelper refundService;


    @Bean
    SafeEventBus eventBus;

    @ViewById(R.id.view_refund_button_btn)
    TextView refundButton;

    @ViewById(R.id.view_refund_button_hint)
    TextView hintView;

    @Bean
    InitData ticketStore;


    /**
     * Held softly so this view does not keep the fragment alive; get() may therefore return null
     * once the fragment is collected.
     */
    SoftReference<Fragment> fragmentRef;


    long ticketId;


    public RefundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void bindTicket(Fragment fragment, long ticketId) {
        this.fragmentRef = new SoftReference<>(fragment);
        this.ticketId = ticketId;
        // The enabled state and hint come entirely from this info, which is computed from the
        // ticket id and the ticket store.
        MapPhoneHelper.RefundInfo data = refundService.getRefundInfo(getContext(), ticketId, ticketStore);

        refundButton.setEnabled(data.canRefund);
        hintView.setText(data.text);

        AccessibilityHelper.INSTANCE.setHeadingWithResource(hintView, R.string.acc_header);
        AccessibilityHelper.INSTANCE.setButtonRole(refundButton);


    }

    /**
     * Posts four events in a fixed order on the UI thread, so subscribers see the route cleared
     * before ticket data is reported as changed.
     */
    @UiThread
    void postRefreshEvents() {
        eventBus.post(new ClearRouteEvent());
        eventBus.post(new TimestampHolder(ticketId));
        eventBus.post(new EmptyResult());
        eventBus.post(new TicketsChangedEvent());
    }

    @Click(R.id.view_refund_button_btn)
    void onRefundClick() {

        // The refund starts only from the positive button; the negative button just closes the
        // dialog.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.ticket_detail_refund_dialog_hint)
                .setNegativeButton(R.string.ticket_detail_refund_dialog_btn_no, (dialogInterface, i) -> {

                })
                .setPositiveButton(R.string.ticket_detail_refund_dialog_btn_ok, (dialogInterface, i) -> {

                    refundInBackground();

                })
                .show();

    }


    @Background
    void refundInBackground() {
        showLoading();
        boolean done = refundService.cancelTicket(ticketId);

        if (done) {
            // Refresh events are queued before the finish handler, so listeners already have them
            // when the loading dialog closes.
            postRefreshEvents();
            onRefundFinished(true);
        } else {
            onRefundFinished(false);
        }

    }

    @UiThread
    void showLoading() {
        LoadingDialogFragment.show(fragmentRef.get());
    }

    @UiThread
    void onRefundFinished(boolean status) {
        LoadingDialogFragment.dismiss(fragmentRef.get());
        if (status) {
            Toast.makeText(getContext(), R.string.ticket_detail_refund_success, Toast.LENGTH_LONG).show();
        } else {

            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.ticket_detail_refund_error_dialog_hint)
                    .setPositiveButton(R.string.ticket_detail_refund_dialog_btn_ok, (dialogInterface, i) -> {
                    })
                    .show();


        }

    }


    @Subscribe
    public void onCheckUI(AutoUpdateEvent event) {
        // Re-binds with the stored fragment and ticket id, so bindTicket must have run before the
        // first AutoUpdateEvent arrives while attached.
        bindTicket(fragmentRef.get(), ticketId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        eventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        eventBus.unregister(this);
    }
}
