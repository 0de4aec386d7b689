/*
 * Small extensions shared by the virtual card screens: reading the locale, turning library errors
 * into user-facing text, finding the hosting activity, checking profile validity, window flags and
 * brightness, and back stack handling for the navigation controller.
 */
package app.virtualcard

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.AndroidViewModel
import app.customer.CustomerProfileValidity
import app.resources.StringIds
import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity
import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException
import androidx.navigation.NavController as l_2
import androidx.navigation.compose.ComposeNavigator as d_2
import org.threeten.bp.LocalDateTime
import java.util.Locale

val Context.currentLocale: Locale
    get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above the first entry of the locale list is the user's primary locale.
            resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            resources.configuration.locale
        }
    }

fun AndroidViewModel.getErrorMessage(e: VirtualCardLibException): String {
    return when (e.status) {
        // For an unavailable server the localized text is used even when the exception has its own
        // errorText.
        StatusCode.SERVER_UNAVAILABLE -> getApplication<Application>().getString(StringIds.ServerUnavailable)
        else -> if (e.errorText.isNullOrEmpty()) getApplication<Application>().getString(StringIds.UnknownError) else e.errorText!!
    }
}

fun AndroidViewModel.getStatusMessage(status: StatusCode): String {
    return when (status) {
        StatusCode.SERVER_UNAVAILABLE -> getApplication<Application>().getString(StringIds.ServerUnavailable)
        else -> getApplication<Application>().getString(StringIds.UnknownError)
    }
}

/**
 * This walks down the wrapper chain through baseContext and returns null once it reaches a context
 * that is not a ContextWrapper.
 */
fun Context.findVirtualCardActivity(): VirtualCardActivity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is VirtualCardActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

val CustomerProfileValidity.isValidNow: Boolean
    get() {
        val now = LocalDateTime.now()
        // Both bounds are exclusive and a missing bound gives false, so a profile whose validFrom
        // equals the current time is not yet valid.
        return (this.validFrom?.isBefore(now) ?: false) && (this.validTo?.isAfter(now) ?: false)
    }

fun Activity.setKeepScreenOn(keepOn: Boolean) = if (keepOn) {
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
} else {
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

/**
 * Pop everything off the back stack
 */
fun l_2.popAllBackStack() {
    // This recurses until popBackStack reports that nothing was popped, so the recursion is as
    // deep as the back stack.
    if(popBackStack()) {
        this.popAllBackStack()
    }
}

fun l_2.finishHostActivity() {
    val activity = context

    // Only a controller whose context is itself an Activity finishes it; a wrapped context is not
    // unwrapped here.
    if (activity is Activity) {
        activity.finish()
    }
}

/**
 * Set Window brightness value
 * @param[brightness] screen brightness, clamped to -1..1
 * @return window or null if not set
 */
fun Activity.setScreenBrightness(brightness: Float): Window? = window?.apply {
    val layoutParams = this.attributes
    layoutParams?.apply {
        // Values outside the range are clamped, so 1.5 becomes 1.0; -1 is the Android value for
        // following the system brightness.
        screenBrightness = brightness.coerceIn(-1f..1f)
    }
    // Assigning the attributes back is what makes the window apply the new brightness.
    this.attributes = layoutParams
}

/**
 * Navigate to [route].
 *
 * Pops the back stack up to and including the start destination.
 */
fun l_2.navigateToRoute(route: String) {
    navigate(route) {
        // This throws if the start destination is not a compose destination or has no route.
        val startDestination =
            (this@navigateToRoute.graph.findNode(this@navigateToRoute.graph.startDestinationId) as d_2.Destination).route!!

        // The pop is inclusive, so the start destination is removed as well and pressing back from
        // the new route does not return to it.
        popUpTo(startDestination, PopUpToInclusive)
    }
}
