/**
 * The loading service: its loader is stepped once a frame by the canvas loop; reload starts the
 * loader's count again.
 */
public final class SearchWebService {
    public static Object cache;
    public static SearchWebService current = new SearchWebService();

    public final BaseLoader loader = new LanguageChecker();

    public static void reset() {
        current = new SearchWebService();
    }

    public void reload() {
        LanguageChecker.position = 0;
    }
}
