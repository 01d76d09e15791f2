/**
 * The built-in chat tabs, each its name then its header lines, and the new tab's marker.
 */
public final class Keys {
    public static final String[] groupOne = {"World", "To everyone"};
    public static final String[] groupTwo = {"Clan", "To your clan"};
    public static final String[] groupThree = {"System", "Server notices", "Events", "Type, then send"};
    public static final String[] groupFour = {"Party", "To your party"};
    public static final String marker = "New chat";
}
