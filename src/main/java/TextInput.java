import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * A one-line text input drawn on the canvas; on touch screens it opens the native text box.
 */
public final class TextInput {
    public String name;
    public String prompt = "";
    public int x, y, width;
    public boolean visible;
    public int mode;
    private int maxLength = 100;
    private StringBuffer text = new StringBuffer();

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getText() {
        return text.toString();
    }

    public void setText(String value) {
        text = new StringBuffer(value.length() > maxLength ? value.substring(0, maxLength) : value);
    }

    public void deleteChar() {
        if (text.length() > 0) text.setLength(text.length() - 1);
    }

    // A printable key adds its character, the clear key deletes one.
    public void handleKey(KeyInput key) {
        if (key.code == KeyInput.CLEAR) {
            deleteChar();
        } else if (key.code >= 32 && text.length() < maxLength) {
            text.append((char) key.code);
        }
    }

    // Opens the native text box; its commands come back through InputScreen.
    public void activate() {
        TextBox box = new TextBox(prompt, getText(), maxLength, TextField.ANY);
        box.addCommand(new Command(Texts.commandLabel, Command.OK, 1));
        box.addCommand(new Command("Cancel", Command.CANCEL, 2));
        box.setCommandListener(new InputScreen(App.midlet, box));
        Display.getDisplay(App.midlet).setCurrent(box);
    }

    public void paint(GraphicsWrapper g) {
        if (!visible) return;
        int h = Fonts.DEFAULT.font.getHeight() + 4;
        g.setColor(Widgets.TEXT_COLOR);
        g.drawRect(x, y, width, h);
        Fonts.DEFAULT.drawString(g, text.length() == 0 ? prompt : getText(), x + 2, y + 2, Fonts.LEFT);
    }
}
