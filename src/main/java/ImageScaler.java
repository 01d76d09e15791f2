import javax.microedition.lcdui.Image;

public final class ImageScaler {

    private Image image;
    private int width;
    private int scale;
    private int rowCount;
    private int height;
    private int[] pixels;
    private static int[] zeroHolder;

    static {
        initStatics();
    }

    private static boolean isNonNegative(int v) {
        return v >= 0;
    }

    private static void initStatics() {
        zeroHolder = new int[]{0x0};
    }

    // Draws row nn of the strip; out-of-range rows are ignored.
    public final void drawFrame(int nn, int x, int y, int dw, int dh, GraphicsWrapper graphics) {
        if (isNonNegative(nn) && isLessThan(nn, rowCount)) {
            graphics.drawRegion(image, zeroHolder[0x0], pixels[nn], width, scale, dw, x, y, dh);
        }
    }

    private static boolean isLessThan(int lhv, int rhv) {
        return lhv < rhv;
    }

    public ImageScaler(Image image, int width, int scale) {
        this.image = image;
        this.width = width;
        this.scale = scale;
        height = image.getHeight();
        // Integer division drops a partial bottom row, so height 100 with scale 30 gives 3 rows at
        // offsets 0, 30 and 60. A scale of zero throws ArithmeticException.
        rowCount = height / scale;
        pixels = new int[rowCount];
        for (int ii = zeroHolder[0x0]; isLessThan(ii, rowCount); ++ii) {
            // Each entry holds the top offset of its row within the image.
            pixels[ii] = ii * scale;
        }
    }
}
