// Stand-in for Firestore OverlayedDocument (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.local;

public class OverlayedDocument {
    public app.model.MutableDocument document;
    public app.mutation.FieldMask mutatedFields;
}
