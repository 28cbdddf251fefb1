// The app's voice-pantry response handler: ingredient names → appended on the screen; server errors → the handler's onResult; local errors ("empty", "no_url", "parse", network) → TaskRunnable kind 2.
package app.ui.bridge;

import app.callback.MultiTaskHandler;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;
import wrappers.ResultWrapper;

/**
 * Parses the voice-pantry reply and routes the outcome. Local failures go through o, which posts a
 * TaskRunnable of kind 2 to the UI thread. Server-reported errors are passed to the handler.
 * Ingredient names and the reply text are posted to the UI thread through a TaskRunnable. Every UI
 * post is skipped once the fragment in handler.target is no longer added.
 */
public final class VoicePantryResponseHandler {
    public final int kind;
    public final MultiTaskHandler handler;
    public final String transcript;

    public VoicePantryResponseHandler(int kind, MultiTaskHandler handler, String transcript) {
        this.kind = kind;
        this.handler = handler;
        this.transcript = transcript;
    }

    public void o(String error) {
        VoiceInputFragment fragment = (VoiceInputFragment) handler.target;
        // The isAdded check keeps requireActivity from throwing after the fragment has been
        // removed.
        if (fragment.isAdded()) fragment.requireActivity().runOnUiThread(new app.callback.TaskRunnable(2, this, error));
    }

    public void d(int code, String body) {
        JSONObject json;
        try {
            // A null or blank body is parsed as "{}", so it fails later at the nothing-found check
            // rather than here.
            json = new JSONObject(body == null || body.trim().isEmpty() ? "{}" : body);
        } catch (Exception e) {
            o("parse");
            return;
        }
        Object err = json.opt("error");
        // The error code comes from error.code when "error" is an object, otherwise from a
        // top-level "code".
        String errCode = err instanceof JSONObject ? ((JSONObject) err).optString("code", null) : json.optString("code", null);
        // The message comes from error.message when "error" is an object, or from "error" itself
        // when it is a plain string.
        String errMsg = err instanceof JSONObject ? ((JSONObject) err).optString("message", null) : err instanceof String ? (String) err : null;
        // Example: status 200 with no code or error is accepted, status 200 with "error":"quota"
        // is rejected, and status 500 with an empty object is rejected with both values null.
        if (code < 200 || code >= 300 || errCode != null || errMsg != null) {
            handler.n(errCode, errMsg);
            return;
        }
        JSONArray items = json.optJSONArray("ingredients");
        // Replies that name the list "items" instead of "ingredients" are read the same way.
        if (items == null) items = json.optJSONArray("items");
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; items != null && i < items.length(); i++) {
            Object item = items.opt(i);
            // Each entry may be an object with a name or a bare value. Names are trimmed, and
            // blank ones are dropped.
            String name = item instanceof JSONObject ? ((JSONObject) item).optString("name", "") : String.valueOf(item);
            if (!name.trim().isEmpty()) names.add(name.trim());
        }
        // Prefers "reply", falls back to "message", and ends with "" when neither is present.
        String message = json.optString("reply", json.optString("message", ""));
        // A reply with no names and no text counts as a parse failure.
        if (names.isEmpty() && message.trim().isEmpty()) {
            o("parse");
            return;
        }
        VoiceInputFragment fragment = (VoiceInputFragment) handler.target;
        if (!fragment.isAdded()) return;
        fragment.requireActivity().runOnUiThread(new TaskRunnable(new ResultWrapper(handler), names, message, 0));
    }
}
