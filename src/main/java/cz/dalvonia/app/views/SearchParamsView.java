/*
 * Displays a search's origin and destination as name and description pairs, builds a spoken
 * content description, and lets the user request a swap. bind fills the texts from a SearchParams,
 * stores the flipped flag that onSwapClick later reads, and adjusts the root's bottom margin.
 * setItinerary and setPaymentItinerary overwrite only the two name texts with the first boarded
 * origin and the last boarded destination of a route. The content description is built from the
 * label texts at bind time, so setLabels should run before bind for the labels to appear in it.
 */
package cz.dalvonia.app.views;

import app.dalvonia.core.SafeEventBus;
import app.request.ClearRouteEvent;
import app.request.SwapRequest;
import app.util.DensityUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.PaymentTransaction;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.models.TransferStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_search_view)
public class SearchParamsView extends RelativeLayout {

    @ViewById(R.id.view_search_view_from_label)
    TextView fromLabel;

    @ViewById(R.id.view_search_view_to_label)
    TextView toLabel;

    @ViewById(R.id.view_search_view_root)
    View rootView;

    @ViewById(R.id.view_search_params_from_name)
    TextView fromNameText;

    @ViewById(R.id.view_search_params_from_desc)
    TextView fromDescText;

    @ViewById(R.id.view_search_params_to_name)
    TextView toNameText;

    @ViewById(R.id.view_search_params_to_desc)
    TextView toDescText;

    @ViewById(R.id.view_search_params_swap_btn)
    View swapButton;

    @Bean
    SafeEventBus bus;

    SearchParams searchParams;
    /**
     * Set by bind; onSwapClick reads it to decide whether a ClearRouteEvent goes out too.
     */
    boolean flipped = false;

    public SearchParamsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * bottomMarginDef is in dp and is converted to pixels. Each side is filled only when non-null,
     * so a null side keeps whatever text its views held before, while its part of the content
     * description becomes empty.
     */
    public void bind(SearchParams searchParams, boolean flipped, int bottomMarginDef) {
        this.searchParams = searchParams;
        this.flipped = flipped;

        String fromContDesc = "";
        String toContDesc = "";

        if (searchParams.getTo() != null) {
            toNameText.setText(searchParams.getTo().getName(getContext().getString(R.string.gen_my_position)));
            toDescText.setText(searchParams.getTo().getDescription());
            // The spoken form is "description. name", or only the name when the description is
            // null; e.g. description North and name Central give "North. Central".
            toContDesc = (searchParams.getTo().getDescription() == null ? searchParams.getTo().getName(getContext().getString(R.string.gen_my_position)) : String.format("%s. %s", searchParams.getTo().getDescription(), searchParams.getTo().getName(getContext().getString(R.string.gen_my_position))));
        }

        if (searchParams.getFrom() != null) {
            fromNameText.setText(searchParams.getFrom().getName(getContext().getString(R.string.gen_my_position)));
            fromDescText.setText(searchParams.getFrom().getDescription());
            fromContDesc = (searchParams.getFrom().getDescription() == null ? searchParams.getFrom().getName(getContext().getString(R.string.gen_my_position)) : String.format("%s. %s", searchParams.getFrom().getDescription(), searchParams.getFrom().getName(getContext().getString(R.string.gen_my_position))));
        }
        ((RelativeLayout.LayoutParams) rootView.getLayoutParams()).bottomMargin = DensityUtils.dpToPxInt(getContext(), bottomMarginDef);

        // The margin is changed in place on the existing LayoutParams, which the root does not
        // notice by itself; requestLayout applies it. The cast requires the root's layout params
        // to be RelativeLayout.LayoutParams.
        rootView.requestLayout();

        // The result reads like "From North. Central . To Main", using whatever the two labels
        // show at this moment.
        setContentDescription(String.format("%s %s . %s %s", fromLabel.getText(), fromContDesc, toLabel.getText(), toContDesc));
    }

    public void bindWithDefaultMargin(SearchParams searchParams, boolean flipped) {
        // 29 dp is the default bottom margin.
        bind(searchParams, flipped, 29);
    }

    @Click(R.id.view_search_params_swap_btn)
    void onSwapClick() {
        // In the flipped state the route is cleared as well, before the swap event is
        // posted.
        if (flipped) {
            bus.post(new ClearRouteEvent());
        }
        bus.post(new SwapRequest());
    }

    /**
     * Updates only the name texts; descriptions and the content description keep their bound
     * values. Each step with a trip id needs a non-null destination stop id, since equals is
     * called on it.
     */
    public void setItinerary(Itinerary itinerary) {
        Place from = null;
        Place to = null;
        // The origin is the start of the first step that has a trip id; steps without one are
        // skipped.
        for (TransferStep step : itinerary.getTransferSteps()) {
            if (step.getTripId() == null) {
                continue;
            }
            from = step.getFrom();
            break;
        }

        // Reversing a copy lets a forward loop find the last qualifying step without changing the
        // itinerary's own list.
        List<TransferStep> forwardSteps = new ArrayList<>(itinerary.getTransferSteps());
        Collections.reverse(forwardSteps);

        for (TransferStep step : forwardSteps) {
            // The destination is the end of the last step with a trip id that does not end at stop
            // id DEST; e.g. steps A (no trip), B (trip), C (trip, ends at DEST) give B's start and
            // B's end.
            if (step.getTripId() == null || step.getTo().getStopId().equals("DEST")) {
                continue;
            }
            to = step.getTo();
            break;
        }

        // When no step qualifies, the earlier text stays.
        if (to != null) {
            toNameText.setText(to.getName());
        }

        if (from != null) {
            fromNameText.setText(from.getName());
        }
    }

    /**
     * Uses the same selection as setItinerary, but a leg qualifies by having a non-null stop id on
     * the relevant end rather than a trip id.
     */
    public void setPaymentItinerary(List<PaymentTransaction.Itinerary> itinerary) {
        PaymentTransaction.Place from = null;
        PaymentTransaction.Place to = null;
        for (PaymentTransaction.Itinerary iti : itinerary) {
            if (iti.getFrom().getStopId() == null) {
                continue;
            }
            from = iti.getFrom();
            break;
        }

        List<PaymentTransaction.Itinerary> forwardSteps = new ArrayList<>(itinerary);
        Collections.reverse(forwardSteps);

        for (PaymentTransaction.Itinerary iti : forwardSteps) {
            if (iti.getTo().getStopId() == null || iti.getTo().getStopId().equals("DEST")) {
                continue;
            }
            to = iti.getTo();
            break;
        }

        if (to != null) {
            toNameText.setText(to.getName());
        }

        if (from != null) {
            fromNameText.setText(from.getName());
        }
    }


    /**
     * Takes string resource ids. bind copies these label texts into the content description, so
     * labels changed afterwards are not reflected until the next bind.
     */
    public void setLabels(int fromLabelId, int toLabelId) {
        fromLabel.setText(fromLabelId);
        toLabel.setText(toLabelId);
    }
}
