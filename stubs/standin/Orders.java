// Stand-in for the app's backend (an outside server): the orders kept in the Backend's memory, and
// the endpoints that list them (history orders and their kinds, a car's operating records).
package standin;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Orders {
    /** One order; fields are public so later endpoints and tests can read and move it on. */
    public static final class Order {
        public final String id;
        public String driverId; // "" while the order is open (not yet anyone's)
        public String taxiNo;
        public String status;
        public String statusMsg = "";
        public final String createDate; // yyyy-MM-dd HH:mm:ss
        public String startPointName;
        public String startPointAddress = "";
        public String endPointName;
        public String endPointAddress = "";
        public String payAmount;
        // The trip: points, the passenger, the channel and the driver's steps (order trip).
        public String startLat = "";
        public String startLng = "";
        public String endLat = "";
        public String endLng = "";
        public String endUid = "";
        public String mobile = "";
        public String tailNumber = "";
        public String channel = "1";
        public String passengerLat = "";
        public String passengerLng = "";
        public long arrivedAt;
        public final Map<String, String> fees = new LinkedHashMap<>();
        public int reminders;
        public String grabDate = ""; // yyyy-MM-dd HH:mm:ss when its driver grabbed it
        public String confirmedBy = ""; // the driver who confirmed it a second time

        Order(String id, String driverId, String taxiNo, String status, String createDate,
              String startPointName, String endPointName, String payAmount) {
            this.id = id;
            this.driverId = driverId;
            this.taxiNo = taxiNo;
            this.status = status;
            this.createDate = createDate;
            this.startPointName = startPointName;
            this.endPointName = endPointName;
            this.payAmount = payAmount;
        }
    }

    /** The kinds of get_order_filter: name, value, and the statuses the value keeps ("" = all). */
    static final String[][] KINDS = {
            {"全部", "0", ""},
            {"进行中", "1", "007,100,110,200,202,300"},
            {"已完成", "2", "400"},
            {"已取消", "3", "520,521,530,531,540,550"},
    };

    private final List<Order> orders = new ArrayList<>();
    private int nextId = 1;

    /** Adds an order of the driver, in the driver's car; createDate as yyyy-MM-dd HH:mm:ss. */
    public synchronized Order addOrder(Driver driver, String status, String createDate,
                                       String startPointName, String endPointName, String payAmount) {
        Order o = new Order(String.format("O%06d", nextId++), driver.id, driver.carNo, status, createDate,
                startPointName, endPointName, payAmount);
        orders.add(o);
        return o;
    }

    /** Adds an order a passenger published, open to every driver (driverId ""). */
    public synchronized Order addOpenOrder(String createDate, String startPointName, String endPointName) {
        Order o = new Order(String.format("O%06d", nextId++), "", "", "000", createDate,
                startPointName, endPointName, "0");
        orders.add(o);
        return o;
    }

    /** The orders matching the test, newest first. */
    public synchronized List<Order> find(java.util.function.Predicate<Order> test) {
        List<Order> found = new ArrayList<>();
        for (Order o : orders) {
            if (test.test(o)) {
                found.add(o);
            }
        }
        found.sort((a, b) -> b.createDate.compareTo(a.createDate));
        return found;
    }

    static void register(Backend b) {
        Orders store = b.orders;
        // The caller's orders newest first, kept to start_date..end_date (days, inclusive) and the
        // kind, paged; each row carries its month's completed total and count.
        b.route("service-order-query/driver/order_history_new", (body, caller) -> {
            List<String> statuses = statusesOf(Backend.str(body, "filter_type"));
            String from = Backend.str(body, "start_date");
            String to = Backend.str(body, "end_date");
            List<Order> mine = store.find(o -> o.driverId.equals(caller.id));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order o : page(store.find(o -> o.driverId.equals(caller.id)
                    && (statuses.isEmpty() || statuses.contains(o.status))
                    && inRange(o, from, to)), body)) {
                String month = o.createDate.substring(0, 7);
                double amount = 0;
                int count = 0;
                for (Order m : mine) {
                    if (m.createDate.startsWith(month) && "400".equals(m.status)) {
                        amount += Double.parseDouble(m.payAmount);
                        count++;
                    }
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("status", o.status);
                row.put("status_msg", o.statusMsg);
                row.put("create_date", o.createDate);
                row.put("start_point_name", o.startPointName);
                row.put("end_point_name", o.endPointName);
                row.put("end_point_address", o.endPointAddress);
                row.put("pay_amount", o.payAmount);
                row.put("query_month", month);
                row.put("month_amount", String.format("%.2f", amount));
                row.put("month_complete_count", String.valueOf(count));
                rows.add(row);
            }
            return rows;
        });
        b.route("service-order-query/driver/get_order_filter", (body, caller) -> {
            List<Map<String, Object>> kinds = new ArrayList<>();
            for (String[] k : KINDS) {
                Map<String, Object> kind = new LinkedHashMap<>();
                kind.put("name", k[0]);
                kind.put("value", k[1]);
                kinds.add(kind);
            }
            Map<String, Object> filter = new LinkedHashMap<>();
            filter.put("filter_list", kinds);
            return filter;
        });
    }

    static List<String> statusesOf(String kind) {
        for (String[] k : KINDS) {
            if (k[1].equals(kind) && !k[2].isEmpty()) {
                return Arrays.asList(k[2].split(","));
            }
        }
        return new ArrayList<>();
    }

    /** Whether the order's day lies in from..to (yyyy-MM-dd; a yyyy-MM start means its first day). */
    static boolean inRange(Order o, String from, String to) {
        String day = o.createDate.substring(0, 10);
        return (from.isEmpty() || day.compareTo(from.length() == 7 ? from + "-01" : from) >= 0)
                && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    /** One page (pageNum from 1, pageSize 10 unless given) of the list. */
    static <T> List<T> page(List<T> all, JsonObject body) {
        int size = Backend.str(body, "pageSize").isEmpty() ? 10 : Integer.parseInt(Backend.str(body, "pageSize"));
        int from = (Backend.str(body, "pageNum").isEmpty() ? 0 : Integer.parseInt(Backend.str(body, "pageNum")) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }
}
