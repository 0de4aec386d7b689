/*
 * Runs VirtualCardActivity's edit-user flows end to end under Robolectric, against an EshopBackend
 * registered on the StubServer. setUp registers the FileProvider, starts the server and configures
 * VirtualCardLib. Each test then logs in, may seed data through the library, opens the activity
 * the way the app does, and drives the Compose UI through semantics helpers. Activity results for
 * the gallery pick, the camera and the crop are delivered by hand through shadows, with
 * UCropActivity built for real so that its result can be passed back. Library work runs on real
 * threads, so every wait polls while turning the main looper. Outcomes are checked against the
 * library's stored customer or the images the backend holds.
 */
package com.bravovex.dalvonia.virtualcardlib

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import app.model.DocumentType
import app.virtualcard.CustomerPhoto
import app.virtualcard.CustomerRequestType
import app.virtualcard.VirtualCardConfig
import app.virtualcard.VirtualCardLib
import com.yalantis.ucrop.UCropActivity
import cz.dalvonia.app.ComposeSemantics
import cz.dalvonia.app.R
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.threeten.bp.LocalDate
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.EshopBackend
import server.StubServer
import java.io.File

/** The edit-user screens (J36-J38, J40) in VirtualCardActivity as the app opens it, against the stand-in eshop. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // images are decoded, cropped and encoded for real
class EditUserScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built with the same service key that the library is configured with in setUp.
     */
    private val backend = EshopBackend(StubServer.ESHOP_SERVICE_KEY)
    /**
     * Every activity built is recorded. tearDown destroys them, and tests reach the newest one
     * through controllers.last().
     */
    private val controllers = ArrayList<ActivityController<out Activity>>()
    private lateinit var lib: VirtualCardLib

    @Before
    fun setUp() {
        // A duration scale of 0 makes animators end at once, so settle need not wait out
        // animations.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        AndroidKeyStoreProvider.install()
        // the manifest's FileProvider (Robolectric creates no providers)
        Robolectric.buildContentProvider(FileProvider::class.java).create(ProviderInfo().apply {
            // This authority matches the last VirtualCardConfig argument, so file URIs handed out
            // under it resolve here. Granting URI permissions allows them to go to the camera
            // intent.
            authority = "cz.dalvonia.app.files"; grantUriPermissions = true
        })
        val server = StubServer.start()
        server.add(backend)
        // getInstance returns the library singleton that the activities also use. It is configured
        // afresh for each test and released in tearDown.
        lib = VirtualCardLib.getInstance()
        // The base URL comes from the running server, and the last argument is the FileProvider
        // authority registered above.
        lib.configure(VirtualCardConfig(server.url("/"), 5000, 5000, 5000, StubServer.ESHOP_SERVICE_KEY, "f", "p", "r", 1,
            "Dalvonia", 1, 1, 1, app, intArrayOf(1, 2, 3, 4), 0, "12345678", "cz.dalvonia.app.files"))
    }

    @After
    fun tearDown() {
        // Reverse order destroys VirtualCardActivity before its host. runCatching covers
        // controllers whose activity has already finished or been destroyed.
        for (c in controllers.asReversed()) runCatching { c.pause().stop().destroy() }
        val looper = shadowOf(Looper.getMainLooper())
        // Five 20 ms steps let delayed main-looper posts from the destroys run, then idle() runs
        // whatever is due, all before the library is released.
        repeat(5) { looper.idleFor(java.time.Duration.ofMillis(20)) }
        looper.idle()
        // The library is released before the server stops, so nothing is still calling a closed
        // server.
        lib.release()
        StubServer.stop()
    }

    private fun login(firstName: String) {
        // An empty firstName is what makes the onboarding lead to the personal-data form.
        backend.addAccount(EMAIL, "Heslo123", firstName, "Nová")
        // Logs the device in to the account just added; the status it returns is not checked here.
        lib.activateCard(EMAIL, "Heslo123", "device-1")
    }

    /**
     * Runs block on IO in GlobalScope. Waiting through waitUntil keeps the main looper turning for
     * any steps the library posts there. await is reached only after completion, so runBlocking
     * does not block, and it rethrows any exception from block.
     */
    private fun <T> background(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        waitUntil { job.isCompleted }
        return runBlocking { job.await() }
    }

    /** Turns the main looper, with real time passing for the library's background work, until [done]. */
    private fun waitUntil(done: () -> Boolean) {
        // A 20 s wall-clock deadline. check throws IllegalStateException("timed out") once it
        // passes.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Settle first, then sleep 10 ms so the background threads get time before done() is
            // asked again.
            ComposeSemantics.settle()
            Thread.sleep(10)
        }
    }

    /** VirtualCardActivity started as the app starts it, from a plain host activity. */
    private fun open(type: CustomerRequestType?): VirtualCardActivity {
        // A bare Activity, taken through create, start and resume, serves only as the caller of
        // openApp.
        val host = Robolectric.buildActivity(Activity::class.java).setup()
        controllers += host
        lib.openApp(host.get(), type)
        // The intent openApp started is taken from the host's shadow, so VirtualCardActivity gets
        // exactly the extras the app would give it.
        val c = Robolectric.buildActivity(VirtualCardActivity::class.java, shadowOf(host.get()).nextStartedActivity).setup()
        controllers += c
        return c.get()
    }

    /**
     * Returns empty while no Compose content exists yet (ComposeSemantics throws then), so waits
     * can poll before the first composition.
     */
    private fun nodes(activity: Activity) = runCatching { ComposeSemantics.nodes(activity) }.getOrDefault(emptyList())

    /**
     * Joins the Text entries. Content descriptions are used only when the node has no Text
     * property, and the result is "" when it has neither.
     */
    private fun ownText(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
        ?: n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString("") ?: ""

    /**
     * Recursive: own text, then the children joined by spaces. A button whose child shows
     * "CONTINUE" yields "CONTINUE", so contains() finds it.
     */
    private fun subtreeText(n: SemanticsNode): String = ownText(n) + n.children.joinToString(" ") { subtreeText(it) }

    /**
     * Matches a node's own text exactly, so the text must be on a single node. The timeout becomes
     * an AssertionError listing what was shown.
     */
    private fun waitForText(activity: Activity, text: String) =
        runCatching { waitUntil { nodes(activity).any { ownText(it) == text } } }
            .getOrElse { throw AssertionError("no '$text' in ${ComposeSemantics.texts(activity)}") }

    /** The clickable node that shows [text]. */
    private fun clickable(activity: Activity, text: String): SemanticsNode =
        nodes(activity).lastOrNull { it.config.contains(SemanticsActions.OnClick) && subtreeText(it).contains(text) }
            ?: throw AssertionError("nothing clickable shows '$text' in ${ComposeSemantics.texts(activity)}")

    /**
     * Enabled means the clickable node lacks the Disabled property.
     */
    private fun isEnabled(activity: Activity, text: String) =
        !clickable(activity, text).config.contains(SemanticsProperties.Disabled)

    private fun click(activity: Activity, text: String) {
        // A disabled control fails the test here instead of being clicked.
        check(isEnabled(activity, text)) { "'$text' is disabled" }
        // The node is looked up again and the last match is used. When an outer node and a later
        // inner one both show the text, the later node takes the click.
        clickable(activity, text).config[SemanticsActions.OnClick].action!!()
        ComposeSemantics.settle()
    }

    /** Clicks the form field beside the label [label]. */
    private fun clickField(activity: Activity, label: String) {
        // The label is found by exact own text, and first() throws if it is absent.
        val labelNode = nodes(activity).first { ownText(it) == label }
        // The label's siblings under one parent; parent!! fails if the label is a root.
        val row = labelNode.parent!!.children
        // Starting at the label, takes the first clickable sibling: the label itself when it is
        // clickable, otherwise the next field in that row.
        row.drop(row.indexOfFirst { it.id == labelNode.id }).first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!()
        ComposeSemantics.settle()
    }

    /** Types into the [index]th text field of the screen. */
    private fun type(activity: Activity, index: Int, text: String) {
        // index counts the nodes with SetText in tree order, so 0 is the first text field. The
        // whole value is set at once rather than typed key by key.
        nodes(activity).filter { it.config.contains(SemanticsActions.SetText) }[index]
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        ComposeSemantics.settle()
    }

    /**
     * Picks an image from the gallery as the photo dialog offers it: the picker's answer goes back to
     * the activity, which has it cropped.
     */
    private fun pickFromGallery(activity: VirtualCardActivity, width: Int, height: Int) {
        // The second photo-dialog button is the one expected to start the gallery pick asserted
        // below.
        click(activity, app.getString(R.string.secondButtonLabel))
        val file = File(app.cacheDir, "picked.png")
        // A blank ARGB image of the requested size, written to the cache as PNG at quality 100.
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Takes the next intent started for a result; it must be ACTION_PICK.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Answers with the file's URI as the picked data, as a gallery would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        crop(activity)
    }

    /** The crop request that the activity started runs in the crop activity, whose answer goes back. */
    private fun crop(activity: VirtualCardActivity) {
        // Settling first lets the activity handle the pick result and start the crop.
        ComposeSemantics.settle()
        val crop = shadowOf(activity).nextStartedActivityForResult
        // The crop activity is only created, not resumed. Whatever result it has set by then goes
        // back to VirtualCardActivity.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).create().get()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        ComposeSemantics.settle()
    }

    /** An approved photo and a birth date on the eshop, as an operator leaves them. */
    private fun approvedPhotoAndBirthDate() {
        // A 190x250 PNG, Base64-encoded with flags 0 (DEFAULT) for the photo record.
        val png = java.io.ByteArrayOutputStream()
        Bitmap.createBitmap(190, 250, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        val photo = CustomerPhoto(DocumentType.PHOTO, null, android.util.Base64.encodeToString(png.toByteArray(), 0))
        // Only the birth date and the photo are given; every other argument is null.
        background { lib.updateCustomer(null, null, null, null, LocalDate.of(1990, 5, 17), null, null, arrayOf(photo), null) }
        // The approval is made on the backend, and the sync then brings it into the library's
        // store.
        backend.approvePhotos(EMAIL)
        background { lib.syncUser() }
    }

    /** J36: after the onboarding a customer without a first name fills it in; an empty one can't be sent. */
    @Test
    fun personalDataAreValidatedAndSent() {
        // An empty first name leaves the data incomplete, so onboarding leads to the personal-data
        // form.
        login("")
        approvedPhotoAndBirthDate()
        val activity = open(null)
        // Button texts show upper-cased, so every lookup upper-cases the resource string.
        waitForText(activity, app.getString(R.string.onBoardingFirstButton).uppercase())
        click(activity, app.getString(R.string.onBoardingFirstButton).uppercase())
        click(activity, app.getString(R.string.onBoardingSecondButton).uppercase())
        waitForText(activity, app.getString(R.string.first_name_label))
        val next = app.getString(R.string.continue_button).uppercase()
        assertTrue(!isEnabled(activity, next))
        // Whitespace only must leave continue disabled, so a blank name counts as empty.
        type(activity, 0, "   ")
        assertTrue(!isEnabled(activity, next))

        type(activity, 0, "Jana")
        // The title field opens a choice; "Ing." is then clicked among the options.
        clickField(activity, app.getString(R.string.title_label))
        click(activity, "Ing.")
        click(activity, next)
        // The save runs in the background; this polls the stored customer until the new name
        // arrives.
        waitUntil { runBlocking { lib.getCustomer() }!!.firstName == "Jana" }
        assertEquals("Ing.", runBlocking { lib.getCustomer() }!!.title)
        // the activity restarts on the data now complete: the onboarding leads on to the states screen
        waitUntil { controllers.last().get() !== activity }
        waitForText(controllers.last().get(), app.getString(R.string.onBoardingFirstButton).uppercase())
    }

    /** The camera writes into the file it is handed; that image is cropped and becomes the photo. */
    @Test
    fun cameraPhotoIsCroppedAndShown() {
        login("Jana")
        val activity = open(CustomerRequestType.CHANGE_PHOTO)
        // No photo yet, so the photo screen shows the missing status.
        waitForText(activity, app.getString(R.string.photo_status_missing))
        click(activity, app.getString(R.string.add_photo_hint))
        click(activity, app.getString(R.string.firstButtonLabel))
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The output URI comes from the FileProvider registered in setUp. The test writes a
        // 500x500 JPEG through it, as the camera would.
        val output = camera.intent.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The data is null: the image was written to the file the camera was handed.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        crop(activity)
        // The photo is set after the crop result is handled, not synchronously.
        waitUntil { activity.appViewModel.photo.value != null }
        // 500x500 cropped to the card frame: the full height of 500 is kept and the width becomes
        // 500 × 380/500 = 380.
        assertEquals(380 to 500, activity.appViewModel.photo.value!!.width to activity.appViewModel.photo.value!!.height)
        assertTrue(isEnabled(activity, app.getString(R.string.continue_button).uppercase()))
    }

    /** A birth date in the future is refused (the date stays missing, so the data can't be sent); a past one is taken. */
    @Test
    fun aFutureBirthDateIsRefused() {
        login("Jana")
        val activity = open(null)
        waitForText(activity, app.getString(R.string.onBoardingFirstButton).uppercase())
        click(activity, app.getString(R.string.onBoardingFirstButton).uppercase())
        click(activity, app.getString(R.string.onBoardingSecondButton).uppercase())
        waitForText(activity, app.getString(R.string.date_of_birth_label))
        val next = app.getString(R.string.continue_button).uppercase()
        // Opens the platform DatePickerDialog through the field. Its month is zero-based, hence
        // monthValue - 1.
        fun pickBirthDate(date: LocalDate) {
            clickField(activity, app.getString(R.string.date_of_birth_label))
            val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
            dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ComposeSemantics.settle()
        }
        // Tomorrow is refused, so continue stays disabled.
        pickBirthDate(LocalDate.now().plusDays(1))
        assertTrue(!isEnabled(activity, next))
        // A leap day in the past is taken and shown in dd.MM.yyyy form.
        pickBirthDate(LocalDate.of(2004, 2, 29))
        waitForText(activity, "29.02.2004")
        assertTrue(isEnabled(activity, next))
    }

    /** J37: the photo picked in the gallery is cropped to the card's frame and sent; its approval shows once granted. */
    @Test
    fun photoRequestSendsTheCroppedPickAndShowsItsApproval() {
        login("Jana")
        val activity = open(CustomerRequestType.CHANGE_PHOTO)
        waitForText(activity, app.getString(R.string.photo_status_missing))
        assertTrue(!isEnabled(activity, app.getString(R.string.continue_button).uppercase()))

        click(activity, app.getString(R.string.add_photo_hint))
        // A 600x600 pick is cropped to the 380:500 frame.
        pickFromGallery(activity, 600, 600)
        click(activity, app.getString(R.string.continue_button).uppercase())
        // A successful save finishes the activity.
        waitUntil { activity.isFinishing }

        backend.approvePhotos(EMAIL)
        background { lib.syncUser() }
        val photo = runBlocking { lib.getCustomer()!!.getLastApprovedCustomerPhotoByImageTypeAsync(DocumentType.PHOTO) }!!
        val sent = BitmapFactory.decodeByteArray(photo.photoColorBase64, 0, photo.photoColorBase64!!.size)
        // Full height is kept: 600 × 380/500 = 456 wide by 600 high.
        assertEquals(456 to 600, sent.width to sent.height)
        // A fresh photo screen reads the approved photo and shows its status.
        waitForText(open(CustomerRequestType.CHANGE_PHOTO), app.getString(R.string.photo_status_approved))
    }

    /** A photo changed from the card screen is sent, and the card screen comes back. */
    @Test
    fun photoChangedFromTheCardReturnsToTheCard() {
        login("Jana")
        approvedPhotoAndBirthDate()
        // A bound card makes open(null) land on the card screen.
        background { lib.bindVirtualCardAsync("Telefon") }
        val activity = open(null)
        waitForText(activity, app.getString(R.string.photoDescription))
        // the user sync that the card screen starts rewrites the photo record: the photo screen reads it once it has ended
        val sync = VirtualCardActivity::class.java.getDeclaredField("refreshJob").apply { isAccessible = true }
        waitUntil { (sync.get(activity) as kotlinx.coroutines.Job?)?.isActive != true }
        click(activity, app.getString(R.string.photoDescription))
        waitForText(activity, app.getString(R.string.photo_status_approved))
        click(activity, app.getString(R.string.user_photo_description))
        // 380x500 already matches the frame ratio.
        pickFromGallery(activity, 380, 500)
        click(activity, app.getString(R.string.continue_button).uppercase())
        // The sent photo shows up as a not-yet-approved record.
        waitUntil { runBlocking { lib.getCustomer()!!.getLastNotApprovedCustomerPhotoByImageTypeAsync(DocumentType.PHOTO) } != null }
        // Navigation returns to the card route after the save.
        waitUntil { activity.navController.currentDestination?.route == VirtualCardActivity.Route.VirtualCardRoute.route }
    }

    /** The image of [type] that the eshop holds for the customer, as the library's client reads it. */
    private fun sentImage(type: DocumentType): Bitmap? {
        val customer = runBlocking { lib.getCustomer() }!!
        // Asks the backend for the customer's image of this type, using the decrypted session id.
        // The call runs in background so the main looper keeps turning.
        val image = background {
            lib.eshopWs.getTransactions(null, customer.getDecryptedSessionId(), customer.eshopCustomerId, type.code, "", "cs")
        }?.photoColor ?: return null
        // Base64 flags 0 (DEFAULT), the same flags used when encoding.
        val bytes = android.util.Base64.decode(image, 0)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /** J38: the student discount asked for with the photo of the student card, as the discount request opens it. */
    @Test
    fun discountRequestSendsTheStudentCardPhoto() {
        login("Jana")
        val activity = open(CustomerRequestType.REQUEST_DISCOUNT_CUSTOMER_PROFILE)
        waitForText(activity, app.getString(R.string.discount_entitlement_document))
        waitUntil { activity.appViewModel.loadError.value != null } // the loading layer is gone: its load would reset the pages
        click(activity, app.getString(R.string.photo_of_national_student_id_card))
        val confirm = app.getString(R.string.confirm).uppercase()
        assertTrue(!isEnabled(activity, confirm))

        click(activity, app.getString(R.string.document_page_1))
        // The check below expects the picked width of 316 to reach the backend unchanged.
        pickFromGallery(activity, 316, 200)
        click(activity, confirm)
        waitUntil { activity.isFinishing }
        // Reads the document as the backend stored it for page 1.
        assertEquals(316, sentImage(DocumentType.DISCOUNT_ENTITLEMENT_DOCUMENT_PAGE_1)!!.width)
    }

    /** J40: the personal information request opens the identity document, whose pages are then required and sent. */
    @Test
    fun personalInformationRequestSendsTheIdentityDocument() {
        login("Jana")
        val activity = open(CustomerRequestType.CHANGE_PERSONAL_INFORMATION)
        waitForText(activity, app.getString(R.string.identity_document_mandatory))
        // A passport needs only page 1, so one pick enables continue.
        click(activity, app.getString(R.string.passport))
        val next = app.getString(R.string.continue_button).uppercase()
        assertTrue(!isEnabled(activity, next))

        click(activity, app.getString(R.string.document_page_1))
        pickFromGallery(activity, 200, 300)
        click(activity, next)
        waitUntil { activity.isFinishing }
        // The page's height of 300 must arrive unchanged.
        assertEquals(300, sentImage(DocumentType.PERSONAL_IDENTITY_DOCUMENT_PAGE_1)!!.height)
    }

    /** An identity card needs both its pages; a passport its first one. */
    @Test
    fun identityCardNeedsBothPages() {
        login("Jana")
        val activity = open(CustomerRequestType.CHANGE_PERSONAL_INFORMATION)
        waitForText(activity, app.getString(R.string.identity_document_mandatory))
        val next = app.getString(R.string.continue_button).uppercase()
        click(activity, app.getString(R.string.document_page_1))
        pickFromGallery(activity, 200, 300)
        // One page of the default identity document leaves continue disabled.
        assertTrue(!isEnabled(activity, next))
        click(activity, app.getString(R.string.document_page_2))
        pickFromGallery(activity, 200, 300)
        assertTrue(isEnabled(activity, next))
    }

    /** The ISIC number goes to the eshop with the ISIC proof only: one typed and left for another proof is not sent. */
    @Test
    fun isicNumberIsSentWithItsProofOnly() {
        login("Jana")
        var activity = open(CustomerRequestType.REQUEST_DISCOUNT_CUSTOMER_PROFILE)
        waitForText(activity, app.getString(R.string.discount_entitlement_document))
        click(activity, app.getString(R.string.isic_card_number))
        // The ISIC number is typed into the first text field.
        type(activity, 0, "S420000123")
        // Switching to another proof before confirming must drop the typed number.
        click(activity, app.getString(R.string.verification_by_students_university))
        click(activity, app.getString(R.string.confirm).uppercase())
        waitUntil { activity.isFinishing }
        // Nothing was registered for the first request.
        assertEquals(null, runBlocking { lib.getCustomer() }!!.registeredIsicNumber)

        activity = open(CustomerRequestType.REQUEST_DISCOUNT_CUSTOMER_PROFILE)
        waitForText(activity, app.getString(R.string.discount_entitlement_document))
        click(activity, app.getString(R.string.isic_card_number))
        // The same number, confirmed with the ISIC proof selected this time.
        type(activity, 0, "S420000123")
        click(activity, app.getString(R.string.confirm).uppercase())
        waitUntil { activity.isFinishing }
        assertEquals("S420000123", runBlocking { lib.getCustomer() }!!.registeredIsicNumber)
    }

    /** A save the eshop does not take keeps the screen open with the reason shown. */
    @Test
    fun aFailedSaveKeepsTheScreenWithItsReason() {
        login("Jana")
        val activity = open(CustomerRequestType.CHANGE_PHOTO)
        waitForText(activity, app.getString(R.string.photo_status_missing))
        click(activity, app.getString(R.string.add_photo_hint))
        pickFromGallery(activity, 190, 250)
        // Stopping the server after the pick makes the save request fail.
        StubServer.stop()
        click(activity, app.getString(R.string.continue_button).uppercase())
        // The failure shows the warning dialog, and the activity stays open.
        waitForText(activity, app.getString(R.string.warning_title))
        assertTrue(!activity.isFinishing)
    }

    private companion object {
        /**
         * The account every test logs in with.
         */
        const val EMAIL = "jana@example.com"
    }
}
