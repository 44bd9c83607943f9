package com.evlaza.android.utils;

import com.evlaza.android.service.billing.BillingHelper;

import java.util.Arrays;
import java.util.List;

/**
 * Values the screens share: coin prices, the store's product ids, image folders and the city
 * list. The coin prices are only checked here before a request; the server charges the real
 * amount.
 */
public final class AppConstants {

    private AppConstants() {
    }

    /**
     * Coins a story upload costs.
     */
    public static final int STORY_COST = 100;

    /**
     * Coins a showcase boost costs.
     */
    public static final int SHOWCASE_COST = 100;

    /**
     * Coins that revealing one of a member's social accounts costs.
     */
    public static final int SOCIAL_COST = 100;

    /**
     * Coins a video or voice call needs before it starts: the price of one call unit, the same as
     * the call unit fee's default.
     */
    public static final int VIDEO_AND_VOICE_CALL_COST = 90;

    /**
     * The store's subscription ids, taken from BillingHelper so the two lists cannot drift apart.
     */
    public static final List<String> SUBSCRIPTION_IDS = Arrays.asList(
            BillingHelper.Subscription.ONE_WEEK.getType(),
            BillingHelper.Subscription.ONE_MONTH.getType(),
            BillingHelper.Subscription.THREE_MONTH.getType());

    /**
     * The store's coin packages, consumed after each purchase so they can be bought again.
     */
    public static final List<String> IN_APP_IDS = Arrays.asList(
            BillingHelper.InAppProducts.IN_APP_COINS_1350.getType(),
            BillingHelper.InAppProducts.IN_APP_COINS_1800.getType(),
            BillingHelper.InAppProducts.IN_APP_COINS_3000.getType(),
            BillingHelper.InAppProducts.IN_APP_COINS_5500.getType(),
            BillingHelper.InAppProducts.IN_APP_COINS_10000.getType(),
            BillingHelper.InAppProducts.IN_APP_COINS_20000.getType());

    /**
     * The picture types a story may be chosen from in the gallery.
     */
    public static final String[] GALLERY_MIME_TYPES = {"image/png", "image/jpg", "image/jpeg"};

    /**
     * The images of the premium screen's banner slider, on the app's image host.
     */
    public static final List<String> PREMIUM_BANNER = Arrays.asList(
            "https://images.example/upload/images/premium_banner_1.webp",
            "https://images.example/upload/images/premium_banner_2.webp",
            "https://images.example/upload/images/premium_banner_3.webp");

    /**
     * Turkey's 81 provinces. A city is accepted only when it matches one of these exactly.
     */
    public static final String[] citiesArray = {
            "Adana", "Adıyaman", "Afyonkarahisar", "Ağrı", "Amasya", "Ankara", "Antalya", "Artvin",
            "Aydın", "Balıkesir", "Bilecik", "Bingöl", "Bitlis", "Bolu", "Burdur", "Bursa",
            "Çanakkale", "Çankırı", "Çorum", "Denizli", "Diyarbakır", "Edirne", "Elazığ", "Erzincan",
            "Erzurum", "Eskişehir", "Gaziantep", "Giresun", "Gümüşhane", "Hakkari", "Hatay",
            "Isparta", "Mersin", "İstanbul", "İzmir", "Kars", "Kastamonu", "Kayseri", "Kırklareli",
            "Kırşehir", "Kocaeli", "Konya", "Kütahya", "Malatya", "Manisa", "Kahramanmaraş",
            "Mardin", "Muğla", "Muş", "Nevşehir", "Niğde", "Ordu", "Rize", "Sakarya", "Samsun",
            "Siirt", "Sinop", "Sivas", "Tekirdağ", "Tokat", "Trabzon", "Tunceli", "Şanlıurfa",
            "Uşak", "Van", "Yozgat", "Zonguldak", "Aksaray", "Bayburt", "Karaman", "Kırıkkale",
            "Batman", "Şırnak", "Bartın", "Ardahan", "Iğdır", "Yalova", "Karabük", "Kilis",
            "Osmaniye", "Düzce"};

    /**
     * The size folders of the image host. The value is put straight in front of the file name,
     * so it ends with a slash.
     */
    public enum ImagesFolder {
        SMALL("small/"),
        MEDIUM("medium/");

        private final String mType;

        ImagesFolder(String type) {
            mType = type;
        }

        public String getType() {
            return mType;
        }
    }
}
