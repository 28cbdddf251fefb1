// The app's Retrofit callback for the voice-pantry request (kind 3): hands status and body text to the voice handler.
package app.ui.bridge;

import java.io.IOException;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns the response of the voice-pantry request into a call on the handler. A readable body,
 * successful or not, goes to d together with the status code. A failure to read it, or a network
 * failure, goes to o with the message.
 */
public final class VoicePantryCallback implements Callback<ResponseBody> {
    public final VoicePantryResponseHandler callback;
    public final int kind;

    public VoicePantryCallback(VoicePantryResponseHandler callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // On a non-2xx status the error body is read instead, so the server's error JSON still
        // reaches the handler along with the code.
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        String text;
        try {
            // A missing body becomes "". string() consumes the body and can be read only once.
            text = body == null ? "" : body.string();
        } catch (IOException e) {
            callback.o(e.getMessage());
            return;
        }
        callback.d(response.code(), text);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // t.getMessage() may be null and is passed through as is.
        callback.o(t.getMessage());
    }
}
