/*
 * Shows one ticket row of an itinerary: a name, an optional description, a price, a customer icon
 * and a count button whose look depends on whether the ticket can be picked and how many are
 * chosen. bind fills the labels first, then updateCountButton styles the button and
 * buildContentDescription builds the spoken text from those labels, so that order matters. Tapping
 * a zero count adds one ticket and posts a selection event. Tapping a non-zero count posts a
 * request that carries the item's note, and a StringHolder event delivered to onPickerSelected
 * restyles the button.
 */
package cz.dalvonia.app.adapters.row_views;

import app.journey.TicketItem;
import app.request.ServiceWithLabel;
import app.request.StringHolder;
import app.request.TicketSelection;
import app.util.AccessibilityHelper;
import app.util.StringUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextView;

import cz.dalvonia.app.R;

import java.util.Locale;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

@EViewGroup(R.layout.row_itinerary_ticket)
public class ItineraryTicketView
    extends BaseRowView<TicketItem> {

    @ViewById(R.id.row_itinerary_ticket_name)
    TextView nameLabel;

    @ViewById(R.id.row_itinerary_ticket_desc)
    TextView descLabel;

    @ViewById(R.id.row_itinerary_ticket_price)
    TextView priceLabel;

    @ViewById(R.id.row_itinerary_ticket_icon)
    ImageView iconView;

    @ViewById(R.id.row_itinerary_ticket_count)
    TextView countView;

    public ItineraryTicketView(Context context) {
        super(context);
    }

    @Subscribe
    public void onPickerSelected(StringHolder holder) {
        updateCountButton();
    }

    @Override
    public void bind(TicketItem row) {
        super.bind(row);

        nameLabel.setText(row.getName());

        String descText = row.getDescription();

        descLabel.setText(descText);
        descLabel.setVisibility(StringUtils.isNotBlank(descText) ? VISIBLE : GONE);

        // The attached ticket's price is used when there is one, otherwise getPrice2, and both get
        // a Kč suffix after formatDecimal.
        if (row.getTicket() == null) priceLabel.setText(String.format("%s Kč", StringUtils.formatDecimal(row.getPrice2())));
        else priceLabel.setText(String.format("%s Kč", StringUtils.formatDecimal(row.getTicket().getPrice())));

        if (row.getCustomerProfile2() != null) iconView.setImageResource(row.getCustomerProfile2().getIconRID());

        // Only countable rows show the price, and buildContentDescription checks this visibility
        // to choose between reading the price or the count.
        priceLabel.setVisibility(row.isCountable() ? VISIBLE : GONE);

        // The click listener is set only for countable, selectable rows; other rows clear any
        // listener from an earlier bind.
        if (row.isCountable() && row.isSelectable()) countView.setOnClickListener(v -> onTicketClicked(row, v));
        else countView.setOnClickListener(null);

        updateCountButton();

        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);

        buildContentDescription();
    }

    private void updateCountButton() {

        // There are three states: a row that can't be selected shows the occupied label in grey, a
        // zero count shows the buy label in red, and any other count shows the number in bold.
        if (!row.isSelectable()) {

            countView.setText(R.string.frg_itineary_detail_occupied_btn);
            countView.setContentDescription(countView.getText().toString());
            countView.setTextColor(0xFF828282);
            countView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            countView.setTypeface(Typeface.DEFAULT);
            countView.setBackgroundResource(R.drawable.ticket_buy_disable);

        } else if (row.getCount() == 0) {

            countView.setText(R.string.frg_itineary_detail_buy_btn);
            // The spoken text joins the buy label with the ticket name, so bind must fill
            // nameLabel before this runs.
            countView.setContentDescription(String.format("%s %s", getFormattedString(R.string.frg_itineary_detail_buy_btn), nameLabel.getText().toString()));
            countView.setTextColor(0xFFE21E26);
            countView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            countView.setTypeface(Typeface.DEFAULT);
            countView.setBackgroundResource(R.drawable.ticket_buy_0);

        } else {

            // For a count of 3 the button shows "3" and is read as the buy label, the name, a full
            // stop, the count label and "3x".
            countView.setText("" + row.getCount());
            countView.setContentDescription(
                String.format(
                    Locale.getDefault(),
                    "%s %s. %s %dx",
                    getFormattedString(R.string.frg_itineary_detail_buy_btn),
                    nameLabel.getText().toString(),
                    getFormattedString(R.string.acc_ticket_buy_btn_count),
                    row.getCount()
                )
            );
            countView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            countView.setTypeface(Typeface.DEFAULT_BOLD);

            if (row.isCountable()) {
                countView.setTextColor(0xFFFFFFFF);
                countView.setBackgroundResource(R.drawable.ticket_buy_more);
            } else {
                countView.setTextColor(0xFF333333);
                countView.setBackgroundResource(R.drawable.ticket_count);
            }
        }
    }

    private void onTicketClicked(TicketItem row, View button) {
        if (row.getCount() == 0) {

            // This class only ever raises the count locally, from 0 to 1, and taps on a non-zero
            // count leave it unchanged here.
            row.setCount(row.getCount() + 1);
            updateCountButton();
            bus.post(new TicketSelection(null, 0));
            // Runs after a 500 ms delay and moves accessibility focus back to the button once its
            // text has changed.
            refocusCount();

        } else {
            bus.post(new ServiceWithLabel(row.getNote(), row));
        }
    }

    @UiThread(delay = 500)
    void refocusCount() {
        countView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        countView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    void buildContentDescription() {

        StringBuffer buffer = new StringBuffer();

        buffer.append(nameLabel.getText());
        buffer.append(" ");
        buffer.append(descLabel.getText());
        buffer.append(" . ");

        // A countable row reads the name, the description, " . ", the price and " ,", while a row
        // that isn't countable reads the count followed by "x .".
        if (priceLabel.getVisibility() == VISIBLE) {
            buffer.append(priceLabel.getText());
            buffer.append(" ,");
        } else {
            buffer.append(countView.getText());
            buffer.append("x .");
        }

        setContentDescription(buffer.toString());
        AccessibilityHelper.INSTANCE.setButtonRole(countView);
    }
}
