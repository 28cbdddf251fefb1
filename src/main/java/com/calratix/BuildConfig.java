// Build constants (Gradle generates this class; the Maven build keeps it as source).
package com.calratix;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.calratix";
    public static final String VERSION_NAME = "1.0.3";
    public static final int VERSION_CODE = 7;
    public static final boolean DEBUG = false;
    public static final String LEGAL_PRIVACY_URL = "http://127.0.0.1:8765/legal/privacy";
    public static final String LEGAL_TERMS_URL = "http://127.0.0.1:8765/legal/terms";
    public static final String LEGAL_CONTRA_URL = "http://127.0.0.1:8765/legal/refund-cancellation";
}
