package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavBackStackEntry
import app.virtualcard.compose.TicketDetailComposeKt.TicketDetailScreen
import app.theme2.ResourceProvider
import viewmodel.TicketDetailViewModel

internal class TransactionScreen(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider,
    private val parentChanged: Int
) : (NavBackStackEntry, Composer?, Int) -> Unit {
    override fun invoke(backStackEntry: NavBackStackEntry, composer: Composer?, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1770088002,
                changed,
                -1,
                "com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity.Navigation.<anonymous>.<anonymous> (VirtualCardActivity.kt:555)"
            )
        }
        // Null when the entry has no arguments or no such key; it is still passed to loadTicket.
        val eshopTransactionId = backStackEntry.arguments?.getString("eshopTransactionId")
        // Remembered: the ViewModel is created and loaded only on first composition.
        composer!!.startReplaceableGroup(-492369756)
        // Composer.Empty means nothing is remembered yet in this group, so this is the first
        // composition.
        var rememberedViewModel = composer.rememberedValue()
        if (rememberedViewModel == Composer.Empty) {
            // Because the ViewModel is activity-scoped, a later visit reuses the same instance and
            // loadTicket runs again with the new id.
            rememberedViewModel = ViewModelLazy<TicketDetailViewModel>(
                TicketDetailViewModel::class,
                TransactionViewModelStoreProvider(activity),
                TransactionViewModelFactoryProvider(activity),
                TransactionCreationExtrasProvider(null, activity)
            ).value.apply {
                loadTicket(eshopTransactionId)
            }
            // Storing the ViewModel keeps later recompositions from calling loadTicket again.
            composer.updateRememberedValue(rememberedViewModel)
        }
        composer.endReplaceableGroup()
        // The cast holds because only a TicketDetailViewModel is ever stored in this group.
        val viewModel = rememberedViewModel as TicketDetailViewModel
        val nav = getNavControllerOf(activity) ?: throw UninitializedPropertyAccessException("navController")
        // Flags combine the parent's bits 7 to 9 with 0x188, a different constant from the other
        // routes.
        TicketDetailScreen(
            nav,
            resourceProvider,
            viewModel,
            c0.j_2.of(composer!!),
            0x188 or (parentChanged shr 6 and 112)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
