package app.common.route.utils;

/**
 * Work that runs once: on start, or at the latest when ensureInit is called.
 */
public abstract class RouteTask {
    private final String name;
    private boolean done;

    public RouteTask(String name) {
        this.name = name;
    }

    protected abstract void doInit();

    public void start() {
        ensureInit();
    }

    public synchronized void ensureInit() {
        if (!done) {
            done = true;
            doInit();
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
