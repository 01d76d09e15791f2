public final class Interrupter implements Runnable {
    private Client owner;

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Waits 20 seconds, then interrupts the thread bound to the owner's handle if it is still busy.
     */
    @Override
    public final void run() {
        try {
            Thread.sleep(20000L);
        } catch (InterruptedException e) {
            // an early wake-up still goes on to the check below
        }
        try {
            // Only a handle still marked busy after the wait is interrupted; an idle one is left
            // alone.
            if (isNonZero(owner.handle.busy ? 1 : 0)) {
                Controller.threadFor(owner.handle).interrupt();
            }
        } catch (Exception e2) {
            return;
        }
    }

    /**
     * The Controller argument is not stored; only the target client is kept.
     */
    public Interrupter(Controller ignored, Client target) {
        this.owner = target;
    }
}
