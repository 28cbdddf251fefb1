// Stand-in for Firestore AsyncQueue.TimerId (library internal): thinnest form.
package app.bytes;

public enum HealthCheckType {
    HEALTH_CHECK_TIMEOUT
}
