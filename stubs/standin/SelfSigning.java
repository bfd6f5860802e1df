// Stand-in for the app's backend (an outside server): each driver's contract signing with the
// signing party. The signing page itself belongs to the H5 front end (the plain page under h5Web/);
// report(...) stands for the signing party's notice after that page, which the app cannot drive.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SelfSigning {
    private static final String SIGNED = "3";

    private SelfSigning() {
    }

    static void register(Backend b) {
        b.route("service-order-driver/driver/unionPay/signInfo", (body, caller) -> answer(caller, null));
        // The signing page for the driver, unless already signed (then no data).
        b.route("service-order-driver/driver/unionPay/signUrl", (body, caller) -> SIGNED.equals(caller.signStatus) ? null
                : answer(caller, b.baseUrl() + "h5Web/#/pages/driver/self-signing?serviceNo=" + caller.serviceCardNo));
    }

    /** The signing party's notice: "2" signing, "3" signed, "4" failed. */
    public static void report(Backend b, Driver d, String status) {
        synchronized (b) {
            d.signStatus = status;
        }
    }

    private static Map<String, Object> answer(Driver d, String url) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("status", d.signStatus);
        info.put("url", url);
        return info;
    }
}
