// Stand-in for the app's backend (an outside server): the car a driver operates (choose a car, get
// off it) and the car's operating records, computed from the orders in the Backend's memory.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Cars {
    private Cars() {
    }

    static void register(Backend b) {
        b.route("service-order-driver/select_vehicle/query_vehicle_status_v1", (body, caller) -> {
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("taxi_no", caller.carNo.isEmpty() ? null : caller.carNo);
            return status;
        });
        b.route("service-order-driver/select_vehicle/confirm_vehicle_use", (body, caller) -> {
            String plate = Backend.str(body, "taxi_no").trim().toUpperCase();
            if (plate.isEmpty()) {
                throw new Backend.Failure("40005", "请输入车牌号");
            }
            for (Driver d : b.drivers()) {
                if (d != caller && plate.equals(d.carNo)) {
                    throw new Backend.Failure("40006", "该车辆已被其他司机使用");
                }
            }
            if (caller.carNo.isEmpty()) {
                caller.carSpells.add(new long[]{b.millis(), 0});
            }
            caller.carNo = plate;
            return null;
        });
        b.route("service-order-driver/select_vehicle/driver_off_line", (body, caller) -> {
            for (long[] spell : caller.carSpells) {
                spell[1] = spell[1] == 0 ? b.millis() : spell[1];
            }
            caller.carNo = "";
            return null;
        });
        // The taxi's completed orders in startTime..endTime (days, inclusive), newest first, paged,
        // with their number and sum over the whole range.
        b.route("service-order-query/driver/car_operate_record", (body, caller) -> {
            String taxi = Backend.str(body, "taxiNo");
            String from = Backend.str(body, "startTime");
            String to = Backend.str(body, "endTime");
            List<Orders.Order> done = b.orders.find(o -> taxi.equals(o.taxiNo) && "400".equals(o.status)
                    && Orders.inRange(o, from, to));
            double sum = 0;
            for (Orders.Order o : done) {
                sum += Double.parseDouble(o.payAmount);
            }
            List<Map<String, Object>> result = new ArrayList<>();
            for (Orders.Order o : Orders.page(done, body)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("orderTime", o.createDate);
                row.put("startPointName", o.startPointName);
                row.put("endPointName", o.endPointName);
                row.put("amount", o.payAmount);
                result.add(row);
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("total", done.size());
            record.put("totalAmount", String.format("%.2f", sum));
            record.put("result", result);
            return record;
        });
    }
}
