/**
 * Singleton controller for a chat text field with send and delete buttons, built once by
 * getInstance. handle and setMessage set the prompt and, when no overlay is open, enable typing;
 * handle also binds the target channel, but only while the field is empty. onKey forwards keys to
 * the field only while enabled. Event 8000 sends the field text and stored message to the bound
 * channel, at most once per second. Event 8001 deletes a character and, once the field is empty,
 * resets enabled and closes the channel.
 */
public final class ChatThrottle implements ChatListener {

    public boolean enabled = constants[0] != 0;
    /**
     * Stays 0 until the first send, so the first send is never held back by the rate limit.
     */
    private long lastMessageTime;
    public Button sendButton,
                    deleteButton,
                    optionButton;
    public ChatChannel channel;
    public TextInput input;
    public String message;
    private static ChatThrottle instance;

    protected ChatThrottle() {
        lastMessageTime = 0L;
        sendButton = new Button(
                Icons.SEND,
                this,
                constants[1],
                constants[2],
                App.height - Layout.barHeight + constants[2]
        );
        deleteButton = new Button(
                Icons.DELETE,
                this,
                constants[3],
                App.width - constants[4],
                App.height - Layout.barHeight + constants[2]
        );
        optionButton = null;
        input = new TextInput();
        input.name = "chat";
        input.x = constants[5];
        input.width = App.canvas.getWidth() - constants[6];
        input.y = Layout.barTop + constants[7];
        // constants[2] is " ".length(), which is 1, so the field starts visible.
        input.visible = constants[2] != 0;
        input.setMaxLength(constants[8]);
    } // ChatThrottle()

    private static int[] constants;

    /**
     * Returns -1, 0 or 1 in the same way as Long.compare.
     */
    private static int compare(long x, long y) {
        return x<y ? -1 : (x==y ? 0 : 1);
    }

    public static ChatThrottle getInstance() {
        // The first call builds the instance and later calls return the same one.
        return isNull(instance)
                ? instance = new ChatThrottle()
                : instance;
    } // getInstance()

    /**
     * Filled once from the static block below. Index 2 holds 1 and index 7 holds 2; the other
     * entries are fixed values used for button setup, layout, length and the initial enabled flag.
     */
    private static void initConstants() {
        constants = new int[9];
        constants[0] = ((0x7c ^ 0x66) & ~(0x36 ^ 0x2c));
        constants[1] = (-(~0x1510 & 0x55b7) & (~8 & 0x5fee));
        constants[2] = " ".length();
        constants[3] = (~0x4082 & 0x5fc3);
        constants[4] = (60 + 171 - 140 + 154 ^ 140 + 131 - 139 + 60);
        constants[5] = (0x46 ^ 0x56);
        constants[6] = (0x76 ^ 0x56);
        constants[7] = "  ".length();
        constants[8] = (1 ^ 0x29);
    }

    private static boolean isNull(Object o) {
        return o==null;
    }

    public final void setMessage(String text) {
        deleteButton.icon = Icons.BACK;
        this.message = text;
        if (isNull(Screen.overlay)) {
            enabled = constants[2] != 0;
            // On touch input the field is activated so that text can be entered at once.
            if (isNonZero(Screen.touchInput ? 1 : 0)) {
                input.activate();
            }
        }
        input.prompt = text;
    } // setMessage(String)

    private static boolean isNegative(int n) {
        return n<0;
    }

    public final void onEvent(int id, Object arg) {
        switch (id) {
            case 8000:
                if (nonNull(channel)) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // at most one message per second
                    if (isNegative(
                            compare(
                                    currentTimeMillis-lastMessageTime,
                                    1000L
                            )))
                        return;
                    // Set only after the check passes, so dropped attempts do not extend the wait.
                    lastMessageTime = currentTimeMillis;
                    channel.send(
                            input.getText(),
                            message
                    );
                    input.setText("");
                    deleteButton.icon = Icons.BACK;
                    return;
                }
                break;
            case 8001:
                input.deleteChar();
                // Closes the chat once the last character is removed.
                if (isNonZero(input.getText().equals("") ? 1 : 0)) {
                    enabled = constants[0]!=0;
                    channel.close();
                }
                break;
            default:
                break;
        }
    } // onEvent(int, Object)

    private static boolean nonNull(Object obj) {
        return !isNull(obj);
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    public final void handle(int signal, ChatChannel channel, String message) {
        deleteButton.icon = Icons.BACK;
        this.message = message;
        // The mode always changes, even when the channel below is not rebound.
        input.setMode(signal);
        "".length();
        // A non-empty field keeps its current channel, so typed text is not sent somewhere else.
        if (isZero(input.getText().equals("") ? 1 : 0) && isNull(Screen.overlay)) {
            this.channel = channel;
            enabled = constants[2] != 0;
        }
        input.prompt = message;
    } // handle(int, ChatChannel, String)

    public final void onKey(KeyInput key) {
        if (isNonZero(enabled ? 1 : 0)) {
            input.handleKey(key);
        }
    } // onKey(KeyInput)

    static {
        // Runs when the class is initialised, before any constructor, so the field initialisers
        // and constructor can read constants.
        initConstants();
    } // static{}

} // class ChatThrottle
