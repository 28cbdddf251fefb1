// Stand-in for retrofit2.CallAdapter as written obfuscated (library internal): j = responseType, e = adapt.
package N6;

import java.lang.reflect.Type;

public interface g_2 {
    Type j();

    Object e(z_2 call);
}
