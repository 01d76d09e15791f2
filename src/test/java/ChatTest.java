/*
 * Drives the chat pieces against a host started once for the class: the native text box round trip
 * through InputScreen, ChatThrottle's channel switching and one-second send limit, and the chat
 * canvas's left soft key. It also covers StringListBuilder's wrapping, prefixes and fifty-line
 * cap, scroll following, and StringRegistry's sections and names. The ChatThrottle singleton and
 * static fields such as Screen.overlay, Screen.touchInput and ChatCanvas.scrollLine are shared, so
 * most methods set the ones they rely on before acting instead of relying on run order.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** Text entry, chat input, chat window, chat tabs. */
public class ChatTest {
    @BeforeClass
    public static void start() throws Exception {
        Host.start();
    }

    @Test
    public void textBoxOkHandsTheTextToTheChatInputAndEveryCommandReturnsToTheCanvas() throws Exception {
        ChatThrottle chat = ChatThrottle.getInstance();
        Screen.overlay = null;
        // Touch input is on while setMessage runs, so the prompt opens the native text box; it is
        // switched off again straight after.
        Screen.touchInput = true;
        chat.input.setText("");
        chat.setMessage("Say:");
        Screen.touchInput = false;
        javax.microedition.lcdui.Display display = javax.microedition.lcdui.Display.getDisplay(App.midlet);
        // Polls up to 100 times, 20 ms apart, about two seconds in all, for the text box to become
        // current.
        for (int i = 0; i < 100 && !(display.getCurrent() instanceof TextBox); i++) Thread.sleep(20);
        TextBox box = (TextBox) display.getCurrent();

        box.setString("typed");
        // fullScreen is cleared first, so the check below shows that the OK command set it back.
        App.midlet.fullScreen = false;
        new InputScreen(App.midlet, box).commandAction(new Command(Texts.commandLabel, Command.OK, 1), box);
        assertEquals("typed", chat.input.getText());
        assertSame(App.canvas, Host.shown(App.canvas));
        assertTrue(App.midlet.fullScreen);

        // A new box holding other text: Cancel must leave the earlier "typed" in the input and
        // still return to the canvas.
        box = new TextBox("t", "other", 20, TextField.ANY);
        App.midlet.fullScreen = false;
        new InputScreen(App.midlet, box).commandAction(new Command("Cancel", Command.CANCEL, 2), box);
        assertEquals("typed", chat.input.getText());
        assertSame(App.canvas, Host.shown(App.canvas));
        assertTrue(App.midlet.fullScreen);
    }

    @Test
    public void sendsAtMostOncePerSecondIntoTheChannel() throws Exception {
        ChatThrottle chat = ChatThrottle.getInstance();
        StringListBuilder window = new StringListBuilder("w", 0);
        Screen.overlay = null;
        chat.input.setText("hi");
        chat.handle(0, window, "To all");
        assertSame(window, chat.channel);
        // lastMessageTime is forced to 0, so the first send is not held back by the one-second
        // limit.
        Host.set(chat, "lastMessageTime", 0L);
        chat.onEvent(8000, null);
        // One send adds two lines, the sender with prefix c3@ and the text with prefix c0, and
        // empties the input.
        assertEquals(2, window.results.size());
        assertEquals("c3@" + Player.getMyPlayer().name, window.results.elementAt(0));
        assertEquals("c0hi", window.results.elementAt(1));
        assertEquals("", chat.input.getText());

        chat.input.setText("again");
        // This second send comes within the same second, so nothing is added and "again" stays in
        // the input.
        chat.onEvent(8000, null);
        assertEquals(2, window.results.size());
        assertEquals("again", chat.input.getText());
    }

    // As Connect opens the chat; the left soft key is the delete button.
    @Test
    public void deleteOnTheOpenedChatDeletesAndOnTheEmptyLineReturnsToTheFirstScreen() throws Exception {
        ChatThrottle chat = ChatThrottle.getInstance();
        ChatCanvas canvas = ChatCanvas.getInstance();
        Screen.overlay = null;
        Screen.touchInput = false;
        chat.channel = null;
        chat.input.setText("");
        canvas.show();
        // With an empty input the left soft key leaves the chat for the server list, and a key
        // typed afterwards does not reach the input.
        canvas.onKeyPressed(Input.LEFT_SOFT);
        assertSame(App.midlet.servers, App.currentScreen);
        chat.onKey(new KeyInput('x'));
        assertEquals("", chat.input.getText());

        chat.input.setText("ab");
        canvas.show();
        // With "ab" the same key deletes one character instead, giving "a", and the canvas stays
        // current, so the next key appends: "ax".
        canvas.onKeyPressed(Input.LEFT_SOFT);
        assertSame(canvas, App.currentScreen);
        chat.onKey(new KeyInput('x'));
        assertEquals("ax", chat.input.getText());
    }

    @Test
    public void handleKeepsTheOldChannelWhileTheInputIsEmptyOrAnOverlayIsOpen() {
        ChatThrottle chat = ChatThrottle.getInstance();
        StringListBuilder first = new StringListBuilder("first", 0);
        StringListBuilder second = new StringListBuilder("second", 0);
        Screen.overlay = null;
        chat.input.setText("x");
        chat.handle(0, first, "one");
        chat.input.setText("");
        // With the input empty the channel stays first, though prompt and mode still take the new
        // values.
        chat.handle(1, second, "two");
        assertSame(first, chat.channel);
        assertEquals("two", chat.input.prompt);
        assertEquals(1, chat.input.mode);
        chat.input.setText("x");
        Screen.overlay = new Object();
        // An open overlay also blocks the switch, even with text present; only text with no
        // overlay moves the channel to second.
        chat.handle(0, second, "three");
        assertSame(first, chat.channel);
        Screen.overlay = null;
        chat.handle(0, second, "four");
        assertSame(second, chat.channel);
    }

    @Test
    public void windowWrapsMarksSenderAndMessageAndKeepsTheFirstOfFiftyLines() {
        StringListBuilder window = new StringListBuilder("w", 0);
        window.add("first");
        window.add("a long line of chat text that cannot possibly fit in one hundred and sixty pixels of width");
        // The long line must wrap to more than one line, and every line after the first must fit
        // in 160 pixels.
        assertTrue(window.results.size() > 2);
        for (int i = 1; i < window.results.size(); i++) {
            assertTrue(Fonts.DEFAULT.stringWidth((String) window.results.elementAt(i)) <= 160);
        }
        // A line that fills 160 to less than a space's width, then a space: it breaks at that space.
        String full = "a i";
        while (Fonts.DEFAULT.stringWidth(full + "i") <= 160) full += "i";
        window.add(full + " next");
        assertEquals(full, window.results.elementAt(window.results.size() - 2));
        window.addMessage("bob", "hello");
        assertEquals("c3@bob", window.results.elementAt(window.results.size() - 2));
        assertEquals("c0hello", window.results.elementAt(window.results.size() - 1));
        for (int i = 0; i < 60; i++) window.add("line " + i);
        assertEquals(50, window.results.size());
        assertEquals("first", window.results.elementAt(0));
        assertEquals("line 11", window.results.elementAt(1));
        assertEquals("line 59", window.results.elementAt(49));
    }

    @Test
    public void windowFollowsTheBottomOnlyWhenShownActiveAndAtTheLastLine() {
        StringRegistry tabs = StringRegistry.current();
        StringListBuilder window = tabs.add("follow");
        tabs.select(window);
        ChatCanvas.isShown = true;
        ChatCanvas.scrollLine = window.results.size() - 1;
        // The window is shown, selected and scrolled to its last line, so adding a line moves
        // scrollLine to the new last line.
        window.add("new");
        assertEquals(window.results.size() - 1, ChatCanvas.scrollLine);

        ChatCanvas.scrollLine = 0;
        // Scrolled to 0, an added line leaves the position alone.
        window.add("another");
        assertEquals(0, ChatCanvas.scrollLine);

        ChatCanvas.isShown = false;
        ChatCanvas.scrollLine = window.results.size() - 1;
        // While the canvas is hidden scrollLine does not move, so it ends one before the new last
        // line.
        window.add("hidden");
        assertEquals(window.results.size() - 2, ChatCanvas.scrollLine);

        ChatCanvas.isShown = true;
        StringListBuilder other = new StringListBuilder("other", 0);
        ChatCanvas.scrollLine = other.results.size() - 1;
        other.add("inactive");
        // The other window starts empty, so scrollLine is -1, and adding to a window that is not
        // selected leaves it at -1.
        assertEquals(-1, ChatCanvas.scrollLine);
        ChatCanvas.isShown = false;
        // Puts the shared state back, canvas hidden and first tab selected, for the methods that
        // follow.
        tabs.setIndex(0);
    }

    @Test
    public void tabsStartWithFourSectionsAndTheirHeaderLines() {
        StringRegistry tabs = new StringRegistry();
        assertEquals(4, tabs.sections.size());
        assertEquals(Keys.groupOne[0], tabs.selectedSection().text);
        StringListBuilder three = tabs.find(Keys.groupThree[0]);
        // Section three gets three header lines with prefix c8, from groupThree[1] through
        // groupThree[3]; section four gets a single line.
        assertEquals(3, three.results.size());
        assertEquals("c8" + Keys.groupThree[1], three.results.elementAt(0));
        assertEquals("c8" + Keys.groupThree[3], three.results.elementAt(2));
        assertEquals("c8" + Keys.groupTwo[1], tabs.find(Keys.groupTwo[0]).results.elementAt(0));
        assertEquals(1, tabs.find(Keys.groupFour[0]).results.size());
        assertNull(tabs.find("nobody"));
    }

    @Test
    public void tabsAddFindSelectAndWrapAround() {
        StringRegistry tabs = new StringRegistry();
        StringListBuilder added = tabs.add("friend");
        // A new tab starts with count 2 and a first line of the marker with prefix c2.
        assertEquals(2, added.count);
        assertEquals("c2" + Keys.marker, added.results.elementAt(0));
        tabs.addBoth("friend", "bob", "hi");
        tabs.addBoth("stranger", "eve", "yo");
        assertEquals("c0hi", added.results.elementAt(2));
        // addBoth appends to an existing tab (hi at index 2, after the marker and the sender line)
        // and creates a tab for an unknown name, giving six sections.
        assertEquals(6, tabs.sections.size());

        tabs.selectLast();
        assertEquals("stranger", tabs.selectedSection().text);
        tabs.incrementIndex();
        // The index wraps both ways: past the last section, index 5, it goes to 0, and back from 0
        // it goes to 5.
        assertEquals(0, tabs.index);
        tabs.decrementIndex();
        assertEquals(5, tabs.index);
        tabs.select(added);
        assertEquals(4, tabs.index);

        tabs.addUnique("bob");
        tabs.addUnique("bob");
        tabs.names.addElement("bob");
        // addUnique adds bob only once, and the direct addElement makes a duplicate, so names
        // holds two.
        assertEquals(2, tabs.names.size());
        tabs.remove("bob");
        assertEquals(1, tabs.names.size());
        // remove drops one occurrence at a time, so bob is still found after the first remove.
        assertTrue(tabs.lookup("bob"));
        tabs.remove("bob");
        assertFalse(tabs.lookup("bob"));
    }
}
