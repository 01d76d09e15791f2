/*
 * These tests check what the program keeps in record stores: the server list in "abcdip", the
 * auto-chat settings in "ktg", saved strings in "V6PKS" and the language choice in "prefs". The
 * server-list download is answered by a local com.sun.net.httpserver server that the JVM reaches
 * as its HTTP proxy. Each test then reads the stored bytes back in the order they were written.
 * The language test also steps the loading service's checker frame by frame to see when the first
 * screen's button labels change.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetSocketAddress;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** Server list, auto-chat form, saved strings, language. */
public class StorageTest {
    @BeforeClass
    public static void start() throws Exception {
        // Brings the application up once, so ConfigLoader, MainScreen and the midlet's screens
        // exist for every test.
        Host.start();
    }

    static DataInputStream record(String name) throws Exception {
        // Storage.load gives the raw bytes of the named store. Wrapping them lets fields be read
        // in the order they were written.
        return new DataInputStream(new ByteArrayInputStream(Storage.load(name)));
    }

    // Serves one answer to the list download, reached as the HTTP proxy.
    static boolean loadConfigFrom(int status, String body) throws Exception {
        // Port 0 lets the system pick a free port, which is then read back for the proxy setting.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes("UTF-8");
            // For sendResponseHeaders, a length of -1 means no body, while 0 would mean a chunked
            // body. The empty answer therefore arrives with no body at all.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Java's HTTP connections read these properties, which sends the list download to this
        // server. The finally block clears them and stops the server, so later requests are not
        // routed here.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            return ConfigLoader.loadConfig();
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }

    @Test
    public void firstRunStoresTheBuiltInEntryAndTheNextLoadReadsTheStore() throws Exception {
        try {
            // Deleting the store makes loadData see a first run. The exception raised when the
            // store does not exist yet is ignored.
            RecordStore.deleteRecordStore("abcdip");
        } catch (Exception none) {
        }
        // On a first run, the names are the single built-in entry, and the store is written as a
        // count of 1 followed by that name.
        ConfigLoader.loadData();
        assertArrayEquals(new String[]{"NsoTae"}, ConfigLoader.names);
        DataInputStream stored = record("abcdip");
        assertEquals(1, stored.readInt());
        assertEquals("NsoTae", stored.readUTF());

        // The store layout is a count, then for each entry a name, an address, an int and a byte.
        // The next loadData must take its list from these bytes.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(1);
        out.writeUTF("Kept");
        out.writeUTF("127.0.0.1");
        out.writeInt(5);
        out.writeByte(1);
        Storage.save("abcdip", bytes.toByteArray());
        ConfigLoader.loadData();
        assertArrayEquals(new String[]{"Kept"}, ConfigLoader.names);
        assertEquals(5, ConfigLoader.numbers[0]);
    }

    @Test
    public void downloadedListReplacesAndIsSaved() throws Exception {
        assertTrue(loadConfigFrom(200, "A:127.0.0.1:7001:1, B:10.0.0.2:7002:0"));
        assertArrayEquals(new String[]{"A", "B"}, ConfigLoader.names);
        assertArrayEquals(new String[]{"127.0.0.1", "10.0.0.2"}, ConfigLoader.values);
        assertArrayEquals(new int[]{7001, 7002}, ConfigLoader.numbers);
        assertArrayEquals(new byte[]{1, 0}, ConfigLoader.bytes);
        DataInputStream stored = record("abcdip");
        assertEquals(2, stored.readInt());
        assertEquals("A", stored.readUTF());
    }

    @Test
    public void failedOrEmptyAnswerKeepsTheOldListAndMalformedOneThrows() throws Exception {
        // This sets "Old" as the current list. A status of 500 or an empty body must then return
        // false and leave that list in place.
        assertTrue(loadConfigFrom(200, "Old:127.0.0.1:1:0"));
        assertFalse(loadConfigFrom(500, "X:1.1.1.1:2:0"));
        assertFalse(loadConfigFrom(200, ""));
        assertArrayEquals(new String[]{"Old"}, ConfigLoader.names);
        try {
            // The test expects ArrayIndexOutOfBoundsException for the trailing comma, and
            // afterwards the old names and numbers must be intact. So the failure comes before the
            // list is replaced.
            loadConfigFrom(200, "New:127.0.0.1:2:0,");
            fail("a trailing separator throws");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        assertArrayEquals(new String[]{"Old"}, ConfigLoader.names);
        assertArrayEquals(new int[]{1}, ConfigLoader.numbers);
    }

    @Test
    public void autoChatFormSavesToKtgAndReturnsToTheMainForm() throws Exception {
        AutoChatKtg chat = new AutoChatKtg();
        // Field 0 holds the delay and field 1 the message. Saving writes a long and then a UTF
        // string into record 1 of "ktg", sets delayMillis, and shows the main form with a status
        // text.
        chat.buildForm();
        Form form = (Form) Host.get(chat, "form");
        assertSame(form, Host.shown(form));
        ((TextField) form.get(0)).setString("5000");
        ((TextField) form.get(1)).setString("hello all");
        chat.commandAction((Command) Host.get(chat, "saveCommand"), form);
        assertSame(MainScreen.form(), Host.shown(MainScreen.form()));
        assertEquals("L\u01b0u c\u00e0i \u0111\u1eb7t th\u00e0nh c\u00f4ng", MainScreen.status.item.getText());
        DataInputStream stored = new DataInputStream(new ByteArrayInputStream(
                RecordStore.openRecordStore("ktg", false).getRecord(1)));
        assertEquals(5000L, stored.readLong());
        assertEquals("hello all", stored.readUTF());
        assertEquals(5000L, AutoChatKtg.delayMillis);

        AutoChatKtg other = new AutoChatKtg();
        other.buildForm();
        form = (Form) Host.get(other, "form");
        assertSame(form, Host.shown(form));
        ((TextField) form.get(1)).setString("not saved");
        // Cancel returns to the main form without writing, so record 1 still holds "hello all".
        other.commandAction((Command) Host.get(other, "cancelCommand"), form);
        assertSame(MainScreen.form(), Host.shown(MainScreen.form()));
        stored = new DataInputStream(new ByteArrayInputStream(RecordStore.openRecordStore("ktg", false).getRecord(1)));
        stored.readLong();
        assertEquals("hello all", stored.readUTF());

        AutoChatKtg emptied = new AutoChatKtg();
        emptied.buildForm();
        form = (Form) Host.get(emptied, "form");
        assertSame(form, Host.shown(form));
        ((TextField) form.get(0)).setString("");
        // Saving with an empty delay still returns to the main form, but the stored delay stays at
        // 5000.
        emptied.commandAction((Command) Host.get(emptied, "saveCommand"), form);
        assertSame(MainScreen.form(), Host.shown(MainScreen.form()));
        stored = new DataInputStream(new ByteArrayInputStream(RecordStore.openRecordStore("ktg", false).getRecord(1)));
        assertEquals(5000L, stored.readLong());
    }

    @Test
    public void savedStringsStayUniqueAndAreKeptInV6pks() throws Exception {
        // clear empties both the list and its store, so the test starts from nothing.
        StringStore.clear();
        StringStore.add("alpha");
        StringStore.add("beta");
        // A duplicate is not added again. The list keeps two strings, and the store holds them as
        // count 2 followed by "alpha" and "beta".
        StringStore.add("alpha");
        assertEquals(2, StringStore.numberedEntries().size());
        // numberedEntries labels each string with its zero-based position followed by ". ".
        assertEquals("1. beta", StringStore.numberedEntries().elementAt(1));
        DataInputStream stored = record("V6PKS");
        assertEquals(2, stored.readInt());
        assertEquals("alpha", stored.readUTF());
        assertEquals("beta", stored.readUTF());

        // After the removal, "beta" moves to position 0 and is labelled "0. beta".
        StringStore.remove("alpha");
        assertFalse(StringStore.contains("alpha"));
        assertTrue(StringStore.contains("beta"));
        assertEquals("0. beta", StringStore.numberedEntries().elementAt(0));
        StringStore.clear();
        // Clearing rewrites the store with a count of 0.
        assertEquals(0, record("V6PKS").readInt());
    }

    // The canvas loop's frames, each stepping the loading service's language checker.
    static void frames(int count) {
        // Each call runs one process step of the current loading service's loader.
        for (int i = 0; i < count; i++) SearchWebService.current.loader.process();
    }

    @Test
    public void languageChoiceIsSavedAndShowsOnTheFirstScreensButtonsFromTheSeventhFrame() throws Exception {
        Form form = MainScreen.form();
        ChoiceGroup choices = (ChoiceGroup) form.get(1);
        // Selects the last language choice. fallback.apply resets the labels first, so the change
        // can be watched from a known start.
        choices.setSelectedIndex(choices.size() - 1, true);
        Command ok = (Command) Host.get(MainScreen.class, "open");
        Button left = App.midlet.servers.leftButton, right = App.midlet.servers.rightButton;
        Lang.fallback.apply();
        new MainScreen().commandAction(ok, form);
        // The preferences store holds an entry count, then the key "indLanguage", then its value
        // of 1.
        DataInputStream stored = record("prefs");
        assertEquals(1, stored.readInt());
        assertEquals("indLanguage", stored.readUTF());
        assertEquals(1, stored.readInt());
        // After six frames the label is still "Add-on". The new text appears only on the seventh
        // frame.
        frames(6);
        assertEquals("Add-on", left.label);
        frames(1);
        assertEquals("Ti\u1ec7n \u00edch", left.label);
        assertEquals("K\u1ebft n\u1ed1i", right.label);

        // A second open with the same form, followed by seven more frames, must bring back the
        // labels "Add-on" and "Connect".
        new MainScreen().commandAction(ok, form);
        frames(7);
        assertEquals("Add-on", left.label);
        assertEquals("Connect", right.label);
        // Event 1001 must reset the stored language index to 0.
        new EventDispatcher().onSndEvent(1001, null);
        assertEquals(0, AppPreferences.getInt("indLanguage"));
    }
}
