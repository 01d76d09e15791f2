/**
 * Receives a pressed button's id and parameter.
 */
public interface ChatListener {
    void onEvent(int id, Object arg);
}
