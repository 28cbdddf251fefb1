// Retrofit factory under the name StartupStepHandler writes; same as ServiceFactory.
package app.account;

import retrofit2.Retrofit;

/**
 * Returns a Retrofit client for a base URL by passing the URL unchanged to ServiceFactory.of.
 */
public final class ApiClient {
    public static Retrofit forBaseUrl(String baseUrl) {
        return ServiceFactory.of(baseUrl);
    }
}
