/*
 * Binds TripNotifTimePicker to the view_trip_notif_time_picker layout. The constructor resolves
 * the primary theme colour and the shared event bus before any layout exists. The first
 * onFinishInflate inflates the layout and fires onViewChanged, which stores the wheel and set
 * button, routes the set and cancel buttons to onSetClick and onCancelClick, and finally calls
 * setupWheel.
 */
package cz.dalvonia.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.dalvonia.core.SafeEventBusImpl;
import com.wx.wheelview.widget.WheelView;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TripNotifTimePicker_
	extends TripNotifTimePicker
	implements HasViews, OnViewChangedListener
{


	private boolean inflated = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public TripNotifTimePicker_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	private void init_() {
		// The notifier swap limits this listener's registration to this view's own notifier; the
		// previous notifier is put back afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Both values are ready before inflation, so setupWheel and the click handlers can use
		// them.
		primaryColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
		bus = SafeEventBusImpl.getInstance(getContext());
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onFinishInflate() {
		if (!inflated) {
			// Makes sure the picker layout is inflated only once.
			inflated = true;
			RelativeLayout.inflate(getContext(), R.layout.view_trip_notif_time_picker, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		wheel = ((WheelView) hasViews.internalFindViewById(R.id.view_trip_notif_time_picker_wheel));
		setButton = hasViews.internalFindViewById(R.id.view_trip_notif_time_picker_set);
		// The cancel button is only needed for its click handler, so it is kept in a local
		// variable rather than a field.
		View cancelButton = hasViews.internalFindViewById(R.id.view_trip_notif_time_picker_cancel);
		if (setButton != null) {
			setButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					TripNotifTimePicker_.this.onSetClick();
				}
			}
			);
		}
		// A button missing from the layout is skipped, not treated as an error.
		if (cancelButton != null) {
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					TripNotifTimePicker_.this.onCancelClick();
				}
			}
			);
		}
		// Called last so the wheel field is already assigned when the wheel is configured.
		setupWheel();
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return ((T) findViewById(id));
	}

}
