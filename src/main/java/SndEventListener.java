/**
 * Receives the language switch's events.
 */
public interface SndEventListener {
    void onSndEvent(int event, Object data);
}
