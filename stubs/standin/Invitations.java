// Stand-in for the app's backend (an outside server): drivers inviting drivers. A driver who joined
// with another's invite code has that driver as inviter; join(...) stands for that registration,
// which happens outside the driver app.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Invitations {
    private Invitations() {
    }

    static void register(Backend b) {
        // Drivers with at least one invitee, most invitees first.
        b.route("service-member/member/info/invite/ranking-list", (body, caller) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Driver d : b.drivers()) {
                int count = invitees(b, d).size();
                if (count > 0) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("name", d.name);
                    row.put("inviteCount", String.valueOf(count));
                    rows.add(row);
                }
            }
            rows.sort((x, y) -> Integer.parseInt((String) y.get("inviteCount")) - Integer.parseInt((String) x.get("inviteCount")));
            return rows;
        });
        // The caller's invitees, newest first.
        b.route("service-member/member/info/invite/history/page", (body, caller) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Driver d : invitees(b, caller)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", d.name);
                row.put("status", d.auditStatus == 2 ? "已认证" : d.auditStatus == 3 || d.auditStatus == 7 ? "未通过" : "审核中");
                row.put("registerTime", d.createTime);
                rows.add(0, row);
            }
            return PointMall.page(rows, body);
        });
    }

    /** Registers that a driver joined with an invite code. */
    public static void join(Backend b, Driver invitee, String inviteCode) {
        synchronized (b) {
            for (Driver d : b.drivers()) {
                if (d.inviteCode.equals(inviteCode)) {
                    invitee.inviterMemberId = d.id;
                }
            }
        }
    }

    private static List<Driver> invitees(Backend b, Driver inviter) {
        List<Driver> invitees = new ArrayList<>();
        for (Driver d : b.drivers()) {
            if (inviter.id.equals(d.inviterMemberId)) {
                invitees.add(d);
            }
        }
        return invitees;
    }
}
