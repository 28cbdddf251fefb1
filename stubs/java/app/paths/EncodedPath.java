// Stand-in for Firestore EncodedPath (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.paths;

public final class EncodedPath {
    /**
     * Uses toString, not Firestore's segment encoding.
     */
    public static String encode(app.model.ResourcePath path) {
        return String.valueOf(path);
    }
}
