/**
 * The dialog buttons' labels.
 */
public final class Labels {
    public static String primary = "OK";
    public static String secondary = "Cancel";
}
