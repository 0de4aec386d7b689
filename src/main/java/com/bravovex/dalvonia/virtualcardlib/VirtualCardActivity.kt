/*
 * Hosts the virtual card screens in one Compose activity. onCreate reads a library config, a
 * customer type and a provider code from the launching intent. It installs the config on the
 * VirtualCardLib singleton, sets the themed content and starts OnCreateLauncher in the lifecycle
 * scope. Route describes each screen as a pattern with typed arguments; Navigation registers each
 * pattern used in a NavHost, and buildRoute turns positional values into a concrete route to
 * navigate to. The activity-scoped view models are shared with the screen classes, and the refresh
 * and flow-collection jobs are kept in fields so repeated calls don't start a second copy while
 * one is held or active.
 */
package com.bravovex.dalvonia.virtualcardlib

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.resources.StringIds
import app.theme2.StyleKind
import app.theme2.ResourceProvider
import app.virtualcard.CustomerRequestType
import app.virtualcard.PhotoSelect
import app.virtualcard.SecurityLevel
import app.virtualcard.VirtualCardLib
import app.virtualcard.VirtualCardConfig as VirtualCardLibConfig
import app.virtualcard.findVirtualCardActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import viewmodel.EditUserViewModel
import viewmodel.TicketNewViewModel
import viewmodel.VirtualCardViewModel

class VirtualCardActivity : ComponentActivity() {

    companion object {
        /**
         * Opens the content URI through the resolver and decodes its bytes; the result is null
         * when the stream can't be decoded as an image.
         */
        fun decodeBitmap(uri: Uri, context: Context): Bitmap? {
            val inputStream = context.contentResolver.openInputStream(uri)
            return BitmapFactory.decodeStream(inputStream)
        }

        /**
         * A code of 0 yields null, so callers can treat it as no error; any other code gives the
         * localized label, a line break and the number, e.g. 42 becomes the label followed by
         * "\n42".
         */
        fun buildErrorMessage(errorCode: Int, context: Context): String? {
            var message: String? = null
            if (errorCode != 0) {
                message = context.getString(StringIds.errorCodeLabel) + "\n" + errorCode
            }
            return message
        }
    }

    /**
     * Virtual Card Screens
     */
    sealed class Route(val route: String, private val arguments: Array<Triple<String, NavType<*>, Any?>>? = null){

        /**
         * Each argument triple holds name, nav type and default value; routes given no array, like
         * this one, have no declared arguments.
         */
        object VirtualCardRoute : Route("VirtualCard")

        object EditUserRoute : Route("EditUser/{header}?reloadViewModel={reloadViewModel}",
            arrayOf(
                Triple("header", NavType.StringType, null),
                Triple("reloadViewModel", NavType.BoolType, false)))

        object OnBoardingRoute : Route( "OnBoarding?continueWith={continueWith}",
            arrayOf(Triple("continueWith", NavType.StringType, null))
            )

        object OnBoardingSecondRoute : Route( "OnBoardingSecond?continueWith={continueWith}",
            arrayOf(Triple("continueWith", NavType.StringType, null))
            )

        object EditUserPersonalIdentityDocumentRoute : Route( "EditUserPersonalIdentityDocument/{mandatoryInsert}/{header}?reloadViewModel={reloadViewModel}",
            arrayOf(
                Triple("mandatoryInsert", NavType.BoolType, null),
                Triple("header", NavType.StringType, null),
                Triple("reloadViewModel", NavType.BoolType, false)))

        object EditUserPhotoRoute : Route( "EditUserPhoto/{header}?reloadViewModel={reloadViewModel}",
            arrayOf(
                Triple("header", NavType.StringType, null),
                Triple("reloadViewModel", NavType.BoolType, false)))

        object EditUserDiscountEntitlementDocumentRoute : Route( "EditUserDiscountEntitlementDocument/{header}?reloadViewModel={reloadViewModel}",
            arrayOf(
                Triple("header", NavType.StringType, null),
                Triple("reloadViewModel", NavType.BoolType, false)))

        object TicketNewRoute : Route( "TicketNew/{eshopTransactionId}",
            arrayOf(Triple("eshopTransactionId", NavType.StringType, null)))

        object TicketPayRoute : Route( "TicketPay")

        object TicketDetailRoute: Route( "TicketDetail/{eshopTransactionId}",
            arrayOf(Triple("eshopTransactionId", NavType.StringType, null)))

        object StatesRoute : Route("States")

        /**
         * Builds the navArgument list registered with the NavHost; a null third element leaves the
         * argument without a defaultValue, so only entries such as reloadViewModel=false get one.
         * Must be called only on routes given an argument array, since the !! throws otherwise.
         */
        fun getNamedArguments() : List<NamedNavArgument>
        {
            return arguments!!.map { navArgument(it.first) {
                this.type = it.second
                if(it.third != null)
                {
                    this.defaultValue = it.third
                }
            } }
        }

        /** The route pattern under the name the screens navigate by. */
        val path: String get() = route

        /**
         * Values are positional: the first ones fill the path placeholders in order (their names
         * are ignored), the next goes after "?" and any further ones after "&", each as
         * name=value. For EditUserPersonalIdentityDocumentRoute, splitting on "/" gives three
         * pieces, so two path values: (mandatoryInsert,true), (header,Data),
         * (reloadViewModel,false) yields
         * "EditUserPersonalIdentityDocument/true/Data?reloadViewModel=false".
         */
        fun buildRoute(vararg arguments: Pair<String, Any?>): String {

            val sb = StringBuilder()

            // NOTE: mandatory arguments go as path parameters, the rest as query parameters => "EditUserPersonalIdentityDocument/{mandatoryInsert}/{header}?reloadViewModel={reloadViewModel}"

            val path = route.split("/")

            // Each "/" in the pattern marks one path placeholder, so passing fewer values than
            // placeholders makes the index below go out of bounds.
            val pathElementCount = path.size - 1
            var argStart = List<Int>(pathElementCount){ it.inc() }
            for (i in argStart)
            {
                sb.append("/${arguments[i -1].second}")
            }

            // When the values exactly fill the path, no query part is written and query arguments
            // fall back to their registered defaults.
            if(pathElementCount < arguments.size) // have arguments
            {
                sb.append("?${arguments[pathElementCount].first}=${arguments[pathElementCount].second}")
                // The first query value sits at index path.size - 1, so the remaining ones start
                // at path.size; the count can't be negative because this branch needs
                // arguments.size >= path.size. For OnBoarding, path.size is 1, so a second value
                // would be at index 1 and appended after "&".
                argStart = List<Int>(arguments.size - path.size){ it + path.size }
                for (i in argStart)
                {
                    sb.append("&${arguments[i].first}=${arguments[i].second}")
                }
            }

            // Drops any query part of the first segment, e.g.
            // "OnBoarding?continueWith={continueWith}" becomes "OnBoarding", before appending the
            // built suffix.
            return path[0].split("?")[0] + sb
        }
    }


    enum class ImageSource { CAMERA, GALLERY }


    /**
     * Activity-scoped view models that the screen classes reach through the activity passed to
     * them.
     */
    internal val appViewModel by viewModels<EditUserViewModel>()
    internal val providerViewModel by viewModels<TicketNewViewModel>()
    private val cardViewModel by viewModels<VirtualCardViewModel>()
    private var virtualCardJob: Job? = null

    internal lateinit var navController: NavHostController
    private var refreshJob: Job? = null


    /**
     * The first read starts collecting the library's visual inspection flow into
     * QrCodeFlowCollector, active only while the activity is at least STARTED. Errors in the flow
     * are dropped and end the collection; the job field is never cleared, so later reads don't
     * start it again.
     */
    internal val virtualCardViewModel: VirtualCardViewModel
        get() {
            if (virtualCardJob == null) {
                virtualCardJob = lifecycleScope.launch {
                    VirtualCardLib.instance.getVisualInspectionElementsFlowable()
                        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                        .catch { }
                        .collect(QrCodeFlowCollector(this@VirtualCardActivity))
                }
            }
            return cardViewModel
        }

    /**
     * Starts syncUser on the main thread unless a previous sync is still active, so repeated calls
     * from onResume don't run syncs side by side. The handler, which ignores every exception, is
     * passed to syncUser and not installed on the launched coroutine.
     */
    internal fun refreshIfNeeded() {
        if (refreshJob?.isActive != true) {
            val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
            refreshJob = lifecycleScope.launch(Dispatchers.Main) {
                syncUser(exceptionHandler)
            }
        }
    }

    /**
     * Builds the graph for all screens with route as its start destination. The arguments array
     * holds the caller's value pairs and is handed unchanged to the onboarding, edit-user and
     * identity-document screens; it is separate from the navArgument lists registered per route.
     */
    @Composable
    internal fun Navigation(
        route: String,
        startDestination: String = route,
        arguments: Array<Pair<String, Any?>>? = null,
        resourceProvider: ResourceProvider
    ) {

        val activity = LocalContext.current.findVirtualCardActivity()
        // Kept in the field so code outside this composable can navigate; rememberNavController
        // returns the same instance across recompositions, so the field changes only when the
        // content is set again.
        navController = rememberNavController()

        // Registered once per controller that rememberNavController returned.
        DisposableEffect(navController) {
            val listener = DestinationChangedListener(activity, this@VirtualCardActivity, resourceProvider)
            navController.addOnDestinationChangedListener(listener)
            onDispose { navController.removeOnDestinationChangedListener(listener) }
        }

        // the graph starts at route; a different startDestination is navigated to afterwards
        NavHost(
            navController = navController,
            startDestination = route,
        ) {

            composable(route = Route.VirtualCardRoute.route) { entry ->
                NavGraphContent(this@VirtualCardActivity, resourceProvider).Content(entry)
            }

            composable(route = Route.OnBoardingRoute.route) { entry ->
                ContinueWithDefaultScreen(this@VirtualCardActivity, arguments, resourceProvider).Content(entry)
            }

            composable(route = Route.OnBoardingSecondRoute.route) { entry ->
                ContinueWithEshopScreen(this@VirtualCardActivity, arguments, resourceProvider).Content(entry)
            }

            // Routes registered without getNamedArguments, such as VirtualCardRoute and
            // StatesRoute, have no argument array, so calling it for them would throw.
            composable(route = Route.EditUserRoute.route, arguments = Route.EditUserRoute.getNamedArguments()) { entry ->
                HeaderScreen(this@VirtualCardActivity, arguments, resourceProvider).Content(entry)
            }

            composable(route = Route.StatesRoute.route) { entry ->
                DeviceViewModelScreen(this@VirtualCardActivity, resourceProvider).Content(entry)
            }

            composable(route = Route.TicketNewRoute.route, arguments = Route.TicketNewRoute.getNamedArguments()) { entry ->
                PlaceholderScreen(this@VirtualCardActivity, resourceProvider).Content(entry)
            }

            composable(route = Route.TicketDetailRoute.route, arguments = Route.TicketDetailRoute.getNamedArguments()) { entry ->
                TransactionScreen(this@VirtualCardActivity, resourceProvider).Content(entry)
            }

            composable(route = Route.TicketPayRoute.route) { entry ->
                DetailScreen(this@VirtualCardActivity, resourceProvider).Content(entry)
            }

            composable(route = Route.EditUserPersonalIdentityDocumentRoute.route, arguments = Route.EditUserPersonalIdentityDocumentRoute.getNamedArguments()) { entry ->
                PersonalDocumentsContent(this@VirtualCardActivity, arguments, resourceProvider).Content(entry)
            }

            composable(route = Route.EditUserDiscountEntitlementDocumentRoute.route, arguments = Route.EditUserDiscountEntitlementDocumentRoute.getNamedArguments()) { entry ->
                DiscountDocumentsContent(this@VirtualCardActivity, resourceProvider).Content(entry)
            }

            composable(route = Route.EditUserPhotoRoute.route, arguments = Route.EditUserPhotoRoute.getNamedArguments()) { entry ->
                NavigationEntryContent(this@VirtualCardActivity, resourceProvider).composeEntry(entry)
            }

        }

        // Navigating relies on the graph above having been set up first; it runs once per
        // controller and start destination while the two routes differ.
        LaunchedEffect(navController, startDestination) {
            if (route != startDestination) {
                navController.navigate(startDestination)
            }
        }
    }

    /**
     * Reapplies the theme for the current ProviderCode extra, then drops every retained view model
     * and recreates the activity, so onCreate runs again and the screens get fresh view models.
     */
    fun restartWithProvider() {
        // A missing "ProviderCode" extra falls back to 0. toByte keeps only the low 8 bits, so
        // 256 maps to the same provider as 0.
        val currentProviderCode = if (intent.hasExtra("ProviderCode")) intent.getIntExtra("ProviderCode", 0) else 0
        var resourceProvider = ResourceProvider(StyleKind.fromCode(currentProviderCode.toByte()))

        this.setContent {
            ActivityScreenContent(resourceProvider).composeContent()
        }

        // Clearing must come before recreate: recreate keeps the view model store as a
        // configuration change does, so without it the old instances would carry over.
        this.viewModelStore.clear()
        recreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            Log.d("VirtualCardLib", "object :" + this)

            // The extra must be a serialized VirtualCardLibConfig; without it the library keeps
            // whatever config it already has.
            val config = if (intent.hasExtra("VirtualCardLibConfig")) {
                intent.getSerializableExtra("VirtualCardLibConfig") as VirtualCardLibConfig
            } else {
                null
            }
            // The application context is stored rather than the activity, which keeps the
            // singleton from referencing this activity.
            config?.apply {
                context = this@VirtualCardActivity.applicationContext
            }?.let { config2 ->
                VirtualCardLib.instance.config = config2
            }

            // An unknown name makes valueOf throw IllegalArgumentException, which the
            // VirtualCardLibException catch below does not handle.
            val targetCustomerType = intent.getStringExtra("EditCustomerType")?.let {
                CustomerRequestType.valueOf(it)
            }

            // Null when no config extra was given.
            val fileProviderAuthorities: String? = config?.let { it.fileProviderAuthorities }
            PhotoSelect.registerLaunchers(this, fileProviderAuthorities)

            val currentProviderCode = if (intent.hasExtra("ProviderCode")) intent.getIntExtra("ProviderCode", 0) else 0
            var resourceProvider = ResourceProvider(StyleKind.fromCode(currentProviderCode.toByte()))

            this.setContent {
                ActivityScreenContent(resourceProvider).composeContent()
            }

            // Exceptions thrown inside this coroutine go to its context handler, not to the catch
            // below, which covers only the synchronous steps of onCreate.
            lifecycleScope.launch(ErrorLogHandler(CoroutineExceptionHandler.Key)) {
                OnCreateLauncher(targetCustomerType, this@VirtualCardActivity, resourceProvider).run()
            }
        } catch (e: VirtualCardLibException) {
            Log.e("VirtualCardActivity", "errorText=" + e.errorText + "\ntechnicalText=" + e.technicalText, e)
            finish()
        }

    }

    override fun onDestroy() {
        // Logs the view model reference on either side of super.onDestroy.
        Log.d("VirtualCardActivity", "beforeDestroy=" + appViewModel)
        super.onDestroy()
        Log.d("VirtualCardActivity", "afterDestroy=" + appViewModel)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // When no session can be loaded on resume (loadSession throws then), a user sync is started.
        lifecycleScope.launch {
            // Runs on every resume; the active-job check in refreshIfNeeded keeps quick successive
            // resumes from stacking syncs.
            val session1 = try { VirtualCardLib.instance.loadSession() } catch (e: VirtualCardLibException) { null }
            if (session1 == null) {
                refreshIfNeeded()
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Only passes to super; the new intent isn't set with setIntent, so intent, which
     * restartWithProvider reads, still returns the one that started the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

}
