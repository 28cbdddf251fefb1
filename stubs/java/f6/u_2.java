// Stand-in for kotlin.collections.EmptySet under an obfuscated name.
package f6;

import java.util.Collections;
import java.util.Set;

public final class u_2 {
    public static final Set a = Collections.emptySet();
}
