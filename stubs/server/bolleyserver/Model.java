package bolleyserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The server's state records. All access holds the server's lock. */
final class Model {
    private Model() {
    }

    /** A seeded webcaster or an account made by a login. */
    static final class Person {
        long uid;
        boolean webcaster;
        String nick = "", avatar = "", birthday, signature = "", country = "", region = "";
        long avatarId, voiceId;
        int gender, age, height, weight, online, fans, lotteryChances, draws;
        float chatPrice, coins, income, rating = -1;
        boolean noDisturb;
        long vipExpire, sysReadId;
        final Set<Long> follows = new LinkedHashSet<>(), blacks = new LinkedHashSet<>();
        final List<JsonObject> media = new ArrayList<>(), gifts = new ArrayList<>(), coupons = new ArrayList<>();
        final List<JsonObject> bills = new ArrayList<>(), sysSent = new ArrayList<>();
        final Map<Long, Long> visitors = new LinkedHashMap<>(); // visitor uid -> last visit time
        final Map<Long, JsonObject> wonPrizes = new HashMap<>();

        boolean isVip() {
            return vipExpire > System.currentTimeMillis();
        }

        int age() {
            try {
                return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
            } catch (Exception e) {
                return age;
            }
        }
    }

    static final class Session {
        final long uid;
        final String secret;

        Session(long uid, String secret) {
            this.uid = uid;
            this.secret = secret;
        }
    }

    static final class Order {
        long id, uid, created;
        int payMode;
        JsonObject option;
        boolean paid;
    }

    /** A one-to-one chat box; both members see the same id, each with an own unread count. */
    static final class Box {
        long id, a, b, updateTime;
        final List<JsonObject> snaps = new ArrayList<>();
        final Map<Long, Integer> unread = new HashMap<>();

        long other(long me) {
            return me == a ? b : a;
        }
    }

    static final class Call {
        long id, from, to, chatId, subscriberId, sourceId, connectTime;
        int media, status, sourceType;
        boolean induce, card;
        float price;
    }
}
