/*
 * Shows one toggle button for each route of a stop and keeps a set of selected routes that acts as
 * a filter. bind reuses buttons tagged with their route, removes buttons for routes the stop no
 * longer has, and marks each button active from the set. Each tap changes the set by rules that
 * differ when TalkBack is on, then posts the set and the tapped route on the filter bus.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.dalvonia.core.SafeEventBus;
import app.journey.StopNamesItem;
import app.request.LabeledSet;
import app.util.AccessibilityHelper;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.Stop;

import widgets.ProductsResult;
import widgets.ProductsResultInflated;

import java.util.HashSet;
import java.util.Set;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_stop_filter)
public class StopFilterView
    extends BaseRowView<StopNamesItem> {

    @Bean
    SafeEventBus filterStore;

    @ViewById(R.id.row_stop_filter_container)
    ViewGroup filterContainer;

    Set<String> selectedRoutes = new HashSet<>();

    public StopFilterView(Context context) {
        super(context);
    }

    @Override
    public void bind(StopNamesItem row) {
        super.bind(row);

        // Every existing child goes into this set, and the ones reused below are taken out, so
        // whatever is left afterwards is stale.
        Set<View> children = new HashSet<>();

        for (int i = 0; i < filterContainer.getChildCount(); i++)
            children.add(filterContainer.getChildAt(i));

        Stop stop = row.getStop();
        selectedRoutes.clear();

        // An item with no names means nothing is filtered out, so every route of the stop starts
        // selected.
        if (row.getNames() == null || row.getNames().isEmpty()) {
            selectedRoutes.addAll(stop.getRoutes());
        } else {
            selectedRoutes.addAll(row.getNames());
        }

        ProductsResult button;

        for (String route : stop.getRoutes()) {

            button = filterContainer.findViewWithTag(route);
            if (button == null) {
                button = ProductsResultInflated.create(getContext());
                filterContainer.addView(button);
            }

            children.remove(button);
            button.bindRoute(route, stop.getMode(route), true);
            // The tag is the lookup key for reuse on the next bind and the route that
            // refreshFilterChildren reads back.
            button.setTag(route);
            button.setOnClickListener(v -> onRouteClicked(route, v));
        }

        // Buttons for routes the stop no longer has
        for (View child : children) {
            filterContainer.removeView(child);
        }

        if (row.getTitle() != null) {
            // The title names a route, and that route's button gets accessibility focus 300 ms
            // later if it exists.
            View focused = filterContainer.findViewWithTag(row.getTitle());
            if (focused != null) {
                postDelayed(() -> focusView(focused), 300);
            }
        }

        refreshFilterChildren();
    }

    private void refreshFilterChildren() {

        for (int i = 0; i < filterContainer.getChildCount(); i++) {
            // The cast relies on the container holding only ProductsResult buttons, which is how
            // bind leaves it.
            ProductsResult button = (ProductsResult) filterContainer.getChildAt(i);
            button.setActive(selectedRoutes.contains(button.getTag().toString()));
        }
    }

    private static void focusView(View view) {
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
    }

    private void onRouteClicked(String route, View button) {
        toggleRoute(route);
    }

    private void toggleRoute(String route) {

        if (AccessibilityHelper.INSTANCE.isTalkBackEnabled(getContext())) {

            // Plain toggle, but the last selected route stays selected
            if (selectedRoutes.contains(route)) {

                // With TalkBack on and only B selected, tapping B keeps it, so the set never
                // becomes empty here.
                if (selectedRoutes.size() > 1) selectedRoutes.remove(route);

            } else {
                selectedRoutes.add(route);
            }

        } else {

            // With everything selected, a tap narrows the filter to that route
            if (selectedRoutes.containsAll(row.getStop().getRoutes())) {

                selectedRoutes.clear();
                selectedRoutes.add(route);

            } else if (selectedRoutes.contains(route)) {

                selectedRoutes.remove(route);

            } else {
                selectedRoutes.add(route);
            }

            if (selectedRoutes.isEmpty()) selectedRoutes.addAll(row.getStop().getRoutes());
        }

        refreshFilterChildren();
        filterStore.post(new LabeledSet(selectedRoutes, route));
    }
}
