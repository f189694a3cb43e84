// Stand-in for the app's backend: the in-memory state (users, sessions, one-time codes, orders,
// purchases, likes, user playlists, charges, tickets, push tokens). Callers lock on the store.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Store {

    public static class User {
        final String uid = newUid();
        String phone, password, email, firstName = "", lastName = "", pendingPhone;
        boolean phoneVerified, dailySubscriber;
        int balance;
        final Set<String> bought = new LinkedHashSet<>();   // "track:<suid>" / "album:<suid>"
        final Set<String> likes = new LinkedHashSet<>();    // "<entity>:<suid>"
    }

    /** A code sent for one step of a flow; the token is what the app sends back with the code. */
    static class Pending {
        String purpose, key, code;
        User user;
    }

    private static long counter;

    static class Order {
        final long seq = ++counter;
        final String uid = newUid(), date = now();
        User user;
        String type, suid, name;
        int amount;
    }

    static class Charge {
        final long seq = ++counter;
        final String uid = newUid(), date = now();
        User user;
        String gatewayName, status = "pending";   // pending, paid, cancelled, verified
        int amount;
    }

    static class UserPlaylist {
        final String suid = "upl-" + newUid().substring(0, 8);
        String name;
        boolean isPublic;
        User owner;
        final List<String> tracks = new ArrayList<>();
    }

    public static class Ticket {
        public final String subjectId, userPhone;
        public final Map<String, Object> fields;

        Ticket(String subjectId, String userPhone, Map<String, Object> fields) {
            this.subjectId = subjectId;
            this.userPhone = userPhone;
            this.fields = fields;
        }
    }

    private final Random random = new Random();
    final List<User> users = new ArrayList<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, Pending> pending = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Charge> charges = new ArrayList<>();
    final List<UserPlaylist> playlists = new ArrayList<>();
    final List<Ticket> tickets = new ArrayList<>();
    final List<String> pushTokens = new ArrayList<>();
    final Map<String, String> fileLinks = new HashMap<>();   // link token -> track suid

    static String newUid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    /** Brings 9xxxxxxxxx, 09xxxxxxxxx, 989xxxxxxxxx and +989xxxxxxxxx to the 09xxxxxxxxx form. */
    static String normalizePhone(String s) {
        if (s == null) return null;
        String d = s.trim().replaceAll("[\\s-]", "");
        if (d.startsWith("+98")) d = "0" + d.substring(3);
        else if (d.startsWith("98") && d.length() == 12) d = "0" + d.substring(2);
        else if (d.startsWith("9") && d.length() == 10) d = "0" + d;
        return d;
    }

    static boolean isPhone(String s) {
        return s != null && normalizePhone(s).matches("09\\d{9}");
    }

    User addUser(String phone, String password, String email, boolean phoneVerified) {
        User u = new User();
        u.phone = phone == null ? null : normalizePhone(phone);
        u.password = password;
        u.email = email;
        u.phoneVerified = phoneVerified;
        users.add(u);
        return u;
    }

    User byPhone(String phone) {
        String p = normalizePhone(phone);
        for (User u : users) {
            if (p != null && p.equals(u.phone)) return u;
        }
        return null;
    }

    /** Finds a user by phone (any accepted form) or e-mail. */
    User byUsername(String name) {
        if (name == null) return null;
        if (isPhone(name)) return byPhone(name);
        for (User u : users) {
            if (name.trim().equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    String login(User u) {
        String token = newUid();
        sessions.put(token, u);
        return token;
    }

    /** Makes a code for key (a phone number or e-mail), logs it as the SMS/e-mail would carry it,
     * and returns the flow token that goes with it. A resend for a step still open sends the same
     * code again, so every token of that step takes it. */
    String sendCode(String purpose, String key, User user) {
        Pending p = new Pending();
        p.purpose = purpose;
        p.key = codeKey(key);
        p.user = user;
        String open = tokenFor(purpose, key);
        p.code = open != null ? pending.get(open).code : String.valueOf(10000 + random.nextInt(90000));
        String token = newUid();
        pending.put(token, p);
        lastCodes.put(p.key, p.code);
        System.out.println("[backend] code for " + p.key + " (" + purpose + "): " + p.code);
        return token;
    }

    /** The flow step for token when code matches it, else null; a used step is removed, with its resends. */
    Pending takeCode(String token, String purpose, String code) {
        Pending p = token == null ? null : pending.get(token);
        if (p == null || !p.purpose.equals(purpose) || code == null || !p.code.equals(code.trim())) return null;
        pending.values().removeIf(q -> q.purpose.equals(p.purpose) && q.key.equals(p.key));
        return p;
    }

    static String codeKey(String key) {
        return isPhone(key) ? normalizePhone(key) : key.trim().toLowerCase(Locale.US);
    }

    /** Finds the pending step of purpose for the key, used where the app sends no flow token. */
    String tokenFor(String purpose, String key) {
        for (Map.Entry<String, Pending> e : pending.entrySet()) {
            if (e.getValue().purpose.equals(purpose) && e.getValue().key.equals(codeKey(key))) return e.getKey();
        }
        return null;
    }

    String linkFor(String suid) {
        String token = newUid();
        fileLinks.put(token, suid);
        return token;
    }

    Order order(String uid, User u) {
        for (Order o : orders) {
            if (o.uid.equals(uid) && o.user == u) return o;
        }
        return null;
    }

    Charge charge(String uid) {
        for (Charge c : charges) {
            if (c.uid.equals(uid)) return c;
        }
        return null;
    }

    UserPlaylist playlist(String suid) {
        for (UserPlaylist p : playlists) {
            if (p.suid.equals(suid)) return p;
        }
        return null;
    }
}
