// Stand-in for the app's backend (an outside server): the drivers' wallets kept in the Backend's
// memory (balance, income orders, bank card, withdrawals, account entries) and the clear-settle
// endpoints over them. The merchant opening (a mini program), the bank settling or refusing a
// withdrawal and new income are outside parties: plain methods that tests call.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps one Wallet per driver id in memory, made on first lookup, and serves the clear-settle
 * routes from the same wallets that the test hooks change. Every balance change goes through
 * credit, which appends an account entry holding the balance after it: a withdrawal takes its
 * amount out at once, and a failed withdrawal credits it back. Incomes, entries and withdrawals
 * all draw their numbers from one shared counter, so their ids interleave. register must run
 * before addIncome or any credit, because it sets the backend whose clock stamps each record.
 * Lists in the responses come newest first and are paged by page and limit.
 */
public final class Wallets {
    /** The channel of the driver's own taxi orders; others are partners, e.g. "1001" Meituan. */
    public static final String OWN_CHANNEL = "0";
    static final Map<String, String> CHANNEL_NAMES = Map.of(OWN_CHANNEL, "出租车", "1001", "美团");
    /** The key the app and this server share for the card details (AES, URL-safe Base64). */
    static final String CARD_KEY = "qvTaxiWallet2024";

    /** An income order; withdrawable once settled, withdrawn once sent in a withdrawal. */
    public static final class Income {
        public final String orderNo;
        public final String channel;
        public final BigDecimal amount;
        public final String time;
        public String state; // "transit", "withdrawable", "withdrawn"

        Income(String orderNo, String channel, BigDecimal amount, String time, String state) {
            this.orderNo = orderNo;
            this.channel = channel;
            this.amount = amount;
            this.time = time;
            this.state = state;
        }
    }

    public static final class Withdrawal {
        public final String id;
        public final String bankName;
        public final String cardNo;
        public final BigDecimal amount;
        public final BigDecimal fee;
        public final String time;
        public int status; // 0 in progress, 1 paid, 2 failed
        public String reason = "";

        Withdrawal(String id, String bankName, String cardNo, BigDecimal amount, BigDecimal fee, String time) {
            this.id = id;
            this.bankName = bankName;
            this.cardNo = cardNo;
            this.amount = amount;
            this.fee = fee;
            this.time = time;
        }
    }

    /** An account entry: money in (+) or out (-), with the balance after it. */
    public static final class Entry {
        public final String id;
        public final String name;
        public final BigDecimal amount;
        public final BigDecimal balance;
        public final String time;
        public final String remark;

        Entry(String id, String name, BigDecimal amount, BigDecimal balance, String time, String remark) {
            this.id = id;
            this.name = name;
            this.amount = amount;
            this.balance = balance;
            this.time = time;
            this.remark = remark;
        }
    }

    /** One driver's wallet; fields are public so tests can read them. */
    public static final class Wallet {
        public BigDecimal balance = BigDecimal.ZERO.setScale(2);
        public BigDecimal fee = new BigDecimal("2.00");
        public String bankName = "";
        public String cardNo = "";
        public String cardPhone = "";
        public String identityNo;
        public boolean merchantOpen;
        public final List<Income> incomes = new ArrayList<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        public final List<Entry> entries = new ArrayList<>();

        Wallet(String identityNo) {
            this.identityNo = identityNo;
        }

        BigDecimal sum(Predicate<Income> test) {
            BigDecimal s = BigDecimal.ZERO.setScale(2);
            for (Income i : incomes) {
                if (test.test(i)) {
                    s = s.add(i.amount);
                }
            }
            return s;
        }
    }

    private final Map<String, Wallet> wallets = new HashMap<>();
    private Backend backend;
    private int nextId = 1;

    public synchronized Wallet of(Driver d) {
        return wallets.computeIfAbsent(d.id, k -> new Wallet(String.format("1101011990%08d", Integer.parseInt(d.id))));
    }

    /** An order's income arrives: in transit, or settled at once into the balance. */
    public synchronized Income addIncome(Driver d, String channel, String amount, boolean withdrawable) {
        Wallet w = of(d);
        Income i = new Income(String.format("W%06d", nextId++), channel, money(amount), backend.now(),
                withdrawable ? "withdrawable" : "transit");
        w.incomes.add(i);
        if (withdrawable) {
            credit(w, i.amount, "订单收入", i.orderNo);
        }
        return i;
    }

    /** The income of an order settles: it moves from in transit into the balance. */
    public synchronized void settleIncome(Driver d, String orderNo) {
        Wallet w = of(d);
        for (Income i : w.incomes) {
            if (i.orderNo.equals(orderNo) && i.state.equals("transit")) {
                i.state = "withdrawable";
                credit(w, i.amount, "订单收入", i.orderNo);
            }
        }
    }

    /** The driver opens a merchant account (in the mini program). */
    public synchronized void openMerchant(Driver d) {
        of(d).merchantOpen = true;
    }

    /** A card bound outside the app (the mini program). */
    public synchronized void bindCard(Driver d, String bankName, String cardNo, String phone) {
        Wallet w = of(d);
        w.merchantOpen = true;
        w.bankName = bankName;
        w.cardNo = cardNo;
        w.cardPhone = phone;
    }

    /** The bank pays a withdrawal out. */
    public synchronized void settleWithdrawal(String id) {
        find(id).status = 1;
    }

    /** The bank refuses a withdrawal: it fails with the reason and the money goes back. */
    public synchronized void failWithdrawal(Driver d, String id, String reason) {
        Withdrawal x = find(id);
        x.status = 2;
        x.reason = reason;
        credit(of(d), x.amount, "提现退回", x.id);
    }

    private Withdrawal find(String id) {
        for (Wallet w : wallets.values()) {
            for (Withdrawal x : w.withdrawals) {
                if (x.id.equals(id)) {
                    return x;
                }
            }
        }
        throw new Backend.Failure("50004", "提现记录不存在");
    }

    private void credit(Wallet w, BigDecimal amount, String name, String remark) {
        w.balance = w.balance.add(amount);
        w.entries.add(new Entry(String.format("E%06d", nextId++), name, amount, w.balance, backend.now(), remark));
    }

    static BigDecimal money(String s) {
        return new BigDecimal(s.isEmpty() ? "0" : s).setScale(2, RoundingMode.HALF_UP);
    }

    static String text(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String ownOr(String channel) {
        return channel.isEmpty() ? OWN_CHANNEL : channel;
    }

    /** The page (page from 1, limit or 10 a page) of the rows. */
    static <T> List<Map<String, Object>> page(JsonObject body, List<T> rows, Function<T, Map<String, Object>> row) {
        int size = Backend.str(body, "limit").isEmpty() ? 10 : Integer.parseInt(Backend.str(body, "limit"));
        int page = Backend.str(body, "page").isEmpty() ? 1 : Integer.parseInt(Backend.str(body, "page"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(page * size, rows.size()); i++) {
            out.add(row.apply(rows.get(i)));
        }
        return out;
    }

    /** Whether a "yyyy-MM-dd HH:mm:ss" time is inside startDate..endDate (days, inclusive; empty = open). */
    static boolean inPeriod(JsonObject body, String time) {
        String day = time.substring(0, 10);
        String from = Backend.str(body, "startDate");
        String to = Backend.str(body, "endDate");
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    static String encrypt(String json) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CARD_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getUrlEncoder().encodeToString(c.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Map<String, Object>> channels(Wallet w, String state) {
        List<Map<String, Object>> out = new ArrayList<>();
        Set<String> codes = new java.util.TreeSet<>();
        codes.add(OWN_CHANNEL);
        for (Income i : w.incomes) {
            codes.add(i.channel);
        }
        for (String code : codes) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("code", code);
            c.put("name", CHANNEL_NAMES.getOrDefault(code, code));
            c.put("amount", text(w.sum(i -> i.channel.equals(code) && i.state.equals(state))));
            out.add(c);
        }
        return out;
    }

    private static Map<String, Object> withdrawalRow(Withdrawal x) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("withdrawal_id", x.id);
        m.put("bank_name", x.bankName);
        m.put("card_no", x.cardNo);
        m.put("withdrawal", text(x.amount));
        m.put("charge", text(x.fee));
        m.put("amount", text(x.amount.subtract(x.fee)));
        m.put("apply_time", x.time);
        m.put("status", x.status);
        m.put("status_name", x.status == 0 ? "提现中" : x.status == 1 ? "已到账" : "提现失败");
        m.put("reason", x.reason);
        return m;
    }

    private static Map<String, Object> entryRow(Entry e) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", e.id);
        m.put("name", e.name);
        m.put("amount", (e.amount.signum() >= 0 ? "+" : "") + text(e.amount));
        m.put("balance", text(e.balance));
        m.put("create_time", e.time);
        m.put("remark", e.remark);
        return m;
    }

    static void register(Backend b) {
        Wallets store = b.wallets;
        store.backend = b;
        b.route("clear-settle/acc/driver-acc", (body, caller) -> {
            Wallet w = store.of(caller);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("balance", text(w.balance));
            m.put("income_in_transit", text(w.sum(i -> i.state.equals("transit"))));
            m.put("bank_name", w.bankName);
            m.put("card_no", w.cardNo);
            m.put("bid", caller.id);
            BigDecimal inProgress = BigDecimal.ZERO;
            int count = 0;
            for (Withdrawal x : w.withdrawals) {
                if (x.status == 0) {
                    inProgress = inProgress.add(x.amount);
                    count++;
                }
            }
            m.put("withdrawal", text(inProgress));
            m.put("withdrawal_times", count);
            m.put("transitChannels", channels(w, "transit"));
            m.put("balanceChannels", channels(w, "withdrawable"));
            return m;
        });
        // orderType 1: in transit, 2: withdrawable; newest first, with the total of all pages.
        b.route("clear-settle/order/get_order_list", (body, caller) -> {
            Wallet w = store.of(caller);
            String state = Backend.str(body, "orderType").equals("2") ? "withdrawable" : "transit";
            String channel = ownOr(Backend.str(body, "channel"));
            Predicate<Income> test = i -> i.channel.equals(channel) && i.state.equals(state);
            List<Income> rows = new ArrayList<>();
            for (Income i : w.incomes) {
                if (test.test(i)) {
                    rows.add(0, i);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("totalAmount", text(w.sum(test)));
            m.put("result", page(body, rows, i -> {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("check", false);
                r.put("orderNo", i.orderNo);
                r.put("finishTime", i.time);
                r.put("orderCharge", Map.of("amount", text(i.amount)));
                return r;
            }));
            return m;
        });
        b.route("clear-settle/acc/acc-card-detail", (body, caller) -> {
            Wallet w = store.of(caller);
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("card_no", w.cardNo);
            card.put("phone", w.cardPhone);
            card.put("identity_no", w.cardNo.isEmpty() ? "" : w.identityNo);
            card.put("auth_identity_no", w.identityNo);
            return encrypt(new com.google.gson.Gson().toJson(card));
        });
        b.route("clear-settle/acc/checkOpenMerchant", (body, caller) -> store.of(caller).merchantOpen);
        b.route("clear-settle/acc/bind-card", (body, caller) -> {
            Wallet w = store.of(caller);
            if (!w.merchantOpen) {
                throw new Backend.Failure("50001", "请先开通商户号");
            }
            w.cardNo = Backend.str(body, "card_no");
            w.cardPhone = Backend.str(body, "phone");
            w.bankName = "储蓄卡";
            return "";
        });
        b.route("clear-settle/acc/card-charge", (body, caller) -> {
            Wallet w = store.of(caller);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bank_name", w.bankName);
            m.put("card_no", w.cardNo);
            m.put("balance", text(w.balance));
            m.put("charge", text(w.fee));
            return m;
        });
        // The amount leaves the balance at once; the orders sent with it (orderNos) are withdrawn.
        b.route("clear-settle/acc/withdrawal", (body, caller) -> {
            Wallet w = store.of(caller);
            BigDecimal amount = money(Backend.str(body, "withdrawal"));
            if (w.cardNo.isEmpty()) {
                throw new Backend.Failure("50002", "未绑定提现账户");
            }
            if (amount.compareTo(w.balance) > 0) {
                throw new Backend.Failure("50003", "提现金额大于可提现余额");
            }
            if (amount.compareTo(w.fee) <= 0) {
                throw new Backend.Failure("50003", "提现金额需大于手续费");
            }
            Withdrawal x = new Withdrawal(String.format("T%06d", store.nextId++), w.bankName, w.cardNo, amount, w.fee, b.now());
            w.withdrawals.add(x);
            store.credit(w, amount.negate(), "提现", x.id);
            Set<String> sent = new HashSet<>();
            JsonElement nos = body.get("orderNos");
            if (nos != null && nos.isJsonArray()) {
                nos.getAsJsonArray().forEach(e -> sent.add(e.getAsString()));
            }
            for (Income i : w.incomes) {
                if (sent.contains(i.orderNo) && i.state.equals("withdrawable")) {
                    i.state = "withdrawn";
                }
            }
            return Map.of("withdrawal_id", x.id);
        });
        b.route("clear-settle/acc/withdrawal-list", (body, caller) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Withdrawal x : store.of(caller).withdrawals) {
                if (x.status == 0) {
                    out.add(0, withdrawalRow(x));
                }
            }
            return out;
        });
        b.route("clear-settle/acc/withdrawal-detail", (body, caller) -> {
            Withdrawal x = store.find(Backend.str(body, "request_id"));
            Map<String, Object> m = withdrawalRow(x);
            m.put("statusSuccess", x.status == 1);
            m.put("statusFailed", x.status == 2);
            m.put("message", x.reason);
            return m;
        });
        b.route("clear-settle/order/get_withdrawal_page_record", (body, caller) -> {
            List<Withdrawal> rows = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO.setScale(2);
            for (Withdrawal x : store.of(caller).withdrawals) {
                if (inPeriod(body, x.time)) {
                    rows.add(0, x);
                    total = total.add(x.amount);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("totalAmount", text(total));
            m.put("total", rows.size());
            m.put("result", page(body, rows, Wallets::withdrawalRow));
            return m;
        });
        b.route("clear-settle/order/get_withdrawal_detail", (body, caller) ->
                withdrawalRow(store.find(Backend.str(body, "withdrawal_id"))));
        b.route("clear-settle/acc/acc-list", (body, caller) -> {
            List<Entry> rows = new ArrayList<>();
            for (Entry e : store.of(caller).entries) {
                if (inPeriod(body, e.time)) {
                    rows.add(0, e);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", rows.size());
            m.put("result", page(body, rows, Wallets::entryRow));
            return m;
        });
        b.route("clear-settle/acc/acc-detail", (body, caller) -> {
            for (Entry e : store.of(caller).entries) {
                if (e.id.equals(Backend.str(body, "id"))) {
                    return entryRow(e);
                }
            }
            throw new Backend.Failure("50005", "账单不存在");
        });
    }
}
