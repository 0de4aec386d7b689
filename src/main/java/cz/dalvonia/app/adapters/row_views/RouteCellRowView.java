/*
 * Shows a route label as text on a rounded background coloured from the item.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.widget.TextView;

import app.journey.RouteItem;
import app.util.ViewUtils;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_route_cell)
public class RouteCellRowView extends BaseRowView<RouteItem> {

    @ViewById(R.id.row_route_cell_text)
    TextView routeTextView;

    public RouteCellRowView(Context context) {
        super(context);
    }

    @Override
    public void bind(RouteItem item) {
        super.bind(item);
        routeTextView.setText(item.getText());
        // The background is rebuilt on every bind with the item's colour, so a recycled cell takes
        // the new route's colour.
        ViewUtils.setRoundedBackground(routeTextView, item.getColor(), 5.0F);
    }
}
