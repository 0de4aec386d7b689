/*
 * Holds a line's text and colour. The Route constructor copies the route's short name and colour
 * value, then keeps the route itself. getItemType returns 34 when no route was given and 35
 * otherwise, so the two constructors lead to different row views.
 */
package app.journey;

import cz.dalvonia.app.models.Route;

/**
 * A line: as a number cell in the line's colour (built from the line's name), or as a row with the
 * mode icon and number (built from the route).
 */
public class RouteItem extends ListItem {
    String text;
    int color;
    Route route;

    public RouteItem(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public RouteItem(Route route) {
        this(route.getShortName(), route.getRouteColorValue());
        this.route = route;
    }

    @Override
    public int getItemType() {
        return route == null ? 34 : 35;
    }

    public Route getRoute() {
        return route;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}
