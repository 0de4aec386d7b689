/*
 * Runnable that posts a LocationTarget built from the item's place and the row's current title
 * text and target. Home-row clicks run it after a 500 ms delay.
 */
package cz.dalvonia.app.adapters.row_views;

import app.journey.PlaceListItem;

import app.request.LocationTarget;

class PlaceRowRunnable implements Runnable {
    final PlaceRow row;
    final PlaceListItem item;

    @Override
    public void run() {
        row.bus.post(new LocationTarget(
                item.getPlace().getGeoPosition(),
                row.title.getText().toString(),
                null,
                item.getTarget(),
                item.getPlace().isCity()));
    }

    PlaceRowRunnable(PlaceRow row, PlaceListItem item) {
        this.row = row;
        this.item = item;
    }
}
