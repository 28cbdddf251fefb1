// Stand-in for datatransport's R8-merged cursor callback (not served): thinnest form.
package transport;

import app.retry.RewardCallback;

public final class QueryHandler implements RewardCallback {
    public final Object store;
    public final Object map;
    public final Object builder;
    public final int kind;

    public QueryHandler(Object store, Object map, Object builder, int kind) {
        this.store = store;
        this.map = map;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return null;
    }
}
