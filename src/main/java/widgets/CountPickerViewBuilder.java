/*
 * Builds a CountPickerView: the constructor registers for view-change callbacks and fills in the
 * accent color and event bus, and build then calls onFinishInflate, which inflates the layout once
 * and triggers onViewChanged. There the two pickers are bound, the Cancel and Done buttons are
 * wired to onCancel and onDone, and init sets up the default range and which picker shows.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import com.weigan.loopview.LoopView;

import cz.dalvonia.app.R;

import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CountPickerViewBuilder extends CountPickerView
implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static CountPickerView build(Context context) {
        CountPickerViewBuilder instance = new CountPickerViewBuilder(context);
        instance.onFinishInflate();
        return instance;
    }


    public CountPickerViewBuilder(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // Only during registration is this view's notifier current; the previous one is restored
        // so an enclosing builder keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        accentColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // A second call skips inflating, which would otherwise add the layout's children again.
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_count_picker, this);
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.wheel = (LoopView) hasViews.internalFindViewById(R.id.view_count_picker_picker_wheel);
        this.numberPicker = (NumberPicker) hasViews.internalFindViewById(R.id.view_count_picker_picker_wheel2);

        View viewById = hasViews.internalFindViewById(R.id.view_count_picker_cancel);
        View view2ById = hasViews.internalFindViewById(R.id.view_count_picker_done);
        // A button missing from the layout is simply left without a listener.
        if (viewById != null) {
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
				public void onClick(View view) {
                    CountPickerViewBuilder.this.onCancel();
                }
            });
        }
        if (view2ById != null) {
            view2ById.setOnClickListener(new View.OnClickListener() {
                @Override
				public void onClick(View view) {
                    CountPickerViewBuilder.this.onDone();
                }
            });
        }

        // init reads wheel and numberPicker, so it has to come after they are assigned above.
        init();

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
