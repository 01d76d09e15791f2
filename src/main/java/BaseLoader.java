/**
 * A loader stepped once a frame.
 */
public abstract class BaseLoader {
    public abstract void process();
}
