/*
 * Deletes a single parent document once the query before it has been drained. Kind 0 removes
 * users/{userId}/billing/subscription and any other kind removes users/{userId}/wallet/main.
 * DeleteUserTask hands it to queryThenDelete as the follow-up step. Success then goes to
 * DeletionCallback and failure to DeletionFailureListener, both sharing the same list and
 * callback.
 */
package app.account;

import app.callback.MultiTaskHandler;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import com.google.firebase.firestore.DocumentReference;

public final class DeleteDocumentTask implements Mutation {
    /**
     * Chooses the document: DeleteUserTask passes 0 after the subscription events are drained and
     * 1 after the wallet ledger.
     */
    public final int kind;

    public final ArrayList list;
    public final MultiTaskHandler callback;
    public final FirebaseFirestore firestore;
    public final String userId;

    public DeleteDocumentTask(FirebaseFirestore firestore, String userId, ArrayList list, MultiTaskHandler callback, int kind) {
        this.kind = kind;
        this.firestore = firestore;
        this.userId = userId;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public final void runAction() {
        switch (kind) {
            case 0:
                DocumentReference deleteEventsTask = firestore.collection("users").document(userId);
                DocumentReference subscriptionDoc = deleteEventsTask.collection("billing").document("subscription");
                Task<Void> deletionTask = subscriptionDoc.delete();
                // Failure kind 9 is labelled "delete subscription root doc" by
                // DeletionFailureListener.onFailure.
                deletionTask.addOnSuccessListener(new DeletionCallback(list, callback, 11)).addOnFailureListener(new DeletionFailureListener(callback, 9));
                return;
            default:
                DocumentReference deletionTarget = firestore.collection("users").document(userId);
                DocumentReference mainDoc = deletionTarget.collection("wallet").document("main");
                Task<Void> task = mainDoc.delete();
                // Failure kind 10 falls to the default branch of
                // DeletionFailureListener.onFailure, which carries the wallet main document label.
                task.addOnSuccessListener(new DeletionCallback(list, callback, 12)).addOnFailureListener(new DeletionFailureListener(callback, 10));
        }
    }
}
