/*
 * Fills the itinerary detail's info card list. It shows CMS channel items for the itinerary first,
 * then one hidden card per distinct reservation note, then one hidden card per distinct bike note.
 * The dedupe set is cleared between the two passes, so a note that appears in both still shows in
 * each.
 */
package app.cards;

import android.content.Context;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.CmsChannelItem;
import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.Reservation;
import cz.dalvonia.app.models.TransferStep;

import app.journey.AdvancedInfoItem;
import app.dalvonia.core.InitData;
import app.util.StringUtils;

import java.util.HashSet;
import java.util.Set;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class ItineraryReservationCards extends ArticleCarouselAdapter {

    @Bean
    InitData cmsRepository;
    @RootContext
    Context context;

     public void loadReservations(Itinerary itinerary) {
        items.clear();

        // CMS
         for (CmsChannelItem cmsItem : cmsRepository.getItineraryChannelItems(itinerary)) {
             // CMS cards are the only ones added as visible. The reservation and bike cards below
             // start hidden.
             items.add(new AdvancedInfoItem(cmsItem).setVisible(true));
         }

        // Reservations
         Set<String> descriptions = new HashSet<>();
         // Individual steps are checked only when the whole itinerary allows reservations.
         if (itinerary.reservationAllowed()) {
             for (TransferStep step : itinerary.getTransferSteps()) {
                // Needs a non-blank reservation text that has not yet been added. Steps that fail
                // any check are skipped.
                if (step.reservationAllowed() && step.getReservation() != null && step.getReservation()!= null
                        && StringUtils.isNotBlank(step.getReservation().getReservationText())
                        && !descriptions.contains(step.getReservation().getReservationText())) {
                    descriptions.add(step.getReservation().getReservationText());
                    int icon = step.getReservationType().getIcon();
                    // By default the icon and title come from the step's reservation type, and the
                    // title is built from the route name.
                    String title = step.getReservationType().getTitleText(context, step.getSummary().getRouteName());

                    // A trip-on-call step with a MANDATORY reservation gets the call icon and the
                    // fixed trip-on-call title instead.
                    if (step.isTripOnCall() && step.getReservationType() == Reservation.ReservationType.MANDATORY) {
                        icon = R.drawable.icons_call;
                        title = context.getString(R.string.frg_itineary_detail_trip_on_call);
                    }

                    items.add(new AdvancedInfoItem().setTitle(title).setDescription(step.getReservation().getReservationText()).setIcon(icon).setVisible(false));
                }
             }
         }

        // Bikes
        descriptions.clear();
        for (TransferStep step : itinerary.getTransferSteps()) {
            // Unlike the pass above, this one does not need reservationAllowed, so bike notes show
            // even when reservations are off.
            if (step != null && step.getReservation() != null && StringUtils.isNotBlank(step.getReservation().getReservationTextB())
                    && !descriptions.contains(step.getReservation().getReservationTextB())) {
                descriptions.add(step.getReservation().getReservationTextB());
                items.add(new AdvancedInfoItem().setTitle(context.getResources().getString(R.string.frg_itineary_detail_bikes_allowed)).setDescription(step.getReservation().getReservationTextB()).setIcon(R.drawable.icons_bike).setVisible(false));
            }
        }

        notifyChanged();
    }
}
