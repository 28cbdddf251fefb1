// Stand-in for Gson's Excluder (renamed): thin.
package jsoninternal;

public class FieldExcluder {
    public static final FieldExcluder DEFAULT = new FieldExcluder();
}
