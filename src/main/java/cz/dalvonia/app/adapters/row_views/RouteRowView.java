/*
 * Shows a route's mode icon and short name, with the name on a rounded background in the route's
 * color. Tapping the row posts a `TextWrapper` that carries the route id.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.Route;

import app.journey.RouteItem;
import app.request.TextWrapper;
import app.util.ViewUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_route)
public class RouteRowView extends BaseRowView<RouteItem> {

    @ViewById(R.id.row_route_number)
    TextView numberView;
    @ViewById(R.id.row_route_mode_icon)
    ImageView modeIconView;

    public RouteRowView(Context context) {
        super(context);
    }

    @Override
    public void bind(RouteItem row) {
        super.bind(row);
        Route route = row.getRoute();
        modeIconView.setImageResource(route.getMode().getBigIcon());
        numberView.setText(route.getShortName());
        // Rounded background in the route's color with a corner value of 10.
        ViewUtils.setRoundedBackground(numberView, route.getRouteColorValue(), 10f);
        // Set again on every bind and captures this bind's `route`, so a reused row posts the id
        // of the route it shows now.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bus.post(new TextWrapper(route.getId()));
            }
        });
    }

    /**
     * Constructor used when the row is inflated from XML with attributes.
     */
    public RouteRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
