package brahma.virtues.ag.appradio.pro.utils;

/**
 * The social networks the station links to, with the package of each network's app.
 */
public enum Intents$Social {
    WHATSAPP("com.whatsapp"),
    INSTAGRAM("com.instagram.android"),
    YOUTUBE("com.google.android.youtube"),
    FACEBOOK("com.facebook.katana");

    public final String packageName;

    Intents$Social(String packageName) {
        this.packageName = packageName;
    }
}
