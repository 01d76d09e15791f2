/**
 * Marks a screen that takes key and pointer input.
 */
public interface InputHandler {
}
