/*
 * Creates a HomeCards and fills its fields by hand: each repository comes from that type's
 * getInstance for the given context, which is also used as the root context. loadHome is
 * overridden to post the parent's build to the UI thread through UiThreadExecutor. Instances are
 * made only through create, and injection finishes inside the constructor.
 */
package app.cards;

import android.content.Context;

import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.data.ConfigRepository;
import app.util.MapPhoneHelperAsync;

import org.androidannotations.api.UiThreadExecutor;

public final class HomeCardsUi extends HomeCards {
   private HomeCardsUi(Context context, Object extra) {
      // The context has to be stored before injectDependencies runs, because every getInstance
      // call reads it.
      this.context5 = context;
      this.extra = extra;
      injectDependencies();
   }

   private void injectDependencies() {
      this.placeRepository = ConfigRepository.getInstance(this.context5);
      this.mapRepository = StoreManagerImpl.getInstance(this.context5);
      this.cmsRepository = InitDataImpl.getInstance(this.context5);
      this.ticketRepository = MapPhoneHelperAsync.getInstance(this.context5);
      this.context = this.context5;
   }

   @Override
   public void loadHome() {
      // Posts with an empty id and no delay, so the parent's build runs on the UI thread and this
      // method returns at once.
      UiThreadExecutor.runTask("", new Runnable() {
         @Override
         public void run() {
            HomeCardsUi.super.loadHome();
         }
      }, 0L);
   }

   private Context context5;
   private Object extra;

   public static HomeCardsUi create(Context context, Object extra) {
      return new HomeCardsUi(context, extra);
   }
}
