/**
 * A resource's menu.
 */
public final class Menu {
}
