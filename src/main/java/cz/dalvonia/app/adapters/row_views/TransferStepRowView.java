/*
 * Renders one itinerary step as an expandable row. bind treats the item's end step as the step
 * shown and its start step only as context for the wording. It fills the step marker, description,
 * title, route or walking details, delay and icons, and, for selected rows, bike and reservation
 * notes. updateContentDescription runs last because it reads the texts and visibilities that bind
 * has just set. The details button posts the row title and step on the event bus.
 */
package cz.dalvonia.app.adapters.row_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.journey.StepFlagItem;
import app.journey.StepTitleItem;
import app.dalvonia.core.InitData;
import app.request.TransferStepWithLabel;
import app.util.AccessibilityHelper;
import app.util.DensityUtils;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.Reservation;
import cz.dalvonia.app.models.TransferMode;
import cz.dalvonia.app.models.TransferStep;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_step_content)
@SuppressLint("NonConstantResourceId")
public class TransferStepRowView extends BaseRowView<StepTitleItem> {

    @ViewById(R.id.row_step_content_description)
    TextView descriptionText;

    @ViewById(R.id.row_step_content_sum_name)
    TextView titleText;

    @ViewById(R.id.row_step_content_start_time)
    TextView startTimeText;

    @ViewById(R.id.row_step_content_delay)
    TextView delayText;

    @ViewById(R.id.row_step_content_sum_dest)
    TextView destinationText;

    @ViewById(R.id.row_step_content_route_id)
    TextView routeIdText;

    @ViewById(R.id.row_step_content_agency_name)
    TextView agencyText;

    @ViewById(R.id.row_step_content_sum_expand_icon)
    ImageView expandIcon;

    @ViewById(R.id.row_step_content_accesible_icon)
    ImageView accessibleIcon;
    @ViewById(R.id.row_step_content_trip_on_call)
    TextView tripOnCallText;

    @ViewById(R.id.row_step_content_bike)
    TextView bikeText;
    @ViewById(R.id.row_step_content_reservation)
    TextView reservationText;

    @ViewById(R.id.row_step_content_exception)
    TextView exceptionText;

    /**
     * Queried in bind; the exception label is visible whenever it returns at least one channel
     * item for the shown step.
     */
    @Bean
    InitData exceptionFinder;

    @ViewById(R.id.row_step_content_simple)
    SimpleStepRow stepView;

    @ViewById(R.id.row_step_content_line)
    View lineView;
    /**
     * Formats the start time shown next to a delay as 24-hour HH:mm; each row creates its own
     * instance in the constructor.
     */
    SimpleDateFormat timeFormat;


    public TransferStepRowView(Context context) {
        super(context);
        timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    }

    /**
     * Appends the platform and then the track to the mode wording, each as a comma, a localized
     * label, a space and the value, and skips any part that is null. The platform label is the
     * rail one only for TransferMode.RAIL. For example, "Tram" with platform "B" and track 3 gives
     * "Tram, <platform label> B, <track label> 3".
     */
    private String buildDescription(String description, TransferStep step) {
        StringBuilder sb = new StringBuilder();
        if (description != null) {
            sb.append(description);
        }

        if (step.getFrom().getPlatform() != null) {
            sb.append(", ");
            if (step.getMode().equals(TransferMode.RAIL)) {
                sb.append(getResources().getString(R.string.transfer_step_desc_rail_platform));
            } else {
                sb.append(getResources().getString(R.string.transfer_step_desc_platform));
            }
            sb.append(" ");
            sb.append(step.getFrom().getPlatform());

        }

        if (step.getFrom().getTrack() != null) {
            sb.append(", ");
            sb.append(getResources().getString(R.string.transfer_step_desc_track));
            sb.append(" ");
            sb.append(step.getFrom().getTrack());
        }


        return sb.toString();
    }

    /**
     * Chooses the opening wording of the description from the mode's string value. Vehicle modes
     * map to localized labels, and any other mode falls back to the step's from-place description.
     * A walk or transfer walk borrows the previous step's wording; the recursion passes null as
     * the previous step, so it goes at most one level deep. A walk after a walk therefore ends
     * with the previous step's from-place description.
     */
    private String describeMode(TransferStep prevStep, TransferStep nextStep) {
        switch (nextStep.getMode().getValue()) {
            case "WALK":
            case "TRANSFER_WALK":
                if (prevStep != null) {
                    return describeMode(null, prevStep);
                }
                break;
            case "BUS":
                return getResources().getString(R.string.transfer_step_desc_bus);
            case "TRAM":
                return getResources().getString(R.string.transfer_step_desc_tram);
            case "TRAIN":
                return getResources().getString(R.string.transfer_step_desc_rail);
            case "TROLL":
                return getResources().getString(R.string.transfer_step_desc_trolley);
            default:
                break;
        }

        return nextStep.getFrom().getDescription();

    }

    @Override
    public void bind(StepTitleItem row) {
        super.bind(row);
        // The end step is the one displayed; the start step is used only to word a walking step
        // that follows a vehicle.
        TransferStep currentStep = row.getEndStep();
        TransferStep previousStep = row.getStartStep();

        stepView.bind(new StepFlagItem(currentStep, true, !currentStep.hasVehicleMode()));
        descriptionText.setText(buildDescription(describeMode(previousStep, currentStep), currentStep));

        titleText.setText(currentStep.getSummary().getTitle());
        Drawable d = ResourcesCompat.getDrawable(getResources(), R.drawable.icons_direction, null);
        // The direction icon sits at the start of the title for vehicle steps only; walking titles
        // are replaced a few lines below.
        titleText.setCompoundDrawablesWithIntrinsicBounds(currentStep.getMode().isWalk() ? null : d, null, null, null);
        // agency name and line color

        ViewGroup.LayoutParams lineLayoutParams = lineView.getLayoutParams();

        // show agency if it exists
        if (currentStep.getAgency() != null) {
            // The agency short name is drawn in the agency's own colour; without an agency the
            // label takes no space.
            agencyText.setVisibility(View.VISIBLE);
            agencyText.setText(currentStep.getAgency().getShortName());
            agencyText.setTextColor(currentStep.getAgency().getColor());
        } else {
            agencyText.setVisibility(View.GONE);
        }

        if (currentStep.getMode().isWalk()) {

            routeIdText.setVisibility(View.GONE);
            // Walk and transfer-walk steps show fixed titles instead of the summary title set
            // above.
            titleText.setText(getResources().getString(currentStep.getMode().equals(TransferMode.WALK) ? R.string.transfer_step_sum_walk : R.string.transfer_step_sum_transfer ));

            String walkFormat = getContext().getResources().getQuantityString(R.plurals.minutes, (int) (currentStep.getSummary().getDuration() / 60));
            String meterFormat = getContext().getResources().getQuantityString(R.plurals.meters, currentStep.getSummary().getDistance().intValue());
            // Distance is rounded and duration converted to whole minutes, so 512.6 m over 420 s
            // gives " 513 <meters> / 7 <minutes>".
            destinationText.setText(String.format(Locale.US, " %d %s / %d %s", Math.round(currentStep.getSummary().getDistance()), meterFormat, currentStep.getSummary().getDuration() / 60, walkFormat));
            lineView.setBackgroundResource(R.drawable.walk_step_line);

            // The line view's existing LayoutParams are changed in place: 10dp wide for walking
            // here, 3dp for vehicles below.
            lineLayoutParams.width = DensityUtils.dpToPxInt(getContext(), 10);
            // When the bitmap is available, a vertically repeating dotted line replaces the walk
            // background set just above.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.icons_dotted_line);
            if (bitmapDrawable != null) {
                bitmapDrawable.setTileModeY(Shader.TileMode.REPEAT);
                bitmapDrawable.setGravity(Gravity.CENTER);
                lineView.setBackground(bitmapDrawable);
            }
        } else {
            // line number and color
            routeIdText.setVisibility(View.VISIBLE);
            routeIdText.setText(row.getEndStep().getSummary().getRouteId());
            lineLayoutParams.width = DensityUtils.dpToPxInt(getContext(), 3);
            // Vehicle steps draw a solid line in the route colour.
            lineView.setBackgroundColor(currentStep.getRouteColorValue());

            String minuteFormat = getContext().getResources().getQuantityString(R.plurals.minutes, (int) (currentStep.getSummary().getDuration() / 60));
            // The info string receives the number of substeps and the duration in whole minutes
            // with its plural word.
            destinationText.setText(getFormattedString(R.string.frg_itineary_detail_step_info, currentStep.getSubsteps().size(), currentStep.getSummary().getDuration() / 60, minuteFormat));
        }

        // Start time and delay appear only for a positive departure delay; a delay of 3 shows as
        // "+ 3" beside the HH:mm start time.
        if (currentStep.getDepartureDelay() > 0) {
            startTimeText.setVisibility(View.VISIBLE);
            delayText.setVisibility(View.VISIBLE);
            startTimeText.setText(timeFormat.format(currentStep.getStartTime()));
            delayText.setText(String.format(Locale.ENGLISH, "+ %d", currentStep.getDepartureDelay()));
        } else {
            startTimeText.setVisibility(View.GONE);
            delayText.setVisibility(View.GONE);
        }

        // Expandability also decides the accessibility role set at the end of
        // updateContentDescription.
        expandIcon.setVisibility(currentStep.getSubsteps().size() > 0 ? View.VISIBLE : View.GONE);
        // Only the value 1 counts as wheelchair accessible; any other value hides the icon.
        accessibleIcon.setVisibility(currentStep.getWheelchairAccessible() == 1 ? View.VISIBLE : View.GONE);

        tripOnCallText.setVisibility(currentStep.isTripOnCall() ?  View.VISIBLE : View.GONE);
        // The text is reset to the plain label on every bind because a selected
        // mandatory-reservation row replaces it below. Without the reset, a reused row would keep
        // that longer text.
        tripOnCallText.setText(R.string.transfer_step_trip_on_call);

        // Bike and reservation details are shown only for a selected row; unselected rows hide
        // both views.
        if(row.isSelected()) {
            // bike
            if (currentStep.bikesAllowed()) {
                bikeText.setVisibility(View.VISIBLE);
                bikeText.setText(getPluralString(R.plurals.transfer_step_bikes_allowed, currentStep.getBikePlaces(), currentStep.getBikePlaces()));
            } else {
                bikeText.setVisibility(View.GONE);
            }

            // For an on-call trip with mandatory reservation, the reservation wording joins the
            // on-call label on a second line instead of using its own view.
            if (currentStep.isTripOnCall() && currentStep.getReservationType() == Reservation.ReservationType.MANDATORY) {
                reservationText.setVisibility(View.GONE);
                tripOnCallText.setText(String.format("%s\n%s", getFormattedString(R.string.transfer_step_trip_on_call), currentStep.getReservationType().getTripOnCallReservationText(getContext(), currentStep.getReservationPlaces())));
            } else {
                // Otherwise, the reservation view shows the type's icon and detail text when
                // reservation is allowed.
                if (currentStep.reservationAllowed()) {
                    reservationText.setVisibility(View.VISIBLE);
                    reservationText.setCompoundDrawablesRelativeWithIntrinsicBounds(currentStep.getReservationType().getIcon(), 0, 0, 0);
                    reservationText.setText(currentStep.getReservationType().getDetailText(getContext(), currentStep.getReservationPlaces()));
                } else {
                    reservationText.setVisibility(View.GONE);
                }
            }

        } else {
            bikeText.setVisibility(View.GONE);
            reservationText.setVisibility(View.GONE);
        }


        // exception available ?
        exceptionText.setVisibility(exceptionFinder.getStepChannelItems(currentStep).size() > 0 ? View.VISIBLE : View.GONE);
        // Must follow all visibility and text updates, since the description is assembled from
        // them.
        updateContentDescription();

    }

    @Click(R.id.row_step_content_details_btn)
    void onDetailsClick() {
        // Posts the row title together with the displayed end step.
        bus.post(new TransferStepWithLabel(row.getTitle(), row.getEndStep()));
    }

    /**
     * Builds the spoken description from the current view state. Vehicle steps read the mode,
     * route name, direction and title, then the accessible, agency, on-call, bike, exception and
     * substep parts. Each optional part is added only when its view is visible, and each part is
     * followed by " ,". Walking and bike steps read only the title and destination text.
     */
    void updateContentDescription() {
        StringBuilder desc = new StringBuilder();

        if (!row.getEndStep().getMode().isWalk() && !row.getEndStep().getMode().isBike()) {
            desc.append(row.getEndStep().getMode().getContentDescription(getResources()));
            desc.append(" ");
            desc.append(row.getEndStep().getSummary().getRouteName());
            desc.append(" ,");
            desc.append(getFormattedString(R.string.acc_itinerary_to_direction));
            desc.append(" ");
            desc.append(titleText.getText());
            desc.append(" ,");
            if (accessibleIcon.getVisibility() == View.VISIBLE) {
                desc.append(getFormattedString(R.string.acc_itinerary_accesible));
                desc.append(" ,");
            }
            desc.append(agencyText.getText());
            desc.append(" ,");

            if (tripOnCallText.getVisibility() == View.VISIBLE) {
                desc.append(tripOnCallText.getText());
                desc.append(" ,");
            }

            if (bikeText.getVisibility() == View.VISIBLE) {
                desc.append(bikeText.getText());
                desc.append(" ,");
            }

            if (exceptionText.getVisibility() == View.VISIBLE) {
                desc.append(exceptionText.getText());
                desc.append(" ,");
            }

            if (expandIcon.getVisibility() == View.VISIBLE) {
                String minuteFormat = getContext().getResources().getQuantityString(R.plurals.minutes, (int) (row.getEndStep().getSummary().getDuration() / 60));
                desc.append(getFormattedString(R.string.acc_itinerary_substeps_info, row.getEndStep().getSubsteps().size(), row.getEndStep().getSummary().getDuration() / 60, minuteFormat));
                desc.append(" ,");
            }
        } else {
            desc.append(titleText.getText());
            desc.append(", ");
            desc.append(destinationText.getText());
            desc.append(" ,");
        }




        // Expandable rows are announced as buttons, others as non-interactive headings.
        if (expandIcon.getVisibility() == View.VISIBLE) {
            AccessibilityHelper.INSTANCE.setButtonRole(this);
        } else {
            AccessibilityHelper.INSTANCE.setNonInteractiveHeading(this);
        }


        setContentDescription(desc.toString());
    }
}
