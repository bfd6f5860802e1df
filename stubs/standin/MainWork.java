// Stand-in for the app's backend (an outside server): the main screen and the work panel — the
// driver's registration and auth state, today's figures, the listen windows, channel switches,
// notices, newer versions, dispatch records, and the orders published for grabbing; and the
// platform's voice pack, a zip of the clips beside this file (voice_set/ and the root's, plain tones).
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class MainWork {
    /** The newer version offered (url, description, version_name, version_code), or null. */
    public Map<String, Object> newerVersion;
    /** Driver type per driver id (self-signing shows unless "1"); "1" when not set. */
    public final Map<String, String> driverTypes = new HashMap<>();
    /** The operator's notices per driver id. */
    public final Map<String, List<Map<String, Object>>> notices = new HashMap<>();
    /** The dispatch records the app uploaded, oldest first. */
    public final List<Map<String, Object>> dispatchRecords = new ArrayList<>();
    /** Channel switches per driver id: channel → "2" on, "1" off. */
    private final Map<String, Map<String, String>> switches = new HashMap<>();
    /** Order notice switches (auto-grab) per driver id: business → "1" on, "2" off. */
    public final Map<String, Map<String, String>> noticeSwitches = new HashMap<>();
    /** The windows of the day and the distance (m) orders are heard in. */
    public final List<Map<String, Object>> listenWindows = new ArrayList<>();
    /** The clips of the voice pack, by their place in its zip. */
    private static final String[] VOICE_CLIPS = {"voice_set/audio_arrive_on_point.m4a",
            "voice_set/audio_driver_receive_order.m4a", "voice_set/audio_intend_receive_passenger.m4a",
            "voice_set/audio_reach_destination.m4a", "voice_set/audio_wait_3_minutes.m4a",
            "voice_set/audio_work_confirm.m4a", "voice_set/audio_work_off.m4a", "voice_set/audio_work_ready.m4a",
            "voice_set/audio_passenger_call_admin.mp3", "voice_set/audio_passenger_call_taxi.mp3",
            "audio_received_passenger.m4a", "audio_passenger_call_95128.m4a", "audio_passenger_call_meituan.m4a",
            "audio_passenger_call_group_1.m4a"};
    /** The version of the voice pack the platform publishes, and its zip. */
    private int voicePackVersion;
    private byte[] voicePack;
    private Backend backend;

    MainWork() {
        Map<String, Object> allDay = new LinkedHashMap<>();
        allDay.put("starTime", "00:00:00");
        allDay.put("endTime", "23:59:59");
        allDay.put("distance", "5000");
        listenWindows.add(allDay);
        publishVoicePack();
    }

    void register(Backend b) {
        backend = b;
        b.route("driver-auth-api/version/upgrade", (body, caller) -> {
            Map<String, Object> v = new LinkedHashMap<>();
            if (newerVersion == null) {
                v.put("url", "");
                v.put("flag", 0);
            } else {
                v.putAll(newerVersion);
                v.put("flag", 1);
            }
            return v;
        });
        b.route("driver-auth-api/auth/get_driver_auth", (body, caller) -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", Integer.parseInt(caller.id));
            info.put("name", caller.name);
            info.put("phone", caller.phone);
            info.put("serviceNo", caller.serviceCardNo);
            info.put("carNo", caller.carNo);
            info.put("driverType", driverTypes.getOrDefault(caller.id, "1"));
            return info;
        });
        b.route("service-order-query/driver/order_today", (body, caller) -> orderToday(caller));
        b.route("service-order-driver/config/base", (body, caller) -> listenWindows);
        // The published voice pack, its zip served under files/ by its version's name.
        b.route("service-order-driver/audio/notice/detail", (body, caller) -> {
            synchronized (this) {
                Map<String, Object> pack = new LinkedHashMap<>();
                pack.put("version", String.valueOf(voicePackVersion));
                pack.put("url", b.information.keep("voice_pack_" + voicePackVersion + ".zip", voicePack));
                return pack;
            }
        });
        b.route("driver-auth-api/driver/get_switch_info", (body, caller) -> {
            Map<String, String> mine = switches.computeIfAbsent(caller.id, k -> new HashMap<>());
            String channel = Backend.str(body, "channel");
            if (!Backend.str(body, "switchStatus").isEmpty()) {
                mine.put(channel, Backend.str(body, "switchStatus"));
            }
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("channel", channel);
            s.put("service_no", caller.serviceCardNo);
            s.put("switchStatus", mine.getOrDefault(channel, "1"));
            return s;
        });
        b.route("driver-auth-api/mission/buried/point", (body, caller) -> {
            Map<String, Object> record = new LinkedHashMap<>();
            for (String key : body.keySet()) {
                record.put(key, Backend.str(body, key));
            }
            dispatchRecords.add(record);
            return true;
        });
        b.route("service-order-driver/driver/switch_operation_notice", (body, caller) -> {
            noticeSwitches.computeIfAbsent(caller.id, k -> new HashMap<>())
                    .put(Backend.str(body, "business"), Backend.str(body, "operationType"));
            return null;
        });
        b.route("service-order-driver/driver/driver_notice", (body, caller) ->
                notices.getOrDefault(caller.id, new ArrayList<>()));
        // The driver's second confirmation of an order, kept on the order.
        b.route("service-order-driver/driver/driver_order_confirm", (body, caller) -> {
            for (Orders.Order o : b.orders.find(o -> o.id.equals(Backend.str(body, "orderId")))) {
                o.confirmedBy = caller.id;
            }
            return null;
        });
        b.route("service-order-driver/driver/get_driver_work_status", (body, caller) ->
                caller.carNo.isEmpty() ? "GO_WORK" : "START_ORDER");
        // An open order goes to the first driver who grabs it; the others see it taken.
        b.route("service-order-driver/driver/driver_grab_order", (body, caller) -> {
            Orders.Order o = open(Backend.str(body, "order_no"));
            if (o == null) {
                throw new Backend.Failure("40020", "订单已被抢");
            }
            assign(o, caller, "100");
            o.grabDate = b.now();
            b.socket.push(caller, frame("200", o));
            for (Driver d : b.drivers()) {
                if (d != caller) {
                    b.socket.push(d, frame("3000", o));
                }
            }
            return null;
        });
        // The number to call the passenger of the driver's order on (the passenger's own here).
        b.route("service-order-driver/virtual/generate", (body, caller) -> {
            String id = Backend.str(body, "order_no");
            List<Orders.Order> mine = b.orders.find(o -> o.id.equals(id) && o.driverId.equals(caller.id));
            if (mine.isEmpty()) {
                throw new Backend.Failure("40022", "订单不存在");
            }
            Map<String, Object> phone = new LinkedHashMap<>();
            phone.put("phone", mine.get(0).mobile);
            return phone;
        });
        b.route("service-order-driver/order_status/confirm_accept_order", (body, caller) -> {
            String id = Backend.str(body, "order_no");
            List<Orders.Order> mine = b.orders.find(o -> o.id.equals(id) && o.driverId.equals(caller.id));
            if (mine.isEmpty() || !"007".equals(mine.get(0).status)) {
                throw new Backend.Failure("40021", "订单状态错误");
            }
            mine.get(0).status = "100";
            return null;
        });
    }

    // ---- outside parties: a passenger publishing or cancelling, the platform dispatching ----

    /** A passenger publishes an order at (lat, lng); it is pushed ("100") to every connected driver. */
    public Orders.Order publish(double lat, double lng, String startName, String endName, String mobile) {
        return publish(lat, lng, startName, endName, "", "", "", mobile);
    }

    /** The same, with the destination the passenger chose: its name, address and coordinates. */
    public Orders.Order publish(double lat, double lng, String startName, String endName, String endAddress,
                                String endLat, String endLng, String mobile) {
        Orders.Order o = backend.orders.addOpenOrder(backend.now(), startName, endName);
        synchronized (backend.orders) {
            o.startLat = String.valueOf(lat);
            o.startLng = String.valueOf(lng);
            o.endPointAddress = endAddress;
            o.endLat = endLat;
            o.endLng = endLng;
            o.mobile = mobile;
            o.tailNumber = mobile.length() >= 4 ? mobile.substring(mobile.length() - 4) : mobile;
        }
        for (Driver d : backend.drivers()) {
            backend.socket.push(d, frame("100", o));
        }
        return o;
    }

    /** The platform dispatches an open order to the driver ("200" with status 007, to accept). */
    public void dispatch(Orders.Order o, Driver driver) {
        assign(o, driver, "007");
        backend.socket.push(driver, frame("200", o));
    }

    /** The passenger cancels the order (520); its driver gets "500". */
    public void cancel(Orders.Order o) {
        o.status = "520";
        for (Driver d : backend.drivers()) {
            if (d.id.equals(o.driverId)) {
                backend.socket.push(d, frame("500", o));
            }
        }
    }

    /** The platform publishes a newer version of the voice pack. */
    public synchronized void publishVoicePack() {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (String clip : VOICE_CLIPS) {
                out.putNextEntry(new ZipEntry(clip));
                try (InputStream in = MainWork.class.getResourceAsStream(clip)) {
                    in.transferTo(out);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("voice pack", e);
        }
        voicePack = zip.toByteArray();
        voicePackVersion++;
    }

    private synchronized Orders.Order open(String id) {
        List<Orders.Order> found = backend.orders.find(o -> o.id.equals(id) && o.driverId.isEmpty());
        return found.isEmpty() ? null : found.get(0);
    }

    private static void assign(Orders.Order o, Driver driver, String status) {
        o.driverId = driver.id;
        o.taxiNo = driver.carNo;
        o.status = status;
        o.statusMsg = Trips.STATUS_MSG.getOrDefault(status, "");
    }

    private static Map<String, Object> frame(String type, Orders.Order o) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("type", type);
        f.put("order_id", o.id);
        f.put("order_status", o.status);
        f.put("start_point_lat", o.startLat);
        f.put("start_point_ln", o.startLng);
        f.put("start_point_name", o.startPointName);
        f.put("start_point_address", o.startPointAddress);
        f.put("end_point_name", o.endPointName);
        f.put("end_point_address", o.endPointAddress);
        f.put("end_point_lat", o.endLat);
        f.put("end_point_ln", o.endLng);
        f.put("repeat_times", "1");
        return f;
    }

    /**
     * Today's completed orders and their sum, the minutes on a car and the orders grabbed today,
     * the orders waiting for payment (300), no news.
     */
    private Map<String, Object> orderToday(Driver d) {
        String today = backend.now().substring(0, 10);
        int count = 0;
        double amount = 0;
        int needPay = 0;
        int grabbed = 0;
        for (Orders.Order o : backend.orders.find(o -> o.driverId.equals(d.id))) {
            if ("400".equals(o.status) && o.createDate.startsWith(today)) {
                count++;
                amount += Double.parseDouble(o.payAmount);
            }
            if ("300".equals(o.status)) {
                needPay++;
            }
            if (o.grabDate.startsWith(today)) {
                grabbed++;
            }
        }
        long now = backend.millis();
        long midnight = LocalDate.parse(today).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long onCar = 0;
        for (long[] spell : d.carSpells) {
            onCar += Math.max(0, (spell[1] == 0 ? now : spell[1]) - Math.max(spell[0], midnight));
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("order_count", String.valueOf(count));
        t.put("order_amount", String.format("%.2f", amount));
        t.put("online_time", String.valueOf(onCar / 60_000));
        t.put("grab_count", String.valueOf(grabbed));
        t.put("needPayCount", needPay);
        t.put("news_list", new ArrayList<>());
        return t;
    }
}
