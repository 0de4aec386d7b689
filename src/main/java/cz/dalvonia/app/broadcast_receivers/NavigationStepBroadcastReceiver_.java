/*
 * Concrete receiver that fills the inherited itineraryManager from ConfigRepository, then
 * delegates to NavigationStepBase.onReceive.
 */
package cz.dalvonia.app.broadcast_receivers;

import android.content.Context;
import android.content.Intent;

import app.data.ConfigRepository;

//navigation step broadcast receiver

public final class NavigationStepBroadcastReceiver_ extends NavigationStepBase {


	@Override
	public void onReceive(Context context, Intent intent) {
		// Must run before super.onReceive, which reads itineraryManager.
		injectBean(context);
		super.onReceive(context, intent);
	}

	private void injectBean(Context context) {
		itineraryManager = ConfigRepository.getInstance(context);
	}

}
