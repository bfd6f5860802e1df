// Stand-in for the app's backend (an outside server): the verification steps. It keeps what each
// driver submitted (identity, car, qualification) and the uploaded files, serves them back as the
// driver's register info, and reads a driving licence picture by OCR as the card a test sets. The
// company tree is registered by tests; a reviewer's answer is given with review(...).
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Auth {
    private static final String PREFIX = "driver-auth-api/dirver/register/";

    private final Map<String, JsonObject> identities = new HashMap<>();
    private final Map<String, JsonObject> cars = new HashMap<>();
    private final Map<String, JsonObject> works = new HashMap<>();
    private final Map<String, String> auditMessages = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Map<String, Object>> companies = new ArrayList<>();
    private final Map<String, String> licenceCard = new HashMap<>();
    private int nextId = 1;

    static void register(Backend b) {
        Auth a = b.auth;
        b.route(PREFIX + "get_register_info", (body, caller) -> a.registerInfo(caller));
        b.route(PREFIX + "ocr", (body, caller) -> a.upload(b, body));
        b.route(PREFIX + "get_identity_info", (body, caller) -> a.identityInfo(caller));
        b.route(PREFIX + "add_identity_info", (body, caller) -> a.store(a.identities, caller, body));
        b.route(PREFIX + "add_car_info", (body, caller) -> a.store(a.cars, caller, body));
        b.route(PREFIX + "get_dept_name", (body, caller) -> a.companies);
        b.route(PREFIX + "add_work_info", (body, caller) -> {
            a.store(a.works, caller, body);
            caller.auditStatus = 1;
            return null;
        });
    }

    // ---- what tests (standing for the reviewer, the OCR service and the admin) call ----

    /** Adds a company under parent (null: the top level) and returns it, for adding its own. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> addCompany(Map<String, Object> parent, String name, String description) {
        Map<String, Object> company = new LinkedHashMap<>();
        company.put("id", nextId++);
        company.put("dept_name", name);
        company.put("dept_description", description);
        company.put("parent_id", parent == null ? 0 : parent.get("id"));
        company.put("subset", new ArrayList<Map<String, Object>>());
        (parent == null ? companies : (List<Map<String, Object>>) parent.get("subset")).add(company);
        return company;
    }

    /** Removes every company. */
    public synchronized void clearCompanies() {
        companies.clear();
    }

    /** What OCR reads from the next driving licence pictures (type 1). */
    public synchronized void readsLicence(String lastName, String name, String sex, String idNo, String getTime) {
        licenceCard.put("driver_last_name", lastName);
        licenceCard.put("driver_name", name);
        licenceCard.put("sex", sex);
        licenceCard.put("id_no", idNo);
        licenceCard.put("driver_card_get_time", getTime);
    }

    /** The reviewer's answer: the driver's audit status and its message. */
    public synchronized void review(Driver driver, int status, String message) {
        driver.auditStatus = status;
        auditMessages.put(driver.id, message);
    }

    public synchronized JsonObject identity(Driver driver) {
        return identities.get(driver.id);
    }

    public synchronized JsonObject car(Driver driver) {
        return cars.get(driver.id);
    }

    public synchronized JsonObject work(Driver driver) {
        return works.get(driver.id);
    }

    // ---- endpoints ----

    private Object store(Map<String, JsonObject> submissions, Driver caller, JsonObject body) {
        submissions.put(caller.id, body);
        return null;
    }

    /** Stores the multipart "file" and answers its URL; a driving licence (type 1) is read too. */
    private Object upload(Backend b, JsonObject body) {
        String name = Backend.str(body, "file_filename");
        if (Backend.str(body, "file").isEmpty()) {
            throw new Backend.Failure("40010", "请选择文件");
        }
        String path = "files/" + (nextId++) + "/" + (name.isEmpty() ? "file" : name);
        files.put(path, Base64.getDecoder().decode(Backend.str(body, "file")));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("img_url", b.baseUrl() + path);
        for (String key : new String[]{"driver_last_name", "driver_name", "sex", "id_no", "driver_card_get_time"}) {
            result.put(key, "1".equals(Backend.str(body, "type")) ? licenceCard.getOrDefault(key, "") : "");
        }
        return result;
    }

    /** The identity as the identity step reads it back, or null before one was submitted. */
    private Object identityInfo(Driver caller) {
        JsonObject id = identities.get(caller.id);
        if (id == null) {
            return null;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("driver_last_name", Backend.str(id, "driver_last_name"));
        m.put("driver_name", Backend.str(id, "driver_name"));
        m.put("sex", "0".equals(Backend.str(id, "sex")) ? "男" : "女");
        m.put("id_no", Backend.str(id, "id_no"));
        m.put("driver_card_get_time", Backend.str(id, "driver_card_get_time"));
        m.put("driver_card_img_url", Backend.str(id, "driver_card_img_url"));
        m.put("driver_id_font_img_url", Backend.str(id, "id_card_front_url"));
        m.put("driver_id_back_img_url", Backend.str(id, "id_card_reverse_url"));
        return m;
    }

    /** Everything the driver submitted, with the audit status and the reviewer's message. */
    private Object registerInfo(Driver caller) {
        JsonObject id = identities.getOrDefault(caller.id, new JsonObject());
        JsonObject car = cars.getOrDefault(caller.id, new JsonObject());
        JsonObject work = works.getOrDefault(caller.id, new JsonObject());
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", Backend.str(id, "driver_last_name") + Backend.str(id, "driver_name"));
        info.put("driver_last_name", Backend.str(id, "driver_last_name"));
        info.put("driver_name", Backend.str(id, "driver_name"));
        info.put("phone", caller.phone);
        info.put("id_no", Backend.str(id, "id_no"));
        info.put("dept_description", Backend.str(work, "dept_description"));
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("area_name", Backend.str(work, "area_name"));
        s.put("audit_msg", auditMessages.getOrDefault(caller.id, ""));
        s.put("audit_status", caller.auditStatus);
        s.put("car_number", Backend.str(car, "car_number"));
        s.put("car_owner", Backend.str(car, "car_owner"));
        s.put("car_register_time", Backend.str(car, "car_register_time"));
        s.put("dept_name", Backend.str(work, "dept_name"));
        s.put("driver_card_get_time", Backend.str(id, "driver_card_get_time"));
        s.put("driver_card_img_url", Backend.str(id, "driver_card_img_url"));
        s.put("driver_font_img_url", Backend.str(id, "id_card_front_url"));
        s.put("driver_back_img_url", Backend.str(id, "id_card_reverse_url"));
        s.put("driving_licenses_img_url", Backend.str(car, "driving_licenses_img_url"));
        s.put("group_photo_img_url", Backend.str(work, "group_photo_img_url"));
        s.put("driver_certificate_img_url", Backend.str(work, "job_seniority_card_image_url"));
        s.put("id_no", Backend.str(id, "id_no"));
        s.put("sex", Backend.str(id, "sex").isEmpty() ? -1 : Integer.parseInt(Backend.str(id, "sex")));
        s.put("valid_card", Backend.str(work, "valid_card"));
        s.put("valid_card_date", Backend.str(work, "valid_card_date"));
        s.put("valid_card_img_url", Backend.str(work, "valid_card_img_url"));
        s.put("qualification_certificate_number", Backend.str(work, "job_seniority_card_number"));
        s.put("qualification_certificate_start_date", Backend.str(work, "job_seniority_card_start_time"));
        s.put("qualification_certificate_end_date", Backend.str(work, "job_seniority_card_end_time"));
        s.put("qualification_certificate_auth_driving", Backend.str(work, "auth_driving_model"));
        s.put("qualification_certificate_issued_by", Backend.str(work, "issued_by"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("driver_info", info);
        result.put("base_driver_situation", s);
        return result;
    }

    /** GET of an uploaded file by the URL the upload answered. */
    void serveFile(HttpExchange ex) throws IOException {
        byte[] out;
        synchronized (this) {
            out = files.get(ex.getRequestURI().getPath().replaceFirst("^/+", ""));
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
