import java.lang.reflect.Field;

/**
 * Starts the real program once in this JVM (MicroEmulator, headless, record stores in memory) and
 * stops its loop, so the tests drive the screens themselves; reads private members.
 */
final class Host {
    private static boolean started;

    static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        // The list download at the start goes to a closed local port instead of the real host.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        org.microemu.app.Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "Midlet"});
        for (int i = 0; i < 200 && (App.midlet == null || App.midlet.servers == null); i++) Thread.sleep(50);
        App.canvas.running = false;
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        Thread.sleep(100);
    }

    // Display changes arrive through the emulator's event queue.
    static javax.microedition.lcdui.Displayable shown(javax.microedition.lcdui.Displayable expected) throws Exception {
        javax.microedition.lcdui.Display display = javax.microedition.lcdui.Display.getDisplay(App.midlet);
        for (int i = 0; i < 100 && display.getCurrent() != expected; i++) Thread.sleep(20);
        return display.getCurrent();
    }

    static Object get(Object owner, String name) throws Exception {
        Class type = owner instanceof Class ? (Class) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner instanceof Class ? null : owner);
    }

    static void set(Object owner, String name, Object value) throws Exception {
        Class type = owner instanceof Class ? (Class) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner instanceof Class ? null : owner, value);
    }

    static int[] table(Class type, String name) throws Exception {
        return (int[]) get(type, name);
    }
}
