/*
 * Concrete receiver that assigns itineraryManager from ConfigRepository and then runs
 * TripNotifBase.onReceive.
 */
package cz.dalvonia.app.broadcast_receivers;

import android.content.Context;
import android.content.Intent;

import app.data.ConfigRepository;

//notifikace o plánovaném odjezdu

public final class TripNotifBroadcastReceiver_ extends TripNotifBase {


	@Override
	public void onReceive(Context context, Intent intent) {
		// Runs first because the parent's onReceive calls setNotification on itineraryManager.
		injectBean(context);
		super.onReceive(context, intent);
	}

	private void injectBean(Context context) {
		itineraryManager = ConfigRepository.getInstance(context);
	}

}
