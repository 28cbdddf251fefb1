/*
 * Builds the About screen: it shows version info, links to legal pages, licenses, support email
 * and the website, and fills a row of share shortcuts. The layout is inflated and its views are
 * checked by hand before the binding is built. Any missing view stops creation before the content
 * is set. The share row is rebuilt on every create: it gets shortcuts for specific installed apps,
 * then one generic share button last.
 */
package com.calratix.ui.about;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.calratix.BuildConfig;
import com.calratix.ui.legal.LegalWebViewActivity;

import databinding.ActivityAboutBinding;

import androidx.appcompat.app.AppCompatActivity;
import com.calratix.R;

public class AboutActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActivityAboutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with a null parent and attached later by setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // Look up the layout's views; the first missing one aborts with an exception
        MaterialButton firstButton = requireView(root, R.id.btnLicenses);
        MaterialButton secondButton = requireView(root, R.id.btnSupport);
        MaterialButton thirdButton = requireView(root, R.id.btnWebsite);
        LinearLayout firstRow = requireView(root, R.id.rowContra);
        LinearLayout secondRow = requireView(root, R.id.rowPrivacy);
        LinearLayout thirdRow = requireView(root, R.id.rowTerms);
        // These lookups keep nothing; they only make creation fail if the layout lacks those
        // views.
        requireView(root, R.id.scrollView);
        LinearLayout fourthRow = requireView(root, R.id.shareContainer);
        MaterialToolbar toolbar = requireView(root, R.id.toolbar);
        requireView(root, R.id.tvAboutLegalHeader);
        requireView(root, R.id.tvAboutLinksHeader);
        TextView firstText = requireView(root, R.id.tvAppInfo);
        requireView(root, R.id.tvAboutShareHeader);
        requireView(root, R.id.tvAboutSupportHeader);
        requireView(root, R.id.tvVersionLabel);
        requireView(root, R.id.tvAboutTitle);
        TextView secondText = requireView(root, R.id.tvVersion);
        // The binding receives the root and the eleven views kept above, in its constructor's
        // order.
        binding = new ActivityAboutBinding((ConstraintLayout) root, firstButton, secondButton, thirdButton,
                firstRow, secondRow, thirdRow, fourthRow, toolbar, firstText, secondText);
        setContentView(root);

        ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(view -> finish());

        // The version name and code are passed as literals into the formatted strings.
        binding.versionText.setText(getString(R.string.about_version, "1.0.3", 7));
        binding.appInfoText.setText(getString(R.string.about_app_info, "com.calratix", "1.0.3", 7));

        ((LinearLayout) binding.privacyItem).setOnClickListener(view -> openLegalPage(getString(com.calratix.R.string.about_privacy_title), BuildConfig.LEGAL_PRIVACY_URL));
        // Each legal row opens its configured URL through openLegalPage, which validates it first.
        binding.termsItem.setOnClickListener(view -> openLegalPage(getString(R.string.about_terms_title), BuildConfig.LEGAL_TERMS_URL));
        ((LinearLayout) binding.contraItem).setOnClickListener(view -> openLegalPage(getString(com.calratix.R.string.about_contra_title), BuildConfig.LEGAL_CONTRA_URL));
        binding.licensesItem.setOnClickListener(view -> startActivity(new Intent(this, OpenSourceLicensesActivity.class)));
        ((MaterialButton) binding.supportItem).setOnClickListener(view -> {
            try {
                // SENDTO with a mailto URI limits the candidates to email apps.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "App support");
                startActivity(intent);
            } catch (Exception e) {
                // Reached when no app can take the email intent and startActivity throws.
                Toast.makeText(this, R.string.about_no_email_app, Toast.LENGTH_SHORT).show();
            }
        });
        // The website URL comes from a string resource and goes through openLinkResource.
        binding.linkItem.setOnClickListener(view -> openLinkResource(com.calratix.R.string.about_website_url));

        String subject = getString(R.string.about_share_text);

        LinearLayout container = binding.shareContainer;
        // Children declared in the layout are removed so the row holds only the shortcuts added
        // below.
        container.removeAllViews();

        // Dip values are converted to pixels for the screen density and truncated; at density 2.0,
        // 52dp gives 104 px and 10dp gives 20 px.
        int iconSize = (int) android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        int iconPadding = (int) android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        int iconMargin = (int) android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        String whatsAppPackage = null;
        // Only the first installed package of the pair gets a shortcut, so at most one icon
        // appears for these two.
        for (String pkg : new String[]{"com.whatsapp", "com.whatsapp.w4b"}) {
            if (isPackageInstalled(pkg)) {
                whatsAppPackage = pkg;
                break;
            }
        }
        if (whatsAppPackage != null) {
            addAppShortcut(container, whatsAppPackage, subject, iconSize, iconPadding, iconMargin);
        }
        if (isPackageInstalled("com.google.android.gm")) {
            addAppShortcut(container, "com.google.android.gm", subject, iconSize, iconPadding, iconMargin);
        }
        if (isPackageInstalled("org.telegram.messenger")) {
            addAppShortcut(container, "org.telegram.messenger", subject, iconSize, iconPadding, iconMargin);
        }

        // The default SMS app is added only when it is not already one of the packages checked
        // above, so no app appears twice; a null or empty result is skipped.
        String defaultSmsPackage = android.provider.Telephony.Sms.getDefaultSmsPackage(this);
        if (!android.text.TextUtils.isEmpty(defaultSmsPackage)
                && isPackageInstalled(defaultSmsPackage)
                && !defaultSmsPackage.equals(whatsAppPackage)
                && !defaultSmsPackage.equals("com.google.android.gm")
                && !defaultSmsPackage.equals("org.telegram.messenger")) {
            addAppShortcut(container, defaultSmsPackage, subject, iconSize, iconPadding, iconMargin);
        }

        // The generic share button is added last and has no end margin.
        ImageButton otherButton = new ImageButton(this);
        LinearLayout.LayoutParams otherParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        otherButton.setLayoutParams(otherParams);
        otherButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        otherButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        android.util.TypedValue rippleValue = new android.util.TypedValue();
        // If the theme does not resolve the ripple attribute, the button keeps the default
        // ImageButton background.
        if (getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, rippleValue, true)) {
            otherButton.setBackgroundResource(rippleValue.resourceId);
        }
        otherButton.setImageResource(R.drawable.ic_share_about);
        ImageViewCompat.setImageTintList(
                otherButton,
                android.content.res.ColorStateList.valueOf(ContextCompat.getColor(this, R.color.brand_green)));
        otherButton.setContentDescription(getString(R.string.about_share_more));
        otherButton.setOnClickListener(view -> {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, subject);
            // A chooser is used here, so the user picks any app that can take plain text.
            startActivity(Intent.createChooser(sendIntent, getString(R.string.about_share_more)));
        });
        container.addView(otherButton);
    }

    /**
     * The view is cast to whatever type the caller assigns it to, so a wrong type shows up as a
     * ClassCastException at the call site.
     */
    private static <T extends View> T requireView(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message carries the resource name of the missing id, which is easier to trace
            // than the raw integer.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Adds one fixed-size icon button that sends the share text straight to the given package.
     */
    public final void addAppShortcut(LinearLayout container, String packageName, String shareText, int iconSize, int iconPadding, int iconMargin) {
        android.content.pm.PackageManager pm = getPackageManager();
        ImageButton shortcutButton = new ImageButton(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
        // The end margin spaces this shortcut from the next one in the row.
        params.setMarginEnd(iconMargin);
        shortcutButton.setLayoutParams(params);
        shortcutButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        shortcutButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        android.util.TypedValue rippleValue = new android.util.TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, rippleValue, true)) {
            shortcutButton.setBackgroundResource(rippleValue.resourceId);
        }
        try {
            // The icon and label are loaded from the package manager, and the label becomes the
            // accessibility description.
            shortcutButton.setImageDrawable(pm.getApplicationIcon(packageName));
            CharSequence label = pm.getApplicationLabel(
                    pm.getApplicationInfo(packageName, 0));
            shortcutButton.setContentDescription(label);
        } catch (Exception e) {
            // If the package cannot be read, for example because it was removed after the install
            // check, the method returns before adding the button.
            return;
        }
        shortcutButton.setOnClickListener(view -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            // Setting the package skips the chooser and sends the text straight to that app.
            shareIntent.setPackage(packageName);
            startActivity(shareIntent);
        });
        container.addView(shortcutButton);
    }

    /**
     * The package counts as installed when its info can be looked up; any NameNotFoundException
     * means false.
     */
    public final boolean isPackageInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void openLinkResource(int resId) {
        // A blank resource value shows the no-handler toast instead of trying to open an empty
        // URI.
        String raw = getString(resId).trim();
        if (raw.isEmpty()) {
            Toast.makeText(this, R.string.no_app_to_handle, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Any exception from parsing or starting the view intent, such as no app being able to
            // handle it, leads to the same toast.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(raw));
            startActivity(browserIntent);
        } catch (Exception e) {
            Toast.makeText(this, R.string.no_app_to_handle, Toast.LENGTH_SHORT).show();
        }
    }

    public final void openLegalPage(String title, String url) {
        // Null, blank, or URLs containing the sample domain checked here are all treated as unset
        // and only show a toast.
        if (url == null || url.trim().isEmpty() || url.contains("example.com")) {
            Toast.makeText(this, R.string.no_app_to_handle, Toast.LENGTH_SHORT).show();
            return;
        }
        // Valid URLs open in the in-app legal web view with the given title.
        startActivity(LegalWebViewActivity.createIntent(this, title, url));
    }
}
