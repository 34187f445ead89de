/*
 * Runnable that cancels all pending work on its controller's handler.
 */
package app.timeout;

public class TimeoutTask implements Runnable {

    public final TimeoutController controller;

    public TimeoutTask(TimeoutController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.cancelTimeout();
    }
}
