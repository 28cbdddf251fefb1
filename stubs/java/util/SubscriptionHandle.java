// Stand-in for Gson's ConstructorConstructor (renamed): thin.
package util;

import java.util.List;
import java.util.Map;

public class SubscriptionHandle {
    public SubscriptionHandle(int kind, Map instanceCreators, List filters) {
    }
}
