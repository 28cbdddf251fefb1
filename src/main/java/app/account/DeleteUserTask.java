/*
 * Runs one step of removing a user's stored data, with kind choosing among eleven targets. These
 * are top-level collections filtered by the user id, subcollections under users/{userId}, and
 * single documents. Query steps go through StartupHelper.queryThenDelete with the step to run
 * after the query is cleared and a DeletionFailureListener whose kind selects the error label.
 * Single documents are deleted directly. Every success path, and the failure paths of kind 8 and
 * the default, end in DeletionCallback, which calls StartupHelper.finishDelete with the shared
 * list and callback.
 */
package app.account;

import app.callback.MultiTaskHandler;

import util.StartupHelper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Query;

/**
 * @noinspection rawtypes
 */
public final class DeleteUserTask implements Runnable {
    /**
     * Selects the step: 0 history, 1 feedbackReports, 2 favorites, 3 the users/{userId} document,
     * 4 kitchen, 5 wallet ledger then wallet main, 6 subscription receipts, 7 subscription events
     * then the subscription document, 8 the user's referrals document, 9 referrals made by the
     * user, anything else searches.
     */
    public final int kind;

    /**
     * Shared with every callback created here and passed on to StartupHelper.finishDelete; its
     * element type is not fixed by this code.
     */
    public final ArrayList list;
    /**
     * Receives showError calls from DeletionFailureListener and is handed to finishDelete when a
     * step completes.
     */
    public final MultiTaskHandler callback;
    public final FirebaseFirestore firestore;
    public final String userId;

    public DeleteUserTask(FirebaseFirestore firestore, String userId, ArrayList list, MultiTaskHandler callback, int kind) {
        this.kind = kind;
        this.firestore = firestore;
        this.userId = userId;
        this.list = list;
        this.callback = callback;
    }

    // Each kind removes one part of the user's stored data.
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Matches on user_id, while feedbackReports and searches match on uid and
                // referrals on referrerUid.
                Query deleteHistoryQuery = firestore.collection("history").whereEqualTo("user_id", userId);

                // No limit is applied to this top-level query, unlike the subcollection queries,
                // so one pass takes every matching document.
                StartupHelper.queryThenDelete(new DeletionCallback(
                        list, callback, 5),
                        deleteHistoryQuery,
                        new DeletionFailureListener(
                                callback,
                                3
                        )
                );
                break;
            case 1: {
                Query deleteTask = firestore.collection("feedbackReports").whereEqualTo("uid", userId);
                StartupHelper.queryThenDelete(new DeletionCallback(list, callback, 9),
                        deleteTask,
                        new DeletionFailureListener(callback, 7));
                break;
            }
            case 2: {
                Query deleteTask = firestore.collection("users").document(userId).collection("favorites");
                // limit(200) keeps each QueryDeleteListener batch to at most 200 deletes; any
                // favorites left over are picked up by the next pass of the query.
                StartupHelper.queryThenDelete(new DeletionCallback(list, callback, 8), deleteTask.limit(200L),
                        new DeletionFailureListener(
                                callback,
                                6
                        )
                );
                break;
            }
            case 3: {
                // Deleting this document does not remove its subcollections, which kinds 2, 4, 5,
                // 6 and 7 clear separately.
                DocumentReference userDoc = firestore.collection("users").document(userId);

                Task<Void> deleteTask = userDoc.delete();

                // Failure kind 0 is reported under the "delete users/{uid}" label.
                deleteTask.addOnSuccessListener(
                        new DeletionCallback(list, callback, 0)
                ).addOnFailureListener(
                        new DeletionFailureListener(
                                callback,
                                0
                        )
                );
                break;
            }
            case 4: {
                Query deleteTask = firestore.collection("users").document(userId).collection("kitchen");
                StartupHelper.queryThenDelete(new DeletionCallback(list, callback, 6), deleteTask.limit(200L),
                        new DeletionFailureListener(
                                callback,
                                4
                        )
                );
                break;
            }
            case 5: {
                FirebaseFirestore fs = firestore;
                CollectionReference usersCollection = fs.collection("users");
                String uid = userId;
                // The ledger sits under wallet/main, so the follow-up DeleteDocumentTask kind 1
                // removes wallet/main only after the ledger query comes back empty.
                Query ledgerQuery = usersCollection.document(uid).collection("wallet").document("main")
                        .collection("ledger");
                StartupHelper.queryThenDelete(
                        new DeleteDocumentTask(fs, uid, list, callback, 1),
                        ledgerQuery.limit(200L),
                        new DeletionFailureListener(
                                callback,
                                2
                        )
                );
                break;
            }
            case 6: {
                // Receipts and events (kind 7) both live under billing/subscription; only kind 7
                // follows up by deleting the subscription document itself.
                Query deleteTask = firestore.collection("users").document(userId).collection("billing").document("subscription").collection("receipts");
                StartupHelper.queryThenDelete(new DeletionCallback(list, callback, 10),
                        deleteTask.limit(200L),
                        new DeletionFailureListener(callback, 8));
                break;
            }
            case 7: {
                FirebaseFirestore fs = firestore;
                CollectionReference usersCollection = fs.collection("users");
                String uid = userId;
                Query eventsQuery = usersCollection.document(uid).collection("billing")
                        .document("subscription").collection("events");
                // DeleteDocumentTask kind 0 deletes billing/subscription once the events are gone.
                StartupHelper.queryThenDelete(
                        new DeleteDocumentTask(fs, uid, list, callback, 0),
                        eventsQuery.limit(200L),
                        new DeletionFailureListener(
                                callback,
                                1
                        )
                );
                break;
            }
            case 8: {
                CollectionReference referralsCollection = firestore.collection("referrals");
                String uid = userId;
                DocumentReference referralDoc = referralsCollection.document(uid);
                Task<Void> deleteTask = referralDoc.delete();
                // The failure listener is also a DeletionCallback, so a failed delete of the
                // referrals document still reaches finishDelete and shows no error.
                deleteTask.addOnSuccessListener(new DeletionCallback(list, callback, 1)).addOnFailureListener(new DeletionCallback(list, callback, 2));
                break;
            }
            case 9: {
                Query deleteTask = firestore.collection("referrals").whereEqualTo("referrerUid", userId);
                StartupHelper.queryThenDelete(new DeletionCallback(list, callback, 7),
                        deleteTask,
                        new DeletionFailureListener(callback, 5));
                break;
            }
            default: {
                Query deleteTask = firestore.collection("searches").whereEqualTo("uid", userId);

                // Errors on the searches query go to DeletionCallback.onError, which also calls
                // finishDelete, so this step never calls showError.
                StartupHelper.queryThenDelete(new DeletionCallback(list, callback, 3), deleteTask,
                        new DeletionCallback(list, callback, 4));
                break;
            }
        }
    }
}
