/*
 * Creates a PlaceCards whose place repository comes from ConfigRepository.getInstance for the
 * given context. That context also serves as the root context, and instances come only from
 * create.
 */
package app.cards;

import android.content.Context;

import app.data.ConfigRepository;

public final class PlaceCardsFactory extends PlaceCards {
    private PlaceCardsFactory(Context context, Object extra) {
        this.context8 = context;
        this.extra = extra;
        injectDependencies();
    }

    private void injectDependencies() {
        // loadPlaces and removeUnfavorited need these fields, so they are set during construction.
        this.placeRepository = ConfigRepository.getInstance(this.context8);
        this.context = this.context8;
    }

    private Context context8;
    private Object extra;

    public static PlaceCardsFactory create(Context context, Object extra) {
        return new PlaceCardsFactory(context, extra);
    }
}
