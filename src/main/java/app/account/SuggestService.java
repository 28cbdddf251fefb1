/*
 * Retrofit API that posts a SuggestRequest to a URL given on each call and returns the raw
 * response body.
 */
package app.account;

import com.calratix.data.model.SuggestRequest;

import okhttp3.ResponseBody;

public interface SuggestService {
    @retrofit2.http.POST
    retrofit2.Call<ResponseBody> suggest(
            @retrofit2.http.Url String url,
            @retrofit2.http.Body SuggestRequest body
    );
}
