package com.dravetra.kuaicai.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.dravetra.kuaicai.server.BackendStandIn.map;
import static com.dravetra.kuaicai.server.BackendStandIn.page;

/**
 * Stand-in for the backend's goods service (part of BackendStandIn): the goods, categories, hot
 * words and channels of stubs/server/goods.json, and the app/goodnock/* and app/good/* answers
 * built from them. Prices are yuan strings, the platform ("from") is 0 Taobao / 1 PDD.
 */
final class Goods {

    static final int PAGE = 10;

    static class Good {
        String goodId, classic, title, shopName, city, originPrice, payPrice, couponPrice, rebatePrice, couponEnd;
        String itemScore, serviceScore, deliveryScore, pic;
        int from, sales;
        List<String> small, picList;
    }

    static class Channel {
        String pic, name, link;
    }

    static class Data {
        List<String> classics, hotwords;
        Map<String, List<Channel>> channels;
        List<Good> goods;
    }

    final Data data;

    /** Reads the file and turns its relative pic and link paths into URLs on this server. */
    Goods(String file, String base) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, Data.class);
        }
        for (Good g : data.goods) {
            g.pic = base + g.pic;
            g.small = g.small.stream().map(p -> base + p).collect(Collectors.toList());
            g.picList = g.picList.stream().map(p -> base + p).collect(Collectors.toList());
        }
        for (List<Channel> list : data.channels.values()) {
            for (Channel c : list) {
                c.pic = base + c.pic;
                c.link = base + c.link;
            }
        }
    }

    Good find(String id) {
        for (Good g : data.goods) {
            if (g.goodId.equals(id)) {
                return g;
            }
        }
        return null;
    }

    static boolean cheap(Good g) {
        return new BigDecimal(g.payPrice).compareTo(new BigDecimal("9.9")) <= 0;
    }

    /** Yuan string to fen, e.g. "0.19" gives 19. */
    static int fen(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).intValue();
    }

    /** The merchant page: an https item URL, and for PDD also a pinduoduo:// app link. */
    static String[] merchant(Good g) {
        if (g.from == 0) {
            String url = "https://item.taobao.com/item.htm?id=" + g.goodId;
            return new String[]{url, url};
        }
        return new String[]{"https://mobile.yangkeduo.com/goods.html?goods_id=" + g.goodId,
                "pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=" + g.goodId};
    }

    // ---- answers ----

    Object classic() {
        List<Object> main = new ArrayList<>();
        for (String name : data.classics) {
            main.add(map("name", name));
        }
        return map("main", main);
    }

    Object conf() {
        return data.channels;
    }

    Object hotwords() {
        return data.hotwords;
    }

    /** app/goodnock/list, list99 (pay price at most 9.9) and quan (has a coupon), by category. */
    Object list(String classic, int page, String kind) {
        List<Object> out = new ArrayList<>();
        for (Good g : page(data.goods.stream()
                .filter(g -> g.classic.equals(classic))
                .filter(g -> !kind.equals("list99") || cheap(g))
                .filter(g -> !kind.equals("quan") || !"0".equals(g.couponPrice))
                .collect(Collectors.toList()), page, PAGE)) {
            out.add(item(g));
        }
        return out;
    }

    /** The 9.9 showcase: every good priced at most 9.9, in random order. */
    Object rand99() {
        List<Good> cheap = data.goods.stream().filter(Goods::cheap).collect(Collectors.toList());
        Collections.shuffle(cheap);
        List<Object> out = new ArrayList<>();
        for (Good g : cheap) {
            out.add(map("pic", g.pic, "srcPrice", g.originPrice));
        }
        return out;
    }

    /** Ten best sellers of a platform (-1 both). */
    Object recommend(int plat) {
        return bySales(data.goods.stream().filter(g -> plat == -1 || g.from == plat), 10);
    }

    /** app/good/hotsale: all goods by sales, paged. */
    Object hotsale(int page) {
        List<Object> out = new ArrayList<>();
        for (Good g : page(sorted(data.goods, Comparator.comparingInt(g -> -g.sales)), page, PAGE)) {
            out.add(item(g));
        }
        return out;
    }

    /**
     * Title contains word, on plat, in classic when given. order 0 keeps the file order, 1 sorts by
     * pay price, 2 by sales; direct -1 is high to low, 0 low to high. On page 1 the best seller
     * among the matches is the "attach" item; it is left out of the list.
     */
    Object search(String classic, int plat, String word, int order, int direct, int page) {
        List<Good> found = data.goods.stream()
                .filter(g -> g.from == plat)
                .filter(g -> classic.isEmpty() || g.classic.equals(classic))
                .filter(g -> g.title.contains(word))
                .collect(Collectors.toList());
        Good top = found.stream().max(Comparator.comparingInt(g -> g.sales)).orElse(null);
        found.remove(top);
        if (order == 1) {
            found = sorted(found, Comparator.comparing(g -> new BigDecimal(g.payPrice)));
        } else if (order == 2) {
            found = sorted(found, Comparator.comparingInt(g -> g.sales));
        }
        if (order != 0 && direct == -1) {
            Collections.reverse(found);
        }
        List<Object> attach = new ArrayList<>();
        if (page == 1 && top != null) {
            attach.add(searchItem(top));
        }
        List<Object> list = new ArrayList<>();
        for (Good g : page(found, page, PAGE)) {
            list.add(searchItem(g));
        }
        return map("attach", attach, "list", list);
    }

    /** Detail of good id on plat; level is the asking user's cash-back level (0 when logged out). */
    Object detail(int plat, String id, int level, double percent) {
        Good g = find(id);
        if (g == null || g.from != plat) {
            throw new BackendStandIn.Refused(1, "商品不存在");
        }
        Map<String, Object> dtl = map("small", g.small, "title", g.title, "volume", g.sales, "city", g.city,
                "src_price", g.originPrice, "nick", g.shopName, "item_score", g.itemScore,
                "service_score", g.serviceScore, "delivery_scrore", g.deliveryScore, "pic_list", g.picList);
        List<Object> recommend = new ArrayList<>();
        for (Good r : sorted(data.goods, Comparator.comparingInt(x -> -x.sales))) {
            if (r != g && r.from == g.from && r.classic.equals(g.classic) && recommend.size() < 6) {
                recommend.add(map("pic", r.pic, "title", r.title, "payPrice", r.payPrice, "originPrice", r.originPrice,
                        "from", r.from, "goodId", r.goodId, "rebatePrice", r.rebatePrice,
                        "couponPrice", r.couponPrice, "couponEnd", r.couponEnd));
            }
        }
        return map("dtl", dtl, "recommend", recommend, "level", map("level", level, "percent", percent));
    }

    Object click(int plat, String id) {
        Good g = find(id);
        if (g == null || g.from != plat) {
            throw new BackendStandIn.Refused(1, "商品不存在");
        }
        String[] m = merchant(g);
        return map("link", m[0], "app", m[1]);
    }

    // ---- shapes ----

    private static Map<String, Object> item(Good g) {
        return map("pic", g.pic, "title", g.title, "payPrice", g.payPrice, "originPrice", g.originPrice,
                "couponPrice", g.couponPrice, "rebatePrice", g.rebatePrice, "sales", g.sales, "from", g.from,
                "goodId", g.goodId, "couponEnd", g.couponEnd);
    }

    private static Map<String, Object> searchItem(Good g) {
        return map("pic", g.pic, "attach", false, "title", g.title, "payPrice", g.payPrice,
                "originPrice", g.originPrice, "couponPrice", g.couponPrice, "rebatePrice", g.rebatePrice,
                "shopName", g.shopName, "sales", g.sales, "goodId", g.goodId, "couponEnd", g.couponEnd);
    }

    private static List<Object> bySales(java.util.stream.Stream<Good> goods, int n) {
        return goods.sorted(Comparator.comparingInt(g -> -g.sales)).limit(n).map(Goods::item)
                .collect(Collectors.toList());
    }

    private static List<Good> sorted(List<Good> goods, Comparator<Good> by) {
        List<Good> out = new ArrayList<>(goods);
        out.sort(by);
        return out;
    }
}
