import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Subclasses implement painting, reset, and key and pointer press, drag and release handling.
 */
public abstract class BaseScreen {

    public Button leftButton, centerButton, rightButton;
    public String leftSoftKey, middleSoftKey, rightSoftKey;
    public int x, y, width, height;
    public int selectedIndex;

    protected abstract void paint(Graphics g);

    protected abstract void onReset();

    protected abstract void onKeyPressed(int keys);

    protected abstract void onPointerPressed(int x, int y);

    protected abstract void onPointerDragged(int x, int y);

    protected abstract void onKeyReleased(int keys);

    protected abstract void onPointerReleased(int x, int y);

    // Draws the screen's buttons over whatever the subclass painted.
    public void onCreate(GraphicsWrapper g) {
        if (leftButton != null) leftButton.paint(g);
        if (centerButton != null) centerButton.paint(g);
        if (rightButton != null) rightButton.paint(g);
    }

    public void paint(GraphicsWrapper g) {
        onCreate(g);
    }

    // Called by the canvas loop once a frame.
    public void onDestroy() {
    }

    // Presses the button when the point lies on it.
    protected static boolean pressAt(Button button, int x, int y) {
        if (button == null || !button.contains(x, y)) return false;
        button.press();
        return true;
    }

    // The soft keys and fire press the left, right and centre buttons.
    public void onStart(int keys) {
        Button button = keys == Input.LEFT_SOFT ? leftButton : keys == Input.RIGHT_SOFT ? rightButton
                : App.canvas.getGameAction(keys) == Canvas.FIRE ? centerButton : null;
        if (button != null) button.press();
    }
}
