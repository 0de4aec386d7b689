/*
 * Stand-in data of StubServer's main API (stubs/): a small made-up transit network (stops, places,
 * lines with a regular timetable, zones) and what is computed from it: departures in a time window,
 * a trip's stop times, stops near a point, name search and journeys between two places (an
 * earliest-arrival connection scan over the timetable, with walks at both ends).
 */
package server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class TransitData {
    static final double WALK_SPEED = 1.2; // m/s
    static final int FIRST = 5 * 60, LAST = 23 * 60 + 30; // first and last departure, minutes of the day
    static final String CITY = "Dalvonia";

    static final class Stop {
        final String id, name, zone;
        final double lat, lon;

        Stop(String id, String name, String zone, double lat, double lon) {
            this.id = id;
            this.name = name;
            this.zone = zone;
            this.lat = lat;
            this.lon = lon;
        }
    }

    static final class Line {
        final String id, mode, color;
        final List<Stop> stops;
        final int headway, hop; // minutes
        final boolean lowFloor;

        Line(String id, String mode, String color, int headway, int hop, boolean lowFloor, List<Stop> stops) {
            this.id = id;
            this.mode = mode;
            this.color = color;
            this.headway = headway;
            this.hop = hop;
            this.lowFloor = lowFloor;
            this.stops = stops;
        }

        List<Stop> sequence(int dir) {
            List<Stop> list = new ArrayList<>(stops);
            if (dir == 1) Collections.reverse(list);
            return list;
        }
    }

    /** One run of a line in one direction on one day, starting at a minute of that day. */
    static final class Trip {
        final Line line;
        final int dir;
        final LocalDate date;
        final int start;

        Trip(Line line, int dir, LocalDate date, int start) {
            this.line = line;
            this.dir = dir;
            this.date = date;
            this.start = start;
        }

        String id() {
            return line.id + "." + dir + "." + date.format(DateTimeFormatter.BASIC_ISO_DATE) + "." + start;
        }

        /** Epoch seconds at the i-th stop of the run. */
        long time(int i) {
            return date.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + 60L * (start + i * line.hop);
        }

        List<Stop> stops() {
            return line.sequence(dir);
        }

        String headsign() {
            List<Stop> s = stops();
            return s.get(s.size() - 1).name;
        }
    }

    /** A trip's hop from one stop to the next. */
    static final class Connection {
        final Trip trip;
        final int index;
        final Stop from, to;
        final long dep, arr;

        Connection(Trip trip, int index) {
            this.trip = trip;
            this.index = index;
            List<Stop> s = trip.stops();
            from = s.get(index);
            to = s.get(index + 1);
            dep = trip.time(index);
            arr = trip.time(index + 1);
        }
    }

    /** A ride on one trip from its index a to index b. */
    static final class Leg {
        final Trip trip;
        final int a, b;

        Leg(Trip trip, int a, int b) {
            this.trip = trip;
            this.a = a;
            this.b = b;
        }
    }

    /** A journey: walk to the first stop, legs, walk from the last stop. */
    static final class Journey {
        final Stop first, last;
        final long walkBefore, walkAfter; // seconds
        final List<Leg> legs;

        Journey(Stop first, Stop last, long walkBefore, long walkAfter, List<Leg> legs) {
            this.first = first;
            this.last = last;
            this.walkBefore = walkBefore;
            this.walkAfter = walkAfter;
            this.legs = legs;
        }

        long departure() {
            return legs.isEmpty() ? 0 : legs.get(0).trip.time(legs.get(0).a) - walkBefore;
        }

        long arrival() {
            Leg leg = legs.get(legs.size() - 1);
            return leg.trip.time(leg.b) + walkAfter;
        }
    }

    final List<Stop> stops = new ArrayList<>();
    final Map<String, Stop> stopById = new HashMap<>();
    final List<Line> lines = new ArrayList<>();
    final Map<String, double[]> places = new HashMap<>(); // name -> lat, lon

    TransitData() {
        stop("S1", "Hlavní nádraží", "P", 50.0000, 15.0000);
        stop("S2", "Náměstí", "P", 50.0050, 15.0080);
        stop("S3", "Divadlo", "P", 50.0080, 15.0160);
        stop("S4", "Univerzita", "P", 50.0120, 15.0240);
        stop("S5", "Stadion", "P", 50.0160, 15.0330);
        stop("S6", "Nemocnice", "P", 49.9980, 15.0120);
        stop("S7", "Sídliště Jih", "P", 49.9900, 15.0150);
        stop("S8", "Lesní", "P", 50.0100, 15.0010);
        stop("S9", "Přístav", "1", 50.0230, 15.0300);
        stop("S10", "Letiště", "1", 49.9700, 15.0400);
        line("1", "TRAM", "E30613", 10, 3, true, "S1", "S2", "S3", "S4", "S5");
        line("5", "TRAM", "F39200", 15, 4, false, "S7", "S6", "S2", "S8");
        line("20", "BUS", "0069B4", 20, 5, true, "S1", "S6", "S7", "S10");
        line("102", "TROLL", "009640", 15, 4, true, "S4", "S9", "S8");
        line("R1", "TRAIN", "6F2C91", 60, 12, false, "S1", "S10");
        places.put("Radnice", new double[]{50.0058, 15.0095});
        places.put("Zámek", new double[]{50.0135, 15.0050});
        places.put("Nákupní centrum", new double[]{49.9935, 15.0190});
    }

    private void stop(String id, String name, String zone, double lat, double lon) {
        Stop stop = new Stop(id, name, zone, lat, lon);
        stops.add(stop);
        stopById.put(id, stop);
    }

    private void line(String id, String mode, String color, int headway, int hop, boolean lowFloor, String... ids) {
        List<Stop> list = new ArrayList<>();
        for (String s : ids) list.add(stopById.get(s));
        lines.add(new Line(id, mode, color, headway, hop, lowFloor, list));
    }

    Line line(String id) {
        for (Line line : lines) if (line.id.equals(id)) return line;
        return null;
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static String fold(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** The trip of an id made by Trip.id(), or null. */
    Trip trip(String id) {
        String[] p = id == null ? new String[0] : id.split("\\.");
        if (p.length != 4 || line(p[0]) == null) return null;
        try {
            Trip trip = new Trip(line(p[0]), Integer.parseInt(p[1]), LocalDate.parse(p[2], DateTimeFormatter.BASIC_ISO_DATE), Integer.parseInt(p[3]));
            boolean runs = trip.dir >= 0 && trip.dir <= 1 && trip.start >= FIRST && trip.start <= LAST && (trip.start - FIRST) % trip.line.headway == 0;
            return runs ? trip : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The trips of every line that run in part within [from, to) (epoch seconds). */
    List<Trip> trips(long from, long to) {
        List<Trip> list = new ArrayList<>();
        ZoneId zone = ZoneId.systemDefault();
        LocalDate day = Instant.ofEpochSecond(from).atZone(zone).toLocalDate().minusDays(1);
        LocalDate end = Instant.ofEpochSecond(to).atZone(zone).toLocalDate();
        for (; !day.isAfter(end); day = day.plusDays(1)) {
            for (Line line : lines) {
                for (int dir = 0; dir < 2; dir++) {
                    for (int start = FIRST; start <= LAST; start += line.headway) {
                        Trip trip = new Trip(line, dir, day, start);
                        if (trip.time(line.stops.size() - 1) >= from && trip.time(0) < to) list.add(trip);
                    }
                }
            }
        }
        return list;
    }

    /** Departures from a stop within [from, to): the trip and the stop's index in it. */
    List<Object[]> departures(Stop stop, long from, long to) {
        List<Object[]> list = new ArrayList<>();
        for (Trip trip : trips(from, to)) {
            List<Stop> s = trip.stops();
            int i = s.indexOf(stop);
            if (i >= 0 && i < s.size() - 1 && trip.time(i) >= from && trip.time(i) < to) list.add(new Object[]{trip, i});
        }
        list.sort(Comparator.comparingLong(o -> ((Trip) o[0]).time((Integer) o[1])));
        return list;
    }

    /**
     * Earliest arrival from the origin (walk times to its stops) to the target (walk times from its
     * stops), leaving at `after` or later; direct allows one ride only. Null when none within 6 hours.
     */
    Journey earliest(Map<Stop, Long> origin, Map<Stop, Long> target, long after, boolean direct, List<String> modes, boolean wheelchair) {
        List<Connection> connections = new ArrayList<>();
        for (Trip trip : trips(after, after + 6 * 3600)) {
            if (modes != null && !modes.isEmpty() && !modes.contains(trip.line.mode)) continue;
            if (wheelchair && !trip.line.lowFloor) continue;
            for (int i = 0; i < trip.line.stops.size() - 1; i++) connections.add(new Connection(trip, i));
        }
        connections.sort(Comparator.comparingLong(c -> c.dep));
        Map<Stop, Long> arrival = new HashMap<>();
        Map<Stop, Connection[]> reachedBy = new HashMap<>(); // {entered, left}
        for (Map.Entry<Stop, Long> e : origin.entrySet()) arrival.put(e.getKey(), after + e.getValue());
        Map<String, Connection> entered = new HashMap<>();
        for (Connection c : connections) {
            String id = c.trip.id();
            if (!entered.containsKey(id)) {
                Long at = arrival.get(c.from);
                boolean transfer = reachedBy.containsKey(c.from);
                if (at != null && at + (transfer ? 60 : 0) <= c.dep && !(direct && transfer)) entered.put(id, c);
            }
            if (entered.containsKey(id) && c.arr < arrival.getOrDefault(c.to, Long.MAX_VALUE)) {
                arrival.put(c.to, c.arr);
                reachedBy.put(c.to, new Connection[]{entered.get(id), c});
            }
        }
        Stop best = null;
        long bestTime = Long.MAX_VALUE;
        for (Map.Entry<Stop, Long> e : target.entrySet()) {
            if (reachedBy.containsKey(e.getKey()) && arrival.get(e.getKey()) + e.getValue() < bestTime) {
                best = e.getKey();
                bestTime = arrival.get(best) + e.getValue();
            }
        }
        if (best == null) return null;
        List<Leg> legs = new ArrayList<>();
        Stop at = best;
        while (reachedBy.containsKey(at)) {
            Connection[] leg = reachedBy.get(at);
            legs.add(0, new Leg(leg[0].trip, leg[0].index, leg[1].index + 1));
            at = leg[0].from;
        }
        return new Journey(at, best, origin.get(at), target.get(best), legs);
    }

    // ---------------------------------------------------------------- JSON of the app's models

    ObjectNode geo(double lat, double lon) {
        return StubServer.Part.JSON.createObjectNode().put("lat", lat).put("lon", lon);
    }

    ObjectNode stopJson(Stop stop) {
        ObjectNode node = StubServer.Part.JSON.createObjectNode().put("id", stop.id).put("groupId", stop.id)
                .put("name", stop.name).put("desc", "Zone " + stop.zone);
        node.set("geoPosition", geo(stop.lat, stop.lon));
        ArrayNode modes = node.putArray("modes"), routes = node.putArray("routes");
        Map<String, ArrayNode> byMode = new HashMap<>();
        for (String[] m : new String[][]{{"TRAM", "trams"}, {"BUS", "buses"}, {"TROLL", "trolls"}, {"TRAIN", "trains"}}) {
            byMode.put(m[0], node.putArray(m[1]));
        }
        for (Line line : lines) {
            if (!line.stops.contains(stop)) continue;
            routes.add(line.id);
            byMode.get(line.mode).add(line.id);
            boolean seen = false;
            for (int i = 0; i < modes.size(); i++) seen |= modes.get(i).asText().equals(line.mode);
            if (!seen) modes.add(line.mode);
        }
        node.putArray("cities").add(CITY);
        return node;
    }

    /** A Trip of the app at the i-th stop of the run; times in epoch seconds. */
    ObjectNode tripJson(Trip trip, int i) {
        long t = trip.time(i);
        return StubServer.Part.JSON.createObjectNode().put("tripId", trip.id()).put("shortName", trip.line.id)
                .put("mode", trip.line.mode).put("headsign", trip.headsign()).put("routeColor", trip.line.color)
                .put("scheduledArrival", t).put("scheduledDeparture", t).put("realtimeArrival", t).put("realtimeDeparture", t)
                .put("arrivalDelay", 0).put("departureDelay", 0).put("platform", String.valueOf(1 + trip.dir))
                .put("wheelchairAccessible", trip.line.lowFloor ? 1 : 0).put("bikesAllowed", "TRAIN".equals(trip.line.mode));
    }

    ObjectNode stopTimeJson(Trip trip, int i) {
        ObjectNode node = tripJson(trip, i);
        node.set("stop", stopJson(trip.stops().get(i)));
        return node;
    }

    ObjectNode routeJson(Line line) {
        ObjectNode node = StubServer.Part.JSON.createObjectNode().put("id", line.id).put("shortName", line.id)
                .put("mode", line.mode).put("routeColor", line.color).put("wheelchairAccessible", line.lowFloor ? 1 : 0);
        ArrayNode patterns = node.putArray("patterns");
        for (int dir = 0; dir < 2; dir++) {
            List<Stop> s = line.sequence(dir);
            ObjectNode p = patterns.addObject().put("id", line.id + "." + dir);
            p.set("fromStop", stopJson(s.get(0)));
            p.set("toStop", stopJson(s.get(s.size() - 1)));
        }
        return node;
    }

    /** Google's encoded polyline of the points {lat, lon}. */
    static String polyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLon = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lon = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - lastLat, lon - lastLon}) {
                long e = v < 0 ? ~(v << 1) : v << 1;
                while (e >= 0x20) {
                    out.append((char) ((0x20 | (e & 0x1f)) + 63));
                    e >>= 5;
                }
                out.append((char) (e + 63));
            }
            lastLat = lat;
            lastLon = lon;
        }
        return out.toString();
    }

    static List<double[]> points(double[]... p) {
        return new ArrayList<>(Arrays.asList(p));
    }
}
