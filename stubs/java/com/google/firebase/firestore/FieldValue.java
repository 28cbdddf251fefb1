// Stand-in for com.google.firebase.firestore.FieldValue (Firebase, not served): sentinel values resolved by MemoryStore.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {
    static final int DELETE = 0, SERVER_TIMESTAMP = 1, INCREMENT = 2, ARRAY_UNION = 3, ARRAY_REMOVE = 4;

    final int kind;
    final Number operand;
    final List<Object> items;

    protected FieldValue(int kind, Number operand, List<Object> items) {
        this.kind = kind;
        this.operand = operand;
        this.items = items;
    }

    static final class NumericIncrementFieldValue extends FieldValue {
        NumericIncrementFieldValue(Number operand) {
            super(INCREMENT, operand, null);
        }
    }

    public static FieldValue serverTimestamp() {
        return u4.o_2.a;
    }

    /**
     * A new sentinel is made on each call, whereas the SDK returns one shared delete instance.
     */
    public static FieldValue delete() {
        return new u4.o_2(DELETE);
    }

    public static FieldValue increment(long l) {
        return new NumericIncrementFieldValue(l);
    }

    public static FieldValue increment(double d) {
        return new NumericIncrementFieldValue(d);
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new u4.o_2(ARRAY_UNION, Arrays.asList(elements));
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new u4.o_2(ARRAY_REMOVE, Arrays.asList(elements));
    }
}
