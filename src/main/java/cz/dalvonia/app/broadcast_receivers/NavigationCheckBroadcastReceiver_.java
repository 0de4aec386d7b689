package cz.dalvonia.app.broadcast_receivers;

import android.content.Context;
import android.content.Intent;

import app.data.ConfigRepository;

//navigation check broadcast receiver

public final class NavigationCheckBroadcastReceiver_ extends NavigationCheckBase {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The repository has to be set before super.onReceive reads it, so this step must run
		// first.
		injectBean(context);
		super.onReceive(context, intent);
	}

	/**
	 * Fills the itineraryManager field from ConfigRepository for the given context.
	 */
	private void injectBean(Context context) {
		itineraryManager = ConfigRepository.getInstance(context);
	}

}
