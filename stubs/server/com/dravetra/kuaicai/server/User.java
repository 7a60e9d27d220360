package com.dravetra.kuaicai.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in backend state (part of BackendStandIn): one app user as the stand-in keeps it in memory
 * for a server run. Money is in fen, times are epoch milliseconds, days are "yyyyMMdd". Tests may
 * change the fields to arrange a case (e.g. coins, cash, a bubble's readyAt).
 */
public class User {

    public String mobile;
    public String token;
    public String id;
    public String nickName;
    public String avatar;
    public String inviteCode;
    /** Who invited this user (bound by app/user/bindinvitecode), or null. */
    public User inviter;
    public int coins;
    /** Cash balance in fen. */
    public int cash;
    /** Cash earned in total and on day earnedOn (leaderboards), in fen. */
    public int earnedTotal;
    public int earnedToday;
    public int invites;
    public int thumbsUp;
    public int likesGiven;
    /** Users who liked this user's command. */
    public final Set<User> likedBy = new HashSet<>();
    /** Days signed in. */
    public final Set<String> signed = new HashSet<>();
    /** When the timed packet (app/user/openpaper) can be opened next. */
    public long nextOpenAt;
    /** Newcomer task id to state: 0 to do, 1 done (claimable), 2 claimed. */
    public final Map<Integer, Integer> tasks = new LinkedHashMap<>();
    public boolean boxClaimed;
    /** Exchange amounts (yuan) used today. */
    public final Set<Integer> exchanged = new HashSet<>();
    /** The day the daily counters below and in games belong to. */
    public String day = "";
    /** By game id: 0 hbnz (Get), 1 hbs (Tree), 2 zlz (Foot). */
    public final Game[] games = {new Game(), new Game(), new Game()};
    /** Newest first. */
    public final List<Order> orders = new ArrayList<>();
    /** Withdrawals, newest first. */
    public final List<Draw> draws = new ArrayList<>();

    public static class Game {
        public final Bubble[] bubbles = new Bubble[5];
        public final List<Friend> friends = new ArrayList<>();
        /** Uses left today: rents, and speed-ups of 1, 3, 6 and 12 hours. */
        public int rents;
        public final int[] speeds = new int[4];
        public boolean refreshed;
        public int todayCoins;
        public int todayPackets;
    }

    public static class Bubble {
        public int idx;
        /** "1" coins, "2" cash. */
        public String type;
        /** Seconds from a collect to the next ready. */
        public int cycle;
        public long readyAt;
    }

    public static class Friend {
        public int id;
        public String name;
        public String avatar;
        /** Seconds of the packet cycle. */
        public int cycle;
        public long readyAt;
        /** A rented friend goes away once its packet is collected. */
        public boolean rented;
    }

    /** Field names are the JSON keys of app/user/orders items. */
    public static class Order {
        public String f;
        public String pic;
        public String income;
        /** 0 返利中, 1 已到账, 2 无返利. */
        public int status;
        public String award_at;
        public String create;
        public String url;
        /** When the order came back to the backend (not sent to the app). */
        public transient long recordedAt;
    }

    /** Field names are the JSON keys of app/user/drawlist items. */
    public static class Draw {
        public String name;
        public int money;
        /** 0 审核中, 1 已到账, 2 审核未通过. */
        public int status;
        public int create_at;
    }
}
