package wallet;

import com.google.android.gms.common.api.Api;

/**
 * Declares no members; subclasses must supply whatever Api.ApiOptions requires.
 */
public abstract class ApiClientBase implements Api.ApiOptions {}
