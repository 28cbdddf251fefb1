package app.recipes.callbacks;

import java.util.HashMap;

import f1.s_2;

import u4.B_2;
import u4.E_2;
import u4.g_2;
import u4.h_2;
import u4.m_2;
import u4.n_2;
import u4.o_2;
import u4.r_2;

/**
 * Applies delta to the balance document and writes a ledger entry at balanceAfterKey, all in one
 * transaction.
 */
public final class BalanceUpdateTransaction implements E_2 {
    public final g_2 balanceAfterKey;
    public final g_2 balanceKey;
    public final int delta;
    public final HashMap meta;
    public final String type;

    public BalanceUpdateTransaction(g_2 balance, g_2 key, int delta, String type, HashMap meta) {
        this.balanceAfterKey = balance;
        this.balanceKey = key;
        this.delta = delta;
        this.type = type;
        this.meta = meta;
    }

    @Override
    public final Object b(s_2 transaction) throws r_2 {
        g_2 userDoc = this.balanceAfterKey;
        // Both documents are read before anything is written.
        h_2 existing = transaction.A(userDoc);
        // An existing entry means this change was already applied; report its recorded balance.
        if (existing.c()) {
            Long existingAfter = existing.i("balanceAfter");
            return Long.valueOf(existingAfter != null ? existingAfter : 0L);
        } else {
            g_2 balanceKey = this.balanceKey;
            h_2 balanceSnap = transaction.A(balanceKey);
            // A missing balance document or field counts as a balance of 0.
            Long balance = 0L;
            if (balanceSnap != null && balanceSnap.c()) {
                Long stored = balanceSnap.i("balance");
                if (stored != null) {
                    balance = stored;
                }
            }

            long deltaLong = this.delta;
            // Example: balance 5 with delta -8 gives -3 and throws. Balance 5 with delta -5 gives
            // 0 and is allowed.
            long next = balance + deltaLong;
            if (next < 0) {
                // BalanceTransactionListener matches this exact text, so it must not change.
                throw new IllegalStateException("INSUFFICIENT_BALANCE");
            }

            HashMap<String, Object> data = new HashMap<>();
            data.put("balance", Long.valueOf(next));
            // The same now value stamps both updatedAt and the entry's createdAt.
            n_2 now = o_2.a;
            data.put("updatedAt", now);
            data.put("version", 1);
            // A positive delta is added to lifetimeEarned, and a negative one to lifetimeSpent as
            // a positive amount (-30 stores 30). A delta of 0 touches neither.
            if (deltaLong > 0) {
                data.put("lifetimeEarned", new m_2(deltaLong));
            } else if (deltaLong < 0) {
                data.put("lifetimeSpent", new m_2((long) -this.delta));
            }

            B_2 merge = B_2.c;
            transaction.M(balanceKey, data, merge);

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
            transaction.M(userDoc, entry, B_2.b);

            // Returns the new balance. The repeat path above returns the recorded balanceAfter
            // instead, or 0 if that field is missing.
            return Long.valueOf(next);
        }
    }
}
