package app.account;

import com.calratix.data.model.VoiceAssistantApiRequest;

import okhttp3.ResponseBody;

public interface VoiceAssistantApi {

    /**
     * Callers supply both the url string and the request body on each call.
     */
    @P6.o_2
    N6.e_2<ResponseBody> postAssistantRequest(@P6.y_2 String url, @P6.a_2 VoiceAssistantApiRequest body);

}
