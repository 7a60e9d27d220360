/*
 * Every request goes through serve, which answers page/ and img/ paths itself and passes the rest
 * to reply. reply is synchronized on the instance: it finds the user whose token matches, rolls
 * that user's daily counters with day, and dispatches through handle to one method per path.
 * Handlers share the in-memory maps and counters and refuse by throwing Refused, which reply turns
 * into code and msg; any other RuntimeException becomes code 500. Two-step actions hand out a Flag
 * key that a later call returns through take, which removes it, so one key works once.
 */
package com.dravetra.kuaicai.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 that answers
 * every path the app calls (GET base_url + path, params in the query, login token in the header
 * "token") with {"code":0,"msg":"ok","data":...} in the shapes of the app's response classes,
 * computed from the request and from what it keeps in memory for the run (users and their money,
 * tasks, games, orders, withdrawals; goods from stubs/server/goods.json). Refusals carry a non-zero
 * code and a Chinese msg; a path that needs login gets code 401 without a valid token. page/* paths
 * are tiny HTML pages for the URLs the app opens in its web view; img/* paths (goods pictures,
 * avatars, the invite share thumbnail) all answer one small grey-blue PNG.
 * The port comes from base_url in src/main/res/values/config.xml. Tests and the start class run in
 * the project root and call start() (stop() ends it); a test logs a user in through
 * app/user/getcode, codeSentTo(mobile) and app/usernock/mlogin, and may arrange state through
 * user(mobile).
 */
public final class BackendStandIn {

    private static final String CONFIG = "src/main/res/values/config.xml";
    private static final String GOODS = "stubs/server/goods.json";
    private static final String[] GAMES = {"hbnz", "hbs", "zlz"};
    private static final Pattern GAME_PATH = Pattern.compile("h5/game(hbnz|hbs|zlz)/(index|accelerator|order|takefriend|takerand)");
    private static final Pattern LIKE = Pattern.compile("￥LIKE-(\\w+)￥");
    private static final int[] SPEED_HOURS = {1, 3, 6, 12};
    private static final int[] FRIEND_LEVELS = {0, 3, 10, 30, 100};
    private static final int[] POINT_LEVELS = {1, 10, 20, 35, 50};
    /**
     * Indexed by pointLevel, which runs 0 to 5 because POINT_LEVELS has five thresholds.
     */
    private static final double[] LEVEL_PERCENT = {0, 0.1, 0.25, 0.5, 0.75, 1};
    private static final int[] EXCHANGES = {1, 5, 10, 20};
    private static final int[] BILLS = {10, 30, 50};
    private static final int BOX = 524288;
    private static final int OPEN_EVERY = 1800;
    private static final String[] RIVALS = {"欢乐豆", "小橘子", "阿杰", "木子李", "晴天", "大鹏", "糖糖", "老王", "西瓜太郎",
            "安安", "路人甲", "小鹿", "星星", "胖虎", "米粒", "北风", "柚子", "阿福", "豆豆", "小七", "青青", "大白", "小鱼", "阿花", "可乐"};

    /** The picture every img/* path answers: an 8x8 grey-blue PNG. */
    private static final String PICTURE_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAYAAADED76LAAAAE0lEQVR42mOYsGTdf3yYYWQoAADcqrhBxfgLvgAAAABJRU5ErkJggg==";

    private static BackendStandIn running;

    /** Thrown by a handler to refuse: the reply gets this code and msg. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A pending follow-up the app sends back as "flag": a doubled award, a rent or a speed-up. */
    private static final class Flag {
        String key;
        User user;
        String kind;
        int game, type, money, friendId, cycle;
        boolean shop;
        long at = System.currentTimeMillis();
    }

    private static final class Task {
        final int id, min, max;
        final String title, link;

        Task(int id, String title, int min, int max, String link) {
            this.id = id;
            this.title = title;
            this.min = min;
            this.max = max;
            this.link = link;
        }
    }

    private final HttpServer server;
    private final String base;
    private final Goods goods;
    private final List<Task> taskList;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sent = new HashMap<>();
    private final Map<String, String> valid = new HashMap<>();
    private final Map<String, Flag> flags = new HashMap<>();
    private int seq, friendSeq, flagSeq;

    private BackendStandIn() throws IOException {
        String config = new String(Files.readAllBytes(Paths.get(CONFIG)), StandardCharsets.UTF_8);
        // The port is the first number after the host and colon in base_url; a URL without an
        // explicit port fails here.
        Matcher m = Pattern.compile("name=\"base_url\"[^>]*>\\s*https?://[^:/]+:(\\d+)").matcher(config);
        if (!m.find()) {
            throw new IOException("no port in base_url of " + CONFIG);
        }
        int port = Integer.parseInt(m.group(1));
        base = "http://127.0.0.1:" + port + "/";
        goods = new Goods(GOODS, base);
        taskList = Arrays.asList(
                new Task(1, "拆财神红包一次", 100, 10000, ""),
                new Task(2, "摇钱树-好友红包拆一次", 10, 1000, "h5/gamehbs/index"),
                new Task(4, "红包拿走-好友红包拆一次", 10, 1000, "h5/gamehbnz/index"),
                new Task(8, "走路赚-好友红包拆一次", 10, 1000, "h5/gamezlz/index"),
                new Task(16, "完成一次每日签到", 10, 1000, ""),
                new Task(1048576, "观看省钱视频教程", 10, 1000, ""),
                new Task(2097152, "观看赚钱视频教程", 10, 1000, base + "page/make_video"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    // ---- API for tests and the start class ----

    /** Starts the stand-in on base_url's port; if one already runs in this JVM, resets its state and returns it. */
    public static synchronized BackendStandIn start() {
        // Reuse keeps the bound server, goods and tasks; only the per-run users, codes, flags and
        // counters are cleared.
        if (running != null) {
            running.reset();
            return running;
        }
        try {
            running = new BackendStandIn();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return running;
    }

    public void stop() {
        synchronized (BackendStandIn.class) {
            server.stop(0);
            if (running == this) {
                running = null;
            }
        }
    }

    /** The last code app/user/getcode "sent" to mobile, or null. */
    public synchronized String codeSentTo(String mobile) {
        return sent.get(mobile);
    }

    /** The user logged in with mobile, or null. */
    public synchronized User user(String mobile) {
        return users.get(mobile);
    }

    private synchronized void reset() {
        users.clear();
        sent.clear();
        valid.clear();
        flags.clear();
        // The counters restart, so the first user after a reset again gets id 10001 and invite
        // code KC1001.
        seq = friendSeq = flagSeq = 0;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("page/")) {
            String name = path.substring(5);
            body = ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                    + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (path.startsWith("img/")) {
            body = Base64.getDecoder().decode(PICTURE_PNG);
            type = "image/png";
        } else {
            body = reply(path, query(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders().getFirst("token"))
                    .getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // sendResponseHeaders reads -1 as no body and 0 as chunked, so an empty body must pass -1.
        ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private synchronized String reply(String path, Map<String, String> q, String token) {
        User u = null;
        for (User x : users.values()) {
            if (token != null && x.token.equals(token)) {
                u = x;
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            if (u != null) {
                day(u);
            } else if (!path.startsWith("app/usernock/") && !path.startsWith("app/goodnock/") && !path.equals("app/user/getcode")) {
                throw new Refused(401, "请先登录");
            }
            Object data = handle(path, q, u);
            out.put("code", 0);
            out.put("msg", "ok");
            if (data != null) {
                out.put("data", data);
            }
        } catch (Refused r) {
            out.put("code", r.code);
            out.put("msg", r.getMessage());
        } catch (RuntimeException e) {
            out.put("code", 500);
            out.put("msg", "服务器错误：" + e);
        }
        return gson.toJson(out);
    }

    private Object handle(String path, Map<String, String> q, User u) {
        Matcher m = GAME_PATH.matcher(path);
        if (m.matches()) {
            int g = Arrays.asList(GAMES).indexOf(m.group(1));
            switch (m.group(2)) {
                case "index": return index(g, u);
                case "accelerator": return accelerator(u.games[g]);
                case "order": return order(g, q, u);
                case "takefriend": return takefriend(g, q, u);
                default: return takerand(g, q, u);
            }
        }
        switch (path) {
            case "app/usernock/mlogin": return mlogin(q);
            case "app/usernock/sysinfo": return sysinfo();
            case "app/usernock/packetlist": return packetlist(u);
            case "app/usernock/telebill": return telebill();
            case "app/usernock/dayrank": return rank(u, num(q, "page", 1), true);
            case "app/usernock/totalrank": return rank(u, num(q, "page", 1), false);
            case "app/goodnock/classic": return goods.classic();
            case "app/goodnock/conf": return goods.conf();
            case "app/goodnock/hotwords": return goods.hotwords();
            case "app/goodnock/rand99": return goods.rand99();
            case "app/goodnock/recommend": return goods.recommend(num(q, "plat", -1));
            case "app/goodnock/list":
            case "app/goodnock/list99":
            case "app/goodnock/quan":
                return goods.list(str(q, "classic"), num(q, "page", 1), path.substring(13));
            case "app/goodnock/search":
                return goods.search(str(q, "classic"), num(q, "plat", 0), str(q, "word"), num(q, "order", 0),
                        num(q, "direct", 0), num(q, "page", 1));
            case "app/goodnock/detail": {
                int level = u == null ? 0 : pointLevel(u);
                return goods.detail(num(q, "plat", 0), str(q, "good_id"), level, LEVEL_PERCENT[level]);
            }
            case "app/good/click": return goods.click(num(q, "plat", 0), str(q, "goodId"));
            case "app/good/hotsale": return goods.hotsale(num(q, "page", 1));
            case "app/user/getcode": return getcode(q);
            case "app/user/bindmobile": return bindmobile(q, u);
            case "app/user/bindinvitecode": bindInvite(u, str(q, "code")); return null;
            case "app/user/dyncinfo": return dyncinfo(u);
            case "app/user/openpaper": return openpaper(q, u);
            case "app/user/signinconf": return signinconf(u);
            case "app/user/signin": return signin(u);
            case "app/user/pointlevel": return pointlevel(u);
            case "app/user/thumbs": return thumbs(q, u);
            case "app/user/exchangecoin": return exchangecoin(q, u);
            case "app/user/telecharge": return telecharge(q, u);
            case "app/user/orders": return orders(q, u);
            case "app/user/draw": return draw(q, u);
            case "app/user/drawlist": return page(u.draws, num(q, "page", 1), 10);
            case "app/h5game/newerlist": return newerlist(u);
            case "app/h5game/neweraward": return neweraward(q, u);
            case "app/h5game/vedioover": return vedioover(q, u);
            case "app/h5game/refreshrand": return refreshrand(q, u);
            case "app/h5game/videoorder": return videoorder(q, u);
            case "app/h5game/viewgood": speedUp(u, take(u, str(q, "flag"), "speed", false)); return null;
            case "app/h5game/checkspeed": return checkspeed(q, u);
            case "h5/game/taked": return taked(q, u);
            default: throw new Refused(404, "接口不存在");
        }
    }

    // ---- account ----

    private Object getcode(Map<String, String> q) {
        String mobile = str(q, "mobile").trim();
        if (!mobile.matches("\\d{11}")) {
            throw new Refused(1, "请输入正确的手机号");
        }
        // Six digits with leading zeros, e.g. 42 gives 000042; sent keeps it for tests, while
        // valid is spent on first use.
        String code = String.format("%06d", random.nextInt(1000000));
        sent.put(mobile, code);
        valid.put(mobile, code);
        return null;
    }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(valid.get(mobile))) {
            throw new Refused(1, "验证码错误");
        }
        valid.remove(mobile);
    }

    private Object mlogin(Map<String, String> q) {
        String mobile = str(q, "mobile").trim();
        checkCode(mobile, str(q, "code").trim());
        User u = users.get(mobile);
        if (u == null) {
            u = newUser(mobile);
        }
        return map("token", u.token, "userInfo", map("id", u.id, "nickName", u.nickName, "avatar", u.avatar));
    }

    private Object bindmobile(Map<String, String> q, User u) {
        String mobile = str(q, "mobile").trim();
        String invite = str(q, "inviteCode").trim();
        User other = users.get(mobile);
        if (other != null && other != u) {
            throw new Refused(1, "该手机号已绑定其他账号");
        }
        // The invite is checked before the code, so a bad invite doesn't spend the code;
        // bindInvite then checks it again.
        if (!invite.isEmpty()) {
            inviter(u, invite);
        }
        checkCode(mobile, str(q, "code").trim());
        if (!invite.isEmpty()) {
            bindInvite(u, invite);
        }
        // The user is re-keyed under the new mobile, which later logins and user(mobile) look up.
        users.remove(u.mobile);
        u.mobile = mobile;
        users.put(mobile, u);
        return null;
    }

    /** The owner of invite code, after the refusals: empty, unknown, own code, already bound. */
    private User inviter(User u, String code) {
        if (code.trim().isEmpty()) {
            throw new Refused(1, "请输入邀请码");
        }
        User owner = null;
        for (User x : users.values()) {
            if (x.inviteCode.equalsIgnoreCase(code.trim())) {
                owner = x;
            }
        }
        if (owner == null) {
            throw new Refused(1, "邀请码不存在");
        }
        if (owner == u) {
            throw new Refused(1, "不能填写自己的邀请码");
        }
        if (u.inviter != null) {
            throw new Refused(1, "已经填写过邀请码");
        }
        return owner;
    }

    /** Binds the inviter; the invitee becomes a friend in each of the inviter's games. */
    private void bindInvite(User u, String code) {
        User owner = inviter(u, code);
        u.inviter = owner;
        owner.invites++;
        for (User.Game g : owner.games) {
            g.friends.add(friend(u.nickName, u.avatar, 4 * 3600, 4 * 3600, false));
        }
    }

    private Object dyncinfo(User u) {
        int wait = 0;
        for (User.Order o : u.orders) {
            if (o.status == 0) {
                wait += Integer.parseInt(o.income);
            }
        }
        return map("cash", u.cash + "", "coin", u.coins, "wait", wait + "", "inviteCode", u.inviteCode,
                "invited", u.inviter != null, "lessOpen", less(u.nextOpenAt));
    }

    private Object pointlevel(User u) {
        int level = pointLevel(u);
        String valid = level == 0 ? "" : LocalDate.now().plusDays(30).toString();
        return map("level", level, "validDate", valid, "point", point(u) + "", "thumbsUp", u.thumbsUp,
                "inviteNum", u.invites, "command", "￥LIKE-" + u.inviteCode + "￥", "inviteCode", u.inviteCode,
                "inviteUrl", base + "page/invite_" + u.inviteCode);
    }

    private static int point(User u) {
        // E.g. 3 likes and 2 invites give 13 points, which is level 2 (the thresholds 1 and 10 are
        // met).
        return u.thumbsUp + 5 * u.invites;
    }

    private static int pointLevel(User u) {
        int level = 0;
        for (int p : POINT_LEVELS) {
            if (point(u) >= p) {
                level++;
            }
        }
        return level;
    }

    /** A like of the command "￥LIKE-<inviteCode>￥" (anywhere in kl) credits its owner once per liker. */
    private Object thumbs(Map<String, String> q, User u) {
        Matcher m = LIKE.matcher(str(q, "kl"));
        User owner = null;
        // The first command whose code matches a user exactly wins; unlike inviter, this match is
        // case-sensitive.
        while (owner == null && m.find()) {
            for (User x : users.values()) {
                if (x.inviteCode.equals(m.group(1))) {
                    owner = x;
                }
            }
        }
        if (owner == null) {
            throw new Refused(1, "点赞口令无效");
        }
        if (owner == u) {
            throw new Refused(1, "不能给自己点赞");
        }
        if (!owner.likedBy.add(u)) {
            throw new Refused(1, "你已经为TA点过赞了");
        }
        owner.thumbsUp++;
        return map("first", u.likesGiven++ == 0);
    }

    // ---- welfare: timed packet, sign-in, newcomer tasks ----

    /**
     * flag "" opens the due packet; the returned flag, sent back once, pays the same again (the
     * answer then echoes it). The seconds until the next packet come from dyncinfo's lessOpen.
     */
    private Object openpaper(Map<String, String> q, User u) {
        String flag = str(q, "flag");
        if (!flag.isEmpty()) {
            Flag f = take(u, flag, "paper", null);
            addCash(u, f.money);
            return map("flag", flag, "money", f.money + "", "type", 0);
        }
        if (less(u.nextOpenAt) > 0) {
            throw new Refused(1, "红包还未到开启时间，请稍后再来");
        }
        int money = 20 + random.nextInt(181);
        addCash(u, money);
        u.nextOpenAt = System.currentTimeMillis() + OPEN_EVERY * 1000L;
        finishTask(u, 1);
        Flag f = flag(u, "paper", 0, 0, money);
        return map("flag", f.key, "money", money + "", "type", 0);
    }

    /** Signed days in a row, up to today (or up to yesterday when today is not signed yet). */
    private static int streak(User u) {
        LocalDate d = LocalDate.now();
        if (!u.signed.contains(day(d))) {
            d = d.minusDays(1);
        }
        int n = 0;
        while (u.signed.contains(day(d))) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** Today's place (0-6) in the 7-day strip. */
    private static int signIndex(User u) {
        // E.g. yesterday and the day before are signed and today is not: streak 2, index 2, so
        // today is a cash day; after 7 days the index wraps to 0.
        int before = streak(u) - (u.signed.contains(day(LocalDate.now())) ? 1 : 0);
        return before % 7;
    }

    /** The 7-day strip; award_type 0 is a coin day, 1 (days 3 and 7) a red-packet (cash) day. */
    private Object signinconf(User u) {
        LocalDate start = LocalDate.now().minusDays(signIndex(u));
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            String d = day(start.plusDays(i));
            list.add(map("date", d, "state", u.signed.contains(d) ? 1 : 0, "award_type", i == 2 || i == 6 ? 1 : 0));
        }
        return map("days", streak(u), "list", list);
    }

    /** Answers award_type 1 for coins (the app's coin dialog), 0 for cash in fen. */
    private Object signin(User u) {
        String today = day(LocalDate.now());
        if (u.signed.contains(today)) {
            throw new Refused(1, "今天已经签到过了");
        }
        int i = signIndex(u);
        u.signed.add(today);
        finishTask(u, 16);
        if (i == 2 || i == 6) {
            int money = i == 6 ? 100 : 30;
            addCash(u, money);
            return map("award_type", 0, "money", money + "");
        }
        // Coin days pay 100 plus 50 per index, e.g. index 3 gives 250.
        int coins = 100 + 50 * i;
        u.coins += coins;
        return map("award_type", 1, "money", coins + "");
    }

    private void finishTask(User u, int id) {
        // Only 0 moves to 1, so repeating an action never un-claims a claimed task.
        if (u.tasks.get(id) == 0) {
            u.tasks.put(id, 1);
        }
    }

    /** Tasks to do (state 0) or to claim (1); claimed ones leave the list. box: 0 locked, 1 claimable, 2 claimed. */
    private Object newerlist(User u) {
        List<Object> list = new ArrayList<>();
        for (Task t : taskList) {
            int state = u.tasks.get(t.id);
            if (state < 2) {
                list.add(map("id", t.id, "title", t.title, "min", t.min, "max", t.max, "state", state, "link", t.link));
            }
        }
        return map("box", box(u), "list", list);
    }

    private static int box(User u) {
        if (u.boxClaimed) {
            return 2;
        }
        return u.tasks.values().contains(0) ? 0 : 1;
    }

    private Object neweraward(Map<String, String> q, User u) {
        int id = num(q, "id", 0);
        int money;
        if (id == BOX) {
            if (box(u) != 1) {
                throw new Refused(1, u.boxClaimed ? "宝箱已经领取过了" : "请先完成全部新手任务");
            }
            u.boxClaimed = true;
            money = 500;
        } else {
            Integer state = u.tasks.get(id);
            if (state == null) {
                throw new Refused(1, "任务不存在");
            } else if (state == 0) {
                throw new Refused(1, "任务还未完成");
            } else if (state == 2) {
                throw new Refused(1, "奖励已经领取过了");
            }
            Task t = taskList.stream().filter(x -> x.id == id).findFirst().get();
            // Pays up to five times min, capped by max: 10..50 for a min of 10, and 100..500 for
            // task 1.
            money = t.min + random.nextInt(Math.min(t.max, t.min * 5) - t.min + 1);
            u.tasks.put(id, 2);
        }
        addCash(u, money);
        return map("money", money + "");
    }

    private Object vedioover(Map<String, String> q, User u) {
        int id = num(q, "id", 0);
        if (id != 1048576 && id != 2097152) {
            throw new Refused(1, "视频任务不存在");
        }
        finishTask(u, id);
        return null;
    }

    // ---- exchange, phone bill, orders, withdrawals ----

    private Object packetlist(User u) {
        List<Object> list = new ArrayList<>();
        for (int money : EXCHANGES) {
            list.add(map("money", money, "coin", money * 10000, "exchanged", u != null && u.exchanged.contains(money)));
        }
        return list;
    }

    /** money (yuan) of a packetlist item: money * 10000 coins become money yuan of cash, once a day per item. */
    private Object exchangecoin(Map<String, String> q, User u) {
        int money = num(q, "money", 0);
        if (Arrays.stream(EXCHANGES).noneMatch(x -> x == money)) {
            throw new Refused(1, "没有这个兑换档位");
        }
        if (u.exchanged.contains(money)) {
            throw new Refused(1, "今天已经兑换过这个红包了");
        }
        if (u.coins < money * 10000) {
            throw new Refused(1, "您的金币余额不足");
        }
        // E.g. 5 yuan costs 50000 coins and adds 500 fen; the cash goes in directly rather than
        // through addCash, so the rankings don't count it.
        u.coins -= money * 10000;
        u.cash += money * 100;
        u.exchanged.add(money);
        return null;
    }

    private Object telebill() {
        List<Object> list = new ArrayList<>();
        for (int money : BILLS) {
            list.add(map("money", money, "coin", money * 10000, "charge", money * 500));
        }
        return list;
    }

    /** A bill top-up (yuan) opens the top-up page; it needs coin + charge coins. */
    private Object telecharge(Map<String, String> q, User u) {
        int money = num(q, "money", 0);
        if (Arrays.stream(BILLS).noneMatch(x -> x == money)) {
            throw new Refused(1, "没有这个话费档位");
        }
        // 10500 coins per yuan is coin plus charge from telebill, e.g. 30 yuan needs 315000;
        // nothing is deducted here.
        if (u.coins < money * 10500) {
            throw new Refused(1, "您的金币余额不足");
        }
        return map("url", base + "page/telecharge_" + money);
    }

    /** status 0 all, 1 返现中 (item 0), 2 已到账 (item 1), 3 无返利 (item 2); newest first. */
    private Object orders(Map<String, String> q, User u) {
        int status = num(q, "status", 0);
        List<User.Order> list = new ArrayList<>();
        for (User.Order o : u.orders) {
            if (status == 0 || o.status == status - 1) {
                list.add(o);
            }
        }
        return page(list, num(q, "page", 1), 10);
    }

    /** Withdraws money (fen) from cash into a record under review. */
    private Object draw(Map<String, String> q, User u) {
        String money = str(q, "money").trim();
        if (!money.matches("\\d{1,9}") || Integer.parseInt(money) == 0) {
            throw new Refused(1, "请选择提现金额");
        }
        int fen = Integer.parseInt(money);
        if (fen > u.cash) {
            throw new Refused(1, "余额不足");
        }
        u.cash -= fen;
        User.Draw d = new User.Draw();
        d.name = "微信";
        d.money = fen;
        d.create_at = (int) (System.currentTimeMillis() / 1000);
        u.draws.add(0, d);
        return null;
    }

    private Object sysinfo() {
        return map("prePacketAward", base + "page/packet_award", "shop", map("url", base + "page/shop"),
                "totalReg", (12000 + users.size()) + "");
    }

    // ---- leaderboards ----

    /** One row per user and fixed rival: {name, avatar, friends, day fen, total fen, user or null}. */
    private List<Object[]> board() {
        List<Object[]> rows = new ArrayList<>();
        for (User x : users.values()) {
            // Rolls every listed user's day so that stale earnedToday values from yesterday don't
            // rank.
            day(x);
            rows.add(new Object[]{x.nickName, x.avatar, x.invites, x.earnedToday, x.earnedTotal, x});
        }
        for (int i = 0; i < RIVALS.length; i++) {
            rows.add(new Object[]{RIVALS[i], base + "img/rival_" + (i + 1) + ".png", 3 + (i * 7) % 40,
                    5000 - 180 * i, 300000 - 9000 * i, null});
        }
        return rows;
    }

    private Object rank(User u, int page, boolean today) {
        int col = today ? 3 : 4;
        List<Object[]> rows = board();
        rows.removeIf(r -> today && (int) r[3] == 0);
        rows.sort(Comparator.comparingInt(r -> -(int) r[col]));
        List<Object> list = new ArrayList<>();
        for (Object[] r : page(rows, page, 20)) {
            list.add(map("avatar", r[1], "nickname", r[0], "friend", r[2], "money", r[col] + ""));
        }
        if (!today) {
            return list;
        }
        // selfRank is the position in the whole sorted list, not in the page, and 0 when the user
        // is absent or not logged in.
        int self = 0;
        for (int i = 0; i < rows.size(); i++) {
            if (u != null && rows.get(i)[5] == u) {
                self = i + 1;
            }
        }
        return map("selfRank", self, "todayCash", (u == null ? 0 : u.earnedToday) + "", "list", list);
    }

    // ---- games (g: 0 hbnz, 1 hbs, 2 zlz) ----

    private Object index(int g, User u) {
        User.Game game = u.games[g];
        List<Object> friends = new ArrayList<>();
        for (User.Friend f : game.friends) {
            friends.add(map("id", f.id, "avatar", f.avatar, "name", f.name, "less", less(f.readyAt), "cycle", f.cycle));
        }
        List<Object> bubbles = new ArrayList<>();
        for (User.Bubble b : game.bubbles) {
            bubbles.add(map("idx", b.idx, "type", b.type, "less", less(b.readyAt)));
        }
        int level = 0;
        for (int n : FRIEND_LEVELS) {
            if (u.invites >= n) {
                level++;
            }
        }
        // Zero invites already meet the first threshold, so level runs 1..5; e.g. 4 invites give
        // level 2 and nextInviteNum 10-4=6.
        boolean top = level == FRIEND_LEVELS.length;
        Map<String, Object> userInfo = map("avatar", u.avatar, "cash", u.cash + "", "coin", u.coins + "",
                "curLevel", level + "", "curInviteNum", u.invites + "",
                "nextInviteNum", top ? 0 : FRIEND_LEVELS[level] - u.invites, "nextLevel", (top ? level : level + 1) + "",
                "todayAward", map("coinCount", game.todayCoins, "packetCount", game.todayPackets));
        List<Object[]> rows = board();
        rows.sort(Comparator.comparingInt(r -> -(int) r[4]));
        List<Object> list = new ArrayList<>();
        int self = 0;
        for (int i = 0; i < rows.size(); i++) {
            Object[] r = rows.get(i);
            if (r[5] == u) {
                self = i + 1;
            }
            if (i < 20) {
                list.add(map("avatar", r[1], "name", r[0], "friends", r[2], "total", r[4] + ""));
            }
        }
        return map("friendPacket", friends, "randPacket", map("list", bubbles), "userInfo", userInfo,
                "rank", map("selfRank", self, "list", list));
    }

    private Object accelerator(User.Game game) {
        return map("rentCount", game.rents, "oneCount", game.speeds[0], "threeCount", game.speeds[1],
                "sixCount", game.speeds[2], "twelveCount", game.speeds[3]);
    }

    /** A ready bubble pays coins (type "1") or cash, restarts its countdown and offers a double. */
    private Object takerand(int g, Map<String, String> q, User u) {
        int idx = num(q, "idx", -1);
        User.Game game = u.games[g];
        User.Bubble b = Arrays.stream(game.bubbles).filter(x -> x.idx == idx).findFirst()
                .orElseThrow(() -> new Refused(1, "没有这个气泡"));
        if (less(b.readyAt) > 0) {
            throw new Refused(1, "气泡还没成熟，请稍后再来");
        }
        b.readyAt = System.currentTimeMillis() + b.cycle * 1000L;
        int type = "1".equals(b.type) ? 1 : 0;
        int money = type == 1 ? 10 + random.nextInt(51) : 5 + random.nextInt(26);
        credit(u, g, type, money);
        return map("flag", flag(u, "double", g, type, money).key, "money", money + "", "type", type);
    }

    /** A ready friend packet pays cash and restarts (a rented friend leaves); offers a double. */
    private Object takefriend(int g, Map<String, String> q, User u) {
        User.Game game = u.games[g];
        User.Friend f = friend(game, num(q, "idx", -1));
        if (less(f.readyAt) > 0) {
            throw new Refused(1, "好友红包还没成熟，可以先去加速");
        }
        if (f.rented) {
            game.friends.remove(f);
        } else {
            f.readyAt = System.currentTimeMillis() + f.cycle * 1000L;
        }
        int money = 10 + random.nextInt(41);
        credit(u, g, 0, money);
        // Game index to task: 0 hbnz gives 4, 1 hbs gives 2, 2 zlz gives 8, matching the task
        // links.
        finishTask(u, g == 0 ? 4 : g == 1 ? 2 : 8);
        return map("flag", flag(u, "double", g, 0, money).key, "money", money + "", "type", 0);
    }

    private Object taked(Map<String, String> q, User u) {
        Flag f = take(u, str(q, "flag"), "double", null);
        credit(u, f.game, f.type, f.money);
        return map("flag", "", "money", f.money + "", "type", f.type);
    }

    /** obj 0 rents (uses a rent left); obj 1 speeds up friendId by cycle hours (type 0 shop mode, 2 browse). */
    private Object order(int g, Map<String, String> q, User u) {
        User.Game game = u.games[g];
        int obj = num(q, "obj", -1);
        Flag f;
        if (obj == 0) {
            if (game.rents <= 0) {
                throw new Refused(1, "今日租临时好友的次数已用完");
            }
            // The rent is used up here even if videoorder is never called with the flag.
            game.rents--;
            f = flag(u, "rent", g, 0, 0);
        } else if (obj == 1) {
            int cycle = num(q, "cycle", 0);
            int i = hours(cycle);
            if (i < 0) {
                throw new Refused(1, "没有这个加速档位");
            }
            User.Friend friend = friend(game, num(q, "friendId", 0));
            // The speed-up is only checked here; speedUp decrements it when the flag comes back,
            // and checks again.
            if (game.speeds[i] <= 0) {
                throw new Refused(1, "今日" + cycle + "小时加速次数已用完");
            }
            f = flag(u, "speed", g, 0, 0);
            f.friendId = friend.id;
            f.cycle = cycle;
            f.shop = num(q, "type", 2) == 0;
        } else {
            throw new Refused(1, "参数错误");
        }
        return map("flag", f.key);
    }

    /** After the rent video: adds a rented friend whose packet is ready in 12 hours. */
    private Object videoorder(Map<String, String> q, User u) {
        Flag f = take(u, str(q, "flag"), "rent", null);
        User.Friend friend = friend("临时好友" + (friendSeq + 1), null, 12 * 3600, 12 * 3600, true);
        u.games[f.game].friends.add(friend);
        return map("friendList", java.util.Collections.singletonList(map("avatar", friend.avatar, "name", friend.name)));
    }

    /**
     * Shop mode, friendId's latest shop speed-up in gameId: refused until an order of u is recorded
     * after it was ordered (the merchant's side can't be had here, so only a test records one); then
     * oper "1" completes it and any other oper only answers that the purchase came back.
     */
    private Object checkspeed(Map<String, String> q, User u) {
        int friendId = num(q, "friendId", 0);
        int game = num(q, "gameId", -1);
        Flag latest = null;
        for (Flag f : flags.values()) {
            if (f.user == u && f.kind.equals("speed") && f.shop && f.game == game && f.friendId == friendId
                    && (latest == null || seq(f) > seq(latest))) {
                latest = f;
            }
        }
        if (latest == null) {
            throw new Refused(1, "没有待完成的购物加速");
        }
        long at = latest.at;
        // Orders made by newUser are recorded days back, so they never pass this check.
        if (u.orders.stream().noneMatch(o -> o.recordedAt >= at)) {
            throw new Refused(1, "还没有查到你的购物订单");
        }
        if ("1".equals(str(q, "oper"))) {
            flags.remove(latest.key);
            speedUp(u, latest);
        }
        return null;
    }

    /** Takes the speed-up's hours off the friend's countdown and uses one of that cycle's speed-ups. */
    private void speedUp(User u, Flag f) {
        User.Game game = u.games[f.game];
        User.Friend friend = friend(game, f.friendId);
        int i = hours(f.cycle);
        if (game.speeds[i] <= 0) {
            throw new Refused(1, "今日" + f.cycle + "小时加速次数已用完");
        }
        game.speeds[i]--;
        // Clamped to now, e.g. a 3-hour speed-up on a friend due in 2 hours makes it due at once.
        friend.readyAt = Math.max(System.currentTimeMillis(), friend.readyAt - f.cycle * 3600_000L);
    }

    private Object refreshrand(Map<String, String> q, User u) {
        int g = num(q, "gameId", -1);
        if (g < 0 || g > 2) {
            throw new Refused(1, "参数错误");
        }
        if (u.games[g].refreshed) {
            throw new Refused(1, "今天已经刷新过了，明天再来吧");
        }
        u.games[g].refreshed = true;
        for (User.Bubble b : u.games[g].bubbles) {
            b.readyAt = 0;
        }
        return null;
    }

    /** Index of a speed-up's hours in SPEED_HOURS, or -1. */
    private static int hours(int cycle) {
        for (int i = 0; i < SPEED_HOURS.length; i++) {
            if (SPEED_HOURS[i] == cycle) {
                return i;
            }
        }
        return -1;
    }

    private void credit(User u, int g, int type, int money) {
        if (type == 1) {
            u.coins += money;
            u.games[g].todayCoins += money;
        } else {
            addCash(u, money);
            u.games[g].todayPackets++;
        }
    }

    private static User.Friend friend(User.Game game, int id) {
        return game.friends.stream().filter(f -> f.id == id).findFirst()
                .orElseThrow(() -> new Refused(1, "没有这个好友"));
    }

    private User.Friend friend(String name, String avatar, int cycle, int less, boolean rented) {
        User.Friend f = new User.Friend();
        // Ids start at 101 and are shared by all users and games of the run.
        f.id = 100 + ++friendSeq;
        f.name = name;
        f.avatar = avatar != null ? avatar : base + "img/friend_" + f.id + ".png";
        f.cycle = cycle;
        f.readyAt = less == 0 ? 0 : System.currentTimeMillis() + less * 1000L;
        f.rented = rented;
        return f;
    }

    /** A new pending flag of u; its key goes back to the app as "flag". */
    private Flag flag(User u, String kind, int game, int type, int money) {
        Flag f = new Flag();
        f.key = "F" + ++flagSeq;
        f.user = u;
        f.kind = kind;
        f.game = game;
        f.type = type;
        f.money = money;
        flags.put(f.key, f);
        return f;
    }

    private static int seq(Flag f) {
        return Integer.parseInt(f.key.substring(1));
    }

    /** Removes and returns u's pending flag of kind (for "speed", shop must match when given). */
    private Flag take(User u, String key, String kind, Boolean shop) {
        Flag f = flags.get(key);
        // A wrong user or kind gets the same refusal and leaves the flag in place.
        if (f == null || f.user != u || !f.kind.equals(kind) || (shop != null && f.shop != shop)) {
            throw new Refused(1, "该操作已失效，请重新开始");
        }
        flags.remove(key);
        return f;
    }

    // ---- users and days ----

    private User newUser(String mobile) {
        User u = new User();
        int n = ++seq;
        u.mobile = mobile;
        u.token = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Integer.toHexString(n);
        u.id = String.valueOf(10000 + n);
        u.nickName = "用户" + mobile.substring(mobile.length() - 4);
        u.avatar = base + "img/avatar_" + u.id + ".png";
        u.inviteCode = "KC" + (1000 + n);
        for (Task t : taskList) {
            u.tasks.put(t.id, 0);
        }
        long now = System.currentTimeMillis();
        String[] names = {"小美", "阿强", "晓晓", "大壮", "芳芳", "小虎"};
        for (int g = 0; g < 3; g++) {
            User.Game game = u.games[g];
            // Bubbles 0, 2 and 4 are coin bubbles; bubbles 0 to 2 start ready, bubble 3 in 5
            // minutes and bubble 4 in 20.
            int[] cycles = {600, 900, 1200, 1800, 3600};
            int[] less = {0, 0, 0, 300, 1200};
            for (int i = 0; i < 5; i++) {
                User.Bubble b = new User.Bubble();
                b.idx = i;
                b.type = i % 2 == 0 ? "1" : "2";
                b.cycle = cycles[i];
                b.readyAt = less[i] == 0 ? 0 : now + less[i] * 1000L;
                game.bubbles[i] = b;
            }
            game.friends.add(friend(names[2 * g], null, 4 * 3600, 0, false));
            game.friends.add(friend(names[2 * g + 1], null, 6 * 3600, 3 * 3600, false));
        }
        List<Goods.Good> all = goods.data.goods;
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        for (int k = 0; k < 12; k++) {
            Goods.Good g = all.get((n * 13 + k * 7) % all.size());
            User.Order o = new User.Order();
            // Five orders are pending, four paid and three without rebate; the paid income is
            // preloaded into cash below.
            o.status = k < 5 ? 0 : k < 9 ? 1 : 2;
            o.f = g.from + "";
            o.pic = g.pic;
            o.income = o.status == 2 ? "0" : Goods.fen(g.rebatePrice) + "";
            long created = now - (k + 1) * 86400_000L - k * 3600_000L;
            o.create = time.format(new Date(created));
            o.award_at = o.status == 1 ? date.format(new Date(created + 7 * 86400_000L)) : "";
            o.url = Goods.merchant(g)[0];
            o.recordedAt = created;
            u.orders.add(o);
            if (o.status == 1) {
                u.cash += Integer.parseInt(o.income);
            }
        }
        u.earnedTotal = u.cash;
        users.put(mobile, u);
        day(u);
        return u;
    }

    /** Starts a new day's counters for u when the day has changed. */
    private static void day(User u) {
        String today = day(LocalDate.now());
        if (today.equals(u.day)) {
            return;
        }
        u.day = today;
        u.earnedToday = 0;
        u.exchanged.clear();
        for (User.Game g : u.games) {
            g.rents = 3;
            // Daily speed-ups for 1, 3, 6 and 12 hours: 3, 2, 1 and 1.
            System.arraycopy(new int[]{3, 2, 1, 1}, 0, g.speeds, 0, 4);
            g.refreshed = false;
            g.todayCoins = 0;
            g.todayPackets = 0;
        }
    }

    private static String day(LocalDate d) {
        return d.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static void addCash(User u, int fen) {
        u.cash += fen;
        u.earnedTotal += fen;
        u.earnedToday += fen;
    }

    /** Seconds until readyAt, 0 when due. */
    private static int less(long readyAt) {
        // Rounds up, e.g. 1500 ms left gives 2.
        return (int) Math.max(0, (readyAt - System.currentTimeMillis() + 999) / 1000);
    }

    // ---- shared helpers ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Page n (from 1) of size items. */
    static <T> List<T> page(List<T> all, int n, int size) {
        // E.g. page 2 of size 10 over 15 items gives items 10 to 14; n below 1 gives page 1, and a
        // page past the end gives an empty list.
        int from = Math.max(0, (n - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private static String str(Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null ? "" : v;
    }

    private static int num(Map<String, String> q, String key, int absent) {
        String v = str(q, key).trim();
        // Absent or blank gives the default; a non-number is refused with code 1 rather than 500.
        if (v.isEmpty()) {
            return absent;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Refused(1, "参数错误");
        }
    }
}
