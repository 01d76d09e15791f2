/*
 * Bridges the platform canvas to the current screen: each key and pointer event first records
 * state in Input, then goes to App.currentScreen if there is one. run() is the loop thread: every
 * 50 ms it calls the screen's onDestroy, steps the current loader and asks for a repaint, until
 * running turns false or the thread is interrupted.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Forwards painting, keys and pointers to the current screen and runs the loop that updates and
 * repaints it.
 */
public final class GameCanvas extends Canvas implements Runnable {
    public final GraphicsWrapper renderer = new GraphicsWrapper();
    public boolean running = true;

    protected void paint(Graphics g) {
        // The shared renderer must hold this frame's Graphics before the screen paints through it.
        renderer.graphics = g;
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (App.currentScreen != null) {
            App.currentScreen.paint(g);
        }
    }

    protected void keyPressed(int keyCode) {
        // Input keeps the key by its game action, while the screen gets the raw key code.
        Input.press(getGameAction(keyCode), true);
        if (App.currentScreen != null) {
            App.currentScreen.onKeyPressed(keyCode);
        }
    }

    protected void keyReleased(int keyCode) {
        Input.press(getGameAction(keyCode), false);
        if (App.currentScreen != null) {
            App.currentScreen.onKeyReleased(keyCode);
        }
    }

    protected void pointerPressed(int x, int y) {
        Input.point(x, y, true);
        if (App.currentScreen != null) {
            App.currentScreen.onPointerPressed(x, y);
        }
    }

    protected void pointerDragged(int x, int y) {
        // A drag counts as held, so after the press it never sets mouseClicked again.
        Input.point(x, y, true);
        if (App.currentScreen != null) {
            App.currentScreen.onPointerDragged(x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        Input.point(x, y, false);
        if (App.currentScreen != null) {
            App.currentScreen.onPointerReleased(x, y);
        }
    }

    public void run() {
        while (running) {
            if (App.currentScreen != null) {
                App.currentScreen.onDestroy();
            }
            SearchWebService.current.loader.process();
            repaint();
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                // An interrupt ends the loop at once, whatever running holds.
                return;
            }
        }
    }
}
