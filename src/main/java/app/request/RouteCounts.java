/*
 * Groups two strings with a map of Integer counts keyed by string; the map is kept by reference,
 * so later changes to it show through getCounts.
 */
package app.request;

import java.util.Map;

public class RouteCounts {
    String first;
    String second;
    Map<String, Integer> counts;

    public RouteCounts(String first, String second, Map<String, Integer> counts) {
        this.first = first;
        this.second = second;
        this.counts = counts;
    }

    public Map<String, Integer> getCounts() {
        return counts;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
