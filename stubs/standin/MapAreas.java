// Stand-in for the app's backend (an outside server): the map areas it keeps in memory — hot zones
// with their driver queues, stations, and heat-map layers with their points.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapAreas {
    private static final Map<Backend, MapAreas> OF = new HashMap<>();

    private final Backend backend;
    private final Map<String, Map<String, Object>> zones = new LinkedHashMap<>();
    private final Map<String, List<String>> queues = new HashMap<>();
    private final List<Map<String, Object>> stations = new ArrayList<>();
    private final List<Map<String, Object>> layers = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> heatPoints = new HashMap<>();

    private MapAreas(Backend backend) {
        this.backend = backend;
    }

    /** The map areas of this backend. */
    public static synchronized MapAreas of(Backend b) {
        return OF.get(b);
    }

    static synchronized void register(Backend b) {
        MapAreas areas = new MapAreas(b);
        OF.put(b, areas);
        String q = "service-order-driver/hot-zone-queue/";
        b.route(q + "findPointInArea", (body, caller) -> areas.zoneAt(
                Double.parseDouble(Backend.str(body, "longitude")), Double.parseDouble(Backend.str(body, "latitude"))));
        b.route(q + "getHotZoneQueueLocation", (body, caller) -> {
            List<String> queue = areas.queue(body);
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("currentLocation", queue.contains(serviceNo(body)) ? queue.indexOf(serviceNo(body)) + 1 : -1);
            place.put("queueLength", queue.size());
            return place;
        });
        b.route(q + "joinHotZoneQueue", (body, caller) -> {
            List<String> queue = areas.queue(body);
            if (queue.contains(serviceNo(body))) {
                throw new Backend.Failure("40601", "已在排队中");
            }
            return queue.add(serviceNo(body));
        });
        b.route(q + "quitHotZoneQueue", (body, caller) -> {
            if (!areas.queue(body).remove(serviceNo(body))) {
                throw new Backend.Failure("40602", "未在排队中");
            }
            return true;
        });
        b.route("service-order-driver/station/list", (body, caller) -> areas.stations);
        b.route("service-order-driver/order/gis/config", (body, caller) -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("layers", areas.layers);
            return config;
        });
        b.route("service-order-driver/order/gis/data", (body, caller) ->
                areas.heatPoints.getOrDefault(Backend.str(body, "type"), new ArrayList<>()));
    }

    /** Adds a hot zone; points is its outline as "lng,lat;lng,lat;...". */
    public synchronized void addHotZone(String fenceId, String fenceName, String points) {
        Map<String, Object> zone = new LinkedHashMap<>();
        zone.put("createTime", backend.now());
        zone.put("createUser", "admin");
        zone.put("deleted", 0);
        zone.put("description", "");
        zone.put("fenceId", fenceId);
        zone.put("fenceName", fenceName);
        zone.put("fenceStatus", 1);
        zone.put("fenceType", "hot");
        zone.put("id", zones.size() + 1);
        zone.put("points", points);
        zone.put("updateTime", backend.now());
        zone.put("updateUser", "admin");
        zones.put(fenceId, zone);
        queues.put(fenceId, new ArrayList<>());
    }

    /** A driver joins a zone's queue from their own phone (another driver than the app's). */
    public synchronized void joinQueue(String fenceId, String serviceNo) {
        queues.get(fenceId).add(serviceNo);
    }

    public synchronized void addStation(String name, double latitude, double longitude, double radius) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("stationName", name);
        s.put("latitude", latitude);
        s.put("longitude", longitude);
        s.put("radius", radius);
        stations.add(s);
    }

    /** Adds a heat-map layer (a tab of the app's heat map). */
    public synchronized void addHeatLayer(String name, String type) {
        Map<String, Object> layer = new LinkedHashMap<>();
        layer.put("name", name);
        layer.put("type", type);
        layers.add(layer);
    }

    /** Counts orders at a place of a layer. */
    public synchronized void addHeatPoint(String type, double latitude, double longitude, int count) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("latitude", latitude);
        p.put("longitude", longitude);
        p.put("count", count);
        heatPoints.computeIfAbsent(type, k -> new ArrayList<>()).add(p);
    }

    private static String serviceNo(JsonObject body) {
        JsonObject info = body.has("baseDriverInfo") ? body.getAsJsonObject("baseDriverInfo") : new JsonObject();
        return Backend.str(info, "serviceNo");
    }

    private List<String> queue(JsonObject body) {
        List<String> queue = queues.get(Backend.str(body, "fenceId"));
        if (queue == null) {
            throw new Backend.Failure("40600", "热区不存在");
        }
        return queue;
    }

    /** The zone whose outline holds the point (ray casting), or null. */
    private Map<String, Object> zoneAt(double lng, double lat) {
        for (Map<String, Object> zone : zones.values()) {
            String[] pts = ((String) zone.get("points")).split(";");
            boolean inside = false;
            for (int i = 0, j = pts.length - 1; i < pts.length; j = i++) {
                String[] a = pts[i].split(",");
                String[] c = pts[j].split(",");
                double ax = Double.parseDouble(a[0]), ay = Double.parseDouble(a[1]);
                double cx = Double.parseDouble(c[0]), cy = Double.parseDouble(c[1]);
                if ((ay > lat) != (cy > lat) && lng < (cx - ax) * (lat - ay) / (cy - ay) + ax) {
                    inside = !inside;
                }
            }
            if (inside) {
                return zone;
            }
        }
        return null;
    }
}
