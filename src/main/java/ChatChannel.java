/**
 * Where the chat input's text goes.
 */
public interface ChatChannel {
    void send(String text, String prompt);

    void close();
}
