// Stand-in for WorkManager's WorkSpec id helper (not served): thinnest form.
package specs;

public final class SpecIds {
    public static wrappers.GenerationalId generationalIdOf(Object spec) {
        // The spec is ignored. WorkManager builds the id from the spec's id and generation.
        return new wrappers.GenerationalId();
    }
}
