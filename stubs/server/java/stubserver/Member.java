package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A member as the server keeps it. The seed members are read from members.json into these same
 * fields; members who register get theirs only from what the app sends.
 */
final class Member {

    String id;
    String userName = "";
    String birthday = "";
    String countryCode = "";
    String phoneNumber = "";
    String emailAddress = "";
    String city = "";
    String gender = "";
    String horoscope = "";
    String about = "";
    String profileImage = "";
    String relationType = "";
    String socialAccounts = "&";
    String phoneVisibility = "0";
    /** "0" clean; "1" to "4" the photos are sensitive and the app shows them blurred. */
    String safeSearchType = "0";
    String password = "";
    String refererType = "";
    String refererDetailsInfo = "";
    String deviceId = "";
    String notificationToken = "";
    List<String> gallery = new ArrayList<>();
    List<String> stories = new ArrayList<>();
    boolean premium;

    int coins;
    int giftCoins;
    int spent;
    long premiumUntil;
    long blurUntil;
    long showcaseUntil;
    long lastSeen;
    final List<Map<String, String>> subs = new ArrayList<>();
    final List<Map<String, String>> inApps = new ArrayList<>();

    boolean isPremium(long now) {
        return premium || premiumUntil > now;
    }

    int balance() {
        return coins + giftCoins;
    }

    /**
     * Takes the cost from the bought coins first and, where gifts may pay too, from the gift coins
     * after them. Returns false, and takes nothing, when they don't cover it.
     */
    boolean spend(int cost, boolean giftsToo) {
        if (cost < 0 || (giftsToo ? balance() : coins) < cost) {
            return false;
        }
        int fromCoins = Math.min(coins, cost);
        coins -= fromCoins;
        giftCoins -= cost - fromCoins;
        spent += cost;
        return true;
    }

    /** The number with its country code, as the WhatsApp link wants it; empty while hidden. */
    String shownPhone() {
        return "1".equals(phoneVisibility) ? countryCode + phoneNumber : "";
    }
}
