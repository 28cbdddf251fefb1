// Stand-in for the R8-outlined request preparation of the measurement client (not served): thinnest form.
package measurement;

public final class MeasurementStubs {
    public static void prepareWebSourceRequest() {
    }

    public static void prepareWebTriggerRequest() {
    }

    public static void prepareDeletionRequest() {
    }
}
