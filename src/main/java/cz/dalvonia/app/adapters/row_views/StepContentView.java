/*
 * Concrete TransferStepRowView that builds row_step_content from code. The constructor sets the
 * bus and exceptionFinder. build then calls onFinishInflate, which inflates once and triggers
 * onViewChanged. onViewChanged assigns the fifteen content fields, routes taps on the main area to
 * onDetailsClick and calls setupOutline last. The dependencies are therefore in place before any
 * inflation or outline setup.
 */
package cz.dalvonia.app.adapters.row_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cz.dalvonia.app.R;

import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Suppresses the lint check that flags resource ids used where constant values are expected.
 */
@SuppressLint("NonConstantResourceId")
public final class StepContentView extends TransferStepRowView implements HasViews, OnViewChangedListener {
    /**
     * Keeps the layout from being inflated twice if onFinishInflate is called again after build.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StepContentView(Context context) {
        super(context);
        init_();
    }

    public static TransferStepRowView build(Context context) {
        StepContentView instance = new StepContentView(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // This instance's notifier is current only during registration; the previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        // Assigned before inflation, so setupOutline and later binding can already use it.
        exceptionFinder = InitDataImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this as root makes the layout's views children of this row.
            inflate(getContext(), R.layout.row_step_content, this);
            // Calls onViewChanged on this view; every field below is null until then.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null.
        stepView = hasViews.internalFindViewById(R.id.row_step_content_simple);
        lineView = hasViews.internalFindViewById(R.id.row_step_content_line);
        descriptionText = hasViews.internalFindViewById(R.id.row_step_content_description);
        titleText = hasViews.internalFindViewById(R.id.row_step_content_sum_name);
        startTimeText = hasViews.internalFindViewById(R.id.row_step_content_start_time);
        delayText = hasViews.internalFindViewById(R.id.row_step_content_delay);
        destinationText = hasViews.internalFindViewById(R.id.row_step_content_sum_dest);
        routeIdText = hasViews.internalFindViewById(R.id.row_step_content_route_id);
        agencyText = hasViews.internalFindViewById(R.id.row_step_content_agency_name);
        expandIcon = hasViews.internalFindViewById(R.id.row_step_content_sum_expand_icon);
        accessibleIcon = hasViews.internalFindViewById(R.id.row_step_content_accesible_icon);
        tripOnCallText = hasViews.internalFindViewById(R.id.row_step_content_trip_on_call);
        bikeText = hasViews.internalFindViewById(R.id.row_step_content_bike);
        reservationText = hasViews.internalFindViewById(R.id.row_step_content_reservation);
        exceptionText = hasViews.internalFindViewById(R.id.row_step_content_exception);
        View mainView = hasViews.internalFindViewById(R.id.row_step_content_main);
        // The details tap is wired only when the main area exists in the layout.
        if (mainView != null) {
            mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StepContentView.this.onDetailsClick();
                }
            });
        }
        // Runs after every field is assigned, so its implementation can use the views.
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view and its descendants.
        return findViewById(id);
    }
}
