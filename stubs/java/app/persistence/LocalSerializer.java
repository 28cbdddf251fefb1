// Stand-in for Firestore LocalSerializer (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.persistence;

public class LocalSerializer {
    public Object remoteSerializer;
}
