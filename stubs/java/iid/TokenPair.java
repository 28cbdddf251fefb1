// Stand-in for Firebase Messaging's TopicOperation (R8-renamed, not served): thinnest form.
package iid;

import java.util.regex.Pattern;

public final class TokenPair {
    public static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    public final String first;
    public final String second;
    public final String serialized;

    public TokenPair(String first, String second) {
        this.first = first;
        this.second = second;
        this.serialized = first + "!" + second;
    }
}
