/*
 * Holds only a key and a precondition, with no data or transforms. Neither apply path produces a
 * result, and equality and hashing use the base mutation alone.
 */
package app.mutation;

import app.model.DocumentKey;
import app.model.MutableDocument;
import app.time.Timestamp;

/**
 * A mutation that may only be applied inside transactions; applying it anywhere else fails.
 */
public final class VerifyMutation extends Mutation {
    public VerifyMutation(DocumentKey key, Precondition precondition) {
        // Uses the constructor without field transforms.
        super(key, precondition);
    }

    @Override
    public FieldMask applyToLocalView(
            MutableDocument maybeDoc, FieldMask mask, Timestamp localWriteTime) {
        // If fail returns, throw null still ends the method with a NullPointerException, so no
        // mask is ever returned.
        app.common.AppHelpers.fail("VerifyMutation should only be used in Transactions.");
        throw null;
    }

    @Override
    public void applyToRemoteDocument(
            MutableDocument maybeDoc, MutationResult mutationResult) {
        // Same guard as the local path.
        app.common.AppHelpers.fail("VerifyMutation should only be used in Transactions.");
        throw null;
    }

    @Override
    public FieldMask getFieldMask() {
        return null;
    }

    @Override

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        VerifyMutation that = (VerifyMutation) obj;
        return baseEquals(that);
    }

    @Override

    public int hashCode() {
        return baseHashCode();
    }

    @Override

    public String toString() {
        return "VerifyMutation{" + baseToString() + "}";
    }
}
