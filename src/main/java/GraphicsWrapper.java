/*
 * Scales logical coordinates by the shared static scale factor before passing them to a wrapped
 * MIDP Graphics, and divides device values by it on the way back. Drawing, clipping and
 * translation calls multiply their distances, while the image-size and translation getters divide.
 * The static initializer fills the constants table and then copies the scale, unit and extent
 * values out of it.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GraphicsWrapper {
    /**
     * Must be set before any drawing call; the no-argument constructor leaves it null, so calls
     * then throw NullPointerException.
     */
    public Graphics graphics;
    public static int unit;
    /**
     * Set to constants[2], which is 1, so every multiply and divide currently leaves values
     * unchanged.
     */
    public static int scale;
    private static int[] constants;
    public static int extent;

    static {
        // Must run first because the following lines read the array it creates.
        initConstants();
        scale = constants[2];
        unit = constants[2];
        // Takes constants[3], which is 2.
        extent = constants[3];
    }

    /**
     * The arc diameters are scaled too, so the corner rounding keeps its proportion to the
     * rectangle.
     */
    public final void fillRoundRect(int x,
            int y, int width, int height, int arcWidth, int arcHeight) {
        int scaledX = x
                * scale;
        int scaledY = y
                * scale;
        int scaledWidth = width
                * scale;
        int scaledHeight = height
                * scale;
        int scaledArcWidth = arcWidth
                * scale;
        int scaledArcHeight = arcHeight
                * scale;
        graphics.fillRoundRect(scaledX,
                scaledY, scaledWidth, scaledHeight, scaledArcWidth, scaledArcHeight);
    }

    public GraphicsWrapper(Graphics graphics) {
        this.graphics = graphics;
    }

    /**
     * The source rectangle is scaled as well as the destination, so the region is chosen in the
     * same logical units that getImageWidth and getImageHeight report. The transform and anchor
     * are flag values and pass through unchanged.
     */
    public final void drawRegion(Image image,
            int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        int scaledXDest = xDest
                * scale;
        int scaledYDest = yDest
                * scale;
        int scaledXSrc = xSrc
                * scale;
        int scaledYSrc = ySrc
                * scale;
        int scaledWidth = width
                * scale;
        int scaledHeight = height
                * scale;
        graphics.drawRegion(image,
                scaledXSrc, scaledYSrc, scaledWidth, scaledHeight, transform, scaledXDest, scaledYDest, anchor);
    }

    /**
     * This is the inverse of the scaling in the drawing methods, and integer division truncates.
     * For example, with a scale of 2, a 7-pixel-high image would report 3.
     */
    public static int getImageHeight(Image image) {
        return image.getHeight()
                / scale;
    }

    public GraphicsWrapper() {
    }

    public final void setClip(int x,
            int y, int width, int height) {
        int scaledX = x
                * scale;
        int scaledY = y
                * scale;
        int scaledWidth = width
                * scale;
        int scaledHeight = height
                * scale;
        graphics.setClip(scaledX,
                scaledY, scaledWidth, scaledHeight);
    }

    /**
     * Converts the device translation back to logical units. From an origin of 0, translate(5, 0)
     * then reads 5 for any positive scale, because 5*s/s is 5.
     */
    public final int getTranslateX() {
        return graphics.getTranslateX()
                / scale;
    }

    /**
     * Int multiplication wraps silently, so very large coordinates times a scale above 1 would
     * overflow.
     */
    public final void fillRect(int x,
            int y, int width, int height) {
        int scaledX = x
                * scale;
        int scaledY = y
                * scale;
        int scaledWidth = width
                * scale;
        int scaledHeight = height
                * scale;
        graphics.fillRect(scaledX,
                scaledY, scaledWidth, scaledHeight);
    }

    public final void drawLine(int x1,
            int y1, int x2, int y2) {
        int scaledX1 = x1
                * scale;
        int scaledY1 = y1
                * scale;
        int scaledX2 = x2
                * scale;
        int scaledY2 = y2
                * scale;
        graphics.drawLine(scaledX1,
                scaledY1, scaledX2, scaledY2);
    }

    /**
     * A color is not a distance, so it is passed on unscaled.
     */
    public final void setColor(int color) {
        graphics.setColor(color);
    }

    public final void drawRect(int x,
            int y, int width, int height) {
        int scaledX = x
                * scale;
        int scaledY = y
                * scale;
        int scaledWidth = width
                * scale;
        int scaledHeight = height
                * scale;
        graphics.drawRect(scaledX,
                scaledY, scaledWidth, scaledHeight);
    }

    public final int getTranslateY() {
        return graphics.getTranslateY()
                / scale;
    }

    /**
     * Indices 0 and 1 are the start angle and sweep angle for drawArc, index 2 is the scale
     * factor, and index 3 is the extent.
     */
    private static void initConstants() {
        constants = new int[4];
        constants[0] = 0;
        constants[1] = 360;
        constants[2] = 1;
        constants[3] = 2;
    }

    public final void drawRoundRect(int x,
            int y, int width, int height, int arcWidth, int arcHeight) {
        int scaledX = x
                * scale;
        int scaledY = y
                * scale;
        int scaledWidth = width
                * scale;
        int scaledHeight = height
                * scale;
        int scaledArcWidth = arcWidth
                * scale;
        int scaledArcHeight = arcHeight
                * scale;
        graphics.drawRoundRect(scaledX,
                scaledY, scaledWidth, scaledHeight, scaledArcWidth, scaledArcHeight);
    }

    public static int getImageWidth(Image image) {
        return image.getWidth()
                / scale;
    }

    // Outlines the whole ellipse (start 0, sweep 360 degrees)
    public final void drawArc(int x,
            int y, int width, int height) {
        int scaledX = x
                * scale;
        int scaledY = y
                * scale;
        int scaledWidth = width
                * scale;
        int scaledHeight = height
                * scale;
        graphics.drawArc(scaledX,
                scaledY, scaledWidth, scaledHeight,
                constants[0],
                constants[1]);
    }

    /**
     * The wrapped Graphics accumulates translations in device pixels, so each offset is scaled
     * before it is added.
     */
    public final void translate(int x,
            int y) {
        int scaledX = x
                * scale;
        int scaledY = y
                * scale;
        graphics.translate(scaledX,
                scaledY);
    }

    /**
     * Only the position is scaled; the image itself is drawn at its native pixel size.
     */
    public final void drawImage(Image image,
            int x, int y, int anchor) {
        int scaledX = x
                * scale;
        int scaledY = y
                * scale;
        graphics.drawImage(image,
                scaledX, scaledY, anchor);
    }
}
