/*
 * Builds a step row in code, generic over the StepPairItem it shows. The constructor registers
 * this row on its own view-change notifier and attaches the event bus. onFinishInflate inflates
 * the step layout once and fires that notifier. onViewChanged then stores the time, icon, name and
 * top and bottom line views before calling setupOutline. The static create fixes the item type at
 * the call site and returns a row whose views are already bound.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import app.journey.StepPairItem;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StepRowView2<T extends StepPairItem> extends StepRow<T> implements HasViews, OnViewChangedListener {

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public StepRowView2(Context context) {
        super(context);
        initComponent();
    }

    /**
     * The type parameter is chosen by the caller's target type. For example, assigning to
     * StepRow<X> makes this a StepRowView2<X>.
     */
    public static <T extends StepPairItem> StepRow<T> create(Context context) {
        StepRowView2<T> instance = new StepRowView2<>(context);
        instance.onFinishInflate();
        return instance;
    }

    private void initComponent() {
        // The static register call targets the current notifier, so this instance's notifier is
        // installed around it and the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Prevents a second inflation if onFinishInflate is called again after create.
        if (!inflated) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.row_step, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups depend on row_step having just been inflated. setupOutline runs after all
        // five fields are set.
        timeView = (TextView) hasViews.internalFindViewById(R.id.row_step_time);
        iconView = (ImageView) hasViews.internalFindViewById(R.id.row_step_icon);
        nameView = (TextView) hasViews.internalFindViewById(R.id.row_step_name);
        bottomLineView = hasViews.internalFindViewById(R.id.row_step_bottom_line);
        topLineView = hasViews.internalFindViewById(R.id.row_step_top_line);
        setupOutline();
    }

    /**
     * This T is the method's own type parameter, inferred from each assignment. It is separate
     * from the row's StepPairItem type T.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
