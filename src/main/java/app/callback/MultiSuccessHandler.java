/*
 * Combines three callback roles over five generic fields whose meaning depends on the use. deliver
 * completes a shared task once and hands later results to a scheduler. get performs a local write
 * of a mutation batch, saving it to SQLite and computing overlays. onSuccess reacts to Firestore
 * results by kind: it fills home profile text, logs a plan cancellation event, or makes sure plan
 * limits exist before running a callback. The four-argument constructor fixes kind 2, and the
 * five-argument one serves the other uses.
 */
package app.callback;

import android.database.sqlite.SQLiteStatement;
import android.widget.TextView;

import app.account.PlanLimitsHandler;
import app.auth.AuthUser;
import app.authimpl.FirebaseUserImpl;
import app.batchproto.WriteBatchProto;
import app.bytes.TaskExecutor;
import app.bytes.TimeoutScheduler;
import app.dialog.DialogHost;
import app.callback.TaskRunnable;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import app.documents.LocalDocumentsView;
import app.enums.EnumCompat;
import app.listener.CompletionListener;
import app.local.IndexManager;
import app.local.LocalDatabase;
import app.local.LocalStore;
import app.local.LocalWriteResult;
import app.local.OverlayedDocument;
import app.model.DocumentKey;
import app.model.DocumentState;
import app.model.FieldPath;
import app.model.MutableDocument;
import app.model.ObjectValue;
import app.model.ResourcePath;
import app.mutation.FieldMask;
import app.mutation.FieldTransform;
import app.mutation.Mutation;
import app.mutation.MutationBatch;
import app.mutation.PatchMutation;
import app.mutation.Precondition;
import app.paths.EncodedPath;
import app.persistence.LocalSerializer;
import app.proto.Value;
import app.proto.WriteProto;
import app.queue.Transaction;
import app.support.RemoteSerializer;
import app.task.TaskResult;
import app.time.Timestamp;
import app.widget.StyledTextView;
import app.worker.TaskHandler;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.protobuf.B0_2;
import com.google.protobuf.B_2;
import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.subscription.SubscriptionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import okhttp3.MediaType;
import com.calratix.R;

public final class MultiSuccessHandler implements OnSuccessListener, TaskExecutor {
    /**
     * Picks the onSuccess branch: 0 for the home profile, 1 for plan cancellation, anything else
     * for the plan-limits check; get and deliver ignore it.
     */
    public final int kind;
    /**
     * Role varies: TaskHandler for deliver, LocalStore for get, and an activity or a callback for
     * onSuccess.
     */
    public final Object owner;
    /**
     * AtomicBoolean flag for deliver, key set for get, and the signed-in user for onSuccess.
     */
    public final Object pending;
    /**
     * Task source for deliver, mutation list for get, and a view, plan id or Firestore instance
     * for onSuccess.
     */
    public final Object data;
    /**
     * Timeout scheduler for deliver, local write time for get, and a view, dialog host or document
     * reference for onSuccess.
     */
    public final Object extra;

    public MultiSuccessHandler(Object owner, Object pending, Object data, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.pending = pending;
        this.data = data;
        this.extra = extra;
    }

    public void deliver(TaskResult taskResult) {
        TaskHandler taskHandler = (TaskHandler) this.owner;
        taskHandler.getClass();
        // Only the first result completes the user task; later ones go to the scheduler
        if (((AtomicBoolean) this.pending).compareAndSet(false, true)) {
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.data;
            // The compare-and-set lets exactly one caller reach this point, even across threads;
            // checkState is then given whether the task is still open.
            app.common.AppHelpers.checkState(!taskCompletionSource.getTask().isComplete(), "Already fulfilled first user task");
            taskCompletionSource.setResult(taskResult);
            return;
        }
        // Later results are wrapped in a kind 8 TaskRunnable with the handler and queued on the
        // scheduler instead of completing the task.
        TaskRunnable runnable = new TaskRunnable(8, taskHandler, taskResult);
        TimeoutScheduler timeoutScheduler = (TimeoutScheduler) this.extra;
        timeoutScheduler.enqueue(runnable);
    }

    // Writes a mutation batch locally and stores the overlays it produces
    @Override
    public Object get() {
        LocalStore localStore = (LocalStore) this.owner;
        HashSet keys = (HashSet) this.pending;
        // Loads the remote versions of all keys the batch touches; keys whose documentType equals
        // 1 are remembered, so their overlays get no field mask and their version is reset later.
        HashMap documents = localStore.remoteDocuments.getAll(keys);
        HashSet invalidKeys = new HashSet<>();
        for (Map.Entry entry : (Set<Map.Entry>) documents.entrySet()) {
            if (EnumCompat.equal(((MutableDocument) entry.getValue()).documentType, 1)) {
                invalidKeys.add((DocumentKey) entry.getKey());
            }
        }
        LocalDocumentsView documentsView = localStore.localDocuments;
        documentsView.getClass();
        HashMap overlays = new HashMap<>();
        // Overlays already saved for these keys are loaded first, so the computed views include
        // them.
        documentsView.populateOverlays(overlays, documents.keySet());
        HashMap views = documentsView.computeViews(documents, overlays, new HashSet<>());
        ArrayList baseMutations = new ArrayList<>();
        List mutations = (List) this.data;
        for (Mutation mutation : (List<Mutation>) mutations) {
            // Every mutation key must be among the requested keys, because a missing view makes
            // this lookup null and the dereference throws.
            MutableDocument mutableDocument = ((OverlayedDocument) views.get(mutation.key)).document;
            ObjectValue objectValue = null;
            for (FieldTransform fieldTransform : (List<FieldTransform>) mutation.fieldTransforms) {
                FieldPath fieldPath = fieldTransform.fieldPath;
                Value currentValue = mutableDocument.data.get(fieldPath);
                // Each transform derives a base value from the field's current local value; only
                // non-null values are collected, and the ObjectValue is created on the first one.
                Value baseValue = fieldTransform.operation.computeBaseValue(currentValue);
                if (baseValue != null) {
                    if (objectValue == null) {
                        objectValue = new ObjectValue();
                    }
                    objectValue.set(baseValue, fieldTransform.fieldPath);
                }
            }
            if (objectValue != null) {
                // Mutations with base values get a PatchMutation whose mask covers exactly the
                // collected fields; mutations without any add no base mutation.
                FieldMask fieldMask = ObjectValue.extractFieldMask(objectValue.buildProto().getFieldsMap());
                Precondition precondition = new Precondition(null, Boolean.TRUE);
                DocumentKey key = mutation.key;
                baseMutations.add(new PatchMutation(key, objectValue, fieldMask, precondition));
            }
        }
        Transaction transaction = localStore.mutationQueue;
        Timestamp timestamp = (Timestamp) this.extra;
        // The batch id is read and then incremented, e.g. nextBatchId 7 gives this batch 7 and
        // leaves 8 for the next batch.
        int batchId = transaction.nextBatchId;
        transaction.nextBatchId = batchId + 1;
        MutationBatch mutationBatch = new MutationBatch(batchId, timestamp, baseMutations, mutations);
        int newBatchId = mutationBatch.batchId;
        LocalSerializer localSerializer = (LocalSerializer) transaction.serializer;
        localSerializer.getClass();
        // The batch is serialized as batch id, local write time, base writes, then writes, with
        // each mutation encoded by the remote serializer in list order.
        B_2 builder = WriteBatchProto.newBuilder();
        builder.h();
        WriteBatchProto.setBatchId((WriteBatchProto) builder.b, newBatchId);
        RemoteSerializer remoteSerializer = (RemoteSerializer) localSerializer.remoteSerializer;
        B0_2 localWriteTime = RemoteSerializer.encodeTimestamp(mutationBatch.localWriteTime);
        builder.h();
        WriteBatchProto.setLocalWriteTime((WriteBatchProto) builder.b, localWriteTime);
        for (Mutation baseMutation : (ArrayList<Mutation>) mutationBatch.baseMutations) {
            WriteProto write = remoteSerializer.encodeMutation(baseMutation);
            builder.h();
            WriteBatchProto.addBaseWrites((WriteBatchProto) builder.b, write);
        }
        for (Mutation batchMutation : (List<Mutation>) mutationBatch.mutations) {
            WriteProto write = remoteSerializer.encodeMutation(batchMutation);
            builder.h();
            WriteBatchProto.addWrites((WriteBatchProto) builder.b, write);
        }
        com.google.protobuf.a_2 batchProto = (WriteBatchProto) builder.c();
        Integer boxedBatchId = batchId;
        byte[] bytes = batchProto.d();
        String uid = (String) transaction.uid;
        Object[] args = {uid, boxedBatchId, bytes};
        LocalDatabase localDatabase = (LocalDatabase) transaction.database;
        // One row per batch stores the serialized bytes under the user id and the batch id.
        localDatabase.execute("INSERT INTO mutations (uid, batch_id, mutations) VALUES (?, ?, ?)", args);
        HashSet insertedKeys = new HashSet<>();
        SQLiteStatement compileStatement = localDatabase.db.compileStatement("INSERT INTO document_mutations (uid, path, batch_id) VALUES (?, ?, ?)");
        // The statement is closed once every key is written, also when binding or a write throws.
        try {
            for (Mutation mutation : (List<Mutation>) mutations) {
                DocumentKey key = mutation.key;
                // Keys are deduplicated, so two mutations on the same document write one index
                // row; each key that is written also registers its collection path as a collection
                // parent.
                if (!insertedKeys.add(key)) {
                    continue;
                }
                Object[] keyArgs = {uid, EncodedPath.encode(key.path), batchId};
                compileStatement.clearBindings();
                LocalDatabase.bind(compileStatement, keyArgs);
                compileStatement.executeUpdateDelete();
                ResourcePath collectionPath = key.getCollectionPath();
                ((IndexManager) transaction.indexManager).addCollectionParent(collectionPath);
            }
        } finally {
            compileStatement.close();
        }
        HashMap overlayMutations = new HashMap<>();
        for (DocumentKey key : (HashSet<DocumentKey>) mutationBatch.getKeys()) {
            MutableDocument mutableDocument = ((OverlayedDocument) views.get(key)).document;
            // Applying the batch to the view gives the mask of changed fields; for documents with
            // documentType 1 the mask is dropped, and calculateOverlay gets null instead.
            FieldMask mask = mutationBatch.applyToLocalView(mutableDocument, ((OverlayedDocument) views.get(key)).mutatedFields);
            if (invalidKeys.contains(key)) {
                mask = null;
            }
            Mutation overlay = Mutation.calculateOverlay(mutableDocument, mask);
            // Only non-null overlays are stored, keyed by document, and they are saved together
            // under the new batch id.
            if (overlay != null) {
                overlayMutations.put(key, overlay);
            }
            if (EnumCompat.equal(mutableDocument.documentType, 1)) {
                mutableDocument.setVersion(DocumentState.NONE);
            }
        }
        localStore.overlayCache.saveOverlays(newBatchId, overlayMutations);
        // The result pairs the batch id with the views, whose documents were mutated above.
        return LocalWriteResult.create(newBatchId, views);
    }

    @Override
    public void onSuccess(Object result) {
        Object extra = this.extra;
        Object pending = this.pending;
        Object data = this.data;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                {
                    DocumentSnapshot snapshot = (DocumentSnapshot) result;
                    int homeFlag = HomeActivity.NONE;
                    HomeActivity activity = (HomeActivity) owner;
                    activity.getClass();
                    // Anonymous users keep the default greeting; for other users a blank display
                    // name or email leaves its view untouched, and either optional view may be
                    // null.
                    if (!((AuthUser) pending).isAnonymous()) {
                        String displayName = snapshot.getString("displayName");
                        if (displayName != null && !displayName.trim().isEmpty()) {
                            activity.binding.greetingText.setText(activity.getString(R.string.home_greeting_user, displayName.trim()));
                            TextView nameView = (StyledTextView) data;
                            if (nameView != null) {
                                nameView.setText(displayName.trim());
                            }
                        }
                        String email = snapshot.getString("email");
                        if (email != null && !email.trim().isEmpty()) {
                            TextView emailView = (StyledTextView) extra;
                            if (emailView != null) {
                                emailView.setText(email.trim());
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    Void ignored = (Void) result;
                    MediaType mediaType = SubscriptionActivity.JSON_MEDIA_TYPE;
                    SubscriptionActivity activity = (SubscriptionActivity) owner;
                    activity.getClass();
                    // The uid is read from the Firebase user implementation, so pending must be of
                    // that class here.
                    String uid = ((FirebaseUserImpl) (AuthUser) pending).userInfo.uid;
                    TaskRunnable action = new TaskRunnable(14, activity, (DialogHost) extra);
                    // The event fields type, planId, uid and createdAt are the ones the history
                    // dialog in ClickDispatcher reads; the event is added to the events collection
                    // under the user's subscription document.
                    HashMap event = MapsKt.hashMapOf(TuplesKt.to("type", "plan_cancelled"));
                    event.put("planId", (String) data);
                    event.put("uid", uid);
                    event.put("createdAt", Timestamp.now());
                    FirebaseFirestore.getInstance().document("users/" + uid + "/billing/subscription").collection("events").add(event)
                            .addOnCompleteListener(new CompletionListener(action, 6));
                    return;
                }
            default:
                {
                    DocumentSnapshot snapshot = (DocumentSnapshot) result;
                    Runnable onReady = (Runnable) owner;
                    // A null snapshot and a missing document both lead to loading
                    // config/planLimits; an existing document runs the callback at once.
                    if (snapshot != null && snapshot.exists()) {
                        onReady.run();
                    } else {
                        AuthUser authUser;
                        DocumentReference documentRef;
                        ((FirebaseFirestore) data).document("config/planLimits").get()
                                .addOnSuccessListener(new PlanLimitsHandler(authUser = (AuthUser) pending, documentRef = (DocumentReference) extra, onReady))
                                .addOnFailureListener(new PlanLimitsHandler(authUser, documentRef, onReady));
                    }
                    return;
                }
        }
    }

    /**
     * Fixes kind 2 and stores the callback, Firestore instance, user and document reference in the
     * slots the default onSuccess branch reads.
     */
    public MultiSuccessHandler(Runnable runnable, FirebaseFirestore firebaseFirestore, AuthUser authUser, DocumentReference documentRef) {
        this.kind = 2;
        this.owner = runnable;
        this.data = firebaseFirestore;
        this.pending = authUser;
        this.extra = documentRef;
    }
}
