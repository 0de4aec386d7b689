package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import app.virtualcard.compose.TicketNewCompose
import app.theme2.ResourceProvider

internal class PlaceholderScreen(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider,
    private val parentChanged: Int
) : (NavBackStackEntry, Composer?, Int) -> Unit {
    override fun invoke(backStackEntry: NavBackStackEntry, composer: Composer?, changed: Int) {
        // Skips when no relevant parameter changed (changed and 11 equals 2) and the composer
        // allows skipping; composer must be non-null here.
        if (changed and 11 == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Tracing starts only after the skip check, so a skipped composition records no trace
        // event.
        if (isTraceInProgress()) {
            traceEventStart(
                -1202115779,
                changed,
                -1,
                "com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity.Navigation.<anonymous>.<anonymous> (VirtualCardActivity.kt:545)"
            )
        }
        // Throws if the nav controller is missing.
        val nav = getNavControllerOf(activity) ?: throw UninitializedPropertyAccessException("navController")
        // Uses the activity's provider ViewModel; flags combine the parent's bits 7 to 9 with
        // 0x208.
        TicketNewCompose(
            nav,
            resourceProvider,
            getProviderViewModelOf(activity),
            composer,
            0x208 or (parentChanged shr 6 and 112)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
