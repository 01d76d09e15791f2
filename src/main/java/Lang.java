/**
 * A language of the program's labels; prepare() picks the stored choice, English is the fallback.
 */
public final class Lang {
    public static final Lang[] ALL = {
            new Lang("English", "Add-on", "Connect", "Menu"),
            new Lang("Ti\u1ebfng Vi\u1ec7t", "Ti\u1ec7n \u00edch", "K\u1ebft n\u1ed1i", "Danh m\u1ee5c")};
    public static Lang selected;
    public static Lang fallback = ALL[0];
    public static Lang current = ALL[0];

    public final String name;
    private final String addOn, connect, menu;

    public Lang(String name, String addOn, String connect, String menu) {
        this.name = name;
        this.addOn = addOn;
        this.connect = connect;
        this.menu = menu;
    }

    public static void prepare() {
        int index = AppPreferences.getInt("indLanguage");
        selected = ALL[index >= 0 && index < ALL.length ? index : 0];
    }

    public void apply() {
        current = this;
        Strings.leftButtonLabel = addOn;
        Strings.connectLabel = connect;
        Texts.TITLE = menu;
        // The first screen's buttons copied their labels when they were built.
        App.midlet.servers.leftButton.label = addOn;
        App.midlet.servers.rightButton.label = connect;
    }
}
