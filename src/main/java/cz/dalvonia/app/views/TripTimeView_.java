/*
 * Binds TripTimeView to the view_trip_time layout. On the first onFinishInflate it inflates the
 * layout into this view, then copies the six time text views into the parent's fields: realtime,
 * scheduled, delay, and the countdown value, seconds and unit. No click handlers are set.
 */
package cz.dalvonia.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TripTimeView_
	extends TripTimeView
	implements HasViews, OnViewChangedListener
{


	private boolean inflated = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public TripTimeView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	private void init_() {
		// Registers this view as a listener on its own notifier; the notifier that was current
		// before is put back.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onFinishInflate() {
		// Keeps the six text fields from being looked up again after the first inflation.
		if (!inflated) {
			inflated = true;
			RelativeLayout.inflate(getContext(), R.layout.view_trip_time, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Any id missing from the layout leaves its field null, so code in the parent must not
		// assume all six are present.
		realtimeText = ((TextView) hasViews.internalFindViewById(R.id.view_trip_time_realtime_time));
		scheduledText = ((TextView) hasViews.internalFindViewById(R.id.view_trip_time_scheduled_time));
		delayText = ((TextView) hasViews.internalFindViewById(R.id.view_trip_time_delay));
		countdownText = ((TextView) hasViews.internalFindViewById(R.id.view_trip_time_countdown));
		countdownSecText = ((TextView) hasViews.internalFindViewById(R.id.view_trip_time_countdown_sec));
		countdownUnitText = ((TextView) hasViews.internalFindViewById(R.id.view_trip_time_countdown_unit));
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Unchecked cast; the type the caller asks for decides what the result is cast to.
		return ((T) findViewById(id));
	}

}
