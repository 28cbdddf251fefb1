// Stand-in for Firestore ResourcePath (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.model;

public class ResourcePath {
}
