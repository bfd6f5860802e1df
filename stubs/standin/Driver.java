// Stand-in for the app's backend (an outside server): a driver account kept in the Backend's memory.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One registered driver; fields are public so later endpoints and tests can read and change them. */
public final class Driver {
    public final String id;
    public String phone;
    public String name;
    public String password;
    public final String serviceCardNo;
    public final String inviteCode;
    public final String createTime;
    public int auditStatus;
    public int authStatus;
    public String carNo = "";
    public String validCard = "";
    public int points;
    public int memberLevel = 1;
    public String inviterMemberId;
    public String signStatus = "1";
    /** The driver's spells on a car (server millis {from, to}; to 0 while still on it). */
    public final List<long[]> carSpells = new ArrayList<>();

    Driver(String id, String phone, String name, String password, int auditStatus,
           String serviceCardNo, String inviteCode, String createTime) {
        this.id = id;
        this.phone = phone;
        this.name = name;
        this.password = password;
        this.auditStatus = auditStatus;
        this.serviceCardNo = serviceCardNo;
        this.inviteCode = inviteCode;
        this.createTime = createTime;
    }

    /** The login answer, snake_case as the app's LoginInfo reads it. */
    Map<String, Object> loginInfo(String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("phone", phone);
        m.put("service_card_no", serviceCardNo);
        m.put("token", token);
        m.put("auth_status", authStatus);
        m.put("mode", "0");
        m.put("car_no", carNo);
        m.put("valid_card", validCard);
        m.put("audit_status", auditStatus);
        m.put("im_user_name", "");
        m.put("im_nick_name", "");
        m.put("im_password", "");
        return m;
    }

    /** The member profile, camelCase as the app's MemberInfo reads it. */
    Map<String, Object> memberInfo(int memberType, String now) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("createTime", createTime);
        m.put("id", Integer.parseInt(id));
        m.put("inviteCode", inviteCode);
        m.put("inviterMemberId", inviterMemberId);
        m.put("memberId", id);
        m.put("memberLevel", memberLevel);
        m.put("memberType", memberType);
        m.put("nickName", name);
        m.put("phone", phone);
        m.put("pointsNumber", points);
        m.put("nextLevelPoint", memberLevel * 1000);
        m.put("serverNo", serviceCardNo);
        m.put("updateTime", now);
        m.put("title", "V" + memberLevel);
        return m;
    }
}
