/*
 * Copies a Firestore configuration document into static fields of CoroutineUtils each time the
 * snapshot listener fires. On each event with an existing document, every field is reset first and
 * then set again from the document fields that pass validation. A field removed from the document
 * therefore falls back on the next event. Listener errors and null snapshots leave the current
 * values as they are.
 */
package app.account;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import app.config.CoroutineUtils;

/**
 * Optional overrides in Firestore document {@code config/n8n}:
 * <ul>
 *   <li>{@code baseUrl} — must start with https; reasonable length</li>
 *   <li>{@code recipeWebhookPath}, {@code voicePantryPath}, {@code kitchenAssistantPath} — see {@link CoroutineUtils}</li>
 * </ul>
 * Invalid fields are ignored (strings.xml defaults remain in effect).
 */
public final class RemoteConfigListener implements EventListener<DocumentSnapshot> {
    @Override
    public void onEvent(@Nullable DocumentSnapshot snapshot,
                        @Nullable FirebaseFirestoreException error) {
        // On an error the previously applied values stay in place; only a warning is logged.
        if (error != null) {
            Log.w("N8nRuntimeConfig", "config/n8n listener: " + error.getMessage());
            return;
        }
        if (snapshot == null) {
            return;
        }
        // A deleted or missing document clears every override and turns both optional features
        // off.
        if (!snapshot.exists()) {
            CoroutineUtils.baseUrl = null;
            CoroutineUtils.recipeWebhookPath = null;
            CoroutineUtils.kitchenAssistantPath = null;
            CoroutineUtils.voicePantryEnabled = false;
            CoroutineUtils.voicePantryPath = null;
            CoroutineUtils.kitchenAssistantEnabled = false;
            Log.i("N8nRuntimeConfig", "config/n8n absent — using strings.xml defaults");
            return;
        }
        // The reset runs before any field is applied, so a key dropped from the document does not
        // keep its old value.
        CoroutineUtils.baseUrl = null;
        CoroutineUtils.recipeWebhookPath = null;
        CoroutineUtils.kitchenAssistantPath = null;
        CoroutineUtils.voicePantryEnabled = false;
        CoroutineUtils.voicePantryPath = null;
        CoroutineUtils.kitchenAssistantEnabled = false;

        boolean any = false;
        if (snapshot.contains("baseUrl")) {
            String raw = snapshot.getString("baseUrl");
            String b = (raw == null || raw.trim().isEmpty()) ? null : raw.trim();
            String lower = b == null ? "" : b.toLowerCase();
            if (b != null && lower.startsWith("https://")
                    && lower.length() >= 12 && lower.length() <= 240) {
                String u = b;  // already trimmed
                if (!u.endsWith("/")) {
                    u = u + "/";
                }
                CoroutineUtils.baseUrl = u;
                any = true;
            } else if (b != null) {
                Log.w("N8nRuntimeConfig", "config/n8n baseUrl ignored (must be https, reasonable length): " + b);
            }
        }
        if (snapshot.contains("recipeWebhookPath")) {
            String raw = snapshot.getString("recipeWebhookPath");
            String p = raw == null ? null : raw.trim();
            if (p == null || p.isEmpty()) {
                p = null;
            }
            // An invalid path is only logged, and the field stays at the null set by the reset.
            if (p != null && CoroutineUtils.isValidPath(p)) {
                CoroutineUtils.recipeWebhookPath = CoroutineUtils.normalizePath(p);
                any = true;
            } else if (p != null) {
                Log.w("N8nRuntimeConfig", "config/n8n recipeWebhookPath ignored: " + p);
            }
        }
        if (snapshot.contains("voicePantryPath")) {
            // The mere presence of the key turns voice pantry on. A blank or invalid value leaves
            // the path null while the feature stays enabled.
            CoroutineUtils.voicePantryEnabled = true;
            String raw = snapshot.getString("voicePantryPath");
            if (raw != null && !raw.trim().isEmpty()) {
                if (CoroutineUtils.isValidPath(raw.trim())) {
                    CoroutineUtils.voicePantryPath = CoroutineUtils.normalizePath(raw.trim());
                    any = true;
                } else {
                    Log.w("N8nRuntimeConfig", "config/n8n voicePantryPath ignored: " + raw);
                }
            }
        }
        if (snapshot.contains("kitchenAssistantPath")) {
            // The mere presence of the key turns the assistant on. Unlike the other paths, a blank
            // or invalid value stores an empty string rather than null.
            CoroutineUtils.kitchenAssistantEnabled = true;
            String raw = snapshot.getString("kitchenAssistantPath");
            if (raw != null && !raw.trim().isEmpty()) {
                if (CoroutineUtils.isValidPath(raw.trim())) {
                    CoroutineUtils.kitchenAssistantPath = CoroutineUtils.normalizePath(raw.trim());
                    any = true;
                } else {
                    Log.w("N8nRuntimeConfig", "config/n8n kitchenAssistantPath ignored: " + raw);
                    CoroutineUtils.kitchenAssistantPath = "";
                }
            } else {
                CoroutineUtils.kitchenAssistantPath = "";
            }
        }
        // The log line appears only when something was applied or a feature was enabled.
        if (any || CoroutineUtils.voicePantryEnabled || CoroutineUtils.kitchenAssistantEnabled) {
            Log.i("N8nRuntimeConfig", "Applied config/n8n from Firestore");
        }
    }
}
