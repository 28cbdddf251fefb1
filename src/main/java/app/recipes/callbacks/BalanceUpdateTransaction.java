/*
 * Applies a signed delta to a balance document inside a Firestore transaction and records the
 * change in a separate entry document. If that entry already exists, it writes nothing and returns
 * the balance it recorded. It reads the entry at balanceAfterKey first and the balance at
 * balanceKey second, since Firestore transactions need all reads before any write. The new balance
 * is merged into the balance document, the entry is written whole, and apply returns the new
 * balance as a Long.
 */
package app.recipes.callbacks;

import java.util.HashMap;

import com.google.firebase.firestore.Transaction;

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class BalanceUpdateTransaction implements Transaction.Function<Object> {
    public final DocumentReference balanceAfterKey;
    public final DocumentReference balanceKey;
    public final int delta;
    public final HashMap meta;
    public final String type;

    public BalanceUpdateTransaction(DocumentReference balance, DocumentReference key, int delta, String type, HashMap meta) {
        this.balanceAfterKey = balance;
        this.balanceKey = key;
        this.delta = delta;
        this.type = type;
        this.meta = meta;
    }

    @Override
    public final Object apply(Transaction transaction) throws FirebaseFirestoreException {
        DocumentReference userDoc = this.balanceAfterKey;
        DocumentSnapshot existing = transaction.get(userDoc);
        // An existing entry means this change was already applied; report its recorded balance.
        if (existing.exists()) {
            Long existingAfter = existing.getLong("balanceAfter");
            // An entry without a balanceAfter field reports 0.
            return Long.valueOf(existingAfter != null ? existingAfter : 0L);
        } else {
            DocumentReference balanceKey = this.balanceKey;
            DocumentSnapshot balanceSnap = transaction.get(balanceKey);
            // A missing balance document or field counts as a balance of 0.
            Long balance = 0L;
            if (balanceSnap != null && balanceSnap.exists()) {
                Long stored = balanceSnap.getLong("balance");
                if (stored != null) {
                    balance = stored;
                }
            }

            // Widening the int delta to long keeps the sum in long arithmetic.
            long deltaLong = this.delta;
            long next = balance + deltaLong;
            // Example: a balance of 30 and a delta of -50 give -20, so it throws before any set
            // and neither document changes.
            if (next < 0) {
                throw new IllegalStateException("INSUFFICIENT_BALANCE");
            }

            HashMap<String, Object> data = new HashMap<>();
            data.put("balance", Long.valueOf(next));
            // One server-timestamp value serves as both updatedAt here and createdAt on the entry.
            FieldValue now = FieldValue.serverTimestamp();
            data.put("updatedAt", now);
            data.put("version", 1);
            // A positive delta adds to lifetimeEarned, and a negative one adds its magnitude to
            // lifetimeSpent, so -25 adds 25. A zero delta touches neither.
            if (deltaLong > 0) {
                data.put("lifetimeEarned", FieldValue.increment(deltaLong));
            } else if (deltaLong < 0) {
                data.put("lifetimeSpent", FieldValue.increment((long) -this.delta));
            }

            // Merge keeps any other fields already in the balance document.
            SetOptions merge = SetOptions.merge();
            transaction.set(balanceKey, data, merge);

            HashMap<String, Object> entry = new HashMap<>();
            entry.put("type", this.type);
            entry.put("delta", Long.valueOf(deltaLong));
            entry.put("balanceAfter", Long.valueOf(next));
            entry.put("createdAt", now);
            HashMap entryMeta = this.meta;
            // meta is stored only when it is non-null and non-empty.
            if (entryMeta != null && !entryMeta.isEmpty()) {
                entry.put("meta", entryMeta);
            }
            transaction.set(userDoc, entry);

            return Long.valueOf(next);
        }
    }
}
