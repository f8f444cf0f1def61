// Stand-in for the app's API server (which can't be had): a small HTTP server on the JDK's com.sun.net.httpserver,
// started in-process on a free loopback port. It answers every form POST the app makes under user.php/v1/ (field-name
// prefixes "0-".."m-" stripped, the signature not checked) and the GET Home/check_update with {code, message, data},
// computed from in-memory state: users and tokens, the SMS codes it "sends" (printed, and kept for a test to read),
// addresses, favourites, orders and refunds, coupons, points, messages, comments and feedback. The fixed catalogue
// comes from catalogue.json beside this class; the registration password is decrypted with rsa_private_key.pem beside it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class ApiServer {
    private static final String ROOT = "/user.php/v1/";
    /** Page size of every paged list; ERR answers a bad request, AUTH an unknown user or a wrong token. */
    private static final int PAGE = 9, ERR = 2, AUTH = -3;
    private static final long MINUTE = 60000L, DAY = 24 * 60 * MINUTE;

    /** A user, created at the first SMS login (or registration). */
    public static class User {
        public String uid, account, nickname, headurl = "", token, pwd;
        public int points;
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<Address> addresses = new ArrayList<>();
        /** Technician ids, in the order they were added. */
        public final List<String> favourites = new ArrayList<>();
        public final List<Msg> messages = new ArrayList<>();
        public final List<Point> pointLog = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        /** "title: content" of each feedback sent. */
        public final List<String> feedback = new ArrayList<>();
    }

    /** A user's coupon; in the catalogue also a coupon offered for points (sid, points) or given to new users. */
    public static class Coupon {
        public String id, sid, name, money, area = "", send_time, end_time;
        public int goods_type, points, days;
        public boolean used;
    }

    public static class Address {
        public String address_id, address, house_number;
    }

    public static class Msg {
        public String m_id, title, content, is_read = "0";
    }

    public static class Point {
        public String origin_name, addtime, number;
    }

    /** A review of a technician; type "0" good, "1" bad; tags are comment-tag sids joined by ",". */
    public static class Comment {
        public String tid, order_sn, nick_name, headurl, content, type, tags = "", add_time;
    }

    /**
     * order_status 1 active (order_status_id 4 unpaid, 1 paid, 2 refunding, 3 in service), 2 done (5 finished,
     * 6 refunded), 3 void (7 cancelled). serv is what Member/server_start reports: "0" waiting for payment,
     * "5" technician on the way, "6" arrived. refund_status: "1" waiting, "0" technician agreed, "2" refused, "3" refunded.
     */
    public static class Order {
        public String order_sn, uid, goods_id, tid, coupon_id, mobile, area, address, user_note, t_lat, t_lon;
        public String date = "", date_time = "", goods_price, coupon_price, order_amount, add_time;
        public int order_status = 1, order_status_id = 4;
        public String is_comment = "0", pay_status = "0", serv = "0";
        public String refund_status, refund_num, refund_reason, refund_money, refund_note, refund_add, refund_time;
        long created, refundAt;
    }

    static class Catalogue {
        List<Type> types;
        List<Goods> goods;
        List<Tech> technicians;
        List<Comment> comments;
        List<Tag> comment_tags;
        List<String> cities_open, cities_soon, banners, time_slots;
        List<Cause> refund_causes;
        List<Coupon> exchange, welcome_coupons;
        List<Msg> welcome_messages;
        int welcome_points;
        Map<String, String> about;
        String android_new_version;
    }

    static class Type {
        int id;
        String name, publicity_img, profile;
    }

    static class Goods {
        String goods_id, goods_type, goods_name, goods_image, goods_price, server_time;
    }

    static class Tech {
        String tid, nickname, truename, sex, on_time, headurl, mobile, desc, t_lat, t_lon;
        int born;
        boolean rest;
        List<Integer> types;
        List<Map<String, String>> photos_url, video_url;
    }

    static class Tag {
        String sid, tag_name, type;
    }

    static class Cause {
        String desc;
        int percent;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Catalogue cat;
    private final RSAPrivateKey key;
    private final HttpServer http;
    private final Map<String, User> users = new LinkedHashMap<>();
    /** account -> {code_id, code, issued at ms} of the last SMS code sent. */
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** Every review: the catalogue's and those added through Member/addComment. */
    public final List<Comment> comments;
    private int seq = 1000;
    private String updateUrl;
    private boolean updateForce;
    private volatile boolean updateCheckDown;

    private ApiServer() throws Exception {
        try (Reader in = new InputStreamReader(ApiServer.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            cat = gson.fromJson(in, Catalogue.class);
        }
        comments = new ArrayList<>(cat.comments);
        String pem = new String(readAll(ApiServer.class.getResourceAsStream("rsa_private_key.pem")), StandardCharsets.UTF_8);
        byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("(?s).*-----BEGIN PRIVATE KEY-----|-----END PRIVATE KEY-----.*", ""));
        key = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::serve);
    }

    /** Starts a server with empty state on a free loopback port. */
    public static ApiServer start() {
        try {
            ApiServer server = new ApiServer();
            server.http.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in API server did not start", e);
        }
    }

    /** e.g. "http://127.0.0.1:41234/user.php/v1/"; the app appends paths like "Member/saveUserInfo". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + ROOT;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this phone number, or null. */
    public synchronized String lastCode(String account) {
        String[] c = codes.get(account);
        return c == null ? null : c[1];
    }

    /** The user with this phone number, or null. */
    public synchronized User user(String account) {
        for (User u : users.values()) {
            if (u.account.equals(account)) return u;
        }
        return null;
    }

    /** Logs in as the SMS login does (creating the user at the first time) and issues a new token. */
    public synchronized User signIn(String account) {
        User u = user(account);
        if (u == null) u = newUser(account);
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u;
    }

    public synchronized Order order(String orderSn) {
        return orders.get(orderSn);
    }

    /** From now on Home/check_update offers this download (force: the user can't skip it). */
    public synchronized void updateVersion(String url, boolean force) {
        updateUrl = url;
        updateForce = force;
    }

    /** While down, Home/check_update answers 503 with an empty body, as a server briefly out of service. */
    public void updateCheckDown(boolean down) {
        updateCheckDown = down;
    }

    /** Alipay's notice to the server that an unpaid order was paid; false if there is no such unpaid order. */
    public synchronized boolean notifyPaid(String orderSn) {
        Order o = orders.get(orderSn);
        if (o == null || o.order_status_id != 4) return false;
        o.order_status_id = 1;
        o.pay_status = "1";
        o.serv = "5";
        msg(users.get(o.uid), "支付成功", "订单" + o.order_sn + "已支付，技师即将出发。");
        return true;
    }

    /** The technician's or back office's answer to a refund request: "0" agreed, "2" refused, "3" refunded. */
    public synchronized boolean decideRefund(String orderSn, String status) {
        Order o = orders.get(orderSn);
        if (o == null || o.order_status_id != 2 || !Arrays.asList("0", "2", "3").contains(status)) return false;
        o.refund_status = status;
        if ("3".equals(status)) {
            o.order_status = 2;
            o.order_status_id = 6;
            o.refund_time = now();
            msg(users.get(o.uid), "退款成功", "订单" + o.order_sn + "已退款" + o.refund_money + "元。");
        }
        return true;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String endpoint = path.startsWith(ROOT) ? path.substring(ROOT.length()) : path;
        if (updateCheckDown && "GET".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(503, -1);
            ex.close();
            return;
        }
        Map<String, String> f = new HashMap<>();
        for (String pair : new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            f.put(name.replaceFirst("^[0-9a-m]-", ""), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        Map<String, Object> reply;
        synchronized (this) {
            try {
                reply = "GET".equals(ex.getRequestMethod()) ? checkUpdate(endpoint) : answer(endpoint, f);
            } catch (RuntimeException e) {
                reply = r(ERR, "参数有误", null);
            }
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> checkUpdate(String endpoint) {
        if (!"Home/check_update".equals(endpoint)) return r(ERR, "未知接口 " + endpoint, null);
        if (updateUrl == null) return r(1, "已是最新版本", null);
        return r(0, "发现新版本", m("android_is_update", updateForce ? 1 : 0, "android_download_url", updateUrl,
                "android_new_version", cat.android_new_version));
    }

    private Map<String, Object> answer(String endpoint, Map<String, String> f) {
        // Requests that name no user.
        switch (endpoint) {
            case "Home/main": {
                List<Object> banners = new ArrayList<>();
                for (String b : cat.banners) banners.add(m("img_url", b));
                User u = users.get(f.get("user_id"));
                return r(0, "ok", m("all_num", u == null ? 0 : unread(u), "banner", banners));
            }
            case "Home/getCityInfo":
                return r(0, "ok", m("already", names(cat.cities_open), "soon", names(cat.cities_soon)));
            case "Home/option_list": {
                Type type = null;
                for (Type x : cat.types) if (String.valueOf(x.id).equals(f.get("goods_type"))) type = x;
                if (type == null) return r(ERR, "服务类型不存在", null);
                List<Goods> list = new ArrayList<>();
                for (Goods g : cat.goods) if (g.goods_type.equals(String.valueOf(type.id))) list.add(g);
                return r(0, "ok", m("option", m("publicity_img", type.publicity_img, "profile", type.profile), "list", list));
            }
            case "Home/techer_about":
                return r(0, "ok", cat.about);
            case "user/qiniut":
                return r(0, "ok", m("upToken", "stand-in:" + UUID.randomUUID()));
            case "User/send_code":
                return sendCode(f.get("account"));
            case "user/doregister":
                return register(f);
            case "Member/nearTecher": {
                final double lat = Double.parseDouble(f.get("latitude")), lon = Double.parseDouble(f.get("longitude"));
                Integer type = Integer.valueOf(f.get("goods_type"));
                List<Tech> near = new ArrayList<>();
                for (Tech t : cat.technicians) if (t.types.contains(type)) near.add(t);
                near.sort(Comparator.comparingDouble(t -> Math.hypot(Double.parseDouble(t.t_lat) - lat,
                        (Double.parseDouble(t.t_lon) - lon) * Math.cos(Math.toRadians(lat)))));
                List<Object> rows = new ArrayList<>();
                for (Tech t : near) rows.add(m("tid", t.tid, "t_lat", t.t_lat, "t_lon", t.t_lon, "nickname", t.nickname, "headurl", t.headurl));
                return list(page(rows, f), -1, "附近暂无技师");
            }
            case "Member/server_start":
                return serviceState(orders.get(f.get("order_sn")), f.get("order_status"));
            case "Member/order_over": {
                Order o = orders.get(f.get("order_sn"));
                if (o == null || o.order_status_id != 3) return r(ERR, "技师尚未到达，不能结束服务", null);
                o.order_status = 2;
                o.order_status_id = 5;
                User u = users.get(o.uid);
                int points = (int) Double.parseDouble(o.order_amount);
                point(u, "完成订单" + o.order_sn, points);
                msg(u, "服务已完成", "订单" + o.order_sn + "已完成，获得" + points + "积分，欢迎评价。");
                return r(0, "服务已结束", null);
            }
            case "Member/getTechInfo": {
                Order o = orders.get(f.get("order_sn"));
                if (o == null) return r(ERR, "订单不存在", null);
                Tech t = tech(o.tid);
                return r(0, "ok", m("headurl", t.headurl, "nicknamer", t.nickname, "tid", t.tid));
            }
            default:
                break;
        }
        // Requests for a user: a known user, the user's token where one is sent, the user's own order, a known technician.
        User u = users.get(f.get("user_id"));
        if (u == null || f.containsKey("token") && !f.get("token").equals(u.token)) return r(AUTH, "请先登录", null);
        Order o = orders.get(f.get("order_sn"));
        if (f.containsKey("order_sn") && (o == null || !o.uid.equals(u.uid))) return r(ERR, "订单不存在", null);
        String tid = f.containsKey("tid") ? f.get("tid") : f.get("t_id");
        Tech t = tech(tid);
        if (tid != null && t == null) return r(ERR, "技师不存在", null);
        Map<String, Object> noOrder = r(ERR, "订单不存在", null), noTech = r(ERR, "技师不存在", null);
        switch (endpoint) {
            case "Member/saveUserInfo":
                if (blank(f.get("nickname"))) return r(ERR, "昵称不能为空", null);
                u.nickname = f.get("nickname");
                return r(0, "修改成功", null);
            case "Member/saveHeadUrl":
                if (blank(f.get("headurl"))) return r(ERR, "头像地址为空", null);
                u.headurl = f.get("headurl");
                return r(0, "头像已保存", null);
            case "Member/addFeedback":
                if (blank(f.get("content"))) return r(ERR, "请填写反馈内容", null);
                u.feedback.add(f.get("title") + ": " + f.get("content"));
                return r(0, "感谢您的反馈", null);
            case "Member/totalPoint":
                return r(0, "ok", m("point", String.valueOf(u.points)));
            case "Member/pointList":
                return list(page(reversed(u.pointLog), f), 1, "暂无积分记录");
            case "Home/msg":
                return list(page(reversed(u.messages), f), 0, "暂无消息");
            case "Home/read_msg":
                for (Msg msg : u.messages) {
                    if (msg.m_id.equals(f.get("msg_id"))) {
                        msg.is_read = "1";
                        return r(0, "已读", null);
                    }
                }
                return r(ERR, "消息不存在", null);
            case "Member/newNotice":
                return r(0, "ok", String.valueOf(unread(u)));
            case "Member/favoriteData": {
                List<Object> rows = new ArrayList<>();
                for (String id : reversed(u.favourites)) {
                    Tech x = tech(id);
                    rows.add(m("sid", x.tid, "headurl", x.headurl, "birthday", String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - x.born),
                            "on_time", x.on_time, "truename", x.truename, "sex", x.sex, "probability", "好评率" + goodRate(x) + "%"));
                }
                return list(page(rows, f), 0, "暂无收藏");
            }
            case "Member/addFavorite":
                if (t == null) return noTech;
                if (u.favourites.contains(t.tid)) return r(1, "已收藏", null);
                u.favourites.add(t.tid);
                return r(0, "收藏成功", null);
            case "Member/cancelFavorite":
                if (t == null || !u.favourites.remove(t.tid)) return r(ERR, "未收藏该技师", null);
                return r(0, "已取消收藏", null);
            case "Member/couponList": {
                List<Object> rows = new ArrayList<>();
                for (Coupon x : cat.exchange) {
                    rows.add(m("sid", x.sid, "status", u.points >= x.points ? 1 : 0, "money", x.money, "name", x.name,
                            "point", x.points, "send_time", day(0), "end_time", day(x.days)));
                }
                return list(page(rows, f), -1, "暂无可兑换优惠券");
            }
            case "Member/exchCoupon": {
                Coupon x = null;
                for (Coupon c : cat.exchange) if (c.sid.equals(f.get("sid"))) x = c;
                if (x == null) return r(ERR, "优惠券不存在", null);
                if (u.points < x.points) return r(ERR, "积分不足", null);
                point(u, "兑换" + x.name, -x.points);
                give(u, x);
                return r(0, "兑换成功", null);
            }
            case "Member/allCoupon": {
                List<Object> rows = new ArrayList<>();
                for (Coupon c : reversed(u.coupons)) {
                    rows.add(m("status", c.used || c.end_time.compareTo(day(0)) < 0 ? "2" : "1", "money", c.money, "name", c.name,
                            "send_time", c.send_time, "end_time", c.end_time));
                }
                return list(page(rows, f), -1, "暂无优惠券");
            }
            case "Order/usable_num": {
                int n = 0;
                for (Coupon c : u.coupons) if (usable(c, f.get("pro_id"), f.get("address"))) n++;
                return r(0, "ok", m("all_num", String.valueOf(n)));
            }
            case "Order/coupon": {
                List<Object> rows = new ArrayList<>();
                int n = 0;
                for (Coupon c : reversed(u.coupons)) {
                    if (c.used || c.end_time.compareTo(day(0)) < 0) continue;
                    boolean ok = usable(c, f.get("pro_id"), f.get("address"));
                    if (ok) n++;
                    rows.add(m("id", c.id, "is_use", ok ? "0" : "1", "area_name", c.area.isEmpty() ? "全国通用" : c.area, "money", c.money,
                            "name", c.name, "send_time", c.send_time, "end_time", c.end_time));
                }
                if (rows.isEmpty()) return r(-2, "暂无可用优惠券", null);
                List<Object> shown = page(rows, f);
                return r(0, "ok", m("can_use_num", String.valueOf(n), "coupon_list", shown.isEmpty() ? null : shown));
            }
            case "Order/select_address":
                return r(0, "ok", u.addresses);
            case "Order/add_address": {
                if (t == null) return noTech;
                if (blank(f.get("address")) || blank(f.get("house_number"))) return r(ERR, "请填写完整地址", null);
                boolean known = false;
                for (Address a : u.addresses) known |= a.address.equals(f.get("address")) && a.house_number.equals(f.get("house_number"));
                if (!known) {
                    Address a = new Address();
                    a.address_id = next();
                    a.address = f.get("address");
                    a.house_number = f.get("house_number");
                    u.addresses.add(a);
                }
                return r(0, "地址已保存", m("t_lat", t.t_lat, "t_lon", t.t_lon));
            }
            case "Member/delHistory":
                for (Address a : u.addresses) {
                    if (a.address_id.equals(f.get("address_id"))) {
                        u.addresses.remove(a);
                        return r(0, "删除成功", u.addresses);
                    }
                }
                return r(ERR, "地址不存在", null);
            case "Order/tech_info":
                if (t == null) return noTech;
                return r(0, "ok", m("tid", t.tid, "is_collect", u.favourites.contains(t.tid) ? "0" : "1", "headurl", t.headurl,
                        "truename", t.truename, "desc", t.desc, "mobile", t.mobile, "photos_url", t.photos_url, "video_url", t.video_url,
                        "comment_tag", tagCounts(t), "all_appraise", reviews(t).size(), "good_praise", goodRate(t)));
            case "Order/tech_comment": {
                if (t == null) return noTech;
                List<Comment> shown = page(reversed(reviews(t)), f);
                if (shown.isEmpty()) return r(1, "暂无更多评价", null);
                return r(0, "ok", m("all_appraise", reviews(t).size(), "good_praise", goodRate(t), "appraise_list", shown));
            }
            case "Order/check_tech":
                if (t == null) return noTech;
                return t.rest ? r(-1, "该技师休息中，暂不接单", null) : r(0, "可以预约", null);
            case "Member/server_time": {
                if (t == null) return noTech;
                String dateType = f.get("date_type");
                if (!"1".equals(dateType) && !"2".equals(dateType)) return r(ERR, "日期有误", null);
                List<Object> slots = new ArrayList<>();
                for (String s : cat.time_slots) slots.add(m("server_time", s, "status", free(t, day("2".equals(dateType) ? 1 : 0), s) ? 1 : 0));
                return r(0, "ok", m("today", day(0), "tomorrow", day(1), "server_time", slots));
            }
            case "Order/payAgain": {
                Goods g = goods(f.get("goods_id"));
                if (g == null) return r(ERR, "该项目已下架", null);
                if (t == null) return noTech;
                return r(0, "ok", m("goods_name", g.goods_name, "goods_price", g.goods_price, "server_time", g.server_time,
                        "goods_id", g.goods_id, "goods_type", g.goods_type));
            }
            case "Order/confirm_order":
                return confirm(u, t, f);
            case "Member/orderList": {
                List<Object> rows = new ArrayList<>();
                for (Order x : reversed(u.orders)) {
                    if (!String.valueOf(x.order_status).equals(f.get("order_status"))) continue;
                    Goods g = goods(x.goods_id);
                    rows.add(m("order_sn", x.order_sn, "goods_id", x.goods_id, "goods_name", g.goods_name, "goods_image", g.goods_image,
                            "goods_price", x.goods_price, "tech_name", tech(x.tid).nickname, "mobile", x.mobile, "tid", x.tid,
                            "order_status", x.order_status, "order_status_id", x.order_status_id, "is_comment", x.is_comment,
                            "add_time", x.add_time, "pay_status", x.pay_status));
                }
                return list(page(rows, f), 0, "暂无订单");
            }
            case "Order/getOrderInfo":
                if (o == null) return noOrder;
                return r(0, "ok", m("goods_name", goods(o.goods_id).goods_name, "goods_price", o.goods_price,
                        "server_time", goods(o.goods_id).server_time, "coupon_price", o.coupon_price, "order_amount", o.order_amount));
            case "Order/order_pay":
                if (o == null) return noOrder;
                if (o.order_status_id != 4) return r(ERR, "该订单无需支付", null);
                if (!"1".equals(f.get("pay_type"))) return r(ERR, "暂不支持该支付方式", null);
                return r(0, "ok", "service=\"mobile.securitypay.pay\"&out_trade_no=\"" + o.order_sn + "\"&subject=\""
                        + goods(o.goods_id).goods_name + "\"&total_fee=\"" + o.order_amount + "\"");
            case "Order/ordercCancel":
                if (o == null) return noOrder;
                if (o.order_status_id != 4) return r(ERR, "该订单不能取消", null);
                o.order_status = 3;
                o.order_status_id = 7;
                for (Coupon c : u.coupons) if (c.id.equals(o.coupon_id)) c.used = false;
                return r(0, "订单已取消", null);
            case "Order/orderDel":
                if (o == null) return noOrder;
                if (o.order_status == 1) return r(ERR, "进行中的订单不能删除", null);
                u.orders.remove(o);
                orders.remove(o.order_sn);
                return r(0, "订单已删除", null);
            case "Order/refund":
                if (o == null) return noOrder;
                if (!refundable(o)) return r(ERR, "该订单不能退款", null);
                return r(0, "ok", m("goods_name", goods(o.goods_id).goods_name, "goods_price", o.goods_price,
                        "server_time", goods(o.goods_id).server_time));
            case "Order/refundCause": {
                if (o == null) return noOrder;
                if (!refundable(o)) return r(ERR, "该订单不能退款", null);
                List<Object> rows = new ArrayList<>();
                for (Cause c : cat.refund_causes) rows.add(m("desc", c.desc, "refund_money", refundMoney(o, c)));
                return r(0, "ok", rows);
            }
            case "Order/refundAdd": {
                if (o == null) return noOrder;
                if (!refundable(o)) return r(ERR, "该订单不能退款", null);
                Cause cause = null;
                for (Cause c : cat.refund_causes) if (c.desc.equals(f.get("refund_desc"))) cause = c;
                if (cause == null || !refundMoney(o, cause).equals(f.get("refund_money"))) return r(ERR, "退款原因或金额有误", null);
                o.refund_num = o.refund_status == null ? "0" : "1";
                o.refund_status = "1";
                o.refund_reason = cause.desc;
                o.refund_money = refundMoney(o, cause);
                o.refund_note = f.get("refund_note");
                o.refund_add = now();
                o.refundAt = System.currentTimeMillis();
                o.order_status_id = 2;
                return r(0, "退款申请已提交", null);
            }
            case "Order/refundStep": {
                if (o == null) return noOrder;
                if (o.refund_status == null) return r(ERR, "该订单未申请退款", null);
                long left = Math.max(0, o.refundAt + DAY - System.currentTimeMillis());
                return r(0, "ok", m("status", o.refund_status, "refund_num", o.refund_num,
                        "stime", left / (60 * MINUTE) + "小时" + left / MINUTE % 60 + "分", "refund_time", o.refund_time == null ? "" : o.refund_time,
                        "goods_name", goods(o.goods_id).goods_name, "goods_price", o.goods_price, "server_time", goods(o.goods_id).server_time,
                        "refund_reason", o.refund_reason, "refund_money", o.refund_money, "add_time", o.refund_add));
            }
            case "Member/getCommentTag": {
                List<Object> rows = new ArrayList<>();
                for (Tag tag : cat.comment_tags) if (tag.type.equals(f.get("type"))) rows.add(m("sid", tag.sid, "tag_name", tag.tag_name));
                return r(0, "ok", rows);
            }
            case "Member/addComment": {
                if (o == null) return noOrder;
                if (t == null || !o.tid.equals(t.tid) || o.order_status_id != 5 || !"0".equals(o.is_comment)) return r(ERR, "该订单不能评价", null);
                String type = f.get("type"), tags = f.containsKey("comment_tag") ? f.get("comment_tag") : "";
                if (!"0".equals(type) && !"1".equals(type)) return r(ERR, "请选择好评或差评", null);
                // comment_tag holds 1-based positions in the tag list that getCommentTag gave for this type
                List<String> typeTags = new ArrayList<>(), sids = new ArrayList<>();
                for (Tag tag : cat.comment_tags) if (tag.type.equals(type)) typeTags.add(tag.sid);
                for (String position : tags.split(",")) {
                    if (position.isEmpty()) continue;
                    int i = Integer.parseInt(position);
                    if (i < 1 || i > typeTags.size()) return r(ERR, "评价标签有误", null);
                    sids.add(typeTags.get(i - 1));
                }
                Comment c = new Comment();
                c.tid = t.tid;
                c.order_sn = o.order_sn;
                c.nick_name = u.nickname;
                c.headurl = u.headurl;
                c.content = f.get("content");
                c.type = type;
                c.tags = String.join(",", sids);
                c.add_time = now();
                comments.add(c);
                o.is_comment = "1";
                return r(0, "评价成功", null);
            }
            default:
                return r(ERR, "未知接口 " + endpoint, null);
        }
    }

    private Map<String, Object> sendCode(String account) {
        if (account == null || !account.matches("^1[3-9]\\d{9}$")) return r(ERR, "请输入正确的手机号码", null);
        int codeId = ++seq;
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(account, new String[]{String.valueOf(codeId), code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[stand-in API server] SMS to " + account + ": code " + code + " (code_id " + codeId + ")");
        return r(0, "验证码已发送", m("code_id", codeId));
    }

    /** SMS login, or registration when a pwd is sent; the code is good once, for ten minutes. */
    private Map<String, Object> register(Map<String, String> f) {
        String account = f.get("account");
        String[] c = codes.get(account);
        if (c == null || !c[0].equals(f.get("code_id")) || !c[1].equals(f.get("code"))
                || System.currentTimeMillis() - Long.parseLong(c[2]) > 10 * MINUTE) return r(ERR, "验证码错误或已失效", null);
        User u = user(account);
        String pwd = null;
        if (f.containsKey("pwd")) {
            if (u != null && u.pwd != null) return r(ERR, "该手机号已注册", null);
            pwd = decrypt(f.get("pwd"));
            if (pwd == null || pwd.length() < 6) return r(ERR, "密码格式有误", null);
        }
        c[2] = "0";
        u = signIn(account);
        if (pwd != null) u.pwd = pwd;
        return r(0, pwd != null ? "注册成功" : "登录成功", m("uid", u.uid, "nickname", u.nickname, "headurl", u.headurl, "token", u.token));
    }

    /** Raw RSA (no padding) of the UTF-8 bytes, Base64 with line breaks; leading zero bytes are the integer's padding. */
    private String decrypt(String base64) {
        try {
            byte[] b = new BigInteger(1, Base64.getMimeDecoder().decode(base64)).modPow(key.getPrivateExponent(), key.getModulus()).toByteArray();
            int i = 0;
            while (i < b.length && b[i] == 0) i++;
            return new String(b, i, b.length - i, StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Map<String, Object> confirm(User u, Tech t, Map<String, String> f) {
        Goods g = goods(f.get("goods_id"));
        if (g == null || t == null) return r(ERR, "服务项目或技师不存在", null);
        if (t.rest || !t.types.contains(Integer.valueOf(g.goods_type))) return r(ERR, "该技师暂不能预约此项目", null);
        if (blank(f.get("mobile")) || blank(f.get("address"))) return r(ERR, "请填写手机号码和服务地址", null);
        Order o = new Order();
        String dateType = f.get("date_type");
        if (dateType != null || f.get("date_time") != null) {
            o.date = day("2".equals(dateType) ? 1 : 0);
            o.date_time = f.get("date_time");
            if (!"1".equals(dateType) && !"2".equals(dateType) || !cat.time_slots.contains(o.date_time) || !free(t, o.date, o.date_time)) {
                return r(ERR, "该时段不可预约", null);
            }
        }
        double price = Double.parseDouble(g.goods_price), off = 0;
        if (!blank(f.get("coupon_id"))) {
            Coupon coupon = null;
            for (Coupon c : u.coupons) if (c.id.equals(f.get("coupon_id"))) coupon = c;
            if (coupon == null || !usable(coupon, g.goods_type, f.get("area"))) return r(ERR, "优惠券不可用", null);
            coupon.used = true;
            o.coupon_id = coupon.id;
            off = Math.min(price, Double.parseDouble(coupon.money));
        }
        o.created = System.currentTimeMillis();
        o.order_sn = fmt("yyyyMMddHHmmss", o.created) + (++seq);
        o.uid = u.uid;
        o.goods_id = g.goods_id;
        o.tid = t.tid;
        o.mobile = f.get("mobile");
        o.area = f.get("area");
        o.address = f.get("address");
        o.user_note = f.get("user_note");
        o.t_lat = f.get("t_lat");
        o.t_lon = f.get("t_lon");
        o.goods_price = g.goods_price;
        o.coupon_price = money(off);
        o.order_amount = money(price - off);
        o.add_time = now();
        orders.put(o.order_sn, o);
        u.orders.add(o);
        return r(0, "下单成功", o.order_sn);
    }

    private Map<String, Object> serviceState(Order o, String status) {
        if (o == null) return r(ERR, "订单不存在", null);
        if (o.order_status != 1 || o.order_status_id == 2) return r(ERR, "该订单不在服务中", null);
        if ("6".equals(status)) {
            if (o.order_status_id == 4) return r(ERR, "订单尚未支付", null);
            o.order_status_id = 3;
            o.serv = "6";
        }
        long at = o.created + 30 * MINUTE;
        if (!o.date.isEmpty()) {
            try {
                at = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(o.date + " " + o.date_time).getTime();
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        Tech t = tech(o.tid);
        Goods g = goods(o.goods_id);
        return r(0, "ok", m("order_sn", o.order_sn, "order_status", o.serv, "estimateTime", Math.max(0, at - System.currentTimeMillis()) / MINUTE + "分钟",
                "estimateDate", fmt("MM-dd HH:mm", at), "mobile", t.mobile, "kfmobile", cat.about.get("company_phone"), "tnickname", t.nickname,
                "address", o.address, "goods_name", g.goods_name, "server_time", g.server_time, "goods_id", o.goods_id, "tid", o.tid,
                "uid", o.uid, "add_time", o.add_time, "date_time", o.date_time));
    }

    private User newUser(String account) {
        User u = new User();
        u.uid = next();
        u.account = account;
        u.nickname = "用户" + account.substring(Math.max(0, account.length() - 4));
        users.put(u.uid, u);
        point(u, "新用户注册", cat.welcome_points);
        for (Coupon c : cat.welcome_coupons) give(u, c);
        for (Msg x : cat.welcome_messages) msg(u, x.title, x.content);
        return u;
    }

    private void give(User u, Coupon template) {
        Coupon c = new Coupon();
        c.id = next();
        c.name = template.name;
        c.money = template.money;
        c.goods_type = template.goods_type;
        c.area = template.area == null ? "" : template.area;
        c.send_time = day(0);
        c.end_time = day(template.days);
        u.coupons.add(c);
    }

    private void point(User u, String origin, int number) {
        u.points += number;
        if (number <= 0) return; // the points list shows what was earned
        Point p = new Point();
        p.origin_name = origin;
        p.addtime = now();
        p.number = String.valueOf(number);
        u.pointLog.add(p);
    }

    private void msg(User u, String title, String content) {
        Msg m = new Msg();
        m.m_id = next();
        m.title = title;
        m.content = content;
        u.messages.add(m);
    }

    /** Not used, not expired, for any goods type or this one (pro_id), for any city or this one. */
    private boolean usable(Coupon c, String goodsType, String city) {
        return !c.used && c.end_time.compareTo(day(0)) >= 0 && (c.goods_type == 0 || String.valueOf(c.goods_type).equals(goodsType))
                && (c.area.isEmpty() || c.area.equals(city));
    }

    /** Paid, or refused once and not yet changed (refund_num "0"). */
    private boolean refundable(Order o) {
        return o.order_status_id == 1 || o.order_status_id == 2 && "2".equals(o.refund_status) && "0".equals(o.refund_num);
    }

    private String refundMoney(Order o, Cause c) {
        return money(Double.parseDouble(o.order_amount) * c.percent / 100);
    }

    /** A slot is free unless it has passed today or an active order of the technician holds it. */
    private boolean free(Tech t, String date, String slot) {
        if (date.equals(day(0)) && slot.compareTo(fmt("HH:mm", System.currentTimeMillis())) <= 0) return false;
        for (Order o : orders.values()) {
            if (o.order_status == 1 && o.tid.equals(t.tid) && date.equals(o.date) && slot.equals(o.date_time)) return false;
        }
        return true;
    }

    private List<Comment> reviews(Tech t) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) if (c.tid.equals(t.tid)) list.add(c);
        return list;
    }

    private int goodRate(Tech t) {
        List<Comment> all = reviews(t);
        int good = 0;
        for (Comment c : all) if ("0".equals(c.type)) good++;
        return all.isEmpty() ? 100 : good * 100 / all.size();
    }

    private List<Object> tagCounts(Tech t) {
        List<Object> rows = new ArrayList<>();
        for (Tag tag : cat.comment_tags) {
            int n = 0;
            for (Comment c : reviews(t)) if (Arrays.asList(c.tags.split(",")).contains(tag.sid)) n++;
            if (n > 0) rows.add(m("tag_name", tag.tag_name, "all_num", String.valueOf(n)));
        }
        return rows;
    }

    private int unread(User u) {
        int n = 0;
        for (Msg m : u.messages) if ("0".equals(m.is_read)) n++;
        return n;
    }

    private Tech tech(String tid) {
        for (Tech t : cat.technicians) if (t.tid.equals(tid)) return t;
        return null;
    }

    private Goods goods(String goodsId) {
        for (Goods g : cat.goods) if (g.goods_id.equals(goodsId)) return g;
        return null;
    }

    private String next() {
        return String.valueOf(++seq);
    }

    private static List<Object> names(List<String> cities) {
        List<Object> rows = new ArrayList<>();
        for (String c : cities) rows.add(m("name", c));
        return rows;
    }

    /** The rows of the requested page (field page, from 1). */
    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int from = (f.containsKey("page") ? Integer.parseInt(f.get("page")) - 1 : 0) * PAGE;
        return from < 0 || from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** A page of rows with code 0, or no data with the code this request's caller takes for "no more". */
    private static Map<String, Object> list(List<?> rows, int emptyCode, String emptyMessage) {
        return rows.isEmpty() ? r(emptyCode, emptyMessage, null) : r(0, "ok", rows);
    }

    private static Map<String, Object> r(int code, String message, Object data) {
        return m("code", code, "message", message, "data", data);
    }

    private static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String fmt(String pattern, long ms) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    private static String now() {
        return fmt("yyyy-MM-dd HH:mm", System.currentTimeMillis());
    }

    private static String day(int plus) {
        return fmt("yyyy-MM-dd", System.currentTimeMillis() + plus * DAY);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
