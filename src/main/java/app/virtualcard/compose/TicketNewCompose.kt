/*
 * The new-ticket screen reads the TicketNewViewModel's state values on each recomposition and
 * writes choices back through its select and toggle methods. Customer and tariff profiles become
 * radio buttons, every zone of every zone group becomes a checkbox, and the valid-from time is
 * shown as text. The buy button asks the model to create the order. From the message its callback
 * returns, the screen either moves to the payment route or shows a toast, and it holds no state of
 * its own.
 */
package app.virtualcard.compose

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.resources.StringIds
import app.theme2.ResourceProvider
import app.virtualcard.AppUtils
import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity
import cz.dalvonia.app.R
import viewmodel.StateModel as StatusMessage
import viewmodel.TicketNewViewModel

/**
 * Buying or renewing a ticket: the customer profile, the tariff profile and the zones to choose, then the
 * order goes to the payment page (TicketPay).
 */
@Composable
fun TicketNewCompose(
    navController: NavController,
    resourceProvider: ResourceProvider,
    viewModel: TicketNewViewModel
) {
    // Read during composition because the toast appears later in a callback, where LocalContext
    // cannot be read.
    val context = LocalContext.current
    // A non-null error becomes a one-element array holding a WARNING message under the screen
    // title. With no error, states is null.
    val error = viewModel.errorMessage.value?.let {
        arrayOf(StatusMessage(stringResource(R.string.ticket_new_title), StatusMessage.Status.WARNING, it, null))
    }
    // The model's loading flag drives the layout's loading state.
    MainLayoutCompose(navController, resourceProvider, stringResource(R.string.ticket_new_title),
        showLoading = viewModel.loading.value, states = error) {
        Column(modifier = Modifier.padding(20.dp)) {
            Label(stringResource(StringIds.customerProfileLabel))
            // A profile shows as selected when its no equals customerProfileNo, so a null
            // customerProfileNo selects none.
            for (profile in viewModel.customerProfiles.value) {
                DocumentTypeRadioButton(resourceProvider, profile.no == viewModel.customerProfileNo.value, profile.name) {
                    viewModel.selectCustomerProfile(profile.no)
                }
            }
            Label(stringResource(StringIds.tariffProfileLabel))
            for (tariff in viewModel.tariffProfiles.value) {
                DocumentTypeRadioButton(resourceProvider, tariff.no == viewModel.tariffProfileNo.value, tariff.name) {
                    viewModel.selectTariffProfile(tariff.no)
                }
            }
            Label(stringResource(StringIds.zonesLabel))
            // Zone groups are flattened into one list of checkboxes. A zone is checked when its no
            // is in the model's zones, and a click toggles it.
            for (group in viewModel.zoneGroups.value) {
                for (zone in group.zones) {
                    CheckboxWithLabel(resourceProvider, zone.no in viewModel.zones.value, zone.name) { viewModel.toggleZone(zone.no) }
                }
            }
            Label(stringResource(StringIds.validFromLabel) + ": " + AppUtils.instance.formatDateTime(viewModel.validFrom.value))
            Spacer(modifier = Modifier.height(20.dp))
            // Enabled only when a tariff is chosen and at least one zone is checked; the customer
            // profile is not checked. For example, tariff 3 with no zones stays disabled.
            ButtonCompose(resourceProvider, stringResource(R.string.ticket_new_buy),
                enabled = viewModel.tariffProfileNo.value != null && viewModel.zones.value.isNotEmpty()) {
                // A null message means the order was created, so the screen navigates to the
                // payment route. Any other message is shown as a long toast.
                viewModel.createOrder { message ->
                    if (message == null) navController.navigate(VirtualCardActivity.Route.TicketPayRoute.path)
                    else Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}

@Composable
private fun Label(text: String) =
    Text(text, color = MaterialTheme.colors.onSurface, style = MaterialTheme.typography.h6, modifier = Modifier.padding(top = 15.dp, bottom = 5.dp))
