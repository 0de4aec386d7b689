/*
 * Purchase-history row for one TransactionItem. bind shows the timestamp, the description, and the
 * price followed by its price name. A download button asks the API to e-mail this transaction's
 * invoice to the current user and shows a toast on success. The ApiService is created in the
 * setupOutline override from the injected client factory, so the factory has to be set before
 * setupOutline runs and setupOutline has to run before the button is clicked.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import app.journey.TransactionItem;
import app.util.AppLog;
import app.util.RequestExecutor;
import app.util.StringUtils;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.ApiService;
import cz.dalvonia.app.api.responses.BaseResponse;
import cz.dalvonia.app.api.responses.VoidResponse;
import cz.dalvonia.app.models.User;

import app.dalvonia.core.ApiClients;
import app.dalvonia.core.StoreManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

import retrofit2.Call;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_transaction)
public class TransactionRowView extends BaseRowView<TransactionItem> {

    @ViewById(R.id.row_transaction_timestamp)
    TextView timestampView;

    @ViewById(R.id.row_transaction_desc)
    TextView descView;

    @ViewById(R.id.row_transaction_price)
    TextView priceView;

    @Bean
    ApiClients apiClientFactory;
    @Bean
    RequestExecutor requestExecutor;
    @Bean
    StoreManager userManager;

    ApiService apiService;

    /**
     * Formats as day.month.year and 24-hour hour:minute; Locale.US keeps the digits and separators
     * fixed regardless of the device locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US);

    public TransactionRowView(Context context) {
        super(context);
    }

    @Override
    void setupOutline() {
        super.setupOutline();
        // Needs apiClientFactory to be assigned already; TransactionRowViewImpl does that in its
        // constructor, before inflation leads here.
        apiService = apiClientFactory.getMainClient().create(ApiService.class);
    }

    @Override
    public void bind(TransactionItem row) {
        super.bind(row);
        timestampView.setText(dateFormat.format(row.getTransaction().getTimestamp()));
        descView.setText(row.getTransaction().getDesc());
        // Shows the formatted amount, a space, and then the price name.
        priceView.setText(StringUtils.formatDecimal(row.getTransaction().getPrice())
                + " " + row.getTransaction().getPriceName());
    }

    @Click(R.id.row_transaction_download_btn)
    void onSendInvoiceClicked() {
        // The current user's e-mail is sent as the recipient, so a user must be present when the
        // button is pressed.
        final User user = userManager.getCurrentUser();
        Call<BaseResponse<VoidResponse>> call = apiService.sendInvoice(
                row.getTransaction().getTransactionID(),
                user.getEmail(),
                false);
        // Only the success callback does anything; the error, exception and completion callbacks
        // are empty.
        requestExecutor.enqueue(call, new RequestExecutor.ResponseCallback<VoidResponse>() {
            @Override
            public void onOk(VoidResponse response) {
                AppLog.log(AppLog.LogLevel.INFO, "TransactionRowView", "send invoce ok");

                Toast.makeText(getContext(), R.string.purchase_history_send_email_success, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onApiError(int statusCode, int statusError, String errorMessage) {
            }

            @Override
            public void onException(Throwable e) {
            }

            @Override
            public void onFinnaly() {
            }
        });
    }
}
