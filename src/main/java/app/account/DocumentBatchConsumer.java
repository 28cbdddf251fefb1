/*
 * Adds one queued write per document to a WriteBatch; QueryDeleteListener passes it to forEach
 * over a query snapshot's documents to build the batch that clears them. Each call builds a
 * reference from the document and hands it to the batch's Firestore instance. It then refuses a
 * committed batch and appends a mutation keyed by the document to the batch's pending list.
 */
package app.account;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.function.Consumer;

import A4.e_2;
import A4.n_2;
import com.google.firebase.firestore.WriteBatch;
import u4.g_2;

public final class DocumentBatchConsumer implements Consumer {
    public final WriteBatch batch;

    public DocumentBatchConsumer(WriteBatch batch) {
        this.batch = batch;
    }

    @Override
    public final void accept(Object obj) {
        WriteBatch batchOp = this.batch;
        u4.h_2 doc = (u4.h_2) obj;
        g_2 docRef = new g_2(doc.b, doc.a);
        ((FirebaseFirestore) batchOp.d).f(docRef);
        // QueryDeleteListener sets c only after forEach has finished, so this check passes while
        // the batch is being filled.
        if (batchOp.c) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        ArrayList mutations = (ArrayList) batchOp.b;
        z4.h_2 key = doc.b;
        e_2 mutation = new e_2(key, n_2.c);
        mutations.add(mutation);
    }
}
