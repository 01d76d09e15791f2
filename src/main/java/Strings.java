/**
 * Labels of the first screen.
 */
public final class Strings {
    /**
     * Public and not final, so any class can reassign these labels at run time.
     */
    public static String leftButtonLabel = "Add-on";
    public static String connectLabel = "Connect";
    public static String welcome = "Choose a server and press Connect. Add-on opens the auto-chat form and the auto tasks.";
}
