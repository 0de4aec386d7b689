/*
 * Builds the edit-user form screen in two layers. EditUserContent draws the form only from the
 * values and callbacks it receives. EditUserCompose reads an EditUserViewModel, feeds its state
 * and setters into EditUserContent, and decides where Continue leads. Edits flow from the text
 * fields and pickers back into the view model's setters, and the view model's validators supply
 * per-field errors and the whole-form check passed to the Continue button. EditUserCompose owns
 * the scroll state and error message so that a failed save can put a warning at the top and scroll
 * there, and showTitleSelect turns a string-array resource into the title chooser overlay.
 */
package app.virtualcard.compose

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import cz.dalvonia.app.R
import app.virtualcard.AppUtils
import app.virtualcard.CustomerProfile
import app.virtualcard.PassengerCategory
import app.virtualcard.findVirtualCardActivity
import app.virtualcard.finishHostActivity
import app.virtualcard.navigateToRoute
import app.theme2.ResourceProvider

import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity

import java.util.Locale

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

import viewmodel.EditUserViewModel
import viewmodel.EditUserViewModel.EditUserScreen
import viewmodel.StateModel as Message
import viewmodel.ValidationError

/**
 * Every value arrives as a parameter and every change leaves through a callback, so the caller
 * owns all form state except the overlay flags below. Each identity field (first name, last name,
 * date of birth) has two modes chosen by its *Set flag. When the flag is set, the field becomes an
 * arrow-less button that opens the identity-document screen. Otherwise it is editable and shows
 * its validator's errors, and a null error list is treated as no errors.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
fun EditUserContent(
    navController: NavController,
    resourceProvider: ResourceProvider,
    header: String,
    loaded: Boolean,
    userExists: Boolean?,
    customerProfileId: Short?,
    customerProfileStudentCheck: Boolean?,
    customerProfileStudentCheckClick: (Boolean) -> Unit,
    firstNameSet: Boolean,
    firstName: String,
    setFirstName: (String) -> Unit,
    validateFirstName: () -> List<ValidationError>?,
    lastNameSet: Boolean,
    lastName: String,
    setLastName: (String) -> Unit,
    validateLastName: () -> List<ValidationError>?,
    dateOfBirthSet: Boolean,
    dateOfBirth: LocalDate?,
    setDateOfBirth: (LocalDate?) -> Unit,
    validateDateOfBirth: () -> List<ValidationError>?,
    title: String,
    setTitle: (String) -> Unit,
    middleName: String,
    setMiddleName: (String) -> Unit,
    customerProfiles: Array<CustomerProfile>,
    validate: () -> Boolean,
    onContinueClick: () -> Unit,
    errorMessage: String?,
    scrollState: ScrollState = rememberScrollState()
) {
    val dialogVisible = remember { mutableStateOf(false) }
    // Controls the title chooser overlay; the title button sets it to true and every selection
    // callback sets it back to false.
    val titleSelectVisible = remember { mutableStateOf(false) }
    val headerText = stringResource(R.string.edit_user_header)

    MainLayoutCompose(
        navController,
        resourceProvider,
        headerText,
        scrollState = scrollState,
        overlaySections = arrayOf(
            titleSelectVisible.value to @Composable {
                // Pairs each title with its array index, which serves as the select item's id; the
                // second entry in the array gets id 1.
                val titles = stringArrayResource(R.array.titles)
                    .mapIndexed { index, name -> index to name }
                    .toTypedArray()
                // The current title is preselected by case-insensitive match, so a title "mr"
                // preselects an entry "Mr"; no match gives null, and nothing is preselected.
                showTitleSelect(
                    resourceProvider,
                    titles,
                    titles.firstOrNull { it.second.equals(title, ignoreCase = true) }?.first
                ) { selectedId ->
                    titles.firstOrNull { it.first == selectedId }?.let { setTitle(it.second) }
                    // The overlay closes on every callback, including one with a null or unknown
                    // id, which leaves the title unchanged.
                    titleSelectVisible.value = false
                }
            }
        ),
        states = if (errorMessage != null) {
            // A pending error becomes a single warning message headed by the error title string;
            // no error means no states at all.
            arrayOf(
                Message(
                    stringResource(R.string.error_title),
                    Message.Status.WARNING,
                    errorMessage,
                    null
                )
            )
        } else {
            null
        }
    ) {
        // Until the caller reports the data as loaded, only the loading indicator is drawn, in a
        // fixed 400dp box.
        if (loaded) {
            val focusManager = LocalFocusManager.current
            Column(Modifier.padding(start = 20.dp, end = 20.dp, bottom = 15.dp)) {
                // A null userExists counts as a new user, because only an explicit true selects
                // the existing-user heading and description.
                Text(
                    stringResource(if (userExists == true) R.string.edit_user_heading_existing else R.string.edit_user_heading_new),
                    Modifier.padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 10.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h6
                )
                Text(
                    stringResource(if (userExists == true) R.string.edit_user_description_existing else R.string.edit_user_description_new),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.body2
                )

                // The locked-fields hint appears as soon as any one of the three identity fields
                // is locked.
                if (firstNameSet || lastNameSet || dateOfBirthSet) {
                    Spacer(Modifier.size(10.dp))
                    Text(
                        stringResource(R.string.edit_user_locked_fields_hint),
                        color = MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.body2
                    )
                }

                Spacer(Modifier.size(15.dp))

                // The lookup compares each profile number with the id widened to Int; with an
                // empty profile list the name is null and the unknown-profile text is shown.
                if (customerProfileId != null) {
                    val label = stringResource(R.string.customer_profile_label)
                    // Fall back to the first profile when the id is not in the list
                    val customerProfile = customerProfiles.firstOrNull { it.no == customerProfileId.toInt() }
                        ?: customerProfiles.firstOrNull()
                    val customerProfileName = customerProfile?.name
                    FormTextFieldCompose(
                        label,
                        customerProfileName ?: stringResource(R.string.customer_profile_unknown),
                        onValueChange = { },
                        readOnly = true
                    )
                }

                // Fields filled from the identity document open the personal identity screen instead of being edited
                val openPersonalIdentity = {
                    navController.navigate(
                        VirtualCardActivity.Route.EditUserPersonalIdentityDocumentRoute.buildRoute(
                            "mandatoryInsert" to true,
                            "header" to header
                        )
                    )
                }

                // The title button only opens the overlay; remember keyed on the state object
                // keeps the same lambda across recompositions.
                FormButtonCompose(
                    stringResource(R.string.title_label),
                    title,
                    stringResource(R.string.optional_hint),
                    onClick = remember(titleSelectVisible) { { titleSelectVisible.value = true } }
                )

                // A locked first name can't be typed; tapping it opens the identity document
                // screen with mandatoryInsert set to true.
                if (firstNameSet) {
                    FormButtonCompose(
                        stringResource(R.string.first_name_label),
                        firstName,
                        hideArrow = firstNameSet,
                        onClick = openPersonalIdentity
                    )
                } else {
                    // The Next action moves focus on to the middle-name field.
                    FormTextFieldCompose(
                        stringResource(R.string.first_name_label),
                        firstName,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                        errors = { validateFirstName() ?: emptyList() },
                        onValueChange = setFirstName,
                        readOnly = firstNameSet
                    )
                }

                // When the last name is locked, no text field follows this one, so the keyboard
                // offers Done and clears focus instead of Next.
                FormTextFieldCompose(
                    stringResource(R.string.middle_name_label),
                    middleName,
                    true,
                    stringResource(R.string.optional_hint),
                    KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Text,
                        imeAction = if (lastNameSet) ImeAction.Done else ImeAction.Next
                    ),
                    KeyboardActions(
                        onDone = { focusManager.clearFocus() },
                        onNext = { focusManager.moveFocus(FocusDirection.Next) }
                    ),
                    onValueChange = setMiddleName
                )

                if (lastNameSet) {
                    FormButtonCompose(
                        stringResource(R.string.last_name_label),
                        lastName,
                        hideArrow = lastNameSet,
                        onClick = openPersonalIdentity
                    )
                } else {
                    // Done closes the keyboard because this is the last text field; the date of
                    // birth after it is a button.
                    FormTextFieldCompose(
                        stringResource(R.string.last_name_label),
                        lastName,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                        errors = { validateLastName() ?: emptyList() },
                        onValueChange = setLastName,
                        readOnly = lastNameSet
                    )
                }

                val context = LocalContext.current
                // Precondition: a locked date of birth must be non-null, because it is formatted
                // with a non-null assertion and would throw otherwise.
                if (dateOfBirthSet) {
                    FormButtonCompose(
                        stringResource(R.string.date_of_birth_label),
                        AppUtils.instance.formatDate(dateOfBirth!!),
                        hideArrow = dateOfBirthSet,
                        onClick = openPersonalIdentity
                    )
                } else {
                    // An unset date shows an empty value. The picker opens on the current date
                    // when there is one, and the chosen date goes straight to setDateOfBirth.
                    FormButtonCompose(
                        stringResource(R.string.date_of_birth_label),
                        if (dateOfBirth != null) AppUtils.instance.formatDate(dateOfBirth) else "",
                        hideArrow = dateOfBirthSet,
                        errors = { validateDateOfBirth() ?: emptyList() },
                        onClick = {
                            if (!dateOfBirthSet) {
                                showDatePickerDialog(context, resourceProvider, dateOfBirth) { setDateOfBirth(it) }
                            }
                        }
                    )
                }

                // A null student check hides both the checkbox and its hint; true or false is the
                // checked state.
                if (customerProfileStudentCheck != null) {
                    Spacer(Modifier.size(10.dp))
                    // The click sends the negated current value, so the lambda is remembered with
                    // both the callback and the value as keys. Keyed on the callback alone, it
                    // would keep sending the opposite of the first value it saw.
                    CheckboxWithLabel(
                        resourceProvider,
                        customerProfileStudentCheck,
                        stringResource(R.string.student_check_label),
                        remember(customerProfileStudentCheckClick, customerProfileStudentCheck) {
                            { customerProfileStudentCheckClick(!customerProfileStudentCheck) }
                        }
                    )
                    Spacer(Modifier.size(5.dp))
                    Text(
                        stringResource(R.string.student_check_hint),
                        color = MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.body2
                    )
                }

                Spacer(Modifier.size(50.dp))

                // The form check runs again on every recomposition, and its result is handed to
                // the button, so the button follows the form's current validity.
                ButtonCompose(
                    resourceProvider,
                    stringResource(R.string.continue_button).uppercase(Locale.ROOT),
                    validate(),
                    onClick = onContinueClick
                )
            }
        } else {
            Box(Modifier.fillMaxWidth().height(400.dp)) {
                LoadingScreenCompose(resourceProvider)
            }
        }
    }
}

/**
 * Values are read from view-model state on each recomposition, while setters and validators go
 * down as method references. An edit therefore lands in the view model and comes back as a new
 * value on the next recomposition.
 */
@Composable
fun EditUserCompose(
    navController: NavController,
    resourceProvider: ResourceProvider,
    viewModel: EditUserViewModel,
    header: String
) {
    // Until the LiveData emits, the profile list is null and an empty array is passed down.
    val customerProfiles = viewModel.cardTypesLiveData.observeAsState()

    // A true load result pops this screen as soon as it composes; the pop runs once while the
    // value stays true.
    if (viewModel.loadError.value == true) {
        LaunchedEffect(Unit) { navController.popBackStack() }
    }

    // Holds the message from the last failed completeUserData; it is remembered here so it
    // survives recomposition and reaches EditUserContent as a warning state.
    val errorMessage = remember { mutableStateOf<String?>(null) }

    val coroutineScope = rememberCoroutineScope()

    // Created here rather than defaulted inside EditUserContent, so the error path below scrolls
    // the same state the layout uses.
    val scrollState = rememberScrollState()

    // This can be null when the context is not a VirtualCardActivity, and the restart below is
    // then skipped.
    val activity = LocalContext.current.findVirtualCardActivity()

    // The view model chooses the next screen from the current one (UserData), and every route
    // built here carries the header along.
    val onContinueClick: () -> Unit = {
        val route = viewModel.getRouteAfterContinue(EditUserScreen.UserData)

        when (route) {
            EditUserScreen.Photo -> navController.navigate(
                VirtualCardActivity.Route.EditUserPhotoRoute.buildRoute(
                    "header" to header
                )
            )

            // Reached through Continue, the document screen gets mandatoryInsert false, unlike
            // taps on locked fields, which pass true.
            EditUserScreen.PersonalIdentity -> navController.navigate(
                VirtualCardActivity.Route.EditUserPersonalIdentityDocumentRoute.buildRoute(
                    "mandatoryInsert" to false,
                    "header" to header
                )
            )

            EditUserScreen.DiscountEntitlement -> navController.navigate(
                VirtualCardActivity.Route.EditUserDiscountEntitlementDocumentRoute.buildRoute(
                    "header" to header
                )
            )

            // A UserData result navigates to this same screen's route again.
            EditUserScreen.UserData -> navController.navigate(
                VirtualCardActivity.Route.EditUserRoute.buildRoute(
                    "header" to header
                )
            )

            // Both finishing routes first save through completeUserData, whose callback receives
            // null on success or an error message.
            EditUserScreen.ToRoot, EditUserScreen.Finish -> viewModel.completeUserData { error ->
                if (error == null) {
                    if (route == EditUserScreen.ToRoot) {
                        // Every identity field already came from the document, so the whole flow
                        // returns to the root; otherwise it goes back to the overview (the states
                        // screen, as on the photo and document screens) and the activity restarts
                        // on the changed data.
                        if (viewModel.firstNameSet && viewModel.lastNameSet && viewModel.birthDateSet) {
                            navController.navigateToRoute(VirtualCardActivity.Route.VirtualCardRoute.route)
                        } else {
                            navController.navigateToRoute(VirtualCardActivity.Route.StatesRoute.route)
                            activity?.restartWithProvider()
                        }
                    }
                    // Finish closes the host activity instead of moving within the navigation
                    // graph.
                    if (route == EditUserScreen.Finish) {
                        navController.finishHostActivity()
                    }
                } else {
                    // Storing the message recomposes the screen with the warning state at the top
                    // of the layout.
                    errorMessage.value = error
                    // Scroll up so the error message is visible
                    coroutineScope.launch {
                        scrollState.animateScrollTo(0, tween(500))
                    }
                }
            }
        }
    }

    // loadError acts as a three-state flag: null means no load result yet, false means loaded, and
    // true means the load failed (handled by the pop above). For example, loadError false and
    // submitting false give loaded true. During a submit, loaded turns false and the loading box
    // replaces the form.
    val loaded = !viewModel.submitting.value && viewModel.loadError.value != null

    val customerProfileStudentCheck = if (viewModel.isStudentCheckVisible()) {
        // Only the student category checks the box; any other category leaves it unchecked.
        viewModel.userCategory.value == PassengerCategory.STUDENT
    } else {
        null
    }

    // The title field is bound to the view model's documentNumber and the middle-name field to
    // secondaryNumber. No customer profile id is passed, so the profile field is not drawn from
    // this caller.
    EditUserContent(
        navController,
        resourceProvider = resourceProvider,
        header = header,
        loaded = loaded,
        userExists = viewModel.getUserExists().value,
        customerProfileId = null,
        customerProfileStudentCheck = customerProfileStudentCheck,
        customerProfileStudentCheckClick = viewModel::setStudentStatus,
        firstNameSet = viewModel.firstNameSet,
        firstName = viewModel.firstName.value,
        setFirstName = viewModel::setFirstName,
        validateFirstName = viewModel::validateFirstName,
        lastNameSet = viewModel.lastNameSet,
        lastName = viewModel.lastName.value,
        setLastName = viewModel::setLastName,
        validateLastName = viewModel::validateLastName,
        dateOfBirthSet = viewModel.birthDateSet,
        dateOfBirth = viewModel.birthDate.value,
        setDateOfBirth = viewModel::setBirthDate,
        validateDateOfBirth = viewModel::validateBirthDate,
        title = viewModel.documentNumber.value,
        setTitle = viewModel::setDocumentNumber,
        middleName = viewModel.secondaryNumber.value,
        setMiddleName = viewModel::setSecondaryNumber,
        customerProfiles = customerProfiles.value ?: emptyArray<CustomerProfile>(),
        validate = viewModel::isFormValid,
        onContinueClick = onContinueClick,
        errorMessage = errorMessage.value,
        scrollState = scrollState
    )
}

/**
 * Wraps the (id, name) pairs into SelectItems for SelectCompose and uses onSelect for three
 * callbacks: a normal choice, the drop click (which re-sends the current selectedId) and
 * onDispose.
 */
@Composable
private fun showTitleSelect(
    resourceProvider: ResourceProvider,
    items: Array<Pair<Int, String>>,
    selectedId: Int? = null,
    onSelect: (Int?) -> Unit
) {
    val selectItems = items.map { SelectItem(it.first, it.second) }.toTypedArray()

    SelectCompose(
        resourceProvider = resourceProvider,
        items = selectItems,
        selectedId = selectedId,
        label = stringResource(R.string.title_select_label),
        onSelect = onSelect,
        dropClick = remember(onSelect, selectedId) { { onSelect(selectedId) } },
        onDispose = onSelect
    )
}
