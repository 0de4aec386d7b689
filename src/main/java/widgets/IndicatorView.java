/*
 * Shows a customer profile's icon beside a ticket count; IndicatorViewFactory sets its two views
 * after inflation.
 */
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.dalvonia.app.api.responses.TicketsResponse;

import org.androidannotations.annotations.EViewGroup;

/**
 * The passenger indicator of a ticket: the customer profile's icon and how many tickets it has.
 */
@EViewGroup
public class IndicatorView extends RelativeLayout {

    ImageView iconView;
    TextView countView;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs those views set first; the count gets a trailing ×, so 3 shows as 3×.
     */
    public void bind(TicketsResponse.CUSTOMER_PROFILE profile, int count) {
        iconView.setImageResource(profile.getIconRID());
        countView.setText(count + "×");
    }
}
