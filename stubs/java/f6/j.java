// Stand-in for kotlin.collections set helpers under an obfuscated name: e0 = toSet.
package f6;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class j {
    public static Set e0(Iterable items) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object o : items) set.add(o);
        return Collections.unmodifiableSet(set);
    }
}
