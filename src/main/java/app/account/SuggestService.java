package app.account;

import com.calratix.data.model.SuggestRequest;

import okhttp3.ResponseBody;

/**
 * Each call passes its own url and a SuggestRequest body, and the response body is left unparsed.
 */
public interface SuggestService {
    @P6.o_2
    N6.e_2<ResponseBody> suggest(
            @P6.y_2 String url,
            @P6.a_2 SuggestRequest body
    );
}
