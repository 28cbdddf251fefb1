// Stand-in for datatransport's WorkInitializer (R8-renamed, not served): thinnest form.
package app.scheduling;

import app.events.TransportContext;

public final class ImageLoadTask {
    public Object store;
    public final Scheduler scheduler = new Scheduler();

    public static final class Scheduler {
        /**
         * Schedules nothing here; datatransport's WorkScheduler queues an upload job.
         */
        public void schedule(TransportContext context, int attempt, boolean force) {
        }
    }
}
