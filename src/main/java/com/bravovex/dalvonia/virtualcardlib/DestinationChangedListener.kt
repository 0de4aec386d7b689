/*
 * Reacts to each navigation change by matching the new destination's route against the activity's
 * route constants, then adjusting window state and loading view model data. Only the virtual card
 * route raises brightness and keeps the screen on. Every other branch, including the fallback,
 * resets both, so leaving the card screen undoes them. The ticket route starts a ticket load for
 * the transaction id in the current back stack entry. The edit-user routes reload user data once
 * each time a reload flag is set. Window calls go through the nullable activity and are skipped
 * when it is null, while navigation and view model calls always go through hostActivity.
 */
package com.bravovex.dalvonia.virtualcardlib

import android.os.Bundle
import app.theme2.ResourceProvider
import app.virtualcard.setKeepScreenOn
import app.virtualcard.setScreenBrightness
import androidx.navigation.NavController as l_2
import androidx.navigation.NavDestination as q_2
import androidx.navigation.compose.ComposeNavigator as d_2
import viewmodel.EditUserViewModel

internal class DestinationChangedListener(
    val activity: VirtualCardActivity?,
    val hostActivity: VirtualCardActivity,
    val resourceProvider: ResourceProvider,
) : l_2.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: l_2,
        destination: q_2,
        arguments: Bundle?,
    ) {
        // The cast throws ClassCastException for a destination that is not a Compose destination,
        // so this listener only fits a Compose navigation graph. A null route matches no constant
        // and takes the final branch.
        val route = (destination as d_2.Destination).route
        if (route == VirtualCardActivity.Route.VirtualCardRoute.route) {
            activity?.setScreenBrightness(1.0f)
            activity?.setKeepScreenOn(true)
        } else if (route == VirtualCardActivity.Route.TicketNewRoute.route) {
            activity?.setScreenBrightness(-1.0f)
            activity?.setKeepScreenOn(false)

            val navController = hostActivity.navController

            // A value that still contains its own key is a placeholder, not a real id
            val transactionId = navController.currentBackStackEntry?.arguments?.getString("eshopTransactionId")
            // The id is read from the current back stack entry rather than from the arguments
            // parameter. A value such as "{eshopTransactionId}" becomes null, while "42" is passed
            // on unchanged.
            hostActivity.providerViewModel.loadTicket(
                transactionId?.takeUnless { it.contains("eshopTransactionId") },
                resourceProvider = resourceProvider
            )
        } else if (route == VirtualCardActivity.Route.EditUserRoute.route) {
            activity?.setScreenBrightness(-1.0f)
            activity?.setKeepScreenOn(false)
            val navController = hostActivity.navController

            // Bundle.getBoolean returns false for a missing key, so this block runs whenever the
            // arguments exist but reloads only when the flag is true. Removing the flag after
            // loading makes it a one-shot signal: coming back to the same entry later reads false
            // and does not reload again.
            navController.currentBackStackEntry?.arguments?.getBoolean("reloadViewModel")?.let { reload ->
                if (reload) {
                    hostActivity.appViewModel.loadUserData()

                    hostActivity.navController.currentBackStackEntry?.arguments
                        ?.remove("reloadViewModel")
                }
            }

        } else if (route == VirtualCardActivity.Route.EditUserPhotoRoute.route) {
            activity?.setScreenBrightness(-1.0f)
            activity?.setKeepScreenOn(false)
            val navController = hostActivity.navController

            navController.currentBackStackEntry?.arguments?.getBoolean("reloadViewModel")?.let { reload ->
                if (reload) {
                    hostActivity.appViewModel.loadUserData()

                    hostActivity.navController.currentBackStackEntry?.arguments
                        ?.remove("reloadViewModel")
                }
            }
        } else if (route == VirtualCardActivity.Route.EditUserPersonalIdentityDocumentRoute.route) {
            activity?.setScreenBrightness(-1.0f)
            activity?.setKeepScreenOn(false)
            val navController = hostActivity.navController

            navController.currentBackStackEntry?.arguments?.getBoolean("reloadViewModel")?.let { reload ->
                if (reload) {
                    hostActivity.appViewModel.loadUserData()

                    hostActivity.navController.currentBackStackEntry?.arguments
                        ?.remove("reloadViewModel")
                }
            }
        } else if (route == VirtualCardActivity.Route.EditUserDiscountEntitlementDocumentRoute.route) {
            activity?.setScreenBrightness(-1.0f)
            activity?.setKeepScreenOn(false)
            val navController = hostActivity.navController

            navController.currentBackStackEntry?.arguments?.getBoolean("reloadViewModel")?.let { reload ->
                if (reload) {
                    hostActivity.appViewModel.loadUserData()

                    hostActivity.navController.currentBackStackEntry?.arguments
                        ?.remove("reloadViewModel")
                }
            }

            // Runs on every arrival at this route, after any reload, and resets the chosen
            // verification method.
            hostActivity.appViewModel.setVerificationMethod(EditUserViewModel.verificationMethodNone)
        } else {
            // Any other route, or a null route, gets the same brightness and screen-on reset as
            // the named non-card routes.
            activity?.setScreenBrightness(-1.0f)
            activity?.setKeepScreenOn(false)
        }
    }
}
