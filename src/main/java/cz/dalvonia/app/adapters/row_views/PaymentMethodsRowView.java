/*
 * Lets the user pick a saved card or a new card, and tick a checkbox to save the card. bind
 * preselects the saved card when one exists, otherwise the new card, and then attaches listeners.
 * Each listener updates the item's gateway or save flag and reports the current gateway and save
 * flag to the item's listener. A hint link opens a dialog whose OK button only dismisses it.
 */
package cz.dalvonia.app.adapters.row_views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import app.journey.PaymentMethodItem;
import app.mapphone.GatewayType;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_payments_methods)
public class PaymentMethodsRowView extends BaseRowView<PaymentMethodItem> {
    @ViewById(R.id.row_payments_methods_saved_card)
    RadioButton savedCardButton;
    @ViewById(R.id.row_payments_methods_new_card)
    RadioButton newCardButton;
    @ViewById(R.id.row_payments_methods_save_card_to_next)
    CheckBox saveCardCheckBox;

    public PaymentMethodsRowView(Context context) {
        super(context);
    }

    public PaymentMethodsRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bind(PaymentMethodItem row) {
        super.bind(row);
        // Listeners are detached before the preselection, so setChecked here reports no gateway
        // choice and no listener from an earlier bind fires. They are attached again below with
        // the current row captured.
        savedCardButton.setOnCheckedChangeListener(null);
        newCardButton.setOnCheckedChangeListener(null);
        // With no saved card, that option is hidden and the new card is checked.
        if (row.hasSavedCard()) {
            savedCardButton.setVisibility(View.VISIBLE);
            savedCardButton.setChecked(true);
        } else {
            savedCardButton.setVisibility(View.GONE);
            newCardButton.setChecked(true);
        }
        savedCardButton.setOnCheckedChangeListener((view, checked) ->
                onSavedCardChecked(row, view, checked));
        newCardButton.setOnCheckedChangeListener((view, checked) ->
                onNewCardChecked(row, view, checked));
        saveCardCheckBox.setOnCheckedChangeListener((view, checked) ->
                onSaveCardChecked(row, view, checked));
    }

    @Click(R.id.row_payments_methods_new_card_hint)
    void showRememberCardHint() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.ticket_store_remember_card_hint)
                .setPositiveButton(R.string.gen_ok, PaymentMethodsRowView::onHintOk)
                .show();
    }

    /**
     * Empty on purpose; the dialog closes by itself when its positive button is pressed.
     */
    private static void onHintOk(DialogInterface dialog, int token) {

    }

    /**
     * Acts only when the button becomes checked, so an uncheck sends nothing. The current state of
     * the save-card checkbox is sent along with the gateway.
     */
    private void onSavedCardChecked(PaymentMethodItem row, CompoundButton view, boolean checked) {
        if (checked) {
            row.setGateway(GatewayType.CSOBGATEWAY_ONECLICK);
            row.getListener().onGatewaySelected(row.getGateway(),
                    saveCardCheckBox.isChecked());
        }
    }

    private void onNewCardChecked(PaymentMethodItem row, CompoundButton view, boolean checked) {
        if (checked) {
            row.setGateway(GatewayType.CSOBGATEWAY);
            row.getListener().onGatewaySelected(row.getGateway(),
                    saveCardCheckBox.isChecked());
        }
    }

    /**
     * Stores the flag on the item and reports the gateway already chosen again, now with the new
     * flag.
     */
    private static void onSaveCardChecked(PaymentMethodItem row, CompoundButton view, boolean checked) {
        row.setSaveCard(checked);
        row.getListener().onGatewaySelected(row.getGateway(), checked);
    }
}
