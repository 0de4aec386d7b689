package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import app.virtualcard.compose.TicketPayCompose.TicketPay
import app.theme2.ResourceProvider

internal class DetailScreen(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider,
    private val parentChanged: Int
) : (NavBackStackEntry, Composer?, Int) -> Unit {
    override fun invoke(backStackEntry: NavBackStackEntry, composer: Composer?, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                1956907071,
                changed,
                -1,
                "com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity.Navigation.<anonymous>.<anonymous> (VirtualCardActivity.kt:572)"
            )
        }
        // Throws if navigation is not initialized yet.
        val nav = getNavControllerOf(activity) ?: throw UninitializedPropertyAccessException("navController")
        // Shares the activity's provider ViewModel with the ticket-new route; flags combine the
        // parent's bits 7 to 9 with 0x208.
        TicketPay(
            nav,
            resourceProvider,
            getProviderViewModelOf(activity),
            c0.j_2.of(composer!!),
            0x208 or (parentChanged shr 6 and 112)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
