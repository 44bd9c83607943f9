package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's servers: the REST API of data/network/ApiEndPointService under the base
 * path of the app's base URL, and the socket.io chat server of service/socket/SocketManager. All
 * state is in memory; uploaded files go to a temporary directory.
 *
 * <p>Start: {@code java -cp <classes and libraries> stubserver.StubServer <restPort> <socketPort>}
 * (0 = a free port), then point the app at it with {@code -Devlaza.api.url} and
 * {@code -Devlaza.socket.url} as printed.
 */
public final class StubServer {

    static final String BASE_PATH = "/backend/v3/start/";
    static final long ACCESS_TOKEN_LIFETIME = 60 * 60 * 1000L;
    static final long DAY = 24 * 60 * 60 * 1000L;
    static final int PAGE_SIZE = 20;
    static final int ROOM_PAGE_SIZE = 30;

    // Prices in coins. Story, showcase, social and call costs are the app's AppConstants values,
    // which it checks before it calls (story and showcase against the bought, non-gift coins);
    // 5000 coins is the floor it asks for before contact details, media and calls.
    static final int MESSAGE_COST = 50;
    static final int IMAGE_COST = 100;
    static final int VIDEO_COST = 150;
    static final int VOICE_COST = 100;
    static final int STORY_COST = 100;
    static final int SHOWCASE_COST = 100;
    static final int SOCIAL_COST = 100;
    static final int BLUR_COST = 200;
    static final int CALL_COST = 90;
    static final int CALL_UNIT_FEE = 90;
    static final int MEDIA_FLOOR = 5000;
    static final int FREE_KISSES_PER_DAY = 3;

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter BIRTHDAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final List<Edge> edges = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<Story> stories = new ArrayList<>();
    private final Set<String> storyReads = new HashSet<>();
    private final Map<String, String> purchaseOwners = new LinkedHashMap<>();
    /** What a real server would hand on: reports, complaints, pushes, password mails. */
    final List<String> outbox = new ArrayList<>();

    private final Path uploads;
    private final HttpServer http;
    private final ExecutorService pool;
    private final ChatSocket socket;
    private final int socketPort;
    private int nextMemberId = 100;
    private long nextMessageId = 1;
    private long nextStoryId = 1;

    private StubServer(int restPort, int socketPort) throws IOException {
        loadMembers();
        uploads = Files.createTempDirectory("stubserver-uploads");
        this.socketPort = socketPort == 0 ? freePort() : socketPort;
        socket = new ChatSocket(this, this.socketPort);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", restPort), 0);
        http.createContext(BASE_PATH, this::handle);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts both servers; a port of 0 takes a free one. */
    public static StubServer start(int restPort, int socketPort) throws IOException {
        return new StubServer(restPort, socketPort);
    }

    public int getRestPort() {
        return http.getAddress().getPort();
    }

    public int getSocketPort() {
        return socketPort;
    }

    /** The value for the app's evlaza.api.url setting. */
    public String getApiUrl() {
        return "http://127.0.0.1:" + getRestPort() + BASE_PATH;
    }

    /** The value for the app's evlaza.socket.url setting. */
    public String getSocketUrl() {
        return "http://127.0.0.1:" + socketPort;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        socket.stop();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        System.out.println("-Devlaza.api.url=" + server.getApiUrl() + " -Devlaza.socket.url=" + server.getSocketUrl());
    }

    // ---------------------------------------------------------------- transport

    static final class Session {
        String accessToken;
        String refreshToken;
        String secretKey;
        String anonymousUserID;
        String deviceId = "";
        String notificationToken = "";
        String memberId;
        long issued;
    }

    /** A refusal the app reads from the status block (HTTP 200), or an HTTP error when http != 200. */
    static final class Refusal extends RuntimeException {
        final int code;
        final int http;

        Refusal(int code, String message) {
            this(code, message, 200);
        }

        Refusal(int code, String message, int http) {
            super(message);
            this.code = code;
            this.http = http;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Object reply;
        int httpCode = 200;
        try {
            Req req = new Req(exchange, BASE_PATH);
            synchronized (this) {
                reply = route(req);
            }
        } catch (Refusal r) {
            httpCode = r.http;
            reply = fail(r.code, r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            httpCode = 500;
            reply = fail(500, "Sunucu hatası: " + e);
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpCode, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("isSuccess", true);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> fail(int code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", code);
        error.put("message", message);
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("isSuccess", false);
        status.put("error", error);
        return Map.of("status", status);
    }

    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> enc(Session s, Map<String, String> plain) {
        Map<String, String> out = new LinkedHashMap<>();
        plain.forEach((k, v) -> out.put(k, Aes.encrypt(s.secretKey, v)));
        return out;
    }

    private static List<Map<String, String>> enc(Session s, List<Map<String, String>> plain) {
        return plain.stream().map(m -> enc(s, m)).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- routing

    private Object route(Req r) {
        if (r.path.equals("auth/createAccessToken")) {
            return createAccessToken(r);
        }
        if (r.path.equals("auth/newAccessToken")) {
            return newAccessToken(r);
        }
        if (!r.path.startsWith("mobileAPI/") || r.seg.length < 2) {
            throw new Refusal(404, "Bilinmeyen adres: " + r.path, 404);
        }
        String bearer = r.header("Authorization").replaceFirst("^Bearer ", "");
        Session s = sessions.get(bearer);
        if (s == null || System.currentTimeMillis() - s.issued > ACCESS_TOKEN_LIFETIME) {
            throw new Refusal(401, "Oturum süresi doldu.");
        }
        r.session = s;
        String name = r.seg[1].equals("uploadFile") && r.seg.length > 2 ? "uploadFile/" + r.seg[2] : r.seg[1];
        switch (name) {
            case "deviceCheck": {
                Member m = find(x -> !x.deviceId.isEmpty() && x.deviceId.equals(r.q("deviceId")));
                if (m == null) {
                    throw new Refusal(0, "Bu cihaza bağlı hesap yok.");
                }
                return ok(map("userName", m.userName));
            }
            case "loginDevice":
                return login(r, find(x -> !x.deviceId.isEmpty() && x.deviceId.equals(r.q("deviceId"))),
                        r.q("notificationToken"), "Bu cihaza bağlı hesap bulunamadı.");
            case "loginPhone": {
                String typed = digits(r.q("phoneNumber"));
                return login(r, find(x -> !x.phoneNumber.isEmpty() && typed.endsWith(x.phoneNumber)
                                && typed.length() - x.phoneNumber.length() <= 3 && x.password.equalsIgnoreCase(r.q("password"))),
                        r.q("notificationToken"), "Telefon numarası veya şifre hatalı.");
            }
            case "loginEmail":
                return login(r, find(x -> !x.emailAddress.isEmpty() && x.emailAddress.equalsIgnoreCase(r.q("emailAddress"))
                                && x.password.equalsIgnoreCase(r.q("password"))),
                        r.q("notificationToken"), "E-posta adresi veya şifre hatalı.");
            case "loginGoogle":
            case "loginFacebook": {
                String type = name.equals("loginGoogle") ? "2" : "1";
                return login(r, find(x -> type.equals(x.refererType) && x.emailAddress.equalsIgnoreCase(r.q("emailAddress"))
                                && x.password.equalsIgnoreCase(r.q("userId"))),
                        r.q("notificationToken"), "Bu hesapla kayıtlı üye bulunamadı.");
            }
            case "registerFacebook":
                return register(r, "1");
            case "registerGoogle":
                return register(r, "2");
            case "registerPhone":
                return register(r, "3");
            case "registerEmail":
                return register(r, "4");
            case "forgotPass":
                return forgotPassword(r);
            case "notificationTokenUpdate": {
                s.notificationToken = r.val("notificationToken");
                Member m = s.memberId == null ? null : members.get(s.memberId);
                if (m != null) {
                    m.notificationToken = s.notificationToken;
                }
                return ok(null);
            }
            case "myPurchaseHistory":
                // Splash asks for this before anyone has logged in; a guest has nothing bought.
                return ok(history(s, s.memberId == null ? new Member() : members.get(s.memberId)));
            default:
                break;
        }
        Member me = s.memberId == null ? null : members.get(s.memberId);
        if (me == null) {
            throw new Refusal(402, "Oturumunuz sona erdi, lütfen giriş yapın.");
        }
        long now = System.currentTimeMillis();
        me.lastSeen = now;
        switch (name) {
            case "registerSecondStep":
                for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                    setField(me, e.getKey(), r.val(e.getKey()));
                }
                return ok(null);
            case "profile":
                return ok(enc(s, map("userName", me.userName, "birthday", me.birthday, "phoneNumber", me.phoneNumber,
                        "emailAddress", me.emailAddress, "city", me.city, "gender", me.gender, "about", me.about,
                        "imageName", me.profileImage, "isPremium", flag(me.isPremium(now)), "accounts", me.socialAccounts,
                        "tokenBalance", String.valueOf(me.coins), "tokenGiftBalance", String.valueOf(me.giftCoins),
                        "callUnitFee", String.valueOf(CALL_UNIT_FEE), "tokenSpent", String.valueOf(me.spent))));
            case "profileItemUpdate":
                return ok(updateProfile(r, me, now));
            case "uploadFile/album": {
                String file = save(r, "images");
                me.gallery.add(0, file);
                me.profileImage = file;
                return ok(file);
            }
            case "galleryList": {
                Member other = member(r.seg.length > 2 ? r.seg[2] : "");
                if (other != me) {
                    Edge visit = edge("visit", me.id, other.id);
                    if (visit == null) {
                        edges.add(visit = new Edge("visit", me.id, other.id));
                    }
                    visit.time = now;
                    visit.seen = false;
                }
                if (blocked(other, me)) {
                    return ok(List.of());
                }
                return ok(enc(s, other.gallery.stream()
                        .map(g -> map("imageName", g, "imagePath", g, "safeSearchType", other.safeSearchType)).collect(Collectors.toList())));
            }
            case "feedList":
                return ok(feed(r, me, now));
            case "uploadFile/story": {
                if (me.coins < STORY_COST) {
                    throw new Refusal(17, "Hikaye paylaşmak için yeterli jetonunuz yok.");
                }
                String file = save(r, "images");
                stories.add(new Story(nextStoryId++, me.id, file, now));
                return ok(file);
            }
            case "storyDetails": {
                Member owner = r.val("otherUserId").isEmpty() ? me : member(r.val("otherUserId"));
                List<Story> list = activeStories(owner, now);
                // The app sends readStatus "0" when the circle was unseen before this view and "1"
                // when it was seen already; either way the member has now seen these stories.
                list.forEach(st -> storyReads.add(me.id + ">" + st.id));
                return ok(enc(s, list.stream().map(st -> map("imageName", st.imageName, "creationDate", date(st.time)))
                        .collect(Collectors.toList())));
            }
            case "showcase":
                if (me.coins < SHOWCASE_COST) {
                    throw new Refusal(17, "Vitrine çıkmak için yeterli jetonunuz yok.");
                }
                me.showcaseUntil = now + 60 * 60 * 1000L;
                return ok(null);
            case "notificationList":
                return ok(enc(s, notificationCounts(me)));
            case "notificationTest":
                if (me.notificationToken.isEmpty()) {
                    throw new Refusal(400, "Bu cihaz için bildirim izni bulunamadı.");
                }
                outbox.add("push " + me.notificationToken + ": Test bildirimi");
                return ok(null);
            case "InteractionsList":
                return ok(enc(s, interactions(me, r.seg.length > 2 ? r.seg[2] : "")));
            case "loveGameList":
                return ok(enc(s, loveGame(me, page(r.seg.length > 2 ? r.seg[2] : "0"))));
            case "loveGame":
                return ok(rate(me, member(r.val("otherUserId")), "1".equals(r.val("likeStatus")), now));
            case "kissing":
                return ok(kiss(me, member(r.val("otherUserId")), now));
            case "replyToFriendRequest":
                friendship(me, member(r.val("otherUserId")), "1".equals(r.val("friendStatus")));
                return ok(null);
            case "friendList":
                return ok(enc(s, friends(me, r.q("subview"), page(r.q("pageNumber")))));
            case "blockUser": {
                Member other = member(r.has("otherUserId") ? r.val("otherUserId") : r.bare());
                if (edge("block", me.id, other.id) == null) {
                    edges.add(new Edge("block", me.id, other.id));
                }
                edges.removeIf(e -> (e.kind.equals("request") || e.kind.equals("friend")) && pair(e, me, other));
                return ok(null);
            }
            case "blockUserDelete": {
                Member other = member(r.q("otherUserId"));
                edges.removeIf(e -> e.kind.equals("block") && e.from.equals(me.id) && e.to.equals(other.id));
                return ok(null);
            }
            case "reportUser": {
                Member other = member(r.val("otherUserId"));
                outbox.add("report " + me.id + " -> " + other.id + " type " + r.val("reportType"));
                return ok(null);
            }
            case "suggestionsAndComplaints":
                if (r.val("reportMessage").isEmpty()) {
                    throw new Refusal(400, "Mesaj boş olamaz.");
                }
                outbox.add("suggestion " + me.id + ": " + r.val("reportMessage"));
                return ok(null);
            case "chatList":
                return ok(enc(s, chatList(me, page(r.seg.length > 2 ? r.seg[2] : "0"))));
            case "chatRoom":
                return ok(chatRoom(s, me, member(r.seg.length > 3 ? r.seg[3] : ""), page(r.seg.length > 5 ? r.seg[5] : "0")));
            case "messageSendUsingCoins": {
                Member other = member(r.val("otherUserId"));
                String text = r.val("message");
                checkCanWrite(me, other, text);
                if (!me.spend(MESSAGE_COST, true)) {
                    throw new Refusal(17, "Mesaj göndermek için yeterli jetonunuz yok.");
                }
                return ok(store(me, other, text).id);
            }
            case "uploadFile/messageImage":
            case "uploadFile/messageVideo":
            case "uploadFile/messageVoice":
                return ok(mediaMessage(r, me, name.substring("uploadFile/message".length())));
            case "messageDelete": {
                Member other = member(r.q("otherUserId"));
                messages.stream().filter(m -> between(m, me, other)).forEach(m -> m.hiddenFor.add(me.id));
                return ok(null);
            }
            case "consumptionCoins":
                consume(r, me, now);
                return ok(history(s, me));
            case "inAppPurchase":
            case "subscribe": {
                boolean legacy = r.has("arg1");
                String product = legacy ? r.val("arg2") : r.val(name.equals("subscribe") ? "subscriptionId" : "productId");
                if (!purchase(me, legacy ? r.val("arg1") : r.val("orderId"), product,
                        legacy ? r.val("arg3") : r.val("purchaseToken"), legacy ? r.val("arg4") : r.val("price"), now)) {
                    throw new Refusal(400, "Bilinmeyen ürün: " + product);
                }
                return ok(null);
            }
            case "inAppRestoreAll":
                return ok(enc(s, restore(r, me, now)));
            case "callVideo":
            case "callVoice":
                return ok(call(r, me, name.equals("callVideo")));
            default:
                throw new Refusal(404, "Bilinmeyen adres: " + r.path, 404);
        }
    }

    // ---------------------------------------------------------------- session and accounts

    private Object createAccessToken(Req r) {
        Session s = new Session();
        s.deviceId = r.json().has("deviceId") ? r.json().get("deviceId").getAsString() : "";
        s.anonymousUserID = UUID.randomUUID().toString();
        s.secretKey = token(16);
        return ok(issue(s));
    }

    /** A valid refresh token renews the token pair; anything else fails at HTTP level, as the app expects. */
    private Object newAccessToken(Req r) {
        String refresh = r.header("refresh_token");
        Session s = sessions.values().stream().filter(x -> x.refreshToken.equals(refresh)).findFirst()
                .orElseThrow(() -> new Refusal(401, "Yenileme anahtarı geçersiz.", 401));
        sessions.remove(s.accessToken);
        return ok(issue(s));
    }

    private Map<String, Object> issue(Session s) {
        s.accessToken = token(24);
        s.refreshToken = token(24);
        s.issued = System.currentTimeMillis();
        sessions.put(s.accessToken, s);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accessToken", s.accessToken);
        data.put("iat", (int) (s.issued / 1000));
        data.put("exp", (int) ((s.issued + ACCESS_TOKEN_LIFETIME) / 1000));
        data.put("refreshToken", s.refreshToken);
        data.put("secretKey", s.secretKey);
        data.put("anonymousUserID", s.anonymousUserID);
        return data;
    }

    private Object login(Req r, Member m, String notificationToken, String refusal) {
        if (m == null) {
            throw new Refusal(3, refusal);
        }
        Session s = r.session;
        s.memberId = m.id;
        if (!s.deviceId.isEmpty()) {
            m.deviceId = s.deviceId;
        }
        if (!notificationToken.isEmpty()) {
            m.notificationToken = notificationToken;
        }
        return ok(enc(s, map("id", m.id, "userName", m.userName, "birthday", m.birthday, "phoneNumber", m.phoneNumber,
                "emailAddress", m.emailAddress, "city", m.city, "password", m.password, "refererType", m.refererType,
                "horoscope", m.horoscope, "gender", m.gender, "phoneNumberStatus", m.phoneVisibility, "about", m.about,
                "profileImage", m.profileImage, "relationType", m.relationType, "socialAccounts", m.socialAccounts,
                "premiumStatus", flag(m.isPremium(System.currentTimeMillis())))));
    }

    /** refererType: 1 Facebook, 2 Google, 3 phone, 4 e-mail (the app's LoggedInMode codes). */
    private Object register(Req r, String type) {
        Member m = new Member();
        m.countryCode = digits(r.val("countryCode"));
        m.phoneNumber = digits(r.val("phoneNumber"));
        m.emailAddress = r.val("email");
        m.password = r.val("password");
        if (type.equals("3")) {
            if (m.phoneNumber.length() < 7) {
                throw new Refusal(400, "Geçerli bir telefon numarası girin.");
            }
            if (find(x -> x.phoneNumber.equals(m.phoneNumber) && x.countryCode.equals(m.countryCode)) != null) {
                throw new Refusal(409, "Bu telefon numarasıyla kayıtlı bir hesap var.");
            }
        } else {
            if (!m.emailAddress.contains("@")) {
                throw new Refusal(400, "Geçerli bir e-posta adresi girin.");
            }
            if (find(x -> x.emailAddress.equalsIgnoreCase(m.emailAddress)) != null) {
                throw new Refusal(409, "Bu e-posta adresiyle kayıtlı bir hesap var.");
            }
        }
        if (m.password.isEmpty()) {
            throw new Refusal(400, "Şifre gerekli.");
        }
        m.id = String.valueOf(nextMemberId++);
        m.refererType = type;
        m.birthday = r.val("birthday");
        m.city = r.val("city");
        m.gender = gender(r.val("gender"));
        m.horoscope = r.val("horoscope");
        m.deviceId = r.val("deviceId");
        m.refererDetailsInfo = r.val("refererDetailsInfo");
        members.put(m.id, m);
        return login(r, m, r.val("notificationToken"), "");
    }

    /** Sets a new password and "mails" it (the outbox), as there is only its MD5 to send. */
    private Object forgotPassword(Req r) {
        boolean byEmail = "email".equals(r.val("type"));
        String value = byEmail ? r.val("emailAddress") : digits(r.val("phoneNumber"));
        Member m = find(x -> byEmail ? x.emailAddress.equalsIgnoreCase(value) && !value.isEmpty()
                : !x.phoneNumber.isEmpty() && value.endsWith(x.phoneNumber));
        if (m == null || !(m.refererType.equals("3") || m.refererType.equals("4"))) {
            throw new Refusal(404, "Bu bilgilerle kayıtlı bir hesap bulunamadı.");
        }
        String password = token(4);
        m.password = md5(password);
        outbox.add("password to " + value + ": " + password);
        System.out.println("stubserver: new password for " + value + ": " + password);
        return ok(null);
    }

    // ---------------------------------------------------------------- profile and members

    private String updateProfile(Req r, Member me, long now) {
        String subview = r.val("subview");
        switch (subview) {
            case "phoneNumber": {
                String code = digits(r.val("phoneCode"));
                String phone = digits(r.val("phoneNumber"));
                String visible = "1".equals(r.val("isPhoneVisibility")) ? "1" : "0";
                if (visible.equals("1") && !me.isPremium(now)) {
                    throw new Refusal(400, "Numaranızı göstermek için premium üyelik gerekli.");
                }
                me.phoneVisibility = visible;
                if (phone.equals(me.phoneNumber) && code.equals(me.countryCode)) {
                    throw new Refusal(36, "Telefon numarası değişmedi.");
                }
                if (phone.length() < 7 || find(x -> x != me && x.phoneNumber.equals(phone)) != null) {
                    throw new Refusal(400, "Bu telefon numarası kullanılamaz.");
                }
                me.countryCode = code;
                me.phoneNumber = phone;
                return null;
            }
            case "password":
                if (!me.password.equalsIgnoreCase(r.val("oldPassword"))) {
                    throw new Refusal(3, "Mevcut şifreniz hatalı.");
                }
                setField(me, "password", r.val("password"));
                return null;
            default:
                if (!setField(me, subview, r.val(subview))) {
                    throw new Refusal(400, "Bilinmeyen alan: " + subview);
                }
                return null;
        }
    }

    /** Sets one profile field after checking it; false for a name no field answers to. */
    private boolean setField(Member me, String field, String value) {
        switch (field) {
            case "username":
            case "userName":
                if (value.length() < 3) {
                    throw new Refusal(400, "Kullanıcı adı en az 3 karakter olmalı.");
                }
                me.userName = value;
                return true;
            case "city":
                if (value.isEmpty()) {
                    throw new Refusal(400, "Şehir boş olamaz.");
                }
                me.city = value;
                return true;
            case "gender":
                if (gender(value).isEmpty()) {
                    throw new Refusal(400, "Geçersiz cinsiyet.");
                }
                me.gender = gender(value);
                return true;
            case "birthday":
                try {
                    if (LocalDate.parse(value, BIRTHDAY).plusYears(18).isAfter(LocalDate.now())) {
                        throw new Refusal(400, "18 yaşından küçükler üye olamaz.");
                    }
                } catch (java.time.format.DateTimeParseException e) {
                    throw new Refusal(400, "Doğum tarihi gg/aa/yyyy biçiminde olmalı.");
                }
                me.birthday = value;
                return true;
            case "password":
                if (value.isEmpty()) {
                    throw new Refusal(400, "Şifre boş olamaz.");
                }
                me.password = value;
                return true;
            case "about":
                me.about = value;
                return true;
            case "accounts":
                me.socialAccounts = value;
                return true;
            case "horoscope":
                me.horoscope = value;
                return true;
            case "relationType":
                me.relationType = value;
                return true;
            default:
                return false;
        }
    }

    /** The fields every list shows of a member, under the names most lists use. */
    private Map<String, String> card(Member m) {
        return map("userId", m.id, "username", m.userName, "profileImage", m.profileImage, "about", m.about,
                "city", m.city, "birthday", m.birthday, "phoneNumber", m.shownPhone(), "horoscope", m.horoscope,
                "gender", m.gender, "phoneNumberVisibility", m.phoneVisibility, "relationType", m.relationType,
                "socialAccounts", m.socialAccounts);
    }

    private Object feed(Req r, Member me, long now) {
        String subview = r.q("subview");
        String ownGender = gender(r.q("gender"));
        List<Member> list = others(me).stream()
                .filter(o -> ownGender.isEmpty() || !ownGender.equals(o.gender))
                .filter(o -> !subview.equals("online") || socket.isOnline(o.id) || now - o.lastSeen < 5 * 60 * 1000L)
                .filter(o -> !subview.equals("nearMe") || o.city.equalsIgnoreCase(r.q("city")))
                .sorted(Comparator.comparing((Member o) -> o.showcaseUntil > now).reversed()
                        .thenComparing(o -> o.isPremium(now), Comparator.reverseOrder())
                        .thenComparing(o -> o.lastSeen, Comparator.reverseOrder()))
                .collect(Collectors.toList());
        int page = page(r.q("pageNumber"));
        List<Map<String, String>> feed = new ArrayList<>();
        for (Member o : slice(list, page, PAGE_SIZE)) {
            Map<String, String> item = card(o);
            item.put("isBlocked", flag(blocked(me, o)));
            item.put("safeSearchType", o.safeSearchType);
            item.put("isPremium", flag(o.isPremium(now)));
            item.put("showcaseStatus", flag(o.showcaseUntil > now));
            feed.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("feed", enc(r.session, feed));
        if (page == 0) {
            // The story strip's first circle is the member's own.
            List<Map<String, String>> strip = new ArrayList<>();
            strip.add(storyCircle(me, me, now));
            others(me).stream().filter(o -> !activeStories(o, now).isEmpty())
                    .sorted(Comparator.comparing((Member o) -> activeStories(o, now).get(activeStories(o, now).size() - 1).time).reversed())
                    .forEach(o -> strip.add(storyCircle(me, o, now)));
            data.put("stories", enc(r.session, strip));
        }
        return data;
    }

    private Map<String, String> storyCircle(Member viewer, Member owner, long now) {
        List<Story> list = activeStories(owner, now);
        long seen = list.stream().filter(st -> storyReads.contains(viewer.id + ">" + st.id)).count();
        return map("userId", owner.id, "username", owner.userName, "about", owner.about, "profileImage", owner.profileImage,
                "city", owner.city, "totalStory", String.valueOf(list.size()), "seenStory", String.valueOf(seen));
    }

    private List<Story> activeStories(Member owner, long now) {
        return stories.stream().filter(st -> st.owner.equals(owner.id) && now - st.time < DAY).collect(Collectors.toList());
    }

    /** Members other than me who haven't blocked me. */
    private List<Member> others(Member me) {
        return members.values().stream().filter(o -> o != me && !blocked(o, me)).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- love game, interactions, friends

    private List<Map<String, String>> loveGame(Member me, int page) {
        List<Member> candidates = others(me).stream()
                .filter(o -> me.gender.isEmpty() || !me.gender.equals(o.gender))
                .filter(o -> !blocked(me, o))
                .sorted(Comparator.comparing((Member o) -> Integer.parseInt(o.id)))
                .collect(Collectors.toList());
        // Pages are cut from the stable list, then the members already rated are left out, so a
        // rating between two page calls shifts nothing.
        return slice(candidates, page, PAGE_SIZE).stream()
                .filter(o -> edge("like", me.id, o.id) == null && edge("dislike", me.id, o.id) == null)
                .map(o -> map("id", o.id, "userName", o.userName, "city", o.city, "profileImage", o.profileImage))
                .collect(Collectors.toList());
    }

    private String rate(Member me, Member other, boolean like, long now) {
        if (like && !me.isPremium(now)) {
            throw new Refusal(7, "Beğeni göndermek için premium üyelik gerekli.");
        }
        edges.removeIf(e -> (e.kind.equals("like") || e.kind.equals("dislike")) && e.from.equals(me.id) && e.to.equals(other.id));
        edges.add(new Edge(like ? "like" : "dislike", me.id, other.id));
        boolean match = like && edge("like", other.id, me.id) != null;
        if (match) {
            outbox.add("push " + other.notificationToken + ": yeni eşleşme " + me.id);
        }
        return flag(match);
    }

    private String kiss(Member me, Member other, long now) {
        long startOfDay = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long today = edges.stream().filter(e -> e.kind.equals("kiss") && e.from.equals(me.id) && e.time >= startOfDay).count();
        if (!me.isPremium(now) && today >= FREE_KISSES_PER_DAY) {
            throw new Refusal(13, "Bugünkü öpücük hakkınız doldu.");
        }
        edges.add(new Edge("kiss", me.id, other.id));
        return null;
    }

    /** Request, accept ("1") or reject, withdraw and unfriend ("0"). */
    private void friendship(Member me, Member other, boolean yes) {
        if (!yes) {
            edges.removeIf(e -> (e.kind.equals("request") || e.kind.equals("friend")) && pair(e, me, other));
            return;
        }
        Edge theirs = edge("request", other.id, me.id);
        if (theirs != null) {
            theirs.kind = "friend";
        } else if (edges.stream().noneMatch(e -> (e.kind.equals("friend") || e.kind.equals("request")) && pair(e, me, other))) {
            edges.add(new Edge("request", me.id, other.id));
        }
    }

    private List<Map<String, String>> friends(Member me, String subview, int page) {
        List<Edge> list = edges.stream()
                .filter(e -> subview.equals("requests") ? e.kind.equals("request") && e.to.equals(me.id)
                        : e.kind.equals("friend") && (e.to.equals(me.id) || e.from.equals(me.id)))
                .collect(Collectors.toList());
        List<Map<String, String>> out = new ArrayList<>();
        for (Edge e : slice(list, page, PAGE_SIZE)) {
            e.seen = e.seen || subview.equals("requests");
            Member other = members.get(e.from.equals(me.id) ? e.to : e.from);
            if (!blocked(other, me)) {
                out.add(card(other));
            }
        }
        return out;
    }

    /** visitor, likes and kissed: who came to me; match: mutual likes; kissMatch: whom I kissed. */
    private List<Map<String, String>> interactions(Member me, String subview) {
        Map<String, Edge> latest = new LinkedHashMap<>();
        for (Edge e : edges) {
            boolean wanted;
            switch (subview) {
                case "visitor":
                    wanted = e.kind.equals("visit") && e.to.equals(me.id);
                    break;
                case "likes":
                    wanted = e.kind.equals("like") && e.to.equals(me.id);
                    break;
                case "match":
                    wanted = e.kind.equals("like") && e.to.equals(me.id) && edge("like", me.id, e.from) != null;
                    break;
                case "kissed":
                    wanted = e.kind.equals("kiss") && e.to.equals(me.id);
                    break;
                case "kissMatch":
                    wanted = e.kind.equals("kiss") && e.from.equals(me.id);
                    break;
                default:
                    throw new Refusal(400, "Bilinmeyen liste: " + subview);
            }
            if (wanted) {
                String other = e.from.equals(me.id) ? e.to : e.from;
                latest.remove(other);
                latest.put(other, e);
            }
        }
        List<Map<String, String>> out = new ArrayList<>();
        List<Edge> list = new ArrayList<>(latest.values());
        for (int i = list.size() - 1; i >= 0; i--) {
            Edge e = list.get(i);
            Member other = members.get(e.from.equals(me.id) ? e.to : e.from);
            if (blocked(other, me)) {
                continue;
            }
            Map<String, String> c = card(other);
            out.add(map("userId", other.id, "userName", other.userName, "about", other.about, "profileImage", other.profileImage,
                    "city", other.city, "birthday", other.birthday, "phone", c.get("phoneNumber"),
                    "phoneVerifyStatus", other.phoneVisibility, "gender", other.gender, "horoscope", other.horoscope,
                    "relationType", other.relationType, "accounts", other.socialAccounts, "safeSearchType", "0",
                    "isBlocked", flag(blocked(me, other)), "createdDate", date(e.time), "status", flag(e.seen)));
            if (e.to.equals(me.id)) {
                e.seen = true;
            }
        }
        return out;
    }

    private Map<String, String> notificationCounts(Member me) {
        long unread = messages.stream().filter(m -> m.to.equals(me.id) && !m.seen && !m.hiddenFor.contains(me.id)).count();
        long visitors = unseen("visit", me);
        long likes = unseen("like", me);
        long requests = unseen("request", me);
        long kisses = unseen("kiss", me);
        return map("unReadMessageCount", String.valueOf(unread), "unSeenOther", String.valueOf(visitors + likes + requests + kisses),
                "unSeenVisitor", String.valueOf(visitors), "unSeenLikes", String.valueOf(likes),
                "unSeenFriendship", String.valueOf(requests), "unSeenKiss", String.valueOf(kisses),
                "isDiscountedProduct", flag(me.inApps.isEmpty()));
    }

    private long unseen(String kind, Member me) {
        return edges.stream().filter(e -> e.kind.equals(kind) && e.to.equals(me.id) && !e.seen).count();
    }

    // ---------------------------------------------------------------- chat

    static final class Message {
        final String id;
        final String from;
        final String to;
        final String text;
        final long time;
        boolean seen;
        final Set<String> hiddenFor = new HashSet<>();

        Message(String id, String from, String to, String text, long time) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.text = text;
            this.time = time;
        }
    }

    private static boolean between(Message m, Member a, Member b) {
        return (m.from.equals(a.id) && m.to.equals(b.id)) || (m.from.equals(b.id) && m.to.equals(a.id));
    }

    private void checkCanWrite(Member me, Member other, String text) {
        if (text.isEmpty()) {
            throw new Refusal(19, "Boş mesaj gönderilemez.");
        }
        if (other == me) {
            throw new Refusal(19, "Kendinize mesaj gönderemezsiniz.");
        }
        if (blocked(me, other)) {
            throw new Refusal(19, "Engellediğiniz üyeye mesaj gönderemezsiniz.");
        }
        if (blocked(other, me)) {
            throw new Refusal(19, "Bu üye mesajlarınızı kabul etmiyor.");
        }
    }

    /** Stores a message and tells the receiver's subscribed sockets. */
    private Message store(Member from, Member to, String text) {
        Message m = new Message(String.valueOf(nextMessageId++), from.id, to.id, text, System.currentTimeMillis());
        messages.add(m);
        Map<String, String> event = map("messageId", m.id, "FROM_ID", from.id, "TO_ID", to.id);
        socket.toMember(to.id, "updateMessages", event);
        return m;
    }

    /** A message sent over the socket (newMessage): charged and stored like the REST one. */
    synchronized Map<String, Object> socketMessage(String fromId, String toId, String text) {
        Map<String, Object> result = new LinkedHashMap<>();
        try {
            Member from = member(fromId);
            Member to = member(toId);
            checkCanWrite(from, to, text);
            if (!from.spend(MESSAGE_COST, true)) {
                throw new Refusal(17, "Mesaj göndermek için yeterli jetonunuz yok.");
            }
            result.put("messageId", store(from, to, text).id);
        } catch (Refusal r) {
            result.put("message", r.getMessage());
            result.put("code", r.code);
        }
        return result;
    }

    private String mediaMessage(Req r, Member me, String kind) {
        Map<String, Req.Part> parts = r.parts();
        Req.Part to = parts.get("otherUserId");
        Member other = member(to == null ? "" : r.plain(to.text()));
        checkCanWrite(me, other, "-");
        switch (kind) {
            case "Image":
                if (me.balance() < MEDIA_FLOOR) {
                    throw new Refusal(34, "Fotoğraf göndermek için en az " + MEDIA_FLOOR + " jetonunuz olmalı.");
                }
                if (!me.spend(IMAGE_COST, true)) {
                    throw new Refusal(17, "Fotoğraf göndermek için yeterli jetonunuz yok.");
                }
                break;
            case "Video":
                if (!me.spend(VIDEO_COST, true)) {
                    throw new Refusal(17, "Video göndermek için yeterli jetonunuz yok.");
                }
                break;
            default:
                if (!me.spend(VOICE_COST, true)) {
                    throw new Refusal(16, "Sesli mesaj göndermek için yeterli jetonunuz yok.");
                }
                break;
        }
        String file = save(r, kind.equals("Image") ? "images" : kind.equals("Video") ? "video" : "voice");
        store(me, other, file);
        return file;
    }

    private List<Map<String, String>> chatList(Member me, int page) {
        Map<String, Message> last = new LinkedHashMap<>();
        for (Message m : messages) {
            if ((m.from.equals(me.id) || m.to.equals(me.id)) && !m.hiddenFor.contains(me.id)) {
                String other = m.from.equals(me.id) ? m.to : m.from;
                last.remove(other);
                last.put(other, m);
            }
        }
        List<Message> rows = new ArrayList<>(last.values());
        java.util.Collections.reverse(rows);
        List<Map<String, String>> out = new ArrayList<>();
        for (Message m : slice(rows, page, PAGE_SIZE)) {
            Member other = members.get(m.from.equals(me.id) ? m.to : m.from);
            Map<String, String> row = new LinkedHashMap<>();
            row.put("messageId", m.id);
            row.putAll(card(other));
            row.put("isBlocked", flag(blocked(me, other)));
            row.put("lastMessage", m.text);
            row.put("seenStatus", flag(!(m.to.equals(me.id) && !m.seen)));
            row.put("creationDate", date(m.time));
            out.add(row);
        }
        return out;
    }

    /** Page 0 is the newest messages, each page in the order they were written. */
    private Object chatRoom(Session s, Member me, Member other, int page) {
        List<Message> room = messages.stream().filter(m -> between(m, me, other) && !m.hiddenFor.contains(me.id))
                .collect(Collectors.toList());
        int end = Math.max(0, room.size() - page * ROOM_PAGE_SIZE);
        List<Message> part = room.subList(Math.max(0, end - ROOM_PAGE_SIZE), end);
        part.stream().filter(m -> m.to.equals(me.id)).forEach(m -> m.seen = true);
        if (part.isEmpty()) {
            return null;
        }
        return enc(s, part.stream().map(m -> map("messageId", m.id, "meID", m.from, "userId", m.to, "message", m.text,
                "creationDate", date(m.time))).collect(Collectors.toList()));
    }

    private Map<String, String> call(Req r, Member me, boolean video) {
        Member other = member(r.has("otherUserId") ? r.val("otherUserId") : r.bare());
        checkCanWrite(me, other, "-");
        if (me.balance() < CALL_COST) {
            throw new Refusal(17, "Arama için yeterli jetonunuz yok.");
        }
        String channelId = (video ? "video" : "voice") + "-" + me.id + "-" + other.id;
        String callToken = token(16);
        store(me, other, video ? "📹 Yeni Görüntülü Arama" : "📞 Yeni Sesli Arama");
        outbox.add("push " + other.notificationToken + ": call-" + (video ? "video" : "voice") + " " + channelId + " " + callToken);
        return map("channelId", channelId, "token", callToken);
    }

    // ---------------------------------------------------------------- coins and purchases

    private Map<String, Object> history(Session s, Member me) {
        long now = System.currentTimeMillis();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("subs", enc(s, me.subs));
        data.put("inAppPurchase", enc(s, me.inApps));
        data.put("balance", enc(s, map("IS_PREMIUM", flag(me.isPremium(now)), "BLUR_STATUS", flag(me.blurUntil > now),
                "COINS_BALANCE", String.valueOf(me.balance()), "COINS_NO_GIFT_BALANCE", String.valueOf(me.coins),
                "COINS_GIFT_BALANCE", String.valueOf(me.giftCoins), "SPENT_COINS", String.valueOf(me.spent))));
        return data;
    }

    private void consume(Req r, Member me, long now) {
        String type = r.has("consumptionType") ? r.val("consumptionType") : r.bare();
        boolean paid;
        switch (type) {
            case "story":
                paid = me.spend(STORY_COST, false);
                break;
            case "showcase":
                paid = me.spend(SHOWCASE_COST, false);
                break;
            case "social":
                paid = me.spend(SOCIAL_COST, false);
                break;
            case "blur":
                paid = me.spend(BLUR_COST, false);
                if (paid) {
                    me.blurUntil = now + DAY;
                }
                break;
            case "video_call":
            case "voice_call":
                paid = me.spend(CALL_COST, true);
                break;
            case "gift":
                if (r.has("totalDuration")) {
                    // In-call charge: the unit fee per started minute of the call. The call has
                    // taken place, so what the balance can't cover is let go; the balance left
                    // under 30 coins is what tells the app to stop.
                    int seconds = number(r.val("totalDuration"));
                    paid = me.spend(Math.min((seconds + 59) / 60 * CALL_UNIT_FEE, me.balance()), true);
                } else {
                    int amount = number(r.val("amount"));
                    Member other = member(r.val("otherUserId"));
                    if (amount <= 0 || other == me) {
                        throw new Refusal(400, "Geçersiz hediye.");
                    }
                    paid = me.spend(amount, true);
                    if (paid) {
                        other.giftCoins += amount;
                    }
                }
                break;
            default:
                throw new Refusal(400, "Bilinmeyen harcama türü: " + type);
        }
        if (!paid) {
            throw new Refusal(17, "Yeterli jetonunuz yok.");
        }
    }

    /**
     * Records a purchase and credits it: coins by the number in an inapp_coin_N id, premium by the
     * period in a subs_*_hN (weeks) or _mN (months) id. A purchase without the store's token (a
     * payment still pending) is refused; the token itself is taken as given, the store being a
     * stand-in. A purchase already recorded for this member is not credited twice. Returns false
     * for an unknown product.
     */
    private boolean purchase(Member me, String orderId, String productId, String token, String price, long now) {
        Matcher coins = Pattern.compile("^inapp_coin_(\\d+)").matcher(productId);
        Matcher period = Pattern.compile("^subs_.*_([hm])(\\d+)(_|$)").matcher(productId);
        boolean isCoins = coins.find();
        if (!isCoins && !period.find()) {
            return false;
        }
        if (token.isEmpty()) {
            throw new Refusal(400, "Satın alma onayı eksik.");
        }
        String key = orderId.isEmpty() ? token : orderId;
        String owner = purchaseOwners.get(key);
        if (owner != null && !owner.equals(me.id)) {
            throw new Refusal(409, "Bu satın alma başka bir hesaba kayıtlı.");
        }
        if (owner != null) {
            return true;
        }
        purchaseOwners.put(key, me.id);
        Map<String, String> row = map("ORDER_ID", orderId, "PRODUCT_ID", productId, "PRICE", price,
                "PURCHASES_STATUS", "1", "CREATION_DATE", date(now));
        if (isCoins) {
            me.coins += Integer.parseInt(coins.group(1));
            me.inApps.add(row);
        } else {
            long days = (period.group(1).equals("h") ? 7L : 30L) * Integer.parseInt(period.group(2));
            me.premiumUntil = Math.max(now, me.premiumUntil) + days * DAY;
            me.subs.add(row);
        }
        return true;
    }

    private Map<String, String> restore(Req r, Member me, long now) {
        int activated = 0;
        int known = 0;
        JsonElement list = r.json().get("purchaseList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                String orderId = r.plain(text(p, "orderId"));
                String token = r.plain(text(p, "purchaseToken"));
                String key = orderId.isEmpty() ? token : orderId;
                // A row without the store's token was never paid for: it is neither credited nor counted.
                if (token.isEmpty()) {
                    continue;
                }
                if (me.id.equals(purchaseOwners.get(key))) {
                    known++;
                } else if (!purchaseOwners.containsKey(key)
                        && purchase(me, orderId, r.plain(text(p, "productId")), token, r.plain(text(p, "price")), now)) {
                    activated++;
                }
            }
        }
        if (activated + known == 0) {
            throw new Refusal(5, "Geri yüklenecek geçerli bir satın alma bulunamadı.");
        }
        return map("tokenUsed", String.valueOf(known), "tokenActive", String.valueOf(activated),
                "premiumActive", flag(me.isPremium(now)));
    }

    // ---------------------------------------------------------------- helpers

    static final class Edge {
        String kind;
        final String from;
        final String to;
        long time = System.currentTimeMillis();
        boolean seen;

        Edge(String kind, String from, String to) {
            this.kind = kind;
            this.from = from;
            this.to = to;
        }
    }

    static final class Story {
        final long id;
        final String owner;
        final String imageName;
        final long time;

        Story(long id, String owner, String imageName, long time) {
            this.id = id;
            this.owner = owner;
            this.imageName = imageName;
            this.time = time;
        }
    }

    private Edge edge(String kind, String from, String to) {
        return edges.stream().filter(e -> e.kind.equals(kind) && e.from.equals(from) && e.to.equals(to)).findFirst().orElse(null);
    }

    private static boolean pair(Edge e, Member a, Member b) {
        return (e.from.equals(a.id) && e.to.equals(b.id)) || (e.from.equals(b.id) && e.to.equals(a.id));
    }

    /** True when a has blocked b. */
    private boolean blocked(Member a, Member b) {
        return edge("block", a.id, b.id) != null;
    }

    private Member find(Predicate<Member> test) {
        return members.values().stream().filter(test).findFirst().orElse(null);
    }

    private Member member(String id) {
        Member m = members.get(id);
        if (m == null) {
            throw new Refusal(404, "Üye bulunamadı.");
        }
        return m;
    }

    private String save(Req r, String folder) {
        Req.Part part = r.parts().get("fileName");
        if (part == null || part.data.length == 0) {
            throw new Refusal(400, "Dosya bulunamadı.");
        }
        String original = part.fileName == null ? "" : part.fileName.toLowerCase();
        String ext = original.matches(".*\\.[a-z0-9]{1,5}$") ? original.substring(original.lastIndexOf('.')) : ".jpg";
        String name = r.session.memberId + "_" + UUID.randomUUID().toString().replace("-", "") + ext;
        try {
            Path dir = Files.createDirectories(uploads.resolve(folder));
            Files.write(dir.resolve(name), part.data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return name;
    }

    private static <T> List<T> slice(List<T> list, int page, int size) {
        int from = Math.min(list.size(), page * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static String gender(String value) {
        switch (value.toUpperCase()) {
            case "1":
            case "MALE":
                return "MALE";
            case "0":
            case "2":
            case "FEMALE":
                return "FEMALE";
            default:
                return "";
        }
    }

    private static String flag(boolean value) {
        return value ? "1" : "0";
    }

    private static String digits(String value) {
        return value.replaceAll("\\D", "");
    }

    private static int page(String value) {
        return Math.max(0, number(value));
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String date(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(DATE_TIME);
    }

    private static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, b));
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** Seed members: stubs/server/members.json from the working directory, else from the class path. */
    private void loadMembers() throws IOException {
        Path file = Path.of(System.getProperty("stubserver.members", "stubs/server/members.json"));
        try (InputStream in = Files.exists(file) ? Files.newInputStream(file) : StubServer.class.getResourceAsStream("/members.json")) {
            if (in == null) {
                return;
            }
            List<Member> seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<List<Member>>() { }.getType());
            long now = System.currentTimeMillis();
            for (Member m : seed) {
                members.put(m.id, m);
                m.stories.forEach(name -> stories.add(new Story(nextStoryId++, m.id, name, now)));
                nextMemberId = Math.max(nextMemberId, Integer.parseInt(m.id) + 1);
            }
        }
    }
}
