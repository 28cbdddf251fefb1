/*
 * Declares a Retrofit POST whose full URL and request body are given on each call, returning the
 * raw response body.
 */
package app.account;

import com.calratix.data.model.VoiceAssistantApiRequest;

import okhttp3.ResponseBody;

public interface VoiceAssistantApi {

    @retrofit2.http.POST
    retrofit2.Call<ResponseBody> postAssistantRequest(@retrofit2.http.Url String url, @retrofit2.http.Body VoiceAssistantApiRequest body);

}
