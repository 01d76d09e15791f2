/**
 * Dispatches its stored index and prints any exception, then requests garbage collection, starts a
 * session if the current provider is ready, and resets shared State.
 */
public final class DispatchWorker implements Runnable {
    private final int index;

    public DispatchWorker(int n) {
        index = n;
    }

    public final void run() {
        try {
            Dispatcher.dispatch(index);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.gc();

        if (Provider.current().ready) {
            Session.open().start();
        }

        State.reset();
        State.ready = false;
    }
}
