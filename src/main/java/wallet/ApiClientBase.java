package wallet;

import com.google.android.gms.common.api.e_2;

/**
 * Declares no members; subclasses must supply whatever e_2 requires.
 */
public abstract class ApiClientBase implements e_2 {}
