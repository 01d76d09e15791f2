/**
 * Texts of the menu panel and of the text box.
 */
public final class Texts {
    public static String TITLE = "Menu";
    public static String[] ITEMS = {"Add-on", "Chat", "Servers"};
    public static String commandLabel = "OK";
}
