// Stand-in for Firestore's Timestamp.now() holder (R8-renamed library internal): thinnest form.
package helpers;

public class WriteTime {
    public static WriteTime now() {
        return new WriteTime();
    }
}
