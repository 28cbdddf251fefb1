// Stand-in for datatransport's DefaultScheduler (renamed, not served): thin.
package scheduling;

import java.util.HashMap;
import java.util.logging.Logger;

public class EventSchedulerImpl {
    public static final Logger LOGGER = Logger.getLogger("EventSchedulerImpl");
    public final HashMap<String, app.transport.TransportBackend> backendRegistry = new HashMap<>();
    public Object workScheduler;
}
