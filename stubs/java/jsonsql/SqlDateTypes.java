// Stand-in for Gson's SqlTypesSupport (renamed): thin.
package jsonsql;

public final class SqlDateTypes {
    /**
     * Fixed false here, while Gson sets it true whenever java.sql classes load.
     */
    public static final boolean SUPPORTED = false;
    public static final Object TIME_FACTORY = null, DATE_FACTORY = null, TIMESTAMP_FACTORY = null;
}
