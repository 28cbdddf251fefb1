/*
 * Span that, when its text is tapped, starts LegalWebViewActivity from the sign-up screen with the
 * stored title and URL, and draws the linked text in a fixed colour.
 */
package app.auth.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.calratix.ui.auth.SignUpActivity;
import com.calratix.ui.legal.LegalWebViewActivity;

/**
 * LegalLinkSpan
 *
 * Clickable link that opens a page in LegalWebViewActivity, drawn underlined
 * and bold in the given colour.
 */
public final class LegalLinkSpan extends ClickableSpan {

    public final SignUpActivity activity;
    public final String       pageTitle;
    public final String       pageUrl;
    public final int          linkColor;

    public LegalLinkSpan(SignUpActivity activity, String pageTitle, String pageUrl, int linkColor) {
        this.activity  = activity;
        this.pageTitle = pageTitle;
        this.pageUrl   = pageUrl;
        this.linkColor = linkColor;
    }

    @Override
    public void onClick(View w) {
        activity.startActivity(LegalWebViewActivity.createIntent(activity, pageTitle, pageUrl));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies the default link styling first, so the underline, bold and colour
        // set after it take precedence.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setFakeBoldText(true);
        ds.setColor(linkColor);
    }
}
