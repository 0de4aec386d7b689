/*
 * Creates an OfflineInfoRow in code and binds its two buttons by hand. The constructor registers
 * this view on its own notifier and sets the bus that postRetryEvent posts on. create calls
 * onFinishInflate, which inflates row_offline_info once and fires the notifier. onViewChanged then
 * attaches click listeners that forward to openNetworkSettings and postRetryEvent, and calls
 * setupOutline.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cz.dalvonia.app.R;

import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OfflineInfoRowInflater
	extends OfflineInfoRow
	implements HasViews, OnViewChangedListener {

	private boolean inflated = false;
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	public OfflineInfoRowInflater(Context context) {
		super(context);
		setUpNotifier();
	}

	public static OfflineInfoRow create(Context context) {
		OfflineInfoRowInflater offlineInfoRowInflater = new OfflineInfoRowInflater(context);
		offlineInfoRowInflater.onFinishInflate();
		return offlineInfoRowInflater;
	}

	private void setUpNotifier() {
		final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The bus has to be set here because postRetryEvent in the base class posts on this field.
		this.bus = SafeEventBusImpl.getInstance(getContext());
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onFinishInflate() {
		// The flag limits inflation and notification to the first call.
		if (!this.inflated) {
			this.inflated = true;
			RelativeLayout.inflate(getContext(), R.layout.row_offline_info, this);
			this.notifier.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	public void onViewChanged(HasViews hasViews) {
		View networkSettingsButton = hasViews.internalFindViewById(R.id.row_offline_info_btn);
		View retryButton = hasViews.internalFindViewById(R.id.row_offline_info_btn2);
		// Each button is wired only if the layout contains it, so a missing id leaves that action
		// without a listener instead of failing.
		if (networkSettingsButton != null) {
			networkSettingsButton.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					OfflineInfoRowInflater.this.openNetworkSettings();
				}
			});
		}
		if (retryButton != null) {
			retryButton.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					OfflineInfoRowInflater.this.postRetryEvent();
				}
			});
		}
		setupOutline();
	}

	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}
}
