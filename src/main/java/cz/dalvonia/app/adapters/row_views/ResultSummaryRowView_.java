/*
 * Builds the result summary row. On construction it fetches the event bus and the init data into
 * inherited fields. On the first onFinishInflate it inflates row_result_summary into itself, and
 * onViewChanged then fills the inherited view fields. The order matters: init_ registers this view
 * on its own notifier, so the later notifyViewChanged call reaches onViewChanged only after
 * inflation has put the child views in place. createView runs the same steps for a view built in
 * code rather than from XML.
 */
package cz.dalvonia.app.adapters.row_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("NonConstantResourceId")
public final class ResultSummaryRowView_ extends ResultSummaryRowView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice, since onFinishInflate is called both by the
     * framework after XML inflation and by createView.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier: init_ registers this view on it, and onFinishInflate fires it once
     * the layout is attached.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ResultSummaryRowView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate by hand, because no XML inflater will call it for a view built in
     * code; without that call every view field would stay null.
     */
    public static ResultSummaryRowView createView(Context context) {
        ResultSummaryRowView_ view = new ResultSummaryRowView_(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Makes this instance's notifier the current one so that the registration below lands on
        // it. The previous notifier is put back at the end, so any surrounding setup keeps its
        // own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        initData = InitDataImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as the parent, so the layout's children become children of
            // this view and findViewById can reach them.
            inflate(getContext(), cz.dalvonia.app.R.layout.row_result_summary, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Used when the row is declared in XML; the framework then calls onFinishInflate itself.
     */
    public ResultSummaryRowView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches this view's children by id; a field is left null if the layout has
        // no child with that id.
        endTimeView =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_result_end_time);
        endDelayView =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_result_end_delay);
        startTimeView =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_result_start_time);
        startDelayView =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_result_start_delay);
        endTimeSumView = (TextView) hasViews.internalFindViewById(
                cz.dalvonia.app.R.id.row_result_end_time_sum);
        distanceView =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_result_distance);
        changeCountView = (TextView) hasViews.internalFindViewById(
                cz.dalvonia.app.R.id.row_result_change_count);
        stepsRecyclerView = (RecyclerView) hasViews.internalFindViewById(
                cz.dalvonia.app.R.id.row_result_steps_recycler_view);
        countdownContainer =
                hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_result_countdown_container);
        startContainer = hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_result_start_container);
        countdownView =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_result_countdown);
        countdownSecView =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_result_countdown_sec);
        summaryView = hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_result_summary);
        buyButton = hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_result_summary_buy_btn);
        infoContainer =
                hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_result_summary_info_container);
        tripOnCallView =
                hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_result_summary_trip_on_call);
        exceptionView =
                hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_result_summary_exception);
        bikeView = hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_result_summary_bike);
        reservationIcon = (ImageView) hasViews.internalFindViewById(
                cz.dalvonia.app.R.id.row_result_summary_reservation);
        // The listener is attached only when the summary view exists. A click on it calls
        // onBuyClicked.
        View _view_summaryView = summaryView;
        if (_view_summaryView != null) {
            _view_summaryView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResultSummaryRowView_.this.onBuyClicked();
                }
            });
        }
        // Called last, once every view field has been assigned.
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
