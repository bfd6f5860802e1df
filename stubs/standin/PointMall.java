// Stand-in for the app's backend (an outside server): the point mall's shop and the drivers' points.
// Seeded with categories and products (SKUs with points, stock and an attribute); grant(...) stands
// for the party that awards points (finished orders, activities), which the app cannot drive.
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class PointMall {
    private static final Map<Backend, PointMall> MALLS = new WeakHashMap<>();

    private final Backend backend;
    private final List<Map<String, Object>> categories = new ArrayList<>();
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Entry> entries = new ArrayList<>();
    private int nextId = 1;

    private static final class Product {
        final String id;
        final String categoryId;
        final String name;
        final String imgUrl;
        final String description;
        final List<Sku> skus = new ArrayList<>();
        int sold;

        Product(String id, String categoryId, String name, String imgUrl, String description) {
            this.id = id;
            this.categoryId = categoryId;
            this.name = name;
            this.imgUrl = imgUrl;
            this.description = description;
        }
    }

    private static final class Sku {
        final String id;
        final String name;
        final int points;
        int stock;
        final String attributeName;
        final String attributeValue;

        Sku(String id, String name, int points, int stock, String attributeName, String attributeValue) {
            this.id = id;
            this.name = name;
            this.points = points;
            this.stock = stock;
            this.attributeName = attributeName;
            this.attributeValue = attributeValue;
        }
    }

    /** One change of a driver's points; positive when earned. */
    private static final class Entry {
        final Driver driver;
        final String cause;
        final int points;
        final String time;

        Entry(Driver driver, String cause, int points, String time) {
            this.driver = driver;
            this.cause = cause;
            this.points = points;
            this.time = time;
        }
    }

    private PointMall(Backend backend) {
        this.backend = backend;
    }

    static void register(Backend b) {
        PointMall mall = new PointMall(b);
        synchronized (MALLS) {
            MALLS.put(b, mall);
        }
        mall.seed();
        mall.registerRoutes();
    }

    /** The point mall of a running backend. */
    public static PointMall of(Backend b) {
        synchronized (MALLS) {
            return MALLS.get(b);
        }
    }

    private void seed() {
        String daily = addCategory("生活用品");
        String digital = addCategory("数码配件");
        addProduct(daily, "车载纸巾", "<p>抽取式车载纸巾，一盒120抽。</p>", "红色", 120, 50);
        addProduct(daily, "保温杯", null, "黑色", 680, 20);
        addProduct(digital, "车载充电器", "<p>双口快充，12V/24V通用。</p>", "白色", 900, 10);
    }

    /** Adds a category (as the shop's back office would); returns its id. */
    public String addCategory(String name) {
        synchronized (backend) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", String.valueOf(nextId++));
            c.put("name", name);
            categories.add(c);
            return (String) c.get("id");
        }
    }

    /** Adds a product with one SKU (standard size, the given colour, points and stock); returns its id. */
    public String addProduct(String categoryId, String name, String description, String colour, int points, int stock) {
        synchronized (backend) {
            String id = String.valueOf(nextId++);
            Product p = new Product(id, categoryId, name, "img/" + id + "-1.png,img/" + id + "-2.png", description);
            p.skus.add(new Sku(String.valueOf(nextId++), name + " 标准款", points, stock, "颜色", colour));
            products.put(id, p);
            return id;
        }
    }

    /** The stock left of a product's first SKU. */
    public int stock(String productId) {
        synchronized (backend) {
            return products.get(productId).skus.get(0).stock;
        }
    }

    /** Awards points to a driver at a time ("yyyy-MM-dd HH:mm:ss"), e.g. for finished orders. */
    public void grant(Driver d, int points, String cause, String time) {
        synchronized (backend) {
            d.points += points;
            entries.add(new Entry(d, cause, points, time));
        }
    }

    private void registerRoutes() {
        backend.routeOpen("service-shop/shop/category-1-background/list", (body, caller) -> new ArrayList<>(categories));
        // One page of a category's products, the name containing productName when one is sent.
        backend.route("service-shop/shop/product/statistic/page", (body, caller) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Product p : products.values()) {
                if (p.categoryId.equals(Backend.str(body, "categoryId")) && p.name.contains(Backend.str(body, "productName"))) {
                    int lowest = Integer.MAX_VALUE;
                    for (Sku s : p.skus) {
                        lowest = Math.min(lowest, s.points);
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("productId", p.id);
                    row.put("productName", p.name);
                    row.put("majorImgUrl", images(p)[0]);
                    row.put("lowestPoints", String.valueOf(lowest));
                    row.put("totalSaleStockCount", String.valueOf(p.sold));
                    rows.add(row);
                }
            }
            return page(rows, body);
        });
        backend.route("service-shop/shop/product/info", (body, caller) -> {
            Product p = product(body);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("productId", p.id);
            info.put("productName", p.name);
            info.put("imgUrl", String.join(",", images(p)));
            info.put("description", p.description);
            return info;
        });
        backend.route("service-shop/shop/product-sku/list", (body, caller) -> {
            Product p = product(body);
            List<Map<String, Object>> skus = new ArrayList<>();
            for (Sku s : p.skus) {
                Map<String, Object> sku = new LinkedHashMap<>();
                sku.put("skuId", s.id);
                sku.put("skuName", s.name);
                sku.put("productId", p.id);
                sku.put("originPoints", String.valueOf(s.points));
                sku.put("dynamicData", Collections.singletonMap("stockCount", String.valueOf(s.stock)));
                Map<String, Object> attribute = new LinkedHashMap<>();
                attribute.put("attributeName", s.attributeName);
                attribute.put("attributeValue", s.attributeValue);
                sku.put("attributes", Collections.singletonList(attribute));
                skus.add(sku);
            }
            return skus;
        });
        // Redeems one unit of a SKU at its own price in points.
        backend.route("service-shop/shop/product-order/buy", (body, caller) -> {
            Product p = product(body);
            Sku sku = null;
            for (Sku s : p.skus) {
                if (s.id.equals(Backend.str(body, "skuId"))) {
                    sku = s;
                }
            }
            if (sku == null) {
                throw new Backend.Failure("50002", "商品规格不存在");
            }
            if (sku.stock <= 0) {
                throw new Backend.Failure("50003", "库存不足");
            }
            if (caller.points < sku.points) {
                throw new Backend.Failure("50004", "积分不足，当前积分" + caller.points);
            }
            sku.stock--;
            p.sold++;
            caller.points -= sku.points;
            String time = backend.now();
            entries.add(new Entry(caller, "兑换" + p.name, -sku.points, time));
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderId", String.valueOf(nextId++));
            order.put("memberId", caller.id);
            order.put("productId", p.id);
            order.put("skuId", sku.id);
            order.put("productName", p.name);
            order.put("majorImgUrl", images(p)[0]);
            order.put("totalPoints", String.valueOf(sku.points));
            order.put("createTime", time);
            orders.add(order);
            return order;
        });
        // The caller's orders, newest first.
        backend.route("service-shop/shop/product-order/page", (body, caller) -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> o : orders) {
                if (caller.id.equals(o.get("memberId"))) {
                    mine.add(0, o);
                }
            }
            return page(mine, body);
        });
        // The caller's points changes in the month dateStr ("yyyy-MM"), newest first.
        backend.route("service-member/member/points/history/details/page", (body, caller) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Entry e : monthEntries(caller, body)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("changeCause", e.cause);
                row.put("changePointsNumber", (e.points > 0 ? "+" : "") + e.points);
                row.put("createTime", e.time);
                rows.add(0, row);
            }
            return page(rows, body);
        });
        // The caller's points earned and spent in the month dateStr.
        backend.route("service-member/member/points/history/details/invite/ranking-list", (body, caller) -> {
            int earned = 0;
            int spent = 0;
            for (Entry e : monthEntries(caller, body)) {
                if (e.points > 0) {
                    earned += e.points;
                } else {
                    spent -= e.points;
                }
            }
            Map<String, Object> sums = new LinkedHashMap<>();
            sums.put("incrementPoints", earned);
            sums.put("decrementPoints", spent);
            return sums;
        });
    }

    private Product product(JsonObject body) {
        Product p = products.get(Backend.str(body, "productId"));
        if (p == null) {
            throw new Backend.Failure("50001", "商品不存在");
        }
        return p;
    }

    /** The product's image URLs on this server (the shop's image host). */
    private String[] images(Product p) {
        String[] paths = p.imgUrl.split(",");
        for (int i = 0; i < paths.length; i++) {
            paths[i] = backend.baseUrl() + paths[i];
        }
        return paths;
    }

    /** Answers GET img/ID-N.png, a product's picture: a plain placeholder (the default avatar's). */
    void serveImage(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        boolean named = false;
        synchronized (backend) {
            for (Product p : products.values()) {
                named |= Arrays.asList(p.imgUrl.split(",")).contains(path);
            }
        }
        Information.sendPng(ex, named ? Information.DEFAULT_HEAD : null);
    }

    private List<Entry> monthEntries(Driver caller, JsonObject body) {
        List<Entry> month = new ArrayList<>();
        for (Entry e : entries) {
            if (e.driver == caller && e.time.startsWith(Backend.str(body, "dateStr") + "-")) {
                month.add(e);
            }
        }
        return month;
    }

    /** One page (pageNum from 1) of rows, in the shop's page envelope. */
    static Map<String, Object> page(List<Map<String, Object>> rows, JsonObject body) {
        int size = number(body, "pageSize", 10);
        int from = (number(body, "pageNum", 1) - 1) * size;
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", rows.size());
        page.put("result", new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
        return page;
    }

    private static int number(JsonObject body, String key, int absent) {
        String value = Backend.str(body, key);
        return value.isEmpty() ? absent : (int) Double.parseDouble(value);
    }
}
