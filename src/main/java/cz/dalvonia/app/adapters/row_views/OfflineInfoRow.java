/*
 * Row shown for the offline state, with two buttons. One opens a phone network settings screen and
 * falls back to the general settings screen. The other posts a ReloadEvent on the bus so listeners
 * can retry loading.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import cz.dalvonia.app.R;

import app.journey.OfflineItem;
import app.request.ReloadEvent;
import app.util.KeyboardUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.row_offline_info)
public class OfflineInfoRow extends BaseRowView<OfflineItem> {
	public OfflineInfoRow(Context context) {
		super(context);
	}

	@Override
	public void bind(OfflineItem item) {
		super.bind(item);
	}

	@Click(R.id.row_offline_info_btn)
	void openNetworkSettings() {
		PackageManager manager = getContext().getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		// Targets a specific activity by explicit class name; the availability check decides
		// whether that activity can be started on this device.
		intent.setClassName("com.android.phone", "com.android.phone.NetworkSetting");
		if (KeyboardUtils.isIntentAvailable(getContext(), intent)) {
			getContext().startActivity(intent);
		}
		else {
			// Fallback used when that activity is not available: the general system settings
			// screen.
			intent = new Intent(Settings.ACTION_SETTINGS);
			getContext().startActivity(intent);
		}
	}

	@Click(R.id.row_offline_info_btn2)
	void postRetryEvent() {
		// Uses the bus the inflater subclass assigns in its constructor.
		bus.post(new ReloadEvent());
	}
}
