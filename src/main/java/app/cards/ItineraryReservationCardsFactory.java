/*
 * Creates an ItineraryReservationCards whose CMS repository is set from InitDataImpl.getInstance
 * for the given context. That context also becomes the root context, and instances come only from
 * create.
 */
package app.cards;

import android.content.Context;

import app.dalvonia.core.InitDataImpl;

public final class ItineraryReservationCardsFactory extends ItineraryReservationCards {
   private ItineraryReservationCardsFactory(Context context, Object extra) {
      this.context6 = context;
      this.extra = extra;
      injectDependencies();
   }

   private void injectDependencies() {
      // Both fields must be set before loadReservations runs, since it reads the repository and
      // resource strings.
      this.cmsRepository = InitDataImpl.getInstance(this.context6);
      this.context = this.context6;
   }

   private Context context6;
   private Object extra;

   public static ItineraryReservationCardsFactory create(Context context, Object extra) {
      return new ItineraryReservationCardsFactory(context, extra);
   }
}
