public  final class SkillEffectRenderer
{

    /**
     * Paints every entry of the current frame at (x, y); nothing is drawn unless painting is
     * possible, the renderer is enabled and frameIndex is below the frame count.
     */
    public final void paintBottomEff(GraphicsWrapper painter, int x, int y)
    {
        try
        {
            if(checkState(canPaint() ? 1 : 0)
                    && checkFlag(enabled ? 1 : 0)
                    && isLess(frameIndex, frames.size()))
            {
                SyncVector entries = ((EffectFrame)frames.elementAt(frameIndex)).entries;
                for(int index = CONSTANTS[1]; isLess(index, entries.size()); index++)
                {
                    EffectPart entry = (EffectPart)entries.elementAt(index);
                    EffectFrame cell = CELLS[entry.frameIndex];
                    ImageCache piece;
                    // The piece depends only on resourceId, not on the entry, so every entry uses
                    // the same image; when it is missing, each entry is skipped.
                    if(!isNotNull(piece = ImageCache.get(resourceId)))
                    {
                        continue;
                    }
                    if(!isNotNull(piece.image))
                    {
                        continue;
                    }
                    int width = cell.width;
                    int height = cell.height;
                    int srcX = cell.x;
                    int srcY = cell.y;
                    // Keep the source region inside the image bounds
                    if(outOfRange(srcX, piece.image.getWidth()))
                    {
                        srcX = CONSTANTS[1];
                    }
                    if(outOfRange(srcY, piece.image.getHeight()))
                    {
                        srcY = CONSTANTS[1];
                    }
                    // Runs after srcX and srcY are reset, so the clipped width and height are
                    // measured from the adjusted origin.
                    if(outOfRange(srcX + width, piece.image.getWidth()))
                    {
                        width = piece.image.getWidth() - srcX;
                    }
                    if(outOfRange(srcY + height, piece.image.getHeight()))
                    {
                        height = piece.image.getHeight() - srcY;
                    }
                    int transform;
                    if(isFlipped(entry.flipped, CONSTANTS[2]))
                    {
                        transform = CONSTANTS[5];
                    } else
                    {
                        transform = CONSTANTS[1];
                    }
                    // The entry's offsetX and offsetY place the piece relative to (x, y).
                    painter.drawRegion(piece.image, srcX, srcY, width, height, transform, x + entry.offsetX, y + entry.offsetY, CONSTANTS[1]);
                }
            }

            return;
        }
        catch(Exception exception)
        {
            // Any failure stops the rest of the frame and logs resourceId.
            exception.printStackTrace();
            System.err.println((new StringBuffer("Err DataSkillEff  paintBottomEff:")).append(resourceId).toString());
            return;
        }
    }

    // The regions of the effects' image that the parts point at.
    public static EffectFrame[] CELLS = new EffectFrame[0];

    public int resourceId;
    public int frameIndex;
    public SyncVector frames = new SyncVector();
    public boolean enabled;

    // Slot 1 is the start index, slot 2 the mirrored flag, slot 5 the mirror transform.
    private static int[] CONSTANTS;

    static {
        initConstants();
    }

    private static void initConstants() {
        CONSTANTS = new int[6];
        CONSTANTS[1] = 0;
        CONSTANTS[2] = 1;
        CONSTANTS[5] = 2;
    }

    // Painting needs the regions of the image.
    public final boolean canPaint() {
        return CELLS.length > 0;
    }

    private static boolean checkState(int value) {
        return value != 0;
    }

    private static boolean checkFlag(int value) {
        return value != 0;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    // True when the value lies past the limit.
    private static boolean outOfRange(int value, int limit) {
        return value > limit;
    }

    private static boolean isFlipped(int flag, int flipped) {
        return flag == flipped;
    }
}
