/*
 * Drives the delete-and-repeat loop behind StartupHelper.queryThenDelete. A kind 0 instance
 * handles a query snapshot: an empty or null snapshot runs the follow-up Mutation. Otherwise every
 * document goes into one WriteBatch through DocumentBatchConsumer and the pending mutations are
 * submitted. On success a kind 1 instance calls queryThenDelete again with the same query,
 * follow-up and handler, and a failure reaches the DeletionErrorHandler through
 * DeleteFailureHandler.
 */
package app.account;

import util.StartupHelper;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import com.google.firebase.firestore.WriteBatch;
import i0.b_2;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Deletes the documents of a query result in one batch, then runs the query
 * again until it comes back empty and the next step can run.
 */
public final class QueryDeleteListener implements OnSuccessListener {
    /**
     * Set only by the constructors: 0 for the (Mutation, Query, handler) order and 1 for the
     * (Query, Mutation, handler) order.
     */
    public final int kind;

    public final Mutation next;
    public final Query query;
    public final DeletionErrorHandler errorHandler;

    public QueryDeleteListener(
            Mutation next, Query query, DeletionErrorHandler errorHandler) {
        kind = 0;
        this.next = next;
        this.query = query;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0: {
                Mutation callbackNext = next;
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                if (snapshot == null || snapshot.isEmpty()) {
                    // Only an empty result moves on, so the follow-up runs once no matching
                    // documents remain.
                    callbackNext.runAction();
                } else {
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    firestore.i.h();
                    WriteBatch deletion = firestore.batch();

                    DocumentBatchConsumer batch = new DocumentBatchConsumer(deletion);
                    snapshot.getDocuments().forEach(batch);

                    if (deletion.c) {
                        throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
                    }
                    // The batch is marked committed before its mutations are submitted, so any
                    // later use of it, including through DocumentBatchConsumer, throws
                    // IllegalStateException.
                    deletion.c = true;
                    Task<Void> deleteTask;

                    // DocumentBatchConsumer adds one mutation per document, so a non-empty
                    // snapshot always fills the list; the immediate null result covers an empty
                    // list.
                    if (!((ArrayList) deletion.b).isEmpty()) {
                        b_2 mutationsHandler = ((FirebaseFirestore) deletion.d).i;

                        // The pending mutations are handed over while holding the lock on that
                        // object.
                        synchronized (mutationsHandler) {
                            mutationsHandler.h();
                            Object client = mutationsHandler.c;
                            ArrayList pendingMutations = (ArrayList) deletion.b;
                            deleteTask = ((w4.l_2) client).d(pendingMutations);
                        }

                    } else {
                        deleteTask = Tasks.forResult(null);
                    }

                    // Kind 1: once the batch write succeeds, the same query is issued again to
                    // pick up documents beyond the limit.
                    OnSuccessListener updateListener = new QueryDeleteListener(query, callbackNext, errorHandler);

                    // DeleteFailureHandler kind 1 forwards the failure to errorHandler.onError;
                    // the loop stops and next is not run from here.
                    deleteTask.addOnSuccessListener(updateListener).addOnFailureListener(new DeleteFailureHandler(errorHandler, 1));
                }
                return;
            }
            default: {
                // The batch task yields Void, so the result carries nothing to use.
                Void ignored = (Void) obj;
                Query asyncQuery = query;
                StartupHelper.queryThenDelete(next, asyncQuery, errorHandler);
            }
        }
    }

    public QueryDeleteListener(Query query, Mutation next, DeletionErrorHandler errorHandler) {
        kind = 1;
        this.query = query;
        this.next = next;
        this.errorHandler = errorHandler;
    }
}
