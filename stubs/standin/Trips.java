// Stand-in for the app's backend (an outside server): driving an order (order trip). The
// driver's steps move the order through its statuses 100 -> 110 -> 200 -> 202 -> 300, the fare
// is worked out from the distance between its points, and the order socket's "300" reply carries
// the order in progress.
package standin;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Trips {
    static final List<String> IN_PROGRESS = List.of("007", "100", "110", "200", "202");
    static final Map<String, String> STATUS_MSG = Map.of("007", "待确认", "100", "待接驾", "110", "已到达上车点",
            "200", "行程中", "202", "已到达目的地", "300", "待支付", "530", "司机取消");

    private Trips() {
    }

    /**
     * Adds an order assigned to the driver as a grab would, with its points (lat,lng of start and
     * end; the end may be empty) and the passenger's mobile; the tail number is its last four digits.
     */
    public static Orders.Order addTrip(Backend b, Driver driver, String status, String startName, String startLat,
                                       String startLng, String endName, String endLat, String endLng, String mobile) {
        Orders.Order o = b.orders.addOrder(driver, status, b.now(), startName, endName, "0.00");
        synchronized (b.orders) {
            o.statusMsg = STATUS_MSG.getOrDefault(status, "");
            o.grabDate = o.createDate;
            o.startLat = startLat;
            o.startLng = startLng;
            o.endLat = endLat;
            o.endLng = endLng;
            o.mobile = mobile;
            o.tailNumber = mobile.length() >= 4 ? mobile.substring(mobile.length() - 4) : mobile;
        }
        return o;
    }

    static void register(Backend b) {
        b.socket.orderInProgress(d -> {
            List<Orders.Order> mine = b.orders.find(o -> o.driverId.equals(d.id) && IN_PROGRESS.contains(o.status));
            if (mine.isEmpty()) {
                return null;
            }
            Map<String, Object> frame = new LinkedHashMap<>();
            frame.put("order_id", mine.get(0).id);
            frame.put("order_status", mine.get(0).status);
            frame.put("order_status_msg", mine.get(0).statusMsg);
            return frame;
        });
        // The Java client sends order_id, the Kotlin one order_no.
        b.route("service-order-query/driver/order_detail", (body, caller) -> detail(mine(b, caller,
                str(body, "order_id").isEmpty() ? str(body, "order_no") : str(body, "order_id"))));
        b.route("service-order-query/driver/passenger-locations", (body, caller) -> {
            Orders.Order o = mine(b, caller, str(body, "orderNo"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("available", String.valueOf(!o.passengerLat.isEmpty()));
            m.put("latitude", o.passengerLat);
            m.put("longitude", o.passengerLng);
            return m;
        });
        b.route("service-order-query/driver/reminder_pay", (body, caller) -> {
            mine(b, caller, str(body, "order_id")).reminders++;
            return null;
        });
        // Arriving at pickup answers the seconds waited there so far (also when already there).
        b.route("service-order-driver/order_status/driver_arrived_start_point", (body, caller) -> {
            Orders.Order o = mine(b, caller, str(body, "order_id"));
            if (!"110".equals(o.status)) {
                step(o, "110", "000", "007", "100");
                o.arrivedAt = b.millis();
            }
            return (b.millis() - o.arrivedAt) / 1000;
        });
        b.route("service-order-driver/order_status/pick_up_passenger", (body, caller) -> {
            step(mine(b, caller, str(body, "order_id")), "200", "110");
            return null;
        });
        b.route("service-order-driver/order_status/driver_arrived_end_point", (body, caller) -> {
            Orders.Order o = mine(b, caller, str(body, "order_id"));
            step(o, "202", "200");
            if (body.has("end_point_lat")) {
                setEnd(o, body);
            }
            return null;
        });
        b.route("service-order-driver/order_status/driver_cancel_order", (body, caller) -> {
            step(mine(b, caller, str(body, "order_id")), "530", "100", "110");
            return null;
        });
        b.route("service-order-driver/driver/modify/destination", (body, caller) -> {
            Orders.Order o = mine(b, caller, str(body, "order_id"));
            if (!IN_PROGRESS.contains(o.status)) {
                throw new Backend.Failure("40301", "订单状态错误");
            }
            setEnd(o, body);
            o.endUid = str(body, "uid");
            return null;
        });
        b.route("service-order-driver/driver/driver_calculate_fee", (body, caller) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("amount", fare(mine(b, caller, str(body, "order_no"))));
            return m;
        });
        // The app's own channel ("1") can be paid in the app and by QR code, other channels by QR code.
        b.route("service-order-driver/driver/get_collection_type", (body, caller) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("collectionType", "1".equals(str(body, "orderChannel")) ? 3 : 2);
            return m;
        });
        b.route("service-order-driver/driver/driver_notification_passenger_payment", (body, caller) -> {
            Orders.Order o = mine(b, caller, str(body, "order_no"));
            step(o, "300", "202");
            double total = Double.parseDouble(fare(o));
            for (String fee : new String[]{"highFee", "parkFee", "roadBridgeFee", "ortherFee"}) {
                if (body.has(fee)) {
                    o.fees.put(fee, str(body, fee));
                    total += Double.parseDouble(str(body, fee));
                }
            }
            o.fees.put("pay_type", str(body, "pay_type"));
            o.payAmount = String.format("%.2f", total);
            return null;
        });
    }

    private static String str(JsonObject body, String key) {
        return Backend.str(body, key);
    }

    private static Orders.Order mine(Backend b, Driver caller, String orderId) {
        List<Orders.Order> found = b.orders.find(o -> o.id.equals(orderId) && o.driverId.equals(caller.id));
        if (found.isEmpty()) {
            throw new Backend.Failure("40300", "订单不存在");
        }
        return found.get(0);
    }

    /** Moves the order to status `to` when it is in one of `from`; otherwise a status error. */
    private static void step(Orders.Order o, String to, String... from) {
        if (!List.of(from).contains(o.status)) {
            throw new Backend.Failure("40301", "订单状态错误");
        }
        o.status = to;
        o.statusMsg = STATUS_MSG.getOrDefault(to, "");
    }

    private static void setEnd(Orders.Order o, JsonObject body) {
        o.endLat = str(body, "end_point_lat");
        o.endLng = str(body, "end_point_lng");
        o.endPointName = str(body, "end_point_name");
        o.endPointAddress = str(body, "end_point_address");
    }

    /** 10 yuan up to 3 km, then 2 yuan a km, over the straight line between start and end. */
    public static String fare(Orders.Order o) {
        if (o.endLat.isEmpty() || o.startLat.isEmpty()) {
            return "10.00";
        }
        double km = distanceMeters(Double.parseDouble(o.startLat), Double.parseDouble(o.startLng),
                Double.parseDouble(o.endLat), Double.parseDouble(o.endLng)) / 1000;
        return String.format("%.2f", 10 + Math.max(0, km - 3) * 2);
    }

    static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Map<String, Object> detail(Orders.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_id", o.id);
        m.put("channel", o.channel);
        m.put("create_date", o.createDate);
        m.put("mobile", o.mobile);
        m.put("passenger_tail_number", o.tailNumber);
        m.put("start_point_name", o.startPointName);
        m.put("start_point_address", o.startPointAddress);
        m.put("start_point_lat", o.startLat);
        m.put("start_point_lng", o.startLng);
        m.put("end_point_name", o.endPointName);
        m.put("end_point_address", o.endPointAddress);
        m.put("end_point_lat", o.endLat);
        m.put("end_point_lng", o.endLng);
        m.put("endUid", o.endUid);
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("status", o.status);
        status.put("status_msg", o.statusMsg);
        m.put("order_status", status);
        Map<String, Object> charge = new LinkedHashMap<>();
        charge.put("phone_call_fee", "0.00");
        m.put("order_charge", charge);
        return m;
    }
}
