import javax.microedition.lcdui.Image;

public  final class SkillEffectRenderer
{

    /**
     * Paints every entry of the current frame at (i, j); nothing is drawn unless painting is
     * possible, the renderer is enabled and frameIndex is below the frame count.
     */
    public final void paintBottomEff(Painter painter, int i, int j)
    {
        Image image;
        int regionX;
        try
        {
            if(checkState(canPaint() ? 1 : 0)
                    && checkFlag(enabled ? 1 : 0)
                    && isLess(frameIndex, frames.size()))
            {
                EffectList entries = ((EffectFrame)frames.elementAt(frameIndex)).entries;
                for(int index = CONSTANTS[1]; isLess(index, entries.size()); index++)
                {
                    EffectEntry entry = (EffectEntry)entries.elementAt(index);
                    EffectCell cell = CELLS[entry.cellIndex];
                    EffectPiece piece;
                    // The piece depends only on resourceId, not on the entry, so every entry uses
                    // the same image; when it is missing, each entry is skipped.
                    if(!isNotNull(piece = PieceStore.getPiece(resourceId)))
                    {
                        continue;
                    }
                    if(!isNotNull(piece.image))
                    {
                        continue;
                    }
                    short shift = entry.shift;
                    int width = cell.width;
                    int height = cell.height;
                    int srcX = cell.x;
                    int srcY = cell.y;
                    // Keep the source region inside the image bounds
                    if(isWithin(srcX, piece.image.getWidth()))
                    {
                        srcX = CONSTANTS[1];
                    }
                    if(isWithin(srcY, piece.image.getHeight()))
                    {
                        srcY = CONSTANTS[1];
                    }
                    // Runs after srcX and srcY are reset, so the clipped width and height are
                    // measured from the adjusted origin.
                    if(isWithin(srcX + width, piece.image.getWidth()))
                    {
                        width = piece.image.getWidth() - srcX;
                    }
                    if(isWithin(srcY + height, piece.image.getHeight()))
                    {
                        height = piece.image.getHeight() - srcY;
                    }
                    image = piece.image;
                    regionX = srcX;
                    int regionY = srcY;
                    int regionWidth = width;
                    int regionHeight = height;
                    int transform;
                    if(isFlipped(entry.flag, CONSTANTS[2]))
                    {
                        transform = CONSTANTS[5];
                    } else
                    {
                        transform = CONSTANTS[1];
                    }
                    // The entry's shift and offsetY place the piece relative to (i, j).
                    painter.paintPiece(image, regionX, regionY, regionWidth, regionHeight, transform, i + shift, j + entry.offsetY, CONSTANTS[1]);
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
}
