/*
 * A panel for choosing how many of a ticket item to take, showing either a wheel or, when TalkBack
 * is on, a number picker. bind sets the range and current count from the TicketItem; Done writes
 * the chosen count back to it and posts events on the bus, while Cancel only posts the key. Fields
 * marked for injection are assigned by CountPickerViewBuilder, which also runs init.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import app.journey.TicketItem;
import app.request.StringHolder;
import app.request.TicketSelection;
import app.util.AccessibilityHelper;

import com.weigan.loopview.LoopView;

import cz.dalvonia.app.R;

import app.dalvonia.core.SafeEventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@EViewGroup(R.layout.view_count_picker)
public class CountPickerView extends RelativeLayout {

    @Bean
    SafeEventBus bus;

    @ColorRes(R.color.colorPrimary)
    int accentColor;

    @ViewById(R.id.view_count_picker_picker_wheel)
    LoopView wheel;

    @ViewById(R.id.view_count_picker_picker_wheel2)
    NumberPicker numberPicker;

    TicketItem model;
    String key;

    public CountPickerView(Context context) {
        super(context);
    }

    public CountPickerView bind(TicketItem item, String key) {
        this.model = item;
        this.key = key;

        // An index of -1 gives the default range 0 to 10; otherwise the index is the top of the
        // range, so 3 offers 0, 1, 2 and 3.
        if (item.getSelectedIndex() == -1) {
            populate(10);
        } else {
            populate(item.getSelectedIndex());
        }

        wheel.setCurrentPosition(model.getCount());
        numberPicker.setValue(model.getCount());
        return this;
    }

    void populate(final int itemCounts) {
        List<String> data = new ArrayList<>();
        // The loop is inclusive, so itemCounts + 1 labels are made and position i reads i.
        for (int i = 0; i <= itemCounts; i++) {
            data.add(i + "");
        }
        wheel.setItems(data);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(itemCounts);

    }

    @AfterViews
    void init() {
        populate(10);
        // Clicks on the panel's background are consumed and ignored.
        setOnClickListener(CountPickerView::onContainerClick);
        if (AccessibilityHelper.INSTANCE.isTalkBackEnabled(getContext())) {
            numberPicker.setVisibility(VISIBLE);
            wheel.setVisibility(GONE);
            AccessibilityHelper.INSTANCE.setButtonRoleById(this, R.id.view_count_picker_cancel);
            AccessibilityHelper.INSTANCE.setButtonRoleById(this, R.id.view_count_picker_done);
        } else {
            numberPicker.setVisibility(GONE);
            wheel.setVisibility(VISIBLE);
        }
    }

    private static void onContainerClick(View view) {
        // Absorb
    }

    @Click(R.id.view_count_picker_cancel)
    public void onCancel() {
        bus.post(new StringHolder(key));
    }


    @Click(R.id.view_count_picker_done)
    public void onDone() {
        // The TalkBack check matches init's, reading the number picker or the wheel; a wheel
        // position equals its label, so it serves as the count.
        if (AccessibilityHelper.INSTANCE.isTalkBackEnabled(getContext())) {
            model.setCount(numberPicker.getValue());
        } else {
            model.setCount(wheel.getSelectedItem());
        }
        bus.post(new StringHolder(key));
        bus.post(new TicketSelection(null, 0));
    }
}
