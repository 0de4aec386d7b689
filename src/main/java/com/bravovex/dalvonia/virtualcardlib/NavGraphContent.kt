package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import app.theme2.ResourceProvider
import app.virtualcard.VirtualCardCompose

/**
 * NavHost route content showing [VirtualCardCompose].
 */
internal class NavGraphContent(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider,
    private val parentChanged: Int
) : (NavBackStackEntry, Composer?, Int) -> Unit {
    /**
     * Trace start and end must pair; both are guarded by isTraceInProgress so nothing is recorded
     * when tracing is off.
     */
    override fun invoke(backStackEntry: NavBackStackEntry, composer: Composer?, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                552017922,
                changed,
                -1,
                "com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity.Navigation.<anonymous>.<anonymous> (VirtualCardActivity.kt:489)"
            )
        }
        // Throws if the activity has no nav controller yet, so this content must only compose
        // after navigation is set up.
        val nav = getNavControllerOf(activity) ?: throw UninitializedPropertyAccessException("navController")
        // The last argument carries bits 7 to 9 of the parent's changed flags (shift 6, mask 112)
        // combined with the constant 0x208.
        VirtualCardCompose(
            nav,
            resourceProvider,
            fetchVirtualCardViewModel(activity),
            composer,
            0x208 or (parentChanged shr 6 and 112)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
