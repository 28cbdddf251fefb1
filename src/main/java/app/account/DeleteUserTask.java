package app.account;

import app.callback.MultiTaskHandler;

import util.StartupHelper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import u4.b_2;
import u4.g_2;
import u4.x_2;

/**
 * @noinspection rawtypes
 */
public final class DeleteUserTask implements Runnable {
    /**
     * Picks the branch in run(); values 0 to 9 each have a case, and any other value deletes
     * searches.
     */
    public final int kind;

    public final ArrayList list;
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
                // The failure kind must be one handled by DeletionFailureListener.onError, because
                // queryThenDelete reports through DeletionErrorHandler; kind 3 reports the history
                // query.
                x_2 deleteHistoryQuery = firestore.a("history").c(userId, "user_id");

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
                // Failure kind 7 reports the feedbackReports query.
                x_2 deleteTask = firestore.a("feedbackReports").c(userId, "uid");
                StartupHelper.queryThenDelete(new DeletionCallback(list, callback, 9),
                        deleteTask,
                        new DeletionFailureListener(callback, 7));
                break;
            }
            case 2: {
                // Failure kind 6 reports favorites.
                x_2 deleteTask = firestore.a("users").f(userId).c("favorites");
                StartupHelper.queryThenDelete(new DeletionCallback(list, callback, 8), deleteTask.b(200L),
                        new DeletionFailureListener(
                                callback,
                                6
                        )
                );
                break;
            }
            case 3: {
                g_2 userDoc = firestore.a("users").f(userId);

                // This deletes the document itself, so failures arrive through onFailure; kind 0
                // there reports users/{uid}. A failure calls showError and never finishDelete.
                Task<Void> deleteTask = userDoc.d();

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
                // Failure kind 4 reports kitchen.
                x_2 deleteTask = firestore.a("users").f(userId).c("kitchen");
                StartupHelper.queryThenDelete(new DeletionCallback(list, callback, 6), deleteTask.b(200L),
                        new DeletionFailureListener(
                                callback,
                                4
                        )
                );
                break;
            }
            case 5: {
                FirebaseFirestore fs = firestore;
                b_2 usersCollection = fs.a("users");
                String uid = userId;
                // Deleting a document does not remove its subcollections in Firestore, so the
                // ledger entries are cleared first and DeleteDocumentTask kind 1 then deletes
                // wallet/main.
                x_2 ledgerQuery = usersCollection.f(uid).c("wallet").f("main")
                        .c("ledger");
                StartupHelper.queryThenDelete(
                        new DeleteDocumentTask(fs, uid, list, callback, 1),
                        ledgerQuery.b(200L),
                        new DeletionFailureListener(
                                callback,
                                2
                        )
                );
                break;
            }
            case 6: {
                // Failure kind 8 reports subscription receipts.
                x_2 deleteTask = firestore.a("users").f(userId).c("billing").f("subscription").c("receipts");
                StartupHelper.queryThenDelete(new DeletionCallback(list, callback, 10),
                        deleteTask.b(200L),
                        new DeletionFailureListener(callback, 8));
                break;
            }
            case 7: {
                FirebaseFirestore fs = firestore;
                b_2 usersCollection = fs.a("users");
                String uid = userId;
                // The events are cleared before DeleteDocumentTask kind 0 deletes the
                // billing/subscription document itself.
                x_2 eventsQuery = usersCollection.f(uid).c("billing")
                        .f("subscription").c("events");
                StartupHelper.queryThenDelete(
                        new DeleteDocumentTask(fs, uid, list, callback, 0),
                        eventsQuery.b(200L),
                        new DeletionFailureListener(
                                callback,
                                1
                        )
                );
                break;
            }
            case 8: {
                b_2 referralsCollection = firestore.a("referrals");
                String uid = userId;
                g_2 referralDoc = referralsCollection.f(uid);
                Task<Void> deleteTask = referralDoc.d();
                // A DeletionCallback is the failure listener here, so a failed referral delete
                // still calls finishDelete, exactly as success does.
                deleteTask.addOnSuccessListener(new DeletionCallback(list, callback, 1)).addOnFailureListener(new DeletionCallback(list, callback, 2));
                break;
            }
            case 9: {
                // Failure kind 5 reports referrals where this user is the referrer.
                x_2 deleteTask = firestore.a("referrals").c(userId, "referrerUid");
                StartupHelper.queryThenDelete(new DeletionCallback(list, callback, 7),
                        deleteTask,
                        new DeletionFailureListener(callback, 5));
                break;
            }
            default: {
                x_2 deleteTask = firestore.a("searches").c(userId, "uid");

                // The error handler is a DeletionCallback, so errors here go to finishDelete and
                // are never shown.
                StartupHelper.queryThenDelete(new DeletionCallback(list, callback, 3), deleteTask,
                        new DeletionCallback(list, callback, 4));
                break;
            }
        }
    }
}
