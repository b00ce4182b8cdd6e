// A replacement for the app's server, written from the app's calls (UrlParamUtil, UIHttp, DataToUI, resbean): shop state and business calls.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of a replacement for the app's server, written from the app's calls (UrlParamUtil, UIHttp,
 * DataToUI and the resbean classes), not from any real service. This class holds the in-memory
 * state (loaded from seed.json on the classpath) and the business calls: goods, buying, selling,
 * wallet, addresses, profile, the SMS outbox and the back-office steps. Money is integer fen.
 * Callers hold the StubServer lock.
 */
class Shop {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final int PAY_SECONDS = 15 * 60, MAIL_SECONDS = 24 * 3600, SMS_SECONDS = 5 * 60;
    static final SecureRandom RANDOM = new SecureRandom();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    static class User { long id; String phone, nickName, avatar, gender, birthday, realName, idCard, wdAccount, wdName, wxId, aliId; int balance; boolean abnormal; }
    static class Address { long id, userId; String name, phone, details, place; double latitude, longitude; boolean defaulted; }
    static class Attr { int attrDictId, seq; String attrDictName, attrUnit; List<String> attrValue; }
    static class Series { int id, fee; String name, logo; List<Attr> attrs; }
    static class Brand { long id; String name, logo; List<Series> series; }
    static class Product { long id, brandId; int seriesId, price, stock, sales, minGuidePrice, maxGuidePrice, exFactoryPrice; String name, cover; Map<String, String> attrs; List<String> headPic, detailPic; }
    static class Banner { String pic, name, path; }
    static class Listing { String bid, stage, createTime, name, cover; long userId, brandId, productId; int seriesId, salePrice, incomePrice, totalQuantity, surplusQuantity; }
    static class Part { String hangBid; long sellerId; int qty, price; }
    static class Item { String time, content; }
    static class Logistics { String name, trackingNo, status; List<Item> items = new ArrayList<>(); }
    static class Log { String createTime, descPrefix, descSuffix; }
    static class Feedback { String context, pics, contactPhone, contactName, createTime; }
    static class Refund { int shouldPayment, actualPayment, amount; String finishTime; }
    static class BuyOrder { String bid, oldBid, stage, createTime, payType, payChannel; long userId, productId, payDeadline; int quantity, payLeft, reminders; Address address; List<Part> parts; Logistics logistics; List<Log> logs = new ArrayList<>(); Feedback feedback; Refund refund; }
    static class DealOrder { String bid, stage, createTime, closeReason, closeTime, buyBid, hangBid; long sellerId, buyerId, productId, mailDeadline; int qty, salePrice, incomePrice, mailLeft; Logistics logistics; }
    static class Flow { long userId; String type, title, createTime; int amount; }
    static class Company { String contact, phone, address; }

    // seed.json has these keys
    Company companyAddress;
    List<User> users;
    List<Address> addresses;
    List<Brand> brands;
    List<Product> products;
    List<Banner> banners;
    List<Listing> listings;
    List<BuyOrder> buyOrders;
    List<DealOrder> dealOrders;
    List<Flow> flows;
    transient long nextId = 10001;
    /** phone -> {scene, code, expiry millis}, newest last */
    transient Map<String, List<String[]>> sms = new HashMap<>();

    static Shop load() {
        Shop s = GSON.fromJson(new InputStreamReader(Shop.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Shop.class);
        s.sms = new HashMap<>();
        s.nextId = 10001;
        long now = System.currentTimeMillis();
        for (Product p : s.products) {
            if (p.name == null) p.name = s.productName(s.brand(p.brandId), s.series(s.brand(p.brandId), p.seriesId), p.attrs);
        }
        for (Listing l : s.listings) s.fillListing(l, s.product(l.productId));
        for (BuyOrder o : s.buyOrders) {
            o.payDeadline = now + o.payLeft * 1000L;
            if (o.createTime == null) o.createTime = LocalDateTime.now().minusSeconds(PAY_SECONDS - o.payLeft).format(TIME);
            for (Part part : o.parts) part.sellerId = part.hangBid == null ? 0 : s.listing(part.hangBid).userId;
        }
        for (DealOrder d : s.dealOrders) {
            d.mailDeadline = now + d.mailLeft * 1000L;
            if (d.createTime == null) d.createTime = LocalDateTime.now().minusSeconds(MAIL_SECONDS - d.mailLeft).format(TIME);
            d.incomePrice = s.listing(d.hangBid).incomePrice;
            if (d.buyBid != null) d.buyerId = s.buyOrder(d.buyBid).userId;
        }
        return s;
    }

    //===================================helpers======================================
    static ApiError fail(String desc) {
        return new ApiError(4000000, desc);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String str(JsonObject b, String key) {
        JsonElement e = b == null ? null : b.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static long num(JsonObject b, String key, long def) {
        return Math.round(dbl(str(b, key), def));
    }

    static double dbl(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String yuan(int fen) {
        return fen % 100 == 0 ? "" + fen / 100 : String.format("%.2f", fen / 100.0);
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static <T> List<T> newestFirst(List<T> list) {
        List<T> r = new ArrayList<>(list);
        java.util.Collections.reverse(r);
        return r;
    }

    static JsonObject page(List<JsonElement> all, JsonObject b) {
        int current = (int) Math.max(1, num(b, "current", 1)), size = (int) Math.max(1, num(b, "size", 10));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) records.add(all.get(i));
        return obj("records", records, "total", all.size(), "size", size, "current", current, "pages", (all.size() + size - 1) / size);
    }

    String id(String prefix) {
        return prefix + nextId++;
    }

    static <T> T find(List<T> list, Predicate<T> test) {
        for (T x : list) if (test.test(x)) return x;
        return null;
    }

    User user(long id) { return find(users, u -> u.id == id); }
    User userByPhone(String phone) { return find(users, u -> u.phone.equals(phone)); }
    Brand brand(long id) { return find(brands, b -> b.id == id); }
    Series series(Brand b, long id) { return b == null ? null : find(b.series, s -> s.id == id); }
    Product product(long id) { return find(products, p -> p.id == id); }
    Listing listing(String bid) { return find(listings, l -> l.bid.equals(bid)); }
    BuyOrder buyOrder(String bid) { return find(buyOrders, o -> o.bid.equals(bid)); }
    DealOrder deal(String bid) { return find(dealOrders, d -> d.bid.equals(bid)); }

    /** x must exist and (unless u is null, the back office) belong to u */
    static <T> T mine(T x, User u, long owner, String missing) {
        if (x == null || (u != null && owner != u.id)) throw fail(missing);
        return x;
    }

    Product productOf(JsonObject b, String key) { return mine(product(num(b, key, -1)), null, 0, "商品不存在"); }
    BuyOrder order(User u, String bid) { BuyOrder o = buyOrder("" + bid); return mine(o, u, o == null ? 0 : o.userId, "订单不存在"); }
    Listing myListing(User u, String bid) { Listing l = listing("" + bid); return mine(l, u, l == null ? 0 : l.userId, "挂单不存在"); }
    DealOrder deal(User u, String bid) { DealOrder d = deal("" + bid); return mine(d, u, d == null ? 0 : d.sellerId, "订单不存在"); }

    /** "<品牌> <系列> <值><单位> ..." in attribute order, so the sell screen can pre-select them */
    String productName(Brand b, Series s, Map<String, String> attrs) {
        StringBuilder sb = new StringBuilder(b.name + " " + s.name);
        for (Attr a : s.attrs) {
            String v = attrs.get("" + a.attrDictId);
            if (v != null) sb.append(' ').append(v).append(a.attrUnit);
        }
        return sb.toString();
    }

    void fillListing(Listing l, Product p) {
        Brand b = brand(l.brandId = p == null ? l.brandId : p.brandId);
        Series s = series(b, l.seriesId = p == null ? l.seriesId : p.seriesId);
        if (p != null) l.name = p.name;
        l.cover = p != null ? p.cover : s.logo;
        l.incomePrice = l.salePrice - (int) ((long) l.salePrice * s.fee / 10000);
    }

    JsonObject company() {
        return obj("contact", companyAddress.contact, "phone", companyAddress.phone, "address", companyAddress.address);
    }

    /** an entity filled from field name / value pairs */
    static <T> T make(Class<T> type, Object... kv) {
        return GSON.fromJson(obj(kv), type);
    }

    void flow(User u, String type, String title, int amount) {
        flows.add(make(Flow.class, "userId", u.id, "type", type, "title", title, "amount", amount, "createTime", now()));
    }

    void log(BuyOrder o, String prefix, String suffix) {
        o.logs.add(make(Log.class, "createTime", now(), "descPrefix", prefix, "descSuffix", suffix));
    }

    static void track(Logistics g, String status, String content) {
        g.items.add(0, make(Item.class, "time", now(), "content", content));
        g.status = status;
    }

    static long left(long deadline) {
        return Math.max(0, (deadline - System.currentTimeMillis()) / 1000);
    }

    /** Pay and mail time limits run out lazily: called before every request. */
    void sweep() {
        long now = System.currentTimeMillis();
        for (BuyOrder o : buyOrders) if ("WAIT_PAY".equals(o.stage) && o.payDeadline <= now) cancelUnpaid(o, "超时未支付");
        for (DealOrder d : dealOrders) if ("WAIT_MAIL".equals(d.stage) && d.mailDeadline <= now) closeDeal(d, "卖家超时未邮寄");
    }

    //===================================SMS======================================
    JsonElement sendSms(String phone, String scene) {
        if (phone == null || !phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        if (!Arrays.asList("LOGIN", "BOUND_PHONE", "BOUND_WITHDRAWAL_ACCOUNT").contains(scene)) throw fail("验证码类型错误");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        sms.computeIfAbsent(phone, k -> new ArrayList<>()).add(new String[]{scene, code, "" + (System.currentTimeMillis() + SMS_SECONDS * 1000L)});
        System.out.println("[sms] " + phone + " " + scene + " 验证码 " + code);
        return obj("phone", phone, "scene", scene, "expireIn", SMS_SECONDS);
    }

    String lastSmsCode(String phone) {
        List<String[]> list = sms.get(phone);
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1)[1];
    }

    void checkSms(String phone, String scene, String code) {
        List<String[]> list = sms.get(phone);
        String[] last = null;
        if (list != null) for (String[] s : list) if (s[0].equals(scene)) last = s;
        if (last == null || empty(code) || !last[1].equals(code.trim())) throw fail("验证码错误");
        if (Long.parseLong(last[2]) < System.currentTimeMillis()) throw fail("验证码已过期，请重新获取");
        list.remove(last);
    }

    User userForPhone(String phone) {
        User u = userByPhone(phone);
        if (u == null) users.add(u = make(User.class, "id", users.stream().mapToLong(x -> x.id).max().orElse(0) + 1, "phone", phone,
                "nickName", "用户" + phone.substring(7), "avatar", "avatar_" + phone.substring(7) + ".png", "gender", "UNKOWN", "birthday", ""));
        return u;
    }

    //===================================user======================================
    JsonElement userInfo(User u) {
        return obj("phone", u.phone, "nickName", u.nickName, "avatar", u.avatar, "gender", u.gender, "birthday", u.birthday);
    }

    JsonElement updateInfo(User u, JsonObject b) {
        String nick = str(b, "nickName"), gender = str(b, "gender");
        if (nick != null && empty(nick)) throw fail("昵称不能为空");
        if (gender != null && !Arrays.asList("MALE", "FEMALE", "UNKOWN").contains(gender)) throw fail("性别不正确");
        if (nick != null) u.nickName = nick.trim();
        if (!empty(str(b, "avatar"))) u.avatar = str(b, "avatar");
        if (gender != null) u.gender = gender;
        if (str(b, "birthday") != null) u.birthday = str(b, "birthday");
        return userInfo(u);
    }

    JsonElement bindState(User u) {
        JsonElement auth = u.realName == null ? JsonNull.INSTANCE
                : obj("name", u.realName, "idCard", u.idCard.substring(0, 4) + "**********" + u.idCard.substring(14));
        return obj("authentication", auth, "wxBound", u.wxId != null, "alipayBound", u.aliId != null);
    }

    JsonElement realName(User u, JsonObject b) {
        String name = str(b, "name"), idCard = str(b, "idCard");
        if (u.realName != null) throw fail("已完成实名认证");
        if (empty(name)) throw fail("请输入真实姓名");
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) throw fail("身份证号格式不正确");
        u.realName = name.trim();
        u.idCard = idCard.toUpperCase();
        return bindState(u);
    }

    /** kind "wx" or "ali": links a third-party identity to the signed-in account */
    JsonElement bindIdentity(User u, String kind, String identity) {
        if (empty(identity)) throw fail("授权失败，请重试");
        for (User x : users) {
            if (x != u && identity.equals("wx".equals(kind) ? x.wxId : x.aliId)) throw fail("wx".equals(kind) ? "该微信已绑定其他账号" : "该支付宝已绑定其他账号");
        }
        if ("wx".equals(kind)) u.wxId = identity;
        else u.aliId = identity;
        return bindState(u);
    }

    //===================================wallet======================================
    JsonElement account(User u) {
        return u.wdAccount == null ? JsonNull.INSTANCE : obj("account", u.wdAccount, "name", u.wdName);
    }

    JsonElement bindAccount(User u, JsonObject b) {
        if (empty(str(b, "account"))) throw fail("支付宝账户不能为空");
        if (empty(str(b, "name"))) throw fail("真实姓名不能为空");
        checkSms(u.phone, "BOUND_WITHDRAWAL_ACCOUNT", str(b, "code"));
        u.wdAccount = str(b, "account").trim();
        u.wdName = str(b, "name").trim();
        return account(u);
    }

    JsonElement withdraw(User u, JsonObject b) {
        if (u.realName == null) throw new ApiError(4000102, "提现前请先完成实名认证");
        if (u.wdAccount == null) throw fail("请先绑定提现账户");
        if (!u.wdAccount.equals(str(b, "account"))) throw fail("提现账户与绑定的账户不一致");
        long amount = num(b, "amount", 0);
        if (amount <= 0) throw fail("提现金额必须大于0");
        if (amount > u.balance) throw fail("提现金额超过可提现余额");
        u.balance -= amount;
        flow(u, "WITHDRAWAL", "提现到支付宝 " + u.wdAccount, (int) amount);
        return obj("amount", amount, "balance", u.balance);
    }

    JsonElement flowList(User u, JsonObject b) {
        List<JsonElement> all = new ArrayList<>();
        for (Flow f : newestFirst(flows)) {
            if (f.userId == u.id) all.add(obj("type", f.type, "title", f.title, "amount", f.amount, "createTime", f.createTime));
        }
        return page(all, b);
    }

    //===================================address======================================
    JsonObject addressJson(Address a, String areaKey) {
        return obj("id", a.id, "name", a.name, "phone", a.phone, "details", a.details, areaKey, a.place,
                "latitude", a.latitude, "longitude", a.longitude, "defaulted", a.defaulted);
    }

    JsonElement defaultAddress(User u) {
        for (Address a : addresses) if (a.userId == u.id && a.defaulted) return addressJson(a, "region");
        return JsonNull.INSTANCE;
    }

    JsonElement addressList(User u, JsonObject b) {
        List<JsonElement> all = new ArrayList<>();
        for (Address a : addresses) if (a.userId == u.id) all.add(addressJson(a, "place"));
        return page(all, b);
    }

    static Address readAddress(JsonObject b) {
        if (b == null || empty(str(b, "name"))) throw fail("请输入收货人姓名");
        if (empty(str(b, "phone"))) throw fail("请输入收货人电话");
        if (empty(str(b, "place")) && empty(str(b, "details"))) throw fail("请输入详细地址");
        return make(Address.class, "name", str(b, "name"), "phone", str(b, "phone"), "details", str(b, "details"), "place", str(b, "place"),
                "latitude", dbl(str(b, "latitude"), 0), "longitude", dbl(str(b, "longitude"), 0));
    }

    void makeDefault(User u, Address a) {
        for (Address x : addresses) if (x.userId == u.id) x.defaulted = x == a;
    }

    JsonElement addAddress(User u, JsonObject b) {
        Address a = readAddress(b);
        a.id = addresses.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
        a.userId = u.id;
        boolean first = addresses.stream().noneMatch(x -> x.userId == u.id);
        addresses.add(a);
        if (first || "true".equals(str(b, "defaulted"))) makeDefault(u, a);
        return addressJson(a, "place");
    }

    Address myAddress(User u, String id) {
        for (Address a : addresses) if (a.userId == u.id && ("" + a.id).equals(id)) return a;
        throw fail("地址不存在");
    }

    JsonElement updateAddress(User u, JsonObject b) {
        Address a = readAddress(b), old = myAddress(u, str(b, "id"));
        a.id = old.id;
        a.userId = u.id;
        a.defaulted = old.defaulted;
        addresses.set(addresses.indexOf(old), a);
        if ("true".equals(str(b, "defaulted"))) makeDefault(u, a);
        return addressJson(a, "place");
    }

    JsonElement deleteAddress(User u, String id) {
        Address a = myAddress(u, id);
        addresses.remove(a);
        if (a.defaulted) addresses.stream().filter(x -> x.userId == u.id).findFirst().ifPresent(x -> x.defaulted = true);
        return obj("id", a.id);
    }

    //===================================goods======================================
    int stockOf(Product p) {
        int n = 0;
        for (Part o : offers(p, null)) n += o.qty;
        return n;
    }

    /** bottles held for unpaid orders (other than except) from one listing, or from the platform's stock when hangBid is null */
    int reserved(BuyOrder except, long productId, String hangBid) {
        int n = 0;
        for (BuyOrder o : buyOrders) {
            if (o == except || o.productId != productId || !"WAIT_PAY".equals(o.stage)) continue;
            for (Part x : o.parts) if (java.util.Objects.equals(x.hangBid, hangBid)) n += x.qty;
        }
        return n;
    }

    /** what can still be bought of a product, cheapest first: listings in sale plus the platform's own stock */
    List<Part> offers(Product p, BuyOrder except) {
        List<Part> all = new ArrayList<>();
        for (Listing l : listings) {
            int n = "IN_SALE".equals(l.stage) && l.productId == p.id ? l.surplusQuantity - reserved(except, p.id, l.bid) : 0;
            if (n > 0) all.add(part(l.bid, l.userId, n, l.salePrice));
        }
        int own = p.stock - reserved(except, p.id, null);
        if (own > 0) all.add(part(null, 0, own, p.price));
        all.sort(Comparator.comparingInt(x -> x.price));
        return all;
    }

    static Part part(String hangBid, long sellerId, int qty, int price) {
        return make(Part.class, "hangBid", hangBid, "sellerId", sellerId, "qty", qty, "price", price);
    }

    List<Part> allocate(Product p, long qty) {
        if (qty < 1) throw fail("请选择购买数量");
        if (qty > stockOf(p)) throw fail("购买数量超过库存");
        List<Part> r = new ArrayList<>();
        for (Part o : offers(p, null)) {
            int n = (int) Math.min(qty, o.qty);
            if (n > 0) r.add(part(o.hangBid, o.sellerId, n, o.price));
            qty -= n;
        }
        return r;
    }

    int priceOf(Product p) {
        List<Part> o = offers(p, null);
        return o.isEmpty() ? p.price : o.get(0).price;
    }

    static int total(List<Part> parts) {
        int t = 0;
        for (Part p : parts) t += p.qty * p.price;
        return t;
    }

    JsonElement banners(String base) {
        JsonArray a = new JsonArray();
        for (Banner b : banners) a.add(obj("pic", b.pic, "name", b.name, "path", b.path.startsWith("http") ? b.path : base + b.path));
        return a;
    }

    JsonElement brandList(JsonObject b) {
        List<JsonElement> all = new ArrayList<>();
        for (Brand x : brands) all.add(obj("id", x.id, "name", x.name, "logo", x.logo));
        return page(all, b);
    }

    JsonElement brandSeries(String brandId) {
        Brand b = brand(Math.round(dbl(brandId, -1)));
        if (b == null) throw fail("品牌不存在");
        if (b.series.isEmpty()) throw fail("该品牌暂无可出售的系列");
        JsonArray a = new JsonArray();
        for (Series s : b.series) {
            JsonArray attrs = new JsonArray();
            for (Attr x : s.attrs) attrs.add(obj("attrDictId", x.attrDictId, "attrDictName", x.attrDictName, "attrUnit", x.attrUnit, "seq", x.seq, "attrValue", x.attrValue));
            a.add(obj("id", s.id, "name", s.name, "fee", s.fee, "logo", s.logo, "seriesAttrVOList", attrs));
        }
        return a;
    }

    /** hot list (brandId null: every product, best sellers first) or one brand's goods */
    JsonElement productList(JsonObject b, String brandId) {
        List<Product> list = new ArrayList<>(products);
        list.sort(Comparator.comparingInt((Product p) -> -p.sales).thenComparingLong(p -> p.id));
        List<JsonElement> all = new ArrayList<>();
        for (Product p : list) {
            if (brandId == null || ("" + p.brandId).equals(brandId)) all.add(obj("id", p.id, "name", p.name, "cover", p.cover, "price", priceOf(p), "stock", stockOf(p)));
        }
        return page(all, b);
    }

    JsonElement goodsDetail(String id) {
        Product p = productOf(obj("productId", id), "productId");
        return obj("id", p.id, "name", p.name, "price", priceOf(p), "sales", p.sales, "headPic", p.headPic, "detailPic", p.detailPic,
                "cover", p.cover, "brandId", "" + p.brandId, "brandName", brand(p.brandId).name, "stock", stockOf(p));
    }

    JsonElement sellers(String id) {
        Product p = productOf(obj("productId", id), "productId");
        JsonArray a = new JsonArray();
        for (Part o : offers(p, null)) a.add(seller(o, o.qty));
        return a;
    }

    JsonObject seller(Part o, int qty) {
        User s = user(o.sellerId);
        return obj("userName", s == null ? "平台自营" : s.nickName, "avatar", s == null ? "platform.png" : s.avatar,
                "salePrice", o.price, "saleQuantity", qty, "totalPrice", o.price * qty);
    }

    JsonElement quote(JsonObject b) {
        Product p = productOf(b, "productId");
        long qty = num(b, "quantity", 0);
        return obj("productId", p.id, "quantity", qty, "totalPrice", total(allocate(p, qty)));
    }

    JsonElement guidePrice(JsonObject b) {
        Product p = match(num(b, "brandId", -1), num(b, "seriesId", -1), b.getAsJsonArray("productAttrQueVOList"));
        return p == null ? JsonNull.INSTANCE
                : obj("id", p.id, "name", p.name, "minGuidePrice", p.minGuidePrice, "maxGuidePrice", p.maxGuidePrice, "exFactoryPrice", p.exFactoryPrice);
    }

    Product match(long brandId, long seriesId, JsonArray attrs) {
        for (Product p : products) {
            boolean ok = p.brandId == brandId && p.seriesId == seriesId && attrs != null;
            for (int i = 0; ok && i < attrs.size(); i++) {
                JsonObject a = attrs.get(i).getAsJsonObject();
                ok = ("" + str(a, "attrValue")).equals(p.attrs.get(str(a, "attrDictId")));
            }
            if (ok) return p;
        }
        return null;
    }

    //===================================buying======================================
    static final String[] TABS = {null, "WAIT_PAY", "WAIT_SEND", "WAIT_SIGN", "FINISHED", "AFTER_SALE", "CANCEL"};

    JsonElement prepare(User u, JsonObject b) {
        Product p = productOf(b, "productId");
        List<Part> parts = allocate(p, num(b, "quantity", 0));
        BuyOrder o = make(BuyOrder.class, "bid", id("B"), "userId", u.id, "productId", p.id, "quantity", num(b, "quantity", 0),
                "stage", "WAIT_PAY", "createTime", now(), "payDeadline", System.currentTimeMillis() + PAY_SECONDS * 1000L, "parts", parts);
        log(o, "订单已创建", "请在" + PAY_SECONDS / 60 + "分钟内完成支付");
        buyOrders.add(o);
        return prepareView(o);
    }

    JsonElement prepareView(BuyOrder o) {
        Product p = product(o.productId);
        JsonArray parts = new JsonArray();
        for (Part x : o.parts) parts.add(seller(x, x.qty));
        return obj("bid", o.bid, "productCover", p.cover, "brandName", brand(p.brandId).name, "productName", p.name,
                "productQuantity", o.quantity, "totalPrice", total(o.parts), "payTime", left(o.payDeadline),
                "createTime", o.createTime, "hangOrderVOList", parts);
    }

    JsonElement waitPayOrder(User u, String bid) {
        BuyOrder o = order(u, bid);
        if (!"WAIT_PAY".equals(o.stage)) throw fail(o.stage.startsWith("CANCEL") ? "订单已取消" : "订单已支付");
        return prepareView(o);
    }

    JsonElement orderAddress(User u, String bid, JsonObject b) {
        BuyOrder o = order(u, bid);
        if (!"WAIT_PAY".equals(o.stage)) throw fail("订单已支付，不能修改地址");
        o.address = readAddress(b);
        return obj("bid", o.bid);
    }

    /** Each part must still be on offer when the order is paid. */
    void checkParts(BuyOrder o) {
        for (Part x : o.parts) {
            Listing l = x.hangBid == null ? null : listing(x.hangBid);
            int have = l == null ? product(o.productId).stock : "IN_SALE".equals(l.stage) ? l.surplusQuantity : 0;
            if (have - reserved(o, o.productId, x.hangBid) < x.qty) throw fail("库存不足，请重新下单");
        }
    }

    JsonElement pay(User u, JsonObject b, String payId) {
        BuyOrder o = order(u, str(b, "buyOrderBid"));
        if (!"WAIT_PAY".equals(o.stage)) throw fail(o.stage.startsWith("CANCEL") ? "订单已超时取消" : "订单已支付");
        JsonObject addr = b.getAsJsonObject("addressAddVO");
        if (addr != null && !empty(str(addr, "name"))) o.address = readAddress(addr);
        if (o.address == null) throw fail("请添加收货地址");
        checkParts(o);
        int total = total(o.parts);
        String type = str(b, "payType");
        if ("1".equals(type)) {
            if (u.balance < total) throw fail("余额不足");
            u.balance -= total;
            flow(u, "BUY_ORDER", "购买 " + product(o.productId).name, total);
            paid(o, "余额支付");
            return obj("bid", o.bid, "payType", type, "paid", true, "orderInfo", null, "balance", u.balance);
        }
        if ("2".equals(type)) {
            o.payChannel = "支付宝支付";
            String biz = "{\"out_trade_no\":\"" + o.bid + "\",\"total_amount\":\"" + yuan(total) + "\",\"subject\":\"" + product(o.productId).name + "\"}";
            String info = "app_id=2021000000000001&biz_content=" + java.net.URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + now().replace(' ', '+') + "&version=1.0";
            // Alipay's app payment expects the sign field to be an RSA2 signature over the other
            // parameters of the order string; this stub appends the given payId as the sign, so
            // the value does not depend on the order string.
            return obj("bid", o.bid, "payType", type, "paid", false, "orderInfo", info + "&sign=" + payId);
        }
        if ("3".equals(type)) {
            o.payChannel = "微信支付";
            // In WeChat's app payment, prepayId is issued by WeChat when the order is placed, and
            // sign is computed over the other fields. This stub cuts both from the given payId
            // instead.
            JsonObject info = obj("appId", "wx0000000000000000", "partnerId", "1900000109", "prepayId", "wx" + payId.substring(0, 30),
                    "packageValue", "Sign=WXPay", "nonceStr", hex(16), "timeStamp", "" + System.currentTimeMillis() / 1000, "sign", payId.substring(30).toUpperCase());
            return obj("bid", o.bid, "payType", type, "paid", false, "orderInfo", info);
        }
        throw fail("支付方式错误");
    }

    /** payment arrived: stock moves, sellers get deal orders to mail their bottles */
    void paid(BuyOrder o, String payType) {
        checkParts(o);
        Product p = product(o.productId);
        for (Part x : o.parts) {
            if (x.hangBid == null) {
                p.stock -= x.qty;
                continue;
            }
            Listing l = listing(x.hangBid);
            l.surplusQuantity -= x.qty;
            if (l.surplusQuantity == 0) l.stage = "SOLD_OUT";
            dealOrders.add(make(DealOrder.class, "bid", id("D"), "stage", "WAIT_MAIL", "createTime", now(), "buyBid", o.bid, "hangBid", l.bid,
                    "sellerId", l.userId, "buyerId", o.userId, "productId", p.id, "qty", x.qty, "salePrice", x.price, "incomePrice", l.incomePrice,
                    "mailDeadline", System.currentTimeMillis() + MAIL_SECONDS * 1000L));
        }
        p.sales += o.quantity;
        o.stage = "WAIT_SEND";
        o.payType = payType;
        log(o, "支付成功", payType + " ¥" + yuan(total(o.parts)));
    }

    JsonElement payState(User u, String bid) {
        BuyOrder o = order(u, bid);
        if ("WAIT_PAY".equals(o.stage)) throw new ApiError(4000201, "暂未查询到支付信息");
        if ("CANCEL_TIMEOUT".equals(o.stage)) throw fail("订单已取消");
        return obj("bid", o.bid, "paid", true, "payType", o.payType, "stage", o.stage);
    }

    JsonElement buyList(User u, int tab, JsonObject b) {
        if (tab < 1 || tab > 6) throw fail("订单类型错误");
        List<JsonElement> all = new ArrayList<>();
        for (BuyOrder o : newestFirst(buyOrders)) {
            if (o.userId != u.id || !o.stage.startsWith(TABS[tab])) continue;
            Product p = product(o.productId);
            int total = total(o.parts);
            all.add(obj("bid", o.bid, "orderType", "CANCEL_TIMEOUT".equals(o.stage) ? "1" : "CANCEL_REFUND".equals(o.stage) ? "2" : null,
                    "stage", o.stage, "productCover", p.cover, "brandName", brand(p.brandId).name, "productName", p.name,
                    "productPrice", total / o.quantity, "totalPrice", total, "productQuantity", o.quantity));
        }
        return page(all, b);
    }

    JsonElement orderDetail(User u, String bid) {
        BuyOrder o = order(u, bid);
        Product p = product(o.productId);
        Address a = o.address;
        int total = total(o.parts);
        // the orders the platform matched anew for this one (a seller failed it): the buyer's own orders, with their seller
        JsonArray matched = new JsonArray();
        for (BuyOrder m : buyOrders) {
            if (!o.bid.equals(m.oldBid)) continue;
            User seller = user(m.parts.get(0).sellerId);
            matched.add(obj("avatar", seller == null ? "platform.png" : seller.avatar, "userName", seller == null ? "平台自营" : seller.nickName,
                    "productQuantity", m.quantity, "productPrice", total(m.parts) / m.quantity, "bid", m.bid, "stage", m.stage));
        }
        JsonArray logs = new JsonArray();
        for (Log l : newestFirst(o.logs)) logs.add(GSON.toJsonTree(l));
        return obj("bid", o.bid, "oldBid", o.oldBid, "stage", o.stage, "hasFeedback", o.feedback != null,
                "addressInfoVO", a == null ? obj("fullAddress", "", "name", "", "phone", "")
                        : obj("fullAddress", (a.place == null ? "" : a.place) + (a.details == null ? "" : a.details), "name", a.name, "phone", a.phone),
                "productCover", p.cover, "brandName", brand(p.brandId).name, "productName", p.name, "productPrice", total / o.quantity,
                "productQuantity", o.quantity, "totalPrice", total, "refundInfoVO", o.refund, "matchDealOrderVOList", matched.size() == 0 ? null : matched,
                "dealOrderLogInfoList", logs, "logisticsDTO", o.logistics, "createTime", o.createTime,
                "payType", o.payType == null ? "未支付" : o.payType, "payTime", "WAIT_PAY".equals(o.stage) ? left(o.payDeadline) : 0,
                "reminders", o.reminders);
    }

    JsonElement remind(User u, JsonObject b) {
        BuyOrder o = order(u, str(b, "bid"));
        if (!"WAIT_SEND".equals(o.stage)) throw fail("只有待发货的订单可以提醒发货");
        o.reminders++;
        log(o, "已提醒发货", "第" + o.reminders + "次提醒");
        return obj("bid", o.bid, "reminders", o.reminders);
    }

    JsonElement sign(User u, String bid) {
        BuyOrder o = order(u, bid);
        if (!"WAIT_SIGN".equals(o.stage)) throw fail("订单当前不能签收");
        o.stage = "FINISHED";
        track(o.logistics, "RECEIVED", "买家已签收");
        log(o, "已签收", "交易完成");
        return obj("bid", o.bid, "stage", o.stage);
    }

    JsonElement feedback(User u, JsonObject b) {
        BuyOrder o = order(u, str(b, "dealOrderBid"));
        if (!Arrays.asList("WAIT_SEND", "WAIT_SIGN", "FINISHED").contains(o.stage)) throw fail("当前订单不能申请售后");
        if (o.feedback != null) throw fail("该订单已提交过售后");
        if (empty(str(b, "context"))) throw fail("请输入申诉内容");
        if (empty(str(b, "contactPhone"))) throw fail("请输入手机号");
        o.feedback = make(Feedback.class, "context", str(b, "context"), "pics", str(b, "pics"), "contactPhone", str(b, "contactPhone"),
                "contactName", str(b, "contactName"), "createTime", now());
        o.stage = "AFTER_SALE";
        log(o, "已提交售后申请", "等待平台处理");
        return obj("bid", o.bid, "stage", o.stage);
    }

    JsonElement feedbackDetail(User u, String bid) {
        BuyOrder o = order(u, bid);
        if (o.feedback == null) throw fail("该订单没有售后记录");
        Product p = product(o.productId);
        int total = total(o.parts);
        return obj("dealOrderInfo", obj("productCover", p.cover, "brandName", brand(p.brandId).name, "productName", p.name,
                        "productPrice", yuan(total / o.quantity), "productQuantity", o.quantity, "totalPrice", "" + total, "bid", o.bid,
                        "createTime", o.createTime, "payType", o.payType),
                "context", o.feedback.context, "pics", o.feedback.pics, "contactPhone", o.feedback.contactPhone,
                "contactName", o.feedback.contactName, "createTime", o.feedback.createTime);
    }

    //===================================selling======================================
    JsonElement commitListing(User u, JsonObject b) {
        if (u.realName == null) throw new ApiError(4000102, "出售前请先完成实名认证");
        Brand brand = brand(num(b, "brandId", -1));
        if (brand == null) throw fail("品牌不存在");
        Series s = series(brand, num(b, "seriesId", -1));
        if (s == null) throw fail("系列不存在");
        long qty = num(b, "totalQuantity", 0), price = num(b, "price", 0);
        if (qty <= 0) throw fail("请添加售卖数量");
        if (price <= 0) throw fail("请输入价格");
        JsonArray attrs = b.getAsJsonArray("hangOrderAttrAddVOList");
        Product p = empty(str(b, "productId")) ? match(brand.id, s.id, attrs) : productOf(b, "productId");
        if (p != null && (p.brandId != brand.id || p.seriesId != s.id)) throw fail("商品与所选系列不一致");
        if (p != null && price < p.exFactoryPrice) throw fail("最低价格是" + yuan(p.exFactoryPrice) + "，请不要低于此价格");
        Listing l = make(Listing.class, "bid", id("H"), "userId", u.id, "brandId", brand.id, "seriesId", s.id, "productId", p == null ? 0 : p.id,
                "salePrice", price, "totalQuantity", qty, "surplusQuantity", qty, "stage", "IN_SALE", "createTime", now());
        Map<String, String> values = new HashMap<>();
        for (int i = 0; attrs != null && i < attrs.size(); i++) values.put(str(attrs.get(i).getAsJsonObject(), "attrDictId"), str(attrs.get(i).getAsJsonObject(), "attrValue"));
        l.name = productName(brand, s, values);
        fillListing(l, p);
        listings.add(l);
        return new JsonPrimitive(l.bid);
    }

    JsonObject listingProduct(Listing l) {
        Brand b = brand(l.brandId);
        return obj("cover", l.cover, "brandName", b.name, "name", l.name, "salePrice", l.salePrice, "incomePrice", l.incomePrice,
                "totalPrice", l.salePrice * l.totalQuantity, "totalQuantity", l.totalQuantity, "surplusQuantity", l.surplusQuantity,
                "saleQuantity", l.totalQuantity - l.surplusQuantity);
    }

    JsonElement listingList(User u, JsonObject b) {
        boolean finished = "true".equals(str(b, "finished"));
        List<JsonElement> all = new ArrayList<>();
        for (Listing l : newestFirst(listings)) {
            if (l.userId != u.id || "IN_SALE".equals(l.stage) == finished) continue;
            all.add(obj("bid", l.bid, "stage", l.stage, "productCover", l.cover, "brandName", brand(l.brandId).name, "productName", l.name,
                    "totalQuantity", l.totalQuantity, "surplusQuantity", l.surplusQuantity, "salePrice", l.salePrice, "createTime", l.createTime));
        }
        return page(all, b);
    }

    JsonElement listingDetail(User u, String bid) {
        Listing l = myListing(u, bid);
        JsonArray deals = new JsonArray();
        for (DealOrder d : newestFirst(dealOrders)) {
            if (!l.bid.equals(d.hangBid)) continue;
            User buyer = user(d.buyerId);
            // a closed deal, as the listing's buyer rows name it: timed out unmailed, or failed authentication and going back
            String stage = !"CLOSED".equals(d.stage) ? d.stage : d.logistics == null ? "TIME_OUT" : "WAIT_RETURNED";
            deals.add(obj("bid", d.bid, "stage", stage, "productQuantity", d.qty, "avatar", buyer == null ? "buyer.png" : buyer.avatar,
                    "nickName", buyer == null ? "买家" : buyer.nickName));
        }
        return obj("bid", l.bid, "stage", l.stage, "createTime", l.createTime, "product", listingProduct(l), "companyAddress", company(), "dealOrders", deals);
    }

    JsonElement closeListing(User u, String bid) {
        Listing l = myListing(u, bid);
        if (!"IN_SALE".equals(l.stage)) throw fail("当前挂单不能关闭");
        l.stage = "CLOSE";
        return obj("bid", l.bid, "stage", l.stage, "surplusQuantity", l.surplusQuantity);
    }

    JsonElement dealList(User u, JsonObject b) {
        String stage = str(b, "stage");
        List<JsonElement> all = new ArrayList<>();
        for (DealOrder d : newestFirst(dealOrders)) {
            if (d.sellerId != u.id || (stage != null && !stage.equals(d.stage))) continue;
            Product p = product(d.productId);
            all.add(obj("bid", d.bid, "stage", d.stage, "productCover", p.cover, "brandName", brand(p.brandId).name, "productName", p.name,
                    "totalPrice", "" + d.salePrice * d.qty, "productQuantity", d.qty, "expireTime", "" + ("WAIT_MAIL".equals(d.stage) ? left(d.mailDeadline) : 0)));
        }
        return page(all, b);
    }

    JsonElement dealDetail(User u, String bid) {
        DealOrder d = deal(u, bid);
        Listing l = listing(d.hangBid);
        User buyer = user(d.buyerId);
        JsonObject product = listingProduct(l);
        product.addProperty("salePrice", d.salePrice);
        product.addProperty("incomePrice", d.incomePrice);
        product.addProperty("totalPrice", d.salePrice * d.qty);
        product.addProperty("totalQuantity", d.qty);
        return obj("bid", d.bid, "stage", d.stage, "closeReason", d.closeReason, "closeTime", d.closeTime, "createTime", d.createTime,
                "expireTime", "WAIT_MAIL".equals(d.stage) ? left(d.mailDeadline) : 0, "product", product, "companyAddress", company(),
                "logistics", d.logistics, "incomeTotal", d.incomePrice * d.qty,
                "buyUser", obj("userBean", obj("avatar", buyer == null ? "buyer.png" : buyer.avatar, "nickName", buyer == null ? "买家" : buyer.nickName),
                        "time", d.createTime, "stage", d.stage));
    }

    JsonElement trackingNo(User u, String bid, JsonObject b) {
        DealOrder d = deal(u, bid);
        String no = str(b, "trackingNo");
        if (!"WAIT_MAIL".equals(d.stage)) throw fail("当前订单不能填写快递单号");
        if (no == null || !no.trim().matches("[A-Za-z0-9]{6,30}")) throw fail("快递单号格式不正确");
        no = no.trim().toUpperCase();
        d.logistics = make(Logistics.class, "name", courier(no), "trackingNo", no);
        track(d.logistics, "PACKED", "卖家已寄出，快递已揽收");
        d.stage = "WAIT_IDENTIFY";
        BuyOrder o = d.buyBid == null ? null : buyOrder(d.buyBid);
        if (o != null) log(o, "卖家已寄出", "商品正在寄往平台鉴定");
        return obj("bid", d.bid, "stage", d.stage, "trackingNo", no, "courier", d.logistics.name);
    }

    static String courier(String no) {
        return no.startsWith("SF") ? "顺丰速运" : no.startsWith("JD") ? "京东物流" : no.startsWith("YT") ? "圆通速递" : no.startsWith("ZT") ? "中通快递" : "快递";
    }

    //===================================cancel and refund======================================
    void cancelUnpaid(BuyOrder o, String why) {
        o.stage = "CANCEL_TIMEOUT";
        o.refund = make(Refund.class, "shouldPayment", total(o.parts), "finishTime", now());
        log(o, "订单已取消", why);
    }

    /** gives the buyer back the money for part of a paid order; cancels it when nothing is left */
    void refund(BuyOrder o, int amount, String why) {
        if (o == null || o.payType == null) return;
        User buyer = user(o.userId);
        buyer.balance += amount;
        flow(buyer, "REFUND", "退款 " + product(o.productId).name, amount);
        if (o.refund == null) {
            o.refund = make(Refund.class, "shouldPayment", total(o.parts), "actualPayment", total(o.parts));
        }
        o.refund.amount += amount;
        o.refund.finishTime = now();
        log(o, "退款成功", why + "，退款¥" + yuan(amount) + "已退回余额");
        if (o.refund.amount >= o.refund.actualPayment) o.stage = "CANCEL_REFUND";
    }

    void closeDeal(DealOrder d, String why) {
        d.stage = "CLOSED";
        d.closeReason = why;
        d.closeTime = now();
        refund(d.buyBid == null ? null : buyOrder(d.buyBid), d.qty * d.salePrice, why);
    }

    //===================================back office======================================
    /** the platform authenticates the bottles a seller mailed in */
    JsonElement identify(String bid, boolean pass) {
        DealOrder d = deal(null, bid);
        if (!"WAIT_IDENTIFY".equals(d.stage)) throw fail("订单不在待鉴定状态");
        track(d.logistics, "RECEIVED", "平台已签收");
        if (pass) {
            d.stage = "SOLD";
            BuyOrder o = d.buyBid == null ? null : buyOrder(d.buyBid);
            if (o != null) log(o, "平台鉴定通过", "等待平台发货");
        } else {
            closeDeal(d, "鉴定未通过，商品将退回卖家");
        }
        return obj("bid", d.bid, "stage", d.stage);
    }

    /** the platform ships a buy order to the buyer */
    JsonElement ship(String bid, String courierName, String trackingNo) {
        BuyOrder o = order(null, bid);
        if (!"WAIT_SEND".equals(o.stage)) throw fail("订单不在待发货状态");
        if (empty(trackingNo)) throw fail("请输入快递单号");
        o.logistics = make(Logistics.class, "trackingNo", trackingNo.trim(), "name", empty(courierName) ? courier(trackingNo.trim()) : courierName);
        track(o.logistics, "PACKED", "平台已发货，快递已揽收");
        o.stage = "WAIT_SIGN";
        log(o, "平台已发货", o.logistics.name + " " + o.logistics.trackingNo);
        return obj("bid", o.bid, "stage", o.stage);
    }

    /** a courier step on a buy order (platform to buyer) or a deal order (seller to platform) */
    JsonElement addTrack(String bid, String content, String status) {
        Logistics g = bid != null && bid.startsWith("D") ? deal(null, bid).logistics : order(null, bid).logistics;
        if (g == null) throw fail("订单还没有物流信息");
        if (empty(content)) throw fail("请输入物流信息");
        track(g, empty(status) ? "TRANSIT" : status, content);
        return GSON.toJsonTree(g);
    }

    /** the platform pays the seller for a sold deal order */
    JsonElement settle(String bid) {
        DealOrder d = deal(null, bid);
        if (!"SOLD".equals(d.stage)) throw fail("订单不在已售出状态");
        d.stage = "FINISHED";
        User seller = user(d.sellerId);
        seller.balance += d.incomePrice * d.qty;
        flow(seller, "DEAL_ORDER", "出售 " + product(d.productId).name, d.incomePrice * d.qty);
        return obj("bid", d.bid, "stage", d.stage, "balance", seller.balance);
    }

    /** Alipay or WeChat reports a payment the app started */
    JsonElement notifyPaid(String bid) {
        // Alipay and WeChat payment notifications carry signed parameters that a server verifies
        // before it marks an order paid. This stub takes only the bid and checks no signature.
        BuyOrder o = order(null, bid);
        if (!"WAIT_PAY".equals(o.stage)) throw fail("订单不是待支付状态");
        paid(o, o.payChannel == null ? "支付宝支付" : o.payChannel);
        return obj("bid", o.bid, "stage", o.stage);
    }

    /** runs a time limit out now: an unpaid buy order or an unmailed deal order */
    JsonElement timeout(String bid) {
        if (bid != null && bid.startsWith("D")) {
            DealOrder d = deal(null, bid);
            if (!"WAIT_MAIL".equals(d.stage)) throw fail("订单不在待邮寄状态");
            closeDeal(d, "卖家超时未邮寄");
            return obj("bid", d.bid, "stage", d.stage);
        }
        BuyOrder o = order(null, bid);
        if (!"WAIT_PAY".equals(o.stage)) throw fail("订单不是待支付状态");
        cancelUnpaid(o, "超时未支付");
        return obj("bid", o.bid, "stage", o.stage);
    }
}
