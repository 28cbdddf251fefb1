/*
 * Wraps one token string as a value object: equals, hashCode and toString all read only that
 * field, so two instances with the same token, or both with null, are equal and hash alike.
 */
package app.auth;

import com.google.android.gms.common.internal.Objects;

import com.google.android.gms.common.internal.Objects.ToStringHelper;

import java.util.Arrays;

public final class AuthToken {

    public String token;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken))
            return false;
        AuthToken authToken = (AuthToken) obj;
        return Objects.equal(this.token, authToken.token);
    }

    @Override
    public final int hashCode() {
        // A null token hashes to 31, the result for a one-element array holding null.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("token", this.token);
        return helper.toString();
    }
}
