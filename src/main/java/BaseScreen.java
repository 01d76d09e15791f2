import javax.microedition.lcdui.Graphics;

/**
 * Subclasses implement painting, reset, and key and pointer press, drag and release handling.
 */
public abstract class BaseScreen {

    protected abstract void paint(Graphics g);

    protected abstract void onReset();

    protected abstract void onKeyPressed(int keys);

    protected abstract void onPointerPressed(int x, int y);

    protected abstract void onPointerDragged(int x, int y);

    protected abstract void onKeyReleased(int keys);

    protected abstract void onPointerReleased(int x, int y);
}
