// Feedback helpers: the e-mail report (support address) and the length caps of the stored report.
package app.support;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;
import com.calratix.R;

/**
 * Sends user reports by e-mail to a fixed support address, and caps the length of values placed in
 * a stored report. sendFeedback is only another name for sendReport. truncate and putTruncated
 * together keep map values within a length limit.
 */
public final class FeedbackUtils {
    public static final String SUPPORT_EMAIL = "support@app.example";

    private FeedbackUtils() {}

    /** Opens an e-mail to support with the report; no mail app → toast. */
    public static void sendReport(AppCompatActivity host, String subject, String body) {
        // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle e-mail; the
        // recipient is given in the extra, not in the URI.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        mail.putExtra(Intent.EXTRA_EMAIL, new String[]{SUPPORT_EMAIL});
        mail.putExtra(Intent.EXTRA_SUBJECT, subject);
        mail.putExtra(Intent.EXTRA_TEXT, body);
        try {
            // Wrapping the intent in a chooser lets the user pick the mail app each time.
            host.startActivity(Intent.createChooser(mail, host.getString(com.calratix.R.string.feedback_send_via)));
        } catch (Exception e) {
            // Any failure to start an activity, such as no app being able to take the intent, ends
            // in this short toast instead of a crash.
            Toast.makeText(host, R.string.no_app_to_handle, Toast.LENGTH_SHORT).show();
        }
    }

    public static void sendFeedback(AppCompatActivity host, String subject, String body) {
        sendReport(host, subject, body);
    }

    /**
     * Example: truncate(5, "abcdefgh") returns "abcde", truncate(5, "abc") returns "abc", and a
     * null value returns "". A negative max makes substring throw on any non-null value.
     */
    public static String truncate(int max, String value) {
        if (value == null) return "";
        return value.length() <= max ? value : value.substring(0, max);
    }

    /** Puts the value capped to max characters; null or empty values are left out. */
    public static void putTruncated(Map map, String key, String value, int max) {
        // Null or empty values never reach the map, so the key is left absent rather than set to
        // "".
        if (!TextUtils.isEmpty(value)) map.put(key, truncate(max, value));
    }
}
