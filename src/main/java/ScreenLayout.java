/**
 * Heights of the bars above and below a screen's content.
 */
public final class ScreenLayout {
    public static int headerHeight = 20;
    public static int footerHeight = 24;
}
