// Retrofit factory under the name TrendingMealsRepository writes; same as app.account.ServiceFactory.
package network;

import retrofit2.Retrofit;

public final class RetrofitClient {
    /**
     * Returns whatever app.account.ServiceFactory.of builds for baseUrl; nothing is cached or
     * validated here.
     */
    public static Retrofit forBaseUrl(String baseUrl) {
        return app.account.ServiceFactory.of(baseUrl);
    }
}
