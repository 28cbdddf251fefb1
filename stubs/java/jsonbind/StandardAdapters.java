// Stand-in for Gson's TypeAdapters (renamed): thin markers.
package jsonbind;

public final class StandardAdapters {
    /**
     * Each factory here is a bare Object, not a Gson TypeAdapterFactory, so none can create an
     * adapter.
     */
    public static final Object JSON_ELEMENT_FACTORY = new Object(), STRING_FACTORY = new Object(),
            INTEGER_FACTORY = new Object(), BOOLEAN_FACTORY = new Object(), BYTE_FACTORY = new Object(),
            SHORT_FACTORY = new Object(), ATOMIC_INTEGER_FACTORY = new Object(), ATOMIC_BOOLEAN_FACTORY = new Object(),
            ATOMIC_INTEGER_ARRAY_FACTORY = new Object(), CHARACTER_FACTORY = new Object(),
            STRING_BUILDER_FACTORY = new Object(), STRING_BUFFER_FACTORY = new Object(), URL_FACTORY = new Object(),
            URI_FACTORY = new Object(), UUID_FACTORY = new Object(), CURRENCY_FACTORY = new Object(),
            LOCALE_FACTORY = new Object(), INET_ADDRESS_FACTORY = new Object(), BIT_SET_FACTORY = new Object(),
            CALENDAR_FACTORY = new Object(), CLASS_FACTORY = new Object(), ENUM_FACTORY = new Object();
    public static final ValueAdapter LONG = new ValueAdapter(), BIG_DECIMAL = new ValueAdapter(),
            BIG_INTEGER = new ValueAdapter(), LAZY_NUMBER = new ValueAdapter();
}
