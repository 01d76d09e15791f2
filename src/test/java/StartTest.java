/*
 * These tests start the application once through Host.start and then check its first screen,
 * MainActivity, the StringTableBuilder menu and GraphicsWrapper. Most checks render a screen into
 * an off-screen image and read single pixels to tell the highlight colour from the panel colour.
 * The tests share static state such as App.width, App.currentScreen and GraphicsWrapper.scale.
 * Each test that changes one of these sets it back, so later tests still see the started
 * application.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** The start, MainActivity, StringTableBuilder, GraphicsWrapper. */
public class StartTest {
    /**
     * Runs once for the class, so every test works against the same started midlet, canvas and
     * screens.
     */
    @BeforeClass
    public static void start() throws Exception {
        Host.start();
    }

    /**
     * Reads one pixel through getRGB with a scan length of 1. It masks off the alpha byte so the
     * result can be compared with 24-bit colour constants.
     */
    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    /**
     * Points the canvas renderer at the image's Graphics before painting, so drawing routed
     * through the renderer lands in this image and not in the previous target.
     */
    static Image paint(BaseScreen screen) {
        Image image = Image.createImage(App.width, App.height);
        Graphics g = image.getGraphics();
        App.canvas.renderer.graphics = g;
        screen.paint(g);
        return image;
    }

    @Test
    public void startShowsTheCanvasPaintsTheFirstScreenAndLoops() throws Exception {
        assertSame(App.canvas, Display.getDisplay(App.midlet).getCurrent());
        assertSame(App.midlet.servers, App.currentScreen);
        ItemList list = App.midlet.servers.list;
        assertArrayEquals(ConfigLoader.names, list.items);
        Image image = Image.createImage(App.width, App.height);
        App.canvas.paint(image.getGraphics());
        // The first row starts selected, so the pixel just inside the list's top-left corner must
        // carry the highlight colour.
        assertEquals(Widgets.HIGHLIGHT_COLOR, pixel(image, list.x + 1, list.y + 1));

        // The loop thread runs for about 300 ms and then stops when running is cleared and the
        // thread is joined. The assertion expects the loop to have turned the selection of 7 back
        // into 0.
        list.selection = 7;
        App.canvas.running = true;
        Thread loop = new Thread(App.canvas);
        loop.start();
        Thread.sleep(300);
        App.canvas.running = false;
        loop.join();
        assertEquals(0, list.selection);
    }

    @Test
    public void runTaskShowsTheMessageWithThreeButtonsAndTheListTakesKeysAndUpdates() throws Exception {
        MainActivity screen = new MainActivity();
        screen.list.items = new String[]{"a", "b", "c"};
        Button center = new Button("Mid", App.getFont(), 9, null);
        BaseScreen before = App.currentScreen;
        // With a message this long, the screen must wrap it into more than one line. The last
        // argument, 1, shows up afterwards as the list's selection.
        screen.runTask("a message long enough to be wrapped over more than a single line of this screen", center, 1);
        assertSame(screen, App.currentScreen);
        String[] lines = (String[]) Host.get(screen, "lines");
        assertTrue(lines.length > 1);
        assertEquals(1, screen.list.selection);
        // The left, centre and right buttons must sit in that order on one row, and the right
        // button serves as the list's action button.
        assertTrue(screen.leftButton.x < center.x && center.x < screen.rightButton.x);
        assertEquals(screen.leftButton.y, screen.rightButton.y);
        assertSame(screen.list.actionButton, screen.rightButton);

        screen.onKeyPressed(App.canvas.getKeyCode(Canvas.DOWN));
        assertEquals(2, screen.list.selection);
        // After onDestroy the selection of 9 must read 2, which is the last index of the three
        // items.
        screen.list.selection = 9;
        screen.onDestroy();
        assertEquals(2, screen.list.selection);
        Image image = paint(screen);
        int row = screen.list.rowHeight();
        // Row pitch is rowHeight, so index 2 starts at y + 2 * row. That row is highlighted, while
        // row 0 shows only the panel colour.
        assertEquals(Widgets.HIGHLIGHT_COLOR, pixel(image, screen.list.x + 1, screen.list.y + 2 * row + 1));
        assertEquals(Widgets.PANEL_COLOR, pixel(image, screen.list.x + 1, screen.list.y + 1));
        // runTask made this screen current, and later tests need the screen that was current
        // before.
        App.currentScreen = before;
    }

    @Test
    public void narrowScreensUseTheSmallerMargin() throws Exception {
        int width = App.width;
        // In this test, values[1] acts as the width threshold, values[0] as the wide extra margin
        // and values[2] as the base margin. At threshold + 1 the list x is values[0] + values[2].
        // At exactly the threshold it is 2 * values[2].
        int[] values = Host.table(MainActivity.class, "values");
        try {
            App.width = values[1] + 1;
            int wide = new MainActivity().list.x;
            App.width = values[1];
            int narrow = new MainActivity().list.x;
            assertEquals(values[0] + values[2], wide);
            assertEquals(values[2] + values[2], narrow);
        } finally {
            App.width = width;
        }
    }

    @Test
    public void menuPanelHighlightsOnlyTheSelectedRow() throws Exception {
        StringTableBuilder menu = new StringTableBuilder();
        menu.x = 10;
        menu.y = 10;
        menu.width = 150;
        menu.height = 150;
        menu.selectedIndex = 1;
        // The test uses c[15] as the rows' left inset, c[26] as the first row's offset from the
        // top and c[19] as the row pitch. With selectedIndex 1, only the second row, at top +
        // c[19], is highlighted.
        int[] c = Host.table(StringTableBuilder.class, "CONSTANTS");
        Image image = paint(menu);
        int x = menu.x + c[15] + 2;
        int top = menu.y + c[26];
        assertEquals(Widgets.PANEL_COLOR, pixel(image, x, top + 1));
        assertEquals(Widgets.HIGHLIGHT_COLOR, pixel(image, x, top + c[19] + 1));
        assertEquals(Widgets.PANEL_COLOR, pixel(image, x, top + 2 * c[19] + 1));

        // An index past every row highlights none of the rows.
        menu.selectedIndex = 99;
        image = paint(menu);
        assertEquals(Widgets.PANEL_COLOR, pixel(image, x, top + c[19] + 1));
    }

    @Test
    public void scaledDrawingMultipliesEveryCoordinateAndDividesOnReadBack() {
        Image image = Image.createImage(40, 40);
        GraphicsWrapper g = new GraphicsWrapper(image.getGraphics());
        // Draws through the unwrapped Graphics, so the black background is unscaled.
        g.graphics.setColor(0);
        g.graphics.fillRect(0, 0, 40, 40);
        GraphicsWrapper.scale = 2;
        try {
            g.setColor(0xff0000);
            // At scale 2, fillRect(3, 4, 2, 3) covers device pixels x 6..9 and y 8..13. That makes
            // (10, 8) and (6, 14) the first pixels outside the rectangle.
            g.fillRect(3, 4, 2, 3);
            assertEquals(0xff0000, pixel(image, 6, 8));
            assertEquals(0xff0000, pixel(image, 9, 13));
            assertEquals(0, pixel(image, 10, 8));
            assertEquals(0, pixel(image, 6, 14));
            // The translation reads back as 5 in logical units. A 41-pixel-wide image reports 41 /
            // 2 = 20 because of integer division.
            g.translate(5, 0);
            assertEquals(5, g.getTranslateX());
            assertEquals(20, GraphicsWrapper.getImageWidth(Image.createImage(41, 3)));
        } finally {
            // scale is static, so it must return to 1 for the other tests.
            GraphicsWrapper.scale = 1;
        }
    }
}
