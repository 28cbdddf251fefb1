// Stand-in for Firestore's BatchGetDocumentsResponse list (R8-renamed, not served): thinnest form.
package app.protos;

public final class LookupResponse {
    public Object getReadTime() {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public Object getItem(int index) {
        return null;
    }
}
