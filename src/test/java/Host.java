import java.lang.reflect.Field;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

/**
 * Starts the real program once in this JVM (MicroEmulator, headless, record stores in memory) and
 * stops its loop, so the tests drive the screens themselves; reads private members.
 */
final class Host {
    private static boolean started;

    static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        // The list download at the start gets a list with a trailing separator, which leaves the
        // built-in one.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 24);
            exchange.getResponseBody().write("Local:127.0.0.1:19100:1,".getBytes());
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        org.microemu.app.Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "Midlet"});
        for (int i = 0; i < 200 && (App.midlet == null || App.midlet.servers == null); i++) Thread.sleep(50);
        App.canvas.running = false;
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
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
