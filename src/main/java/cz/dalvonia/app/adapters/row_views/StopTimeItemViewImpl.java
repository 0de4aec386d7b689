/*
 * Concrete StopTimeItemView that inflates row_stop_time_item2 into itself, injects the event bus
 * and the InitData helper, and binds the eight views the row uses. The constructor registers the
 * row on its own OnViewChangedNotifier and sets both dependencies. build() then calls
 * onFinishInflate, which inflates once and notifies, so onViewChanged assigns the number, name,
 * countdown and five icon fields and calls setupOutline. bind reads all of these, so a row needs
 * onFinishInflate to have run before it is bound.
 */
package cz.dalvonia.app.adapters.row_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;
import cz.dalvonia.app.views.TripTimeView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("NonConstantResourceId")
public final class StopTimeItemViewImpl extends StopTimeItemView implements HasViews, OnViewChangedListener {

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public StopTimeItemViewImpl(Context context) {
        super(context);

        initViews();
    }

    public static StopTimeItemView build(Context context) {
        StopTimeItemViewImpl instance = new StopTimeItemViewImpl(context);
        instance.onFinishInflate();
        return instance;
    }

    private void initViews() {
        // The static current notifier is replaced only around the registration and then restored,
        // so this listener goes to this row's notifier and the shared slot is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        // Assigned here, before inflation and any bind, because bind uses it for the restriction
        // lookup.
        cmsChannelHelper = InitDataImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Inflation and the view-binding notification run only the first time; later calls reach
        // only the superclass.
        if (!inflated) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.row_stop_time_item2, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        numberText = (TextView) hasViews.internalFindViewById(R.id.row_stop_time_item2_number);
        nameText = (TextView) hasViews.internalFindViewById(R.id.row_stop_time_item2_name);
        countdownView = (TripTimeView) hasViews.internalFindViewById(R.id.row_stop_time_item2_time);
        accessibleIcon = (ImageView) hasViews.internalFindViewById(R.id.row_stop_time_item2_accesible_icon);
        exceptionIcon = (ImageView) hasViews.internalFindViewById(R.id.row_stop_time_item2_exception_icon);
        tripOnCallIcon = (ImageView) hasViews.internalFindViewById(R.id.row_stop_time_item2_trip_on_call);
        bikeIcon = (ImageView) hasViews.internalFindViewById(R.id.row_stop_time_item2_bike);
        reservationIcon = (ImageView) hasViews.internalFindViewById(R.id.row_stop_time_item2_reservation);
        setupOutline();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
