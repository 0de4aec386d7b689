/*
 * Creates an ItineraryTicketCards whose ticket-code repository comes from InitDataImpl.getInstance
 * for the given context. That context also serves as its root context, and instances come only
 * from create.
 */
package app.cards;

import android.content.Context;

import app.dalvonia.core.InitDataImpl;

public final class ItineraryTicketCardsFactory extends ItineraryTicketCards {
   private ItineraryTicketCardsFactory(Context context, Object extra) {
      this.context7 = context;
      this.extra = extra;
      injectDependencies();
   }

   private void injectDependencies() {
      // loadTickets reads both fields, so they must be set first.
      this.ticketCodeRepository = InitDataImpl.getInstance(this.context7);
      this.context = this.context7;
   }

   private Context context7;
   private Object extra;

   public static ItineraryTicketCardsFactory create(Context context, Object extra) {
      return new ItineraryTicketCardsFactory(context, extra);
   }
}
