// Stand-in for com.google.firebase.firestore.DocumentReference under the name app.docs.DocumentRef (the runtime reference class).
package app.docs;

import com.google.firebase.firestore.FirebaseFirestore;

public class DocumentRef extends u4.g_2 {
    public DocumentRef(z4.h_2 key, FirebaseFirestore firestore) {
        super(key, firestore);
    }
}
