/**
 * Takes a panel's actions.
 */
public interface InputListener {
    void performAction(int id, Object arg);
}
