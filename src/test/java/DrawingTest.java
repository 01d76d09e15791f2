/*
 * Drawing and input tests run against the started program: source builds an image whose pixel
 * colours give their own position, target fills a canvas green, and single pixels read back show
 * which source pixel, if any, landed where. The list panel is driven through Input keys and
 * points, and the dialog through App width and height and Viewport. Static state such as Input,
 * App size, Viewport, Settings, registries, caches and Worker.entries is changed and then restored
 * or cleared in finally blocks or at the end, as other tests share it.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** List panel, dialog layout, strips, tiles and skill effects, effect data, frame stepping. */
public class DrawingTest {
    @BeforeClass
    public static void start() throws Exception {
        Host.start();
    }

    // Each pixel's colour tells its place: red is x * 10, blue is y * 10.
    static Image source() {
        // The largest channel value is 19 * 10 = 190, so red and blue each fit in their byte.
        int[] rgb = new int[20 * 20];
        for (int y = 0; y < 20; y++) for (int x = 0; x < 20; x++) rgb[y * 20 + x] = 0xff000000 | (x * 10) << 16 | (y * 10);
        return Image.createRGBImage(rgb, 20, 20, false);
    }

    static GraphicsWrapper target(Image image) {
        Graphics g = image.getGraphics();
        // Source pixels never set green, so any pure green pixel left after drawing was not
        // touched.
        g.setColor(0x00ff00);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        return new GraphicsWrapper(g);
    }

    static int at(Image image, int x, int y) {
        return StartTest.pixel(image, x, y);
    }

    static int color(int x, int y) {
        // The expected source colour at (x, y) has no alpha byte, matching the values at reads
        // back, which the tests compare with plain 0x00ff00.
        return (x * 10) << 16 | (y * 10);
    }

    @Test
    public void listPanelKeysToggleAndAClickOnARowSelectsAndActs() throws Exception {
        int[] c = Host.table(ListPanel.class, "constants");
        ListPanel panel = new ListPanel();
        panel.x = 10;
        panel.y = 10;
        panel.width = 100;
        int[] action = {-1};
        panel.listener = (id, arg) -> action[0] = id;
        Input.reset();
        // Key c[5] moves the selection from 0 to 1 and is cleared by update; key c[1] moves it
        // back to 0.
        Input.keys[c[5]] = true;
        panel.update();
        assertEquals(1, panel.selection);
        assertFalse(Input.keys[c[5]]);
        Input.keys[c[1]] = true;
        panel.update();
        assertEquals(0, panel.selection);
        // An update with no key pressed leaves the selection alone and fires no action.
        panel.update();
        assertEquals(0, panel.selection);
        assertEquals(-1, action[0]);

        // A click c[15] + 1 right of the panel's left edge and c[33] + c[19] + 1 below its top
        // selects row 1, fires action c[16] and clears mouseDown.
        Input.point(panel.x + c[15] + 1, panel.y + c[33] + c[19] + 1, true);
        panel.update();
        assertEquals(1, panel.selection);
        assertEquals(c[16], action[0]);
        assertFalse(Input.mouseDown);

        action[0] = -1;
        panel.selection = 0;
        // A click on the same row at the panel's left edge neither selects nor fires anything.
        Input.point(panel.x + 1, panel.y + c[33] + c[19] + 1, true);
        panel.update();
        assertEquals(0, panel.selection);
        assertEquals(-1, action[0]);
    }

    @Test
    public void dialogTakesThePanelSizeOfTheViewportAndCentresIt() throws Exception {
        int[] v = Host.table(ValueChecker.class, "values");
        int width = App.width, height = App.height;
        try {
            // A width just above v[10] and a height of at least v[11] and v[14] give the panel
            // size v[8] by v[9].
            App.width = v[10] + 1;
            App.height = Math.max(v[11], v[14]);
            ValueChecker dialog = new ValueChecker();
            dialog.check();
            assertEquals(v[8], dialog.panelWidth);
            assertEquals(v[9], dialog.panelHeight);
            // Centring halves the viewport and the panel separately with integer division, so an
            // odd size can shift the result by one.
            assertEquals(App.width / v[1] - v[8] / v[1], dialog.left);
            assertEquals(App.height / v[1] - v[9] / v[1], dialog.top);
            assertTrue(Session.index > v[3] && Session.index != v[4]);

            // A width of exactly v[10] gives the narrower panel width v[12].
            App.width = v[10];
            dialog.check();
            assertEquals(v[12], dialog.panelWidth);
            App.width = v[10] + 1;
            // A height below v[11] gives panel height v[13], and the panel sits v[15] higher than
            // centred.
            App.height = v[11] - 1;
            dialog.check();
            assertEquals(v[13], dialog.panelHeight);
            assertEquals(App.height / v[1] - v[13] / v[1] - v[15], dialog.top);
        } finally {
            // App size and the overlay are static, so they are restored even when an assertion
            // fails.
            App.width = width;
            App.height = height;
            Screen.overlay = null;
        }
    }

    @Test
    public void reducedViewportMovesBothButtonsToTheBottom() throws Exception {
        int[] v = Host.table(ValueChecker.class, "values");
        int height = App.height;
        try {
            App.height = Math.max(v[18], v[14]);
            ValueChecker dialog = new ValueChecker();
            // By default the result button shows Labels.primary at y 0, and last is v[0].
            dialog.check();
            assertEquals(Labels.primary, dialog.result.label);
            assertEquals(v[0], dialog.last);
            assertEquals(0, dialog.result.y);

            // In a reduced viewport the result loses its label, last becomes v[2], and both
            // buttons sit v[21] above the bottom, v[19] left and v[20] right of the centre.
            Viewport.reduced = true;
            dialog.check();
            assertEquals("", dialog.result.label);
            assertEquals(v[2], dialog.last);
            assertEquals(App.width / v[1] - v[19], dialog.result.x);
            assertEquals(App.width / v[1] + v[20], dialog.other.x);
            assertEquals(App.height - v[21], dialog.result.y);
            assertEquals(App.height - v[21], dialog.other.y);
        } finally {
            Viewport.reduced = false;
            App.height = height;
            Screen.overlay = null;
        }
    }

    static EffectFrame region(int x, int y, int width, int height) {
        EffectFrame frame = new EffectFrame();
        frame.x = x;
        frame.y = y;
        frame.width = width;
        frame.height = height;
        return frame;
    }

    static EffectPart part(int frameIndex, int offsetX, int offsetY, int flipped) {
        EffectPart part = new EffectPart();
        part.frameIndex = frameIndex;
        part.offsetX = (short) offsetX;
        // offsetY is written directly, while offsetX is narrowed to a short.
        part.offsetY = offsetY;
        part.flipped = flipped;
        return part;
    }

    static ImageCache cached(int id) {
        ImageCache entry = new ImageCache();
        entry.image = source();
        // The image is registered under the id so painters given that id find it in ImageCache.
        ImageCache.images.put(new Integer(id), entry);
        return entry;
    }

    @Test
    public void skillEffectPainterDrawsClipsAndMirrorsTheFramesParts() {
        cached(7);
        SkillEffectPainter painter = new SkillEffectPainter();
        painter.effectId = 7;
        painter.frames = new EffectFrame[]{region(0, 0, 5, 5), region(15, 2, 10, 3)};
        SkillEffect effect = new SkillEffect();
        effect.parts.addElement(part(0, 0, 0, 0));
        // This part's region spans source columns 15 to 24 at offset (20, 10), so with origin (2,
        // 3) it starts at (22, 13).
        effect.parts.addElement(part(1, 20, 10, 1));
        painter.effectList.addElement(effect);
        painter.active = true;
        painter.visible = true;
        Image image = Image.createImage(60, 40);
        painter.paintBottomEffect(target(image), 2, 3);
        assertEquals(color(0, 0), at(image, 2, 3));
        // The 5 by 5 first region ends at column 6, so column 7 stays green.
        assertEquals(color(4, 4), at(image, 6, 7));
        assertEquals(0x00ff00, at(image, 7, 3));
        // the second region runs past the image: 5 columns are left, mirrored
        assertEquals(color(19, 2), at(image, 22, 13));
        assertEquals(color(15, 2), at(image, 26, 13));
        assertEquals(0x00ff00, at(image, 27, 13));

        // Three blank cases: painter inactive, painter invisible, and effectIndex 1 pointing past
        // the single effect.
        for (int step = 0; step < 3; step++) {
            painter.active = step != 0;
            painter.visible = step != 1;
            painter.effectIndex = step == 2 ? 1 : 0;
            image = Image.createImage(60, 40);
            painter.paintBottomEffect(target(image), 2, 3);
            assertEquals(0x00ff00, at(image, 2, 3));
        }

        painter.active = true;
        painter.effectIndex = 0;
        // A part naming frame 9, past the two frames, is put first, and then none of the parts are
        // drawn, valid ones included.
        effect.parts.insertElementAt(part(9, 0, 0, 0), 0);
        image = Image.createImage(60, 40);
        painter.paintBottomEffect(target(image), 2, 3);
        assertEquals(0x00ff00, at(image, 2, 3));
    }

    @Test
    public void skillEffectRendererDrawsEveryEntryOfTheCurrentFrame() {
        cached(8);
        SkillEffectRenderer renderer = new SkillEffectRenderer();
        // CELLS is static and is reset to an empty array at the end.
        SkillEffectRenderer.CELLS = new EffectFrame[]{region(0, 0, 5, 5), region(15, 2, 10, 3)};
        renderer.resourceId = 8;
        renderer.enabled = true;
        EffectFrame frame = new EffectFrame();
        frame.entries.addElement(part(0, 0, 0, 0));
        frame.entries.addElement(part(1, 20, 10, 1));
        renderer.frames.addElement(frame);
        Image image = Image.createImage(60, 40);
        // The same two parts as in the painter test land on the same pixels, mirrored part
        // included.
        renderer.paintBottomEff(target(image), 2, 3);
        assertEquals(color(4, 4), at(image, 6, 7));
        assertEquals(color(19, 2), at(image, 22, 13));
        assertEquals(color(15, 2), at(image, 26, 13));

        // With only one frame, index 1 draws nothing.
        renderer.frameIndex = 1;
        image = Image.createImage(60, 40);
        renderer.paintBottomEff(target(image), 2, 3);
        assertEquals(0x00ff00, at(image, 6, 7));
        renderer.frameIndex = 0;
        renderer.enabled = false;
        // This reuses an image already green at (6, 7), and target refills it, so a disabled
        // renderer that drew anything would show there.
        renderer.paintBottomEff(target(image), 2, 3);
        assertEquals(0x00ff00, at(image, 6, 7));
        SkillEffectRenderer.CELLS = new EffectFrame[0];
    }

    @Test
    public void stripDrawsTheAskedRowOnly() {
        ImageScaler strip = new ImageScaler(source(), 20, 6);
        Image image = Image.createImage(30, 30);
        // Row 2 of the six-pixel-high strip covers source rows 12 to 17, so (1, 1) shows source
        // (0, 12) and (20, 6) shows source (19, 17).
        strip.drawFrame(2, 1, 1, 0, Graphics.TOP | Graphics.LEFT, target(image));
        assertEquals(color(0, 12), at(image, 1, 1));
        assertEquals(color(19, 17), at(image, 20, 6));
        assertEquals(0x00ff00, at(image, 1, 7));
        image = Image.createImage(30, 30);
        // Row 3 and row -1 are both drawn on one image, yet (1, 1) stays green, so neither drew
        // there.
        strip.drawFrame(3, 1, 1, 0, Graphics.TOP | Graphics.LEFT, target(image));
        strip.drawFrame(-1, 1, 1, 0, Graphics.TOP | Graphics.LEFT, target(image));
        assertEquals(0x00ff00, at(image, 1, 1));
    }

    @Test
    public void tileDrawsItsImageAtItsGridPlaceWhenRegisteredAndNotDisabled() throws Exception {
        int[] t = Host.table(TileSprite.class, "table");
        TileSprite tile = new TileSprite(1, 2);
        tile.index = 42;
        // The expected drawing position comes from the tile's own table for grid place (1, 2).
        int x = t[0] + t[1], y = 2 * t[0] + t[0] + t[2];
        Image image = Image.createImage(200, 200);
        tile.draw(target(image));
        Image drawn = Image.createImage(200, 200);
        GraphicsWrapper expected = target(drawn);
        // Before an image is registered under "42", nothing is drawn.
        assertEquals(0x00ff00, at(image, x, y - 1));

        Registry.images.put("42", source());
        tile.draw(target(image));
        // A reference drawing with anchor t[3] at the expected place must match the tile's drawing
        // on the row above y, sampled every third column.
        expected.drawImage(source(), x, y, t[3]);
        for (int i = 0; i < 200; i += 3) assertEquals(at(drawn, i, y - 1), at(image, i, y - 1));
        assertNotEquals(0x00ff00, at(image, x, y - 1));

        // target refills the canvas green each time, so a green pixel here means the tile drew
        // nothing while Settings.enabled is true.
        Settings.enabled = true;
        tile.draw(target(image));
        Settings.enabled = false;
        assertEquals(0x00ff00, at(image, x, y - 1));
        Registry.images.remove("42");
    }

    @Test
    public void effectDataIsReusedFromTheCacheReadAndParsedOrMarkedMissing() {
        // A name already in EffectCache makes the constructor take that entry's data, here width
        // 77.
        EffectDataLoader cached = new EffectDataLoader();
        cached.width = 77;
        cached.ready = true;
        EffectCache.entries.put("known", cached);
        assertEquals(77, new EffectDataLoader("known").width);

        // spark is loaded and parsed: 12 by 8, two frames 100 apart, with 96 data bytes and the
        // second frame starting at 48, half of them.
        EffectDataLoader spark = new EffectDataLoader("spark");
        assertTrue(spark.ready);
        assertEquals(12, spark.width);
        assertEquals(8, spark.height);
        assertEquals(2, spark.frameCount);
        assertEquals(100, spark.frameDelay);
        assertArrayEquals(new int[]{0xff0000, 0xff00}, spark.palette);
        assertArrayEquals(new int[]{0, 48}, spark.offsets);
        assertEquals(96, spark.data.length);
        // After loading, the entry is stored in the cache under its name.
        assertSame(spark, EffectCache.entries.get("spark"));

        // A name with no data leaves the loader not ready and stores a not-ready entry under that
        // name.
        EffectDataLoader missing = new EffectDataLoader("nothing");
        assertFalse(missing.ready);
        EffectDataLoader marked = (EffectDataLoader) EffectCache.entries.get("nothing");
        assertFalse(marked.ready);
        assertEquals("nothing", marked.effectName);
    }

    static Worker worker(int mode) {
        Worker worker = new Worker();
        worker.mode = mode;
        worker.enabled = true;
        worker.items = new int[]{10, 20, 30};
        return worker;
    }

    @Test
    public void workerStepsWrapsAndSetsActiveInEachMode() {
        // Workers advance only while Worker.entries has something, which the end of the test
        // checks after clear.
        Worker.entries.addElement("frame");
        for (int mode = 0; mode <= 3; mode++) {
            Worker worker = worker(mode);
            // In modes 0 to 3 the worker moves 10 to 20 to 30, drops active at the last item, then
            // wraps to 10 and is active again.
            worker.run();
            assertEquals(20, worker.current);
            worker.run();
            assertEquals(30, worker.current);
            assertFalse(worker.active);
            worker.run();
            assertEquals(10, worker.current);
            assertTrue(worker.active);
        }
        Worker two = worker(2);
        // In mode 2 a deadline a minute away keeps the worker active after it reaches the last
        // item.
        two.deadline = System.currentTimeMillis() + 60000;
        two.run();
        two.run();
        assertTrue(two.active);

        // Mode 7 does not advance, and neither does mode 0 once the entries are cleared.
        Worker other = worker(7);
        other.run();
        assertEquals(0, other.index);
        Worker.clear();
        Worker empty = worker(0);
        empty.run();
        assertEquals(0, empty.index);
    }

    @Test
    public void disabledWorkerUpdatesOnlyBeforeItsStopTime() {
        Worker.entries.addElement("frame");
        Worker worker = worker(0);
        worker.enabled = false;
        worker.active = true;
        // With a stop time already passed, a disabled worker stays unchanged.
        worker.stopTime = System.currentTimeMillis() - 1;
        worker.run();
        assertTrue(worker.active);
        // With a stop time still ahead, the disabled worker updates: active turns false and index
        // is 0.
        worker.stopTime = System.currentTimeMillis() + 60000;
        worker.run();
        assertFalse(worker.active);
        assertEquals(0, worker.index);
        Worker.clear();
    }
}
