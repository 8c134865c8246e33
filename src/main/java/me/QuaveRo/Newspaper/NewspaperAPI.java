package me.QuaveRo.Newspaper;

public class NewspaperAPI {
    static Newspaper plugin;
    public NewspaperAPI(Newspaper plugin) {
        NewspaperAPI.plugin = plugin;
    }

    /**
     * Sets the news in config to "news"
     * @param news
     */

    public static void setNews(String news) {
        // Static calls work only after an instance has been constructed, since that is what sets
        // the shared plugin field; before then plugin is null.
        plugin.getConfig().set("news", news);
        // Saving writes the change to disk and reloading then rereads it, so later getConfig reads
        // see the file as stored.
        plugin.saveConfig();
        plugin.reloadConfig();
    }

    /**
     * Sets the newscost in config to "cost"
     * @param cost
     */

    public static void setNewsCost(Double cost) {
        plugin.getConfig().set("cost", cost);
        plugin.saveConfig();
        plugin.reloadConfig();
    }

    /**
     * Sets the event in config to "event"
     * @param event
     */

    public static void setEvent(String event) {
        plugin.getConfig().set("event", event);
        plugin.saveConfig();
        plugin.reloadConfig();
    }

    /**
     * Sets the advertisement in config to "ad"
     * @param advertisement
     */

    public static void setAdvertisement(String advertisement) {
        plugin.getConfig().set("ad", advertisement);
        plugin.saveConfig();
        plugin.reloadConfig();
    }
}
