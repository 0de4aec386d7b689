package app.journey;

import cz.dalvonia.app.models.Route;

/**
 * A line of a stop, shown as a number cell in the line's colour.
 */
public class RouteItem extends ListItem {
    Route route;
    int color;

    public RouteItem(Route route, int color) {
        this.route = route;
        this.color = color;
    }

    @Override
    public int getItemType() {
        return 34;
    }

    public Route getRoute() {
        return route;
    }

    public String getText() {
        return route.getShortName();
    }

    public int getColor() {
        return color;
    }
}
