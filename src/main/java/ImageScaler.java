import javax.microedition.lcdui.Image;

public final class ImageScaler {

    private Image image;
    private int width;
    private int rowHeight;
    private int rowCount;
    private int height;
    private int[] rowTops;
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

    // Draws the given row of the strip; out-of-range rows are ignored.
    public final void drawFrame(int row, int x, int y, int transform, int anchor, GraphicsWrapper graphics) {
        if (isNonNegative(row) && isLessThan(row, rowCount)) {
            graphics.drawRegion(image, zeroHolder[0x0], rowTops[row], width, rowHeight, transform, x, y, anchor);
        }
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    public ImageScaler(Image image, int width, int rowHeight) {
        this.image = image;
        this.width = width;
        this.rowHeight = rowHeight;
        height = image.getHeight();
        // Integer division drops a partial bottom row, so height 100 with row height 30 gives 3
        // rows at offsets 0, 30 and 60. A row height of zero throws ArithmeticException.
        rowCount = height / rowHeight;
        rowTops = new int[rowCount];
        for (int row = zeroHolder[0x0]; isLessThan(row, rowCount); ++row) {
            // Each entry holds the top offset of its row within the image.
            rowTops[row] = row * rowHeight;
        }
    }
}
