/**
 * The built-in chat tabs, each its name then its header lines, and the new tab's marker.
 */
public final class Keys {
    public static final String[] groupOne = {"World", "Messages to everyone on the server"};
    public static final String[] groupTwo = {"Clan", "Messages to your clan"};
    public static final String[] groupThree = {"System", "Server notices", "Events", "Help: type and press send"};
    public static final String[] groupFour = {"Party", "Messages to your party"};
    public static final String marker = "New chat";
}
