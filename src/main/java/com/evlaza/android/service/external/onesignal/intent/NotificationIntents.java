/*
 * Maps a NotificationActionEnum constant to the intent name, title and message a notification
 * shows, and returns them in a NotificationFullData holder. getNotificationFullData compares its
 * argument against each constant in turn and builds a new holder for the first match. A caller can
 * change the text afterwards through the holder's setters. Because NotificationFullData is an
 * inner class, each holder is tied to the NotificationIntents instance that made it.
 */
package com.evlaza.android.service.external.onesignal.intent;

public class NotificationIntents {

    private String intent;
    private String title;
    private String message;

    /**
     * A null argument throws NullPointerException at the first equals call. Every branch but the
     * last uses the same title string, and every branch but the first uses the intent name
     * com.evlaza.MainActiviyt_NOTI.
     */
    public NotificationFullData getNotificationFullData(NotificationActionEnum notificationActionEnum) {
        if (notificationActionEnum.equals(NotificationActionEnum.MESSAGES_ACTIVITY)) {
            return new NotificationFullData("MainActvity.class", "Yeni mesajınız var", "Yeni mesajınız var.Sanırım merak ediliyorsun  \uD83E\uDD29 \uD83D\uDE44");
        } else if (notificationActionEnum.equals(NotificationActionEnum.KISS_ACTIVITY)) {
            return new NotificationFullData("com.evlaza.MainActiviyt_NOTI", "Yeni mesajınız var", "1 Kişi sizi öptü.Bence sende öp  \uD83D\uDE1A \uD83D\uDE18");
        } else if (notificationActionEnum.equals(NotificationActionEnum.FRIENDS_ACTIVITY)) {
            return new NotificationFullData("com.evlaza.MainActiviyt_NOTI", "Yeni mesajınız var", "Bağlantı isteğiniz var.Hmm kim acaba ? \uD83E\uDD17 \uD83D\uDC91");
        } else if (notificationActionEnum.equals(NotificationActionEnum.VISITS_ACTIVITY)) {
            return new NotificationFullData("com.evlaza.MainActiviyt_NOTI", "Yeni mesajınız var", "1 Kişi sizi ziyaret etti.Merak etmedin mi \uD83E\uDD17");
        } else if (notificationActionEnum.equals(NotificationActionEnum.LIKE_ACTIVITY)) {
            return new NotificationFullData("com.evlaza.MainActiviyt_NOTI", "Yeni mesajınız var", "1 Kişi sizi beğendi.Ne duruyorsun \uD83D\uDE0D");
        } else if (notificationActionEnum.equals(NotificationActionEnum.MATCH_ACTIVITY)) {
            return new NotificationFullData("com.evlaza.MainActiviyt_NOTI", "Yeni mesajınız var", "1 Kişi ile eşleştiniz.Hadi Mesajlaşın  \uD83D\uDE0D");
        } else if (notificationActionEnum.equals(NotificationActionEnum.PREMIUM_ACTIVE)) {
            return new NotificationFullData("com.evlaza.MainActiviyt_NOTI", "Yeni mesajınız var", "Premium üyeliğiniz aktif edilmiştir.  \uD83D\uDE0D");
        } else if (notificationActionEnum.equals(NotificationActionEnum.PREMIUM_PASSIVE)) {
            return new NotificationFullData("com.evlaza.MainActiviyt_NOTI", "Yeni mesajınız var", "Premium üyeliğinizin süresi dolmuştur.  \uD83D\uDE0D");
        } else if (notificationActionEnum.equals(NotificationActionEnum.COUPON_GIFT)) {
            return new NotificationFullData("com.evlaza.MainActiviyt_NOTI", "Yeni mesajınız var", "Hesabınıza hediye mesaj tanımlanmıştır.Güle Güle kullanmanız dileğiyle...");
        }else{
            return new NotificationFullData("com.evlaza.MainActiviyt_NOTI", "Herkes seni bekliyor, Nerdesin? \uD83E\uDD29 \uD83D\uDE44", "Daha fazla etkileşime geç, daha çok arkadaş kazan.");
        }
    }


    /**
     * Non-static, so it can only be created through a NotificationIntents instance, as
     * getNotificationFullData does; it holds plain mutable strings with no checks on them.
     */
    public class NotificationFullData {

        private String intent;
    
        private String title;
  
        private String message;


        public NotificationFullData(String intent, String title, String message) {
            this.intent = intent;
            this.title = title;
            this.message = message;
        }

        public String getIntent() {
            return intent;
        }

        public void setIntent(String intent) {
            this.intent = intent;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
