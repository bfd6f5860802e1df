// Stand-in for the app's backend (an outside server): the verification steps. It keeps what each
// driver submitted (identity, car, qualification), writes it into the driver's record that
// Information answers as the register info, keeps the uploaded files there too, and reads a driving
// licence picture by OCR as the card a test sets. The company tree is registered by tests; a
// reviewer's answer is given with review(...).
package standin;

import com.google.gson.JsonObject;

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
    private final List<Map<String, Object>> companies = new ArrayList<>();
    private final Map<String, String> licenceCard = new HashMap<>();
    private int nextId = 1;
    private Backend backend;

    static void register(Backend b) {
        Auth a = b.auth;
        a.backend = b;
        // get_register_info is Information's: it answers the record the steps below fill.
        b.route(PREFIX + "ocr", (body, caller) -> a.upload(body));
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
        backend.information.record(driver).situation.put("audit_msg", message);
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
        fillRecord(caller);
        return null;
    }

    /** Stores the multipart "file" and answers its URL; a driving licence (type 1) is read too. */
    private Object upload(JsonObject body) {
        String name = Backend.str(body, "file_filename");
        if (Backend.str(body, "file").isEmpty()) {
            throw new Backend.Failure("40010", "请选择文件");
        }
        String path = "auth/" + (nextId++) + "/" + (name.isEmpty() ? "file" : name);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("img_url", backend.information.keep(path, Base64.getDecoder().decode(Backend.str(body, "file"))));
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

    /** Writes what the driver submitted so far into their record (the register info). */
    private void fillRecord(Driver caller) {
        Information.Record r = backend.information.record(caller);
        JsonObject id = identities.get(caller.id);
        if (id != null) {
            r.driverInfo.put("name", Backend.str(id, "driver_last_name") + Backend.str(id, "driver_name"));
            for (String key : new String[]{"driver_last_name", "driver_name", "id_no"}) {
                r.driverInfo.put(key, Backend.str(id, key));
            }
            r.situation.put("id_no", Backend.str(id, "id_no"));
            r.situation.put("sex", Backend.str(id, "sex").isEmpty() ? -1 : Integer.parseInt(Backend.str(id, "sex")));
            r.situation.put("driver_card_get_time", Backend.str(id, "driver_card_get_time"));
            r.situation.put("driver_card_img_url", Backend.str(id, "driver_card_img_url"));
            r.situation.put("driver_font_img_url", Backend.str(id, "id_card_front_url"));
            r.situation.put("driver_back_img_url", Backend.str(id, "id_card_reverse_url"));
        }
        JsonObject car = cars.get(caller.id);
        if (car != null) {
            for (String key : new String[]{"car_number", "car_owner", "car_register_time", "driving_licenses_img_url"}) {
                r.situation.put(key, Backend.str(car, key));
            }
        }
        JsonObject work = works.get(caller.id);
        if (work != null) {
            r.driverInfo.put("dept_description", Backend.str(work, "dept_description"));
            for (String key : new String[]{"area_name", "valid_card", "valid_card_date",
                    "valid_card_img_url", "group_photo_img_url"}) {
                r.situation.put(key, Backend.str(work, key));
            }
            r.deptName = Backend.str(work, "dept_name");
            r.situation.put("driver_certificate_img_url", Backend.str(work, "job_seniority_card_image_url"));
            r.situation.put("qualification_certificate_number", Backend.str(work, "job_seniority_card_number"));
            r.situation.put("qualification_certificate_start_date", Backend.str(work, "job_seniority_card_start_time"));
            r.situation.put("qualification_certificate_end_date", Backend.str(work, "job_seniority_card_end_time"));
            r.situation.put("qualification_certificate_auth_driving", Backend.str(work, "auth_driving_model"));
            r.situation.put("qualification_certificate_issued_by", Backend.str(work, "issued_by"));
        }
    }
}
