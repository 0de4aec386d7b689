/*
 * Builds the screen frames for the virtual card flow, each wrapped in a MaterialTheme built from
 * the ResourceProvider. MainLayoutCompose stacks three animated layers in order: optional side
 * overlay sections with a dimming scrim, the main sheet (header, status cards, caller content),
 * and a loading layer drawn last on top. The main sheet and the scrim read the same overlay flags
 * with opposite meaning, so opening any section hides the sheet. MainLayoutSecondaryCompose is a
 * simpler rounded sheet whose navigation callbacks come from the caller, and StateCompose renders
 * one status card.
 */
package app.virtualcard.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import app.theme2.ResourceProvider
import app.resources.StateBackgroundColor
import app.resources.WaitingColor
import app.resources.WarningColor
import app.resources.DrawableIds
import app.resources.StringIds
import app.virtualcard.finishHostActivity
import viewmodel.StateModel as ViewState

/**
 * Each overlaySections pair is a visibility flag and its content. Null overlaySections or states
 * simply skip those parts. The header's back handling depends on the NavController back stack.
 */
@Composable
internal fun MainLayoutCompose(
    navController: NavController,
    resourceProvider: ResourceProvider,
    cancelButtonText: String,
    scrollEnabled: Boolean = true,
    scrollState: ScrollState = rememberScrollState(),
    overlaySections: Array<Pair<Boolean, @Composable () -> Unit>>? = null,
    showLoading: Boolean = false,
    states: Array<ViewState>? = null,
    content: @Composable () -> Unit,
) {
    // Colors and the typography's real value apply to all three layers, so anything that reads
    // MaterialTheme inside gets the provider's styling.
    MaterialTheme(
        colors = resourceProvider.colors,
        typography = resourceProvider.typography.real,
    ) {

        // --- Overlay sections ---
        overlaySections?.let { sections ->
            val density = LocalDensity.current
            // Fixed slide distance, converted to pixels when the animation runs; at density 2.0 a
            // section starts 380 px to the right and slides back there on exit.
            val parentWidth = 190.dp
            Box(
                Modifier
                    .background(Color.Transparent)
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {
                // True if at least one pair's flag is true. The main sheet below uses the same
                // test negated, so the scrim fades in exactly as the sheet fades out.
                val anySections = sections.any { it.first }
                AnimatedVisibility(
                    visible = anySections,
                    enter = fadeIn(initialAlpha = 0.3f),
                    exit = fadeOut(),
                ) {
                    // Black at 50% alpha over the whole box, so the dimmed area sits behind the
                    // sections.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.5f))
                    )
                }

                // Sections animate independently and several may be visible at once. Box stacks
                // them in array order, so later entries draw over earlier ones.
                sections.forEach { (visible, sectionContent) ->
                    AnimatedVisibility(
                        visible = visible,
                        enter = slideInHorizontally(
                            initialOffsetX = { with(density) { parentWidth.roundToPx() } },
                        ) + fadeIn(initialAlpha = 0.2f),
                        exit = slideOutHorizontally(
                            targetOffsetX = { with(density) { parentWidth.roundToPx() } },
                        ) + fadeOut(targetAlpha = 0.2f),
                    ) {
                        // Section content is composed only while its AnimatedVisibility is visible
                        // or still running its exit animation.
                        sectionContent()
                    }
                }
            }
        }

        // --- Main sheet with header, states and content ---
        AnimatedVisibility(
            visible = overlaySections?.any { section -> section.first } != true,
            enter = fadeIn(initialAlpha = 0.3f),
            exit = fadeOut(),
        ) {
            // Opaque theme background, so the sheet fully covers anything drawn behind it while
            // visible.
            Box(
                modifier = Modifier
                    .background(MaterialTheme.colors.background)
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {
                // The scroll state is a parameter so callers can keep or read the position. With
                // scrollEnabled false, content taller than the screen is clipped instead.
                Column(
                    modifier = if (scrollEnabled) Modifier.verticalScroll(scrollState, enabled = true) else Modifier
                ) {
                    // Without a previous entry only the cancel action is offered
                    if (navController.previousBackStackEntry == null)
                        HeaderCompose(
                            resourceProvider,
                            cancelButtonText,
                            onCancelButtonClick = navController::finishHostActivity,
                        )
                    else
                        HeaderCompose(
                            resourceProvider,
                            cancelButtonText,
                            onBackButtonClick = {
                                if (!navController.popBackStack()) {
                                    // popBackStack returns false when nothing was popped;
                                    // finishing the host in that case makes sure back always
                                    // leaves the screen.
                                    navController.finishHostActivity()
                                }
                            },
                            onCancelButtonClick = navController::finishHostActivity,
                        )

                    // Cards are drawn in array order between the header and the content, and they
                    // scroll together with both.
                    states?.forEach { StateCompose(it) }

                    content()
                }
            }
        }

        // Declared last, so while showLoading is true this layer draws above both the sheet and
        // any overlay section.
        AnimatedVisibility(
            visible = showLoading,
            enter = fadeIn(initialAlpha = 0.1f),
            exit = fadeOut(),
        ) {
            // Full-screen layer with an empty pointer input handler below the loading view
            Box(
                Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {}
            )

            // Emitted after the full-screen box, so it draws above that layer.
            LoadingScreenCompose(resourceProvider)
        }
    }
}

/**
 * Unlike MainLayoutCompose, this has no overlays, states, or loading layer, and its theme sets
 * only colors, so typography stays the MaterialTheme default.
 */
@Composable
internal fun MainLayoutSecondaryCompose(
    resourceProvider: ResourceProvider,
    headerText: String,
    cancelButtonText: String,
    onBackButtonClick: () -> Unit,
    onCancelButtonClick: () -> Unit,
    content: @Composable () -> Unit,

    ) {

    MaterialTheme(
        colors = resourceProvider.colors,
    ) {

        // Padding comes before background, so the top 30 dp stays unpainted and shows what lies
        // behind. The painted area gets 10 dp rounded top corners.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 30.dp)
                .background(
                    color = MaterialTheme.colors.background,
                    shape = RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp
                    )
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Uses its own remembered scroll state, so the position resets when this layout leaves
            // composition. The header scrolls away with the content.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState(), true)
            ) {

                // Gets the caller's callbacks unchanged; this layout adds no back-stack logic of
                // its own.
                LayoutHeader(
                    headerText = headerText,
                    cancelButtonText = cancelButtonText,
                    onBackButtonClick = onBackButtonClick,
                    onCancelButtonClick = onCancelButtonClick,
                )

                content()
            }
        }
    }
}

/**
 * One rounded card. It has a status glyph on the left, then a column with the name, an optional
 * description, and an optional detail list.
 */
@Composable
private fun StateCompose(state: ViewState) {
    // Outer padding keeps cards 10 dp from the sides and puts 20 dp between stacked cards.
    Box(
        Modifier
            .padding(
                start = 10.dp,
                end = 10.dp,
                bottom = 20.dp
            )
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .background(
                    StateBackgroundColor,
                    RoundedCornerShape(10.dp)
                )
        ) {
            // OK uses Image, so the drawable keeps its own colors, while WARNING and WAITING use
            // Icon tinted with their color. Every glyph has 10 dp side padding around 30 dp,
            // taking 50 dp of width. Its 25 dp vertical padding gives the card at least 80 dp of
            // height.
            when (state.type) {
                ViewState.Status.OK -> {
                    // No tint here, unlike the two Icon branches below.
                    Image(
                        painter = painterResource(DrawableIds.stateOk),
                        contentDescription = stringResource(
                            StringIds.stateOk
                        ),
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                                top = 25.dp,
                                end = 10.dp,
                                bottom = 25.dp,
                            )
                            .size(30.dp)
                    )
                }

                ViewState.Status.WARNING -> {
                    Icon(
                        painter = painterResource(DrawableIds.stateWarning),
                        contentDescription = stringResource(
                            StringIds.stateWarning
                        ),
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                                top = 25.dp,
                                end = 10.dp,
                                bottom = 25.dp
                            )
                            .size(30.dp),
                        tint = WarningColor
                    )
                }

                ViewState.Status.WAITING -> {
                    Icon(
                        painter = painterResource(DrawableIds.stateWaiting),
                        contentDescription = stringResource(
                            StringIds.stateWaiting
                        ),
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                                top = 25.dp,
                                end = 10.dp,
                                bottom = 25.dp
                            )
                            .size(30.dp),
                        tint = WaitingColor
                    )
                }

                else -> {}
            }

            // Without a glyph (any other status), this column's 5 dp start padding is the only gap
            // from the card edge.
            Column(
                modifier = Modifier
                    .padding(
                        start = 5.dp,
                        top = 25.dp,
                        end = 10.dp,
                        bottom = 25.dp
                    )
            ) {

                // The name is always shown, in bold h5 style.
                Text(
                    text = state.name,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h5
                )

                // Omitted entirely when null, so no space is reserved for it.
                state.description?.let {
                    Text(
                        text = it,
                        color = MaterialTheme.colors.secondaryVariant
                    )
                }

                // A non-null but empty list still adds the inner column, contributing its 10 dp
                // top padding with no text.
                state.details?.let { list ->
                    Column(
                        modifier = Modifier
                            .padding(top = 10.dp)
                    ) {
                        for (item in list)
                            // Each detail is a separate gray line prefixed with a middle dot and a
                            // space, e.g. "ready" shows as "· ready".
                            Text(
                                text = "\u00B7 ".plus(item),
                                color = Color.Gray
                            )
                    }
                }

            }


        }
    }

}
