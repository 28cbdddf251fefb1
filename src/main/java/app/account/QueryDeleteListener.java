package app.account;

import util.StartupHelper;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import D1.w_2;
import i0.b_2;
import u4.x_2;
import u4.z_2;

/**
 * Deletes the documents of a query result in one batch, then runs the query
 * again until it comes back empty and the next step can run.
 */
public final class QueryDeleteListener implements OnSuccessListener {
    /**
     * 0 comes from the first constructor and handles a query snapshot. 1 comes from the second,
     * whose first two arguments are in swapped order, and handles a finished batch.
     */
    public final int kind;

    public final Mutation next;
    public final x_2 query;
    public final DeletionErrorHandler errorHandler;

    public QueryDeleteListener(
            Mutation next, x_2 query, DeletionErrorHandler errorHandler) {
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
                z_2 snapshot = (z_2) obj;
                // This is the only exit from the loop: a null or empty result runs the next step.
                if (snapshot == null || snapshot.b.b.a.isEmpty()) {
                    callbackNext.runAction();
                } else {
                    FirebaseFirestore firestore = FirebaseFirestore.c();
                    firestore.i.h();
                    w_2 deletion = new w_2(firestore);

                    DocumentBatchConsumer batch = new DocumentBatchConsumer(deletion);
                    snapshot.a().forEach(batch);

                    // A batch can be committed once; setting c makes any later add in
                    // DocumentBatchConsumer throw.
                    if (deletion.c) {
                        throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
                    }
                    deletion.c = true;
                    Task<Void> deleteTask;

                    // An empty mutation list completes at once without sending a write.
                    if (!((ArrayList) deletion.b).isEmpty()) {
                        b_2 mutationsHandler = ((FirebaseFirestore) deletion.d).i;

                        // Holds the handler's lock while the pending mutations are passed on, so
                        // this excludes other code that locks the same handler.
                        synchronized (mutationsHandler) {
                            mutationsHandler.h();
                            Object client = mutationsHandler.c;
                            ArrayList pendingMutations = (ArrayList) deletion.b;
                            deleteTask = ((w4.l_2) client).d(pendingMutations);
                        }

                    } else {
                        deleteTask = Tasks.forResult(null);
                    }

                    // After the batch succeeds, the query runs again to catch documents that this
                    // result did not include.
                    OnSuccessListener updateListener = new QueryDeleteListener(query, callbackNext, errorHandler);

                    // A failed commit reaches the step's onError and ends the loop.
                    deleteTask.addOnSuccessListener(updateListener).addOnFailureListener(new DeleteFailureHandler(errorHandler, 1));
                }
                return;
            }
            default: {
                Void ignored = (Void) obj;
                x_2 asyncQuery = query;
                // Starts the next round with the same next step and error handler.
                StartupHelper.queryThenDelete(next, asyncQuery, errorHandler);
            }
        }
    }

    public QueryDeleteListener(x_2 query, Mutation next, DeletionErrorHandler errorHandler) {
        kind = 1;
        this.query = query;
        this.next = next;
        this.errorHandler = errorHandler;
    }
}
