// Stand-in for the app's backend (an outside server): each driver's registered record (the shape of
// the app's AuthInfoBean), department and quit-work application, the avatars uploaded, and the
// endpoints of "my information" under driver-auth-api/.
package standin;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Information {
    /** A driver's record; the two maps are the record's driver_info and base_driver_situation. */
    public static final class Record {
        public final Map<String, Object> driverInfo = new LinkedHashMap<>();
        public final Map<String, Object> situation = new LinkedHashMap<>();
        /** The department's administrator, as query_dept_manage answers it. */
        public String deptName = "西宁市城东出租车公司";
        public String leader = "王经理";
        public String deptPhone = "09718888888";
        public boolean quitApplied;
        /** The work panel's figures, which the platform sets (setFigures). */
        public String serviceScore = "100";
        public String autoGrabLock = "0";
        public int newEvaluations;
        public String orderConfirmTime = "15";
    }

    /** A 1x1 grey PNG, the picture of the default avatar (and the shop's placeholder). */
    static final byte[] DEFAULT_HEAD = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGPYsOMIAARIAi2gF7NcAAAAAElFTkSuQmCC");

    private final Map<String, Record> records = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private Backend backend;

    /** The record of a driver, made on first use from the driver's account. */
    public synchronized Record record(Driver d) {
        return records.computeIfAbsent(d.id, id -> {
            Record r = new Record();
            r.driverInfo.put("name", d.name);
            r.driverInfo.put("driver_last_name", d.name.isEmpty() ? "" : d.name.substring(0, 1));
            r.driverInfo.put("driver_name", d.name.length() > 1 ? d.name.substring(1) : "");
            r.driverInfo.put("phone", d.phone);
            r.driverInfo.put("id_no", "");
            r.driverInfo.put("driver_head_portrait_url", "");
            r.driverInfo.put("default_head_url", filesUrl() + "default_head.png");
            r.driverInfo.put("order_delayed_time", 60);
            r.situation.put("car_number", d.carNo);
            r.situation.put("valid_card", d.validCard);
            r.situation.put("sex", -1);
            return r;
        });
    }

    /**
     * The platform sets a driver's service score, auto-grab lock ("1" locked), number of new
     * evaluations and second-confirmation time (seconds).
     */
    public synchronized void setFigures(Driver d, String score, String autoGrabLock, int newEvaluations,
                                        String orderConfirmTime) {
        Record r = record(d);
        r.serviceScore = score;
        r.autoGrabLock = autoGrabLock;
        r.newEvaluations = newEvaluations;
        r.orderConfirmTime = orderConfirmTime;
    }

    /** Where the pictures are served. */
    private String filesUrl() {
        return backend.baseUrl() + "files/";
    }

    /** Keeps an uploaded file under name and answers the URL it is served at. */
    String keep(String name, byte[] content) {
        files.put(name, content);
        return filesUrl() + name;
    }

    /** Answers GET files/NAME with an uploaded picture (or the default avatar). */
    void serveFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        sendPng(ex, name.equals("default_head.png") ? DEFAULT_HEAD : files.get(name));
    }

    /** Answers a PNG picture, or 404 when there is none. */
    static void sendPng(HttpExchange ex, byte[] out) throws IOException {
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void register(Backend b) {
        Information info = b.information;
        info.backend = b;
        b.route("driver-auth-api/dirver/register/get_register_info", (body, caller) -> info.answer(caller));
        // path 1: the uploaded file becomes the avatar; 2: back to the default avatar.
        b.route("driver-auth-api/driver/basic/head_portrait_modify", (body, caller) -> {
            Record r = info.record(caller);
            Map<String, Object> answer = new LinkedHashMap<>();
            switch (Backend.str(body, "path")) {
                case "1":
                    String name = caller.id + "-" + (info.files.size() + 1) + "-" + Backend.str(body, "file_filename");
                    info.files.put(name, Base64.getDecoder().decode(Backend.str(body, "file")));
                    r.driverInfo.put("driver_head_portrait_url", info.filesUrl() + name);
                    answer.put("img_url", info.filesUrl() + name);
                    return answer;
                case "2":
                    r.driverInfo.put("driver_head_portrait_url", "");
                    answer.put("img_url", r.driverInfo.get("default_head_url"));
                    return answer;
                default:
                    throw new Backend.Failure("40005", "不支持的上传类型");
            }
        });
        b.route("driver-auth-api/driver/basic/check_modify_status", (body, caller) -> {
            if (info.record(caller).quitApplied) {
                throw new Backend.Failure("40011", "退工审核中，暂不能修改资料");
            }
            return "0";
        });
        b.route("driver-auth-api/driver/basic/driver_basic_modify", (body, caller) -> {
            Record r = info.record(caller);
            for (String key : new String[]{"name", "driver_last_name", "id_no"}) {
                r.driverInfo.put(key, Backend.str(body, key));
            }
            for (String key : new String[]{"id_no", "driver_card_get_time", "car_number", "car_register_time",
                    "car_owner", "area_name", "valid_card", "valid_card_date"}) {
                r.situation.put(key, Backend.str(body, key));
            }
            r.deptName = Backend.str(body, "dept_name");
            r.situation.put("sex", Integer.parseInt(Backend.str(body, "sex")));
            return "修改成功";
        });
        b.route("driver-auth-api/driver/basic/checkQuitWork", (body, caller) -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            boolean applied = info.record(caller).quitApplied;
            answer.put("logout", !applied);
            answer.put("desc", applied ? "您的退工申请正在审核中，请耐心等待" : "");
            return answer;
        });
        b.route("driver-auth-api/driver/basic/applyQuitWork", (body, caller) -> {
            info.record(caller).quitApplied = true;
            return true;
        });
        b.route("driver-auth-api/driver/basic/query_dept_manage", (body, caller) -> {
            Record r = info.record(caller);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("deptName", r.deptName);
            answer.put("leader", r.leader);
            answer.put("phone", r.deptPhone);
            return answer;
        });
    }

    /**
     * The caller's whole record, its audit status the account's and dept_name its department's,
     * and the work panel's figures.
     */
    private synchronized Map<String, Object> answer(Driver caller) {
        Record r = record(caller);
        r.situation.put("audit_status", caller.auditStatus);
        r.situation.put("dept_name", r.deptName);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("driver_info", r.driverInfo);
        m.put("base_driver_situation", r.situation);
        m.put("driver_service_score", r.serviceScore);
        m.put("automatic_switch_lock", r.autoGrabLock);
        m.put("new_evaluate_num", r.newEvaluations);
        m.put("order_confirm_time", r.orderConfirmTime);
        return m;
    }
}
