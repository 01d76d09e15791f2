/**
 * The auto fight's settings: skills to use and a roll call asked for now.
 */
public final class AutoConfig {
    public static boolean useSkills;
    public static final SyncVector skills = new SyncVector();
    public static boolean rollCallNow;

    // Turns the skills off before travelling.
    public static void reset() {
        useSkills = false;
        skills.removeAllElements();
    }
}
