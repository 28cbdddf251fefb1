/*
 * Runs a subscription screen that shows the signed-in user's plan status, today's usage, three
 * plan cards and billing history, and takes a purchase through a two-step server exchange. A
 * purchase starts in createOrder, which stores the chosen plan in pendingPlanId and POSTs uid and
 * planId to the create-order endpoint. The success callback B then checks the returned order id
 * against pendingOrderId and passes ids and signature to verifyPayment, which POSTs them to the
 * verify endpoint. onCreate must run first: it builds binding, restores pending ids, wires
 * buttons, and starts a live listener on the user's billing/subscription document plus the history
 * and pricing loads. Subscription data is drawn by updateSubscriptionUi and pricing config by
 * bindPlans.
 */
package com.calratix.ui.subscription;

import app.callback.MultiTaskHandler;

import payment.PaymentVerifyCallback;

import listeners.SnapshotListener;

import app.subscription.ui.PlansLoadListener;
import app.subscription.ui.SubscriptionActionRunnable;
import app.subscription.ui.SubscriptionClickListener;
import app.subscription.ui.ContentAdapter;

import transport.AuthCompletionRunnable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.common.AppHelpers;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentSnapshot;
import com.calratix.ui.home.HomeActivity;
import com.razorpay.G_2;
import com.razorpay.K_2;
import com.razorpay.g0_2;
import com.razorpay.h0_2;
import com.razorpay.k_2;
import com.razorpay.l_2;
import com.razorpay.m_2;

import com.google.firebase.Timestamp;
import e4.p_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.connection.RealCall;

import org.json.JSONObject;

import databinding.SubscriptionBinding;

import com.google.firebase.firestore.ListenerRegistration;
import com.calratix.R;

/**
 * Also serves as the checkout result receiver through h_2: B handles success and onPaymentError
 * handles failure, and both rely on the pending ids set during createOrder.
 */
public class SubscriptionActivity extends AppCompatActivity implements h0_2 {

  /**
   * Assigned only inside onCreate after every required view is found, so it stays null when
   * onCreate returns early for a missing or anonymous user; every UI method here dereferences it.
   */
  public SubscriptionBinding binding;

  /**
   * Content type for both POST bodies, the create-order request and the verify request.
   */
  public static final MediaType JSON_MEDIA_TYPE =
      MediaType.get("application/json; charset=utf-8");

  /**
   * One client is shared by the order and verify calls, so both use the same connection pool and
   * enqueue their work off the main thread.
   */
  public final OkHttpClient httpClient = new OkHttpClient();

  /**
   * Bound to the main looper, so work posted here runs on the UI thread after the current call
   * returns.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Plan chosen in createOrder; B falls back to "monthly" when this is null, and onPaymentError
   * clears it along with pendingOrderId.
   */
  public String pendingPlanId;

  // In-flight payment order id (server) to detect mismatch
  public String pendingOrderId;

  /**
   * Held so the Firestore snapshot listener can be removed in onDestroy and before re-registering
   * in onCreate.
   */
  public ListenerRegistration subscriptionReg;
  public ContentAdapter planAdapter;
  /**
   * Last snapshot handed to updateSubscriptionUi, stored even when it is null or inactive.
   */
  public u4.h_2 subscriptionData;
  /**
   * Set only when the snapshot is active, so an inactive or null snapshot leaves the previous
   * value in place.
   */
  public String activePlanId;
  /**
   * Fallback label text that setStatusLabel shows for an inactive plan when non-empty.
   */
  public String statusText;

  /**
   * Returns the trimmed text, or null for null or all-whitespace input; for example "  pay_1 "
   * gives "pay_1" and "   " gives null.
   */
  public static String trimToNull(final String s) {
    if (s == null) return null;
    final String t = s.trim();
    return t.isEmpty() ? null : t;
  }

  /**
   * All checks must pass: a snapshot exists and c() is true, planId is one of the three known
   * plans (compared after lowercasing, so "Yearly" passes), status is exactly "active" with case
   * kept, and validUntil lies strictly after the current time.
   */
  public static boolean isSubscriptionActive(final u4.h_2 subSnap) {
    if (subSnap == null || !subSnap.c()) return false;
    final String planId = subSnap.j("planId");
    final String status = subSnap.j("status");
    final p_2 ts = subSnap.k("validUntil");
    if (planId == null) return false;
    final String p = planId.toLowerCase(Locale.ROOT);
    if (!"monthly".equals(p) && !"semiannual".equals(p) && !"yearly".equals(p)) return false;
    if (!"active".equals(status)) return false;
    if (ts == null) return false;
    return ts.c().getTime() > System.currentTimeMillis();
  }

  /**
   * Reads one key from a possibly null map and returns it trimmed; non-String values such as
   * numbers, and blank strings, both give null so callers can use their default.
   */
  @SuppressWarnings("unchecked")
  public static String readTrimmedString(final String key, final Map<String, Object> m) {
    if (m == null) return null;
    final Object v = m.get(key);
    if (v instanceof String) {
      final String t = ((String) v).trim();
      return t.isEmpty() ? null : t;
    }
    return null;
  }

  /**
   * Anonymous users have no history, so they skip both queries and the list stays as the adapter
   * left it.
   */
  public final void loadHistory() {
    final FirebaseUser u = FirebaseAuth.getInstance().getCurrentUser();
    if (u == null || u.isAnonymous()) return;
    final String uid = u.getUid();

    // First source: up to 40 documents from the top-level transactions collection filtered by this
    // uid, with no ordering applied.
    final Task iapTask =
        FirebaseFirestore.getInstance()
        .collection("transactions")
        .whereEqualTo("uid", uid)
        .limit(40)
        .get();

    // Second source: up to 40 event documents under the user's billing/subscription document.
    final Task serverTask =
        FirebaseFirestore.getInstance()
        .document("users/" + uid + "/billing/subscription")
        .collection("events")
        .limit(40)
        .get();

    // whenAllComplete finishes once both queries have finished, whether they succeeded or failed,
    // so the completion handler receives both tasks and must check each one's result itself.
    Tasks.whenAllComplete(iapTask, serverTask)
    .addOnCompleteListener(new AuthCompletionRunnable(this, iapTask, serverTask));
  }

  // Payment success callback
  @Override
  public final void B(final String razorpayPaymentId, final g0_2 data) {
    // A success callback with no signed-in user cannot be verified because verifyPayment needs the
    // uid.
    final FirebaseUser u = FirebaseAuth.getInstance().getCurrentUser();
    if (u == null) {
      showGenericError();
      return;
    }

    // When pendingPlanId was lost, for example after a restart that saved no state, verification
    // goes out as a monthly purchase.
    final String planId = pendingPlanId != null ? pendingPlanId : "monthly";

    // The order id reported by checkout takes priority; the stored pendingOrderId is used only
    // when checkout supplied none or a blank one.
    final String razorpayOrderIdFromPayment = trimToNull(data != null ? data.b : null);
    final String fallbackOrderId = trimToNull(pendingOrderId);
    final String razorpayOrderId = TextUtils.isEmpty(razorpayOrderIdFromPayment)
        ? fallbackOrderId
        : razorpayOrderIdFromPayment;

    final String trimmedSignature = trimToNull(data != null ? data.c : null);
    // A missing signature becomes an empty string so the single TextUtils.isEmpty check below
    // covers both null and blank.
    final String signature = trimmedSignature == null ? "" : trimmedSignature;

    // Verification needs both an order id and a signature; without either the user gets the
    // generic error and no request is sent.
    if (TextUtils.isEmpty(razorpayOrderId) || TextUtils.isEmpty(signature)) {
      showGenericError();
      return;
    }

    final String paymentId = trimToNull(razorpayPaymentId);
    if (paymentId == null) {
      showGenericError();
      return;
    }

    // Ensure the callback matches the pending order.
    if (pendingOrderId != null) {
      final String pid = trimToNull(pendingOrderId);
      if (pid != null && !pid.equals(razorpayOrderId)) {
        Log.e("SubscriptionPay", "Order mismatch: pending=" + pid + " payment=" + razorpayOrderId);
        Toast.makeText(this, R.string.payment_order_mismatch, Toast.LENGTH_LONG).show();
        return;
      }
    }

    Toast.makeText(this, R.string.payment_verifying, Toast.LENGTH_SHORT).show();

    // Attempt starts at 0; the count travels with the request into PaymentVerifyCallback.
    verifyPayment(u.getUid(), planId, paymentId, razorpayOrderId, signature, 0);
  }

  // Payment failed or checkout closed unpaid: the pending order is dropped and the user told.
  @Override
  public final void onPaymentError(final int code, final String description, final g0_2 data) {
    // Both pending ids are cleared so a later success callback cannot pair with this abandoned
    // order.
    pendingPlanId = null;
    pendingOrderId = null;
    showError(description);
  }

  // Asks the server to create an order for the chosen plan
  public final void createOrder(final String planId) {
    // Anonymous or missing users see the login-required dialog with no actions, and no order is
    // created.
    final FirebaseUser u = FirebaseAuth.getInstance().getCurrentUser();
    if (u == null || u.isAnonymous()) {
      AppHelpers.showLoginRequired(this, R.string.login_required_buy, null, null);
      return;
    }
    // Stored before the endpoint check, so it stays set even when this method returns early with a
    // toast.
    pendingPlanId = planId;
    final String uid = u.getUid();
    final String email = u.getEmail();
    final String endpoint = getString(R.string.payments_create_order_url);
    // An empty endpoint, or one containing example.com, stops the purchase with the generic toast
    // before any request is built.
    if (TextUtils.isEmpty(endpoint) || endpoint.contains("example.com")) {
      Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show();
      return;
    }
    // JSONObject.put declares a checked JSONException and the request builder can throw on a bad
    // URL; either failure lands in the catch and shows its message through showError.
    try {
      // Posted rather than run inline, so it executes on the main thread after this method
      // finishes building the request.
      mainHandler.post(new SubscriptionActionRunnable(this, 0));
      final JSONObject body = new JSONObject();
      body.put("uid", uid);
      body.put("planId", planId);
      final Request.Builder builder = new Request.Builder();
      builder.url(endpoint);
      builder.addHeader("Content-Type", "application/json");
      // The body carries only uid and planId; email goes to the response handler instead of the
      // server.
      builder.method("POST", RequestBody.create(body.toString(), JSON_MEDIA_TYPE));
      final Request request = builder.build();
      // enqueue returns at once; the response is handled on OkHttp's worker thread by
      // MultiTaskHandler, which receives the plan, email and 10.
      httpClient.newCall(request).enqueue(new MultiTaskHandler(this, planId, email, 10));
    } catch (final Exception e) {
      showError(e.getMessage());
    }
  }

  public final void showError(final String message) {
    // Null is treated like blank, so both get the no-detail toast.
    final String trimmed = message != null ? message.trim() : "";
    if (!trimmed.isEmpty()) {
      // Long server text is cut for the toast: a 150-character message shows its first 120
      // characters followed by an ellipsis.
      final String shown = trimmed.length() > 120 ? trimmed.substring(0, 120) + "\u2026" : trimmed;
      Toast.makeText(this, getString(R.string.payment_error_detail, shown), Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(this, R.string.payment_error_no_detail, Toast.LENGTH_LONG).show();
    }
  }

  public final void showGenericError() {
    Toast.makeText(this, R.string.payment_error_generic, Toast.LENGTH_LONG).show();
  }

  // Sends the payment result to the server for verification
  public final void verifyPayment(
      final String uid,
      final String planId,
      final String paymentId,
      final String orderId,
      final String signature,
      final int attempt) {
    // Same endpoint guard as createOrder, but failure shows the generic error since the user has
    // already paid.
    final String endpoint = getString(R.string.payments_verify_url);
    if (TextUtils.isEmpty(endpoint) || endpoint.contains("example.com")) {
      showGenericError();
      return;
    }
    // Each field is trimmed again before sending; a null argument would throw from trim and fall
    // through to the generic error in the catch.
    try {
      final JSONObject body = new JSONObject();
      body.put("uid", uid.trim());
      body.put("planId", planId.trim());
      body.put("razorpay_payment_id", paymentId.trim());
      body.put("razorpay_order_id", orderId.trim());
      body.put("razorpay_signature", signature.trim());
      final Request.Builder builder = new Request.Builder();
      builder.url(endpoint);
      builder.addHeader("Content-Type", "application/json");
      builder.method("POST", RequestBody.create(body.toString(), JSON_MEDIA_TYPE));
      final Request request = builder.build();
      // PaymentVerifyCallback receives the attempt number and every original argument along with
      // the activity.
      httpClient.newCall(request).enqueue(
          new PaymentVerifyCallback(this, attempt, uid, planId, paymentId, orderId, signature));
    } catch (final Exception e) {
      showGenericError();
    }
  }

  /**
   * Removing the Firestore registration stops snapshot callbacks from reaching this activity after
   * it is destroyed; the field is nulled so a second removal cannot happen.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (subscriptionReg != null) {
      subscriptionReg.remove();
      subscriptionReg = null;
    }
  }

  /**
   * Saves the in-flight plan and order ids under the same keys onCreate reads back, so a recreated
   * activity can still match an arriving payment result; null values are not written.
   */
  @Override
  public final void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    if (pendingPlanId != null) {
      outState.putString("pendingPlanId", pendingPlanId);
    }
    if (pendingOrderId != null) {
      outState.putString("pendingOrderId", pendingOrderId);
    }
  }

  /**
   * Active always shows the fixed active label; otherwise a non-empty statusText wins over the
   * default no-plan text.
   */
  public final void setStatusLabel(final boolean active) {
    if (active) {
      binding.statusLabel.setText(R.string.plan_active);
      return;
    }
    if (statusText != null && !statusText.isEmpty()) {
      binding.statusLabel.setText(statusText);
    } else {
      binding.statusLabel.setText(R.string.plan_none_active);
    }
  }

  /**
   * Switches one card between its two looks: the active card gets the thicker stroke, 10dp
   * elevation and a visible pill with its buy button hidden, others get the thin stroke, 6dp
   * elevation and a visible button.
   */
  public final void stylePlanCard(
      com.google.android.material.card.MaterialCardView card,
      com.google.android.material.button.MaterialButton button,
      android.widget.TextView activePill,
      boolean active,
      int activeStrokePx,
      int normalStrokePx,
      ColorStateList activeStroke,
      ColorStateList normalStroke) {

    // Elevation is set in pixels, so dp values are scaled by density; at density 3, 10dp becomes
    // 30px.
    final float cardDensity = getResources().getDisplayMetrics().density;
    if (active) {
      card.setStrokeWidth(activeStrokePx);
      card.setStrokeColor(activeStroke);
      card.setCardElevation(10f * cardDensity);
      activePill.setVisibility(View.VISIBLE);
      button.setVisibility(View.GONE);
    } else {
      card.setStrokeWidth(normalStrokePx);
      card.setStrokeColor(normalStroke);
      card.setCardElevation(6f * cardDensity);
      activePill.setVisibility(View.GONE);
      button.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void onBackPressed() {
    // If this is the task root, send the user to the home screen.
    if (isTaskRoot()) {
      final android.content.Intent intent =
          new android.content.Intent(this, HomeActivity.class);
      intent.addFlags(
          android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
          | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
      startActivity(intent);
    }
    finish();
  }

  /**
   * Fills one card from a plan map, with each of title, description and button label falling back
   * to its own resource on its own, so a map that has only a title still shows default description
   * and button text.
   */
  @SuppressLint("SetTextI18n")
  public final void bindPlanCard(
    @Nullable final Map<String, Object> plan,
    final android.widget.TextView titleView,
    final android.widget.TextView descView,
    final com.google.android.material.button.MaterialButton btn,
    final int defaultTitleRes,
    final int defaultDescRes,
    final int defaultBtnTextRes) {

    final String title = readTrimmedString("title", plan);
    titleView.setText(title != null ? title : getString(defaultTitleRes));

    final String desc = readTrimmedString("description", plan);
    descView.setText(desc != null ? desc : getString(defaultDescRes));

    final String buttonLabel = readTrimmedString("buttonLabel", plan);
    btn.setText(buttonLabel != null ? buttonLabel : getString(defaultBtnTextRes));
  }

  /**
   * Render static plans from Firestore doc config/planPricing.
   * Supports plans.monthly, plans.semiannual, plans.yearly with { title, description, buttonLabel }.
   * Falls back to local strings if any field is missing.
   */
  @SuppressWarnings("unchecked")
  public final void bindPlans(@Nullable final DocumentSnapshot pricingSnap) {
    // A missing pricing document, a failed read giving null, or a document without data all lead
    // to a null map and therefore every card uses its resource defaults.
    final Map<String, Object> data = pricingSnap != null && pricingSnap.exists() ? pricingSnap.getData() : null;
    final Object plansObj = data != null ? data.get("plans") : null;
    // plans must be a nested map; any other type, such as a string or list, is ignored the same
    // way as an absent field.
    final Map<String, Object> plans = plansObj instanceof Map ? (Map<String, Object>) plansObj : null;

    final Object monthlyObj = plans == null ? null : plans.get("monthly");
    // Each plan entry is checked separately, so a malformed yearly entry leaves only the yearly
    // card on defaults while the others still bind.
    final Map<String, Object> monthly = monthlyObj instanceof Map ? (Map<String, Object>) monthlyObj : null;
    bindPlanCard(monthly, binding.monthlyTitleText, binding.monthlyDescText, binding.monthlyButton, R.string.plan_monthly_title, R.string.plan_monthly_desc, R.string.plan_monthly_button);

    final Object semiObj = plans == null ? null : plans.get("semiannual");
    final Map<String, Object> semi = semiObj instanceof Map ? (Map<String, Object>) semiObj : null;
    bindPlanCard(semi, binding.semiannualTitleText, binding.semiannualDescText, binding.semiannualButton, R.string.plan_semiannual_title, R.string.plan_semiannual_desc, R.string.plan_semiannual_button);

    final Object yearlyObj = plans == null ? null : plans.get("yearly");
    final Map<String, Object> yearly = yearlyObj instanceof Map ? (Map<String, Object>) yearlyObj : null;
    bindPlanCard(yearly, binding.yearlyTitleText, binding.yearlyDescText, binding.yearlyButton, R.string.plan_yearly_title, R.string.plan_yearly_desc, R.string.plan_yearly_button);
  }

  // UI refresh: subscription status + plan highlighting + progress
  public final void updateSubscriptionUi(@Nullable final u4.h_2 subSnap) {
    // Stored before the activity check, so this field always reflects the latest snapshot,
    // including null.
    subscriptionData = subSnap;
    final boolean active = isSubscriptionActive(subSnap);
    // planId is re-read with getString here and trimmed; this block runs only once
    // isSubscriptionActive has accepted the snapshot.
    if (active && subSnap != null) {
      final String planId = subSnap.getString("planId");
      activePlanId = planId != null ? planId.trim() : null;
    }

    if (active && subSnap != null) {
      binding.activePlanPanel.setVisibility(View.VISIBLE);
      setStatusLabel(true);

      final String planId = subSnap.getString("planId");
      // Unknown ids fall back to the generic plan name, though isSubscriptionActive already limits
      // active snapshots to the three known ids.
      String planName = getString(R.string.plan_other);
      if (planId != null) {
        final String p = planId.toLowerCase(Locale.ROOT);
        switch (p) {
          case "semiannual":
            planName = getString(R.string.plan_semiannual);
            break;
          case "yearly":
            planName = getString(R.string.plan_yearly);
            break;
          case "monthly":
            planName = getString(R.string.plan_monthly);
            break;
          default:
            break;
        }
      }
      binding.planNameText.setText(planName);

      final Timestamp until = subSnap.getTimestamp("validUntil");
      // A missing validUntil counts as epoch 0, which makes diff negative and the display zero
      // days.
      final long endMs = until != null ? until.toDate().getTime() : 0;
      final long nowMs = System.currentTimeMillis();
      final long diff = endMs - nowMs;
      // Integer division by 86,400,000 ms drops the partial day: 36 hours left gives 1, 5 hours
      // gives 0, and a negative diff is raised to 0 by Math.max.
      final int daysLeft = (int) Math.max(0, (diff / (1000 * 60 * 60 * 24)));

      // With 5 hours left daysLeft is 0 but diff is positive, so the less-than-a-day text shows
      // instead of "0 days".
      if (diff > 0 && daysLeft == 0) {
        binding.daysLeftText.setText(getString(R.string.plan_less_than_day));
      } else if (daysLeft <= 0) {
        binding.daysLeftText.setText(getString(R.string.plan_days_left, Integer.valueOf(0)));
      } else {
        binding.daysLeftText.setText(getString(R.string.plan_days_left, Integer.valueOf(daysLeft)));
      }

      if (until != null) {
        // Formats the end date in the device's medium date style and locale.
        final String dateStr = DateFormat
            .getMediumDateFormat(this)
            .format(until.toDate());
        binding.validUntilText.setText(getString(R.string.plan_valid_until, dateStr));
      } else {
        binding.validUntilText.setText("");
      }

      final Long maxPerDayObj = subSnap.getLong("maxPerDay");
      // A missing, zero or negative limit becomes 1 so the division below never divides by zero.
      final long maxPerDay = maxPerDayObj != null && maxPerDayObj > 0 ? maxPerDayObj : 1;

      final Long usedTodayObj = subSnap.getLong("usedTodayCount");
      // Usage is clamped to the range 0 to maxPerDay: 7 used of 5 shows 5, and a negative count
      // shows 0.
      final int usedToday =
          usedTodayObj != null
              ? (int) Math.min(maxPerDay, Math.max(0, usedTodayObj))
              : 0;

      binding.usageText.setText(getString(R.string.plan_used_today, Integer.valueOf(usedToday), Integer.valueOf((int) maxPerDay)));
      binding.usageProgress.setMax(100);
      // Percentage is rounded and capped at 100; for 2 used of 3 it is 66.67, shown as 67.
      final int pct = maxPerDay > 0
          ? (int) Math.min(100, Math.round(usedToday * 100.0 / maxPerDay))
          : 0;
      binding.usageProgress.setProgress(pct);
    } else {
      // Inactive or null snapshots hide the whole panel, so the days, date and usage texts keep
      // whatever they last showed.
      binding.activePlanPanel.setVisibility(View.GONE);
      setStatusLabel(false);
    }

    // Always highlight plan cards (active vs others)
    final String effectivePlanId = active && subSnap != null ? subSnap.getString("planId") : null;
    // Stroke widths are converted from dp and rounded; at density 2.75 the active stroke is 6px
    // and the normal one 3px.
    final float density = getResources().getDisplayMetrics().density;
    final int activeStrokePx = Math.round(2f * density);
    final int normalStrokePx = Math.round(1f * density);
    final ColorStateList activeStroke = ColorStateList.valueOf(
        ContextCompat.getColor(this, R.color.brand_green));
    final ColorStateList normalStroke = ColorStateList.valueOf(
        ContextCompat.getColor(this, R.color.outline_light));

    // With no active plan effectivePlanId is null, the empty-string substitute matches no card,
    // and all three show their buy buttons; equalsIgnoreCase accepts mixed-case ids.
    stylePlanCard(binding.monthlyCard, binding.monthlyButton, binding.monthlyActivePill,
        "monthly".equalsIgnoreCase(effectivePlanId != null ? effectivePlanId : ""),
        activeStrokePx, normalStrokePx, activeStroke, normalStroke);
    stylePlanCard(binding.semiannualCard, binding.semiannualButton, binding.semiannualActivePill,
        "semiannual".equalsIgnoreCase(effectivePlanId != null ? effectivePlanId : ""),
        activeStrokePx, normalStrokePx, activeStroke, normalStroke);
    stylePlanCard(binding.yearlyCard, binding.yearlyButton, binding.yearlyActivePill,
        "yearly".equalsIgnoreCase(effectivePlanId != null ? effectivePlanId : ""),
        activeStrokePx, normalStrokePx, activeStroke, normalStroke);
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The user check runs before any layout is inflated, so an anonymous or missing user never
    // gets binding or listeners.
    final FirebaseUser u = FirebaseAuth.getInstance().getCurrentUser();
    // Without a user, or when u.isAnonymous() is true, the dialog from AppHelpers.showLoginRequired is shown and the method returns
    // before any content view is set.
    if (u == null || u.isAnonymous()) {
      // Both dialog actions come back into this activity through SubscriptionActionRunnable, with
      // codes 2 and 3.
      AppHelpers.showLoginRequired(
          this,
          R.string.login_required_plans,
          new SubscriptionActionRunnable(this, 2),
          new SubscriptionActionRunnable(this, 3));
      return;
    }

    // Inflated without a parent so the root can be cast to ConstraintLayout and handed to
    // setContentView later.
    final View root = getLayoutInflater().inflate(R.layout.activity_subscription, null, false);

    // Look up every required view; the first missing one aborts with its resource name.
    int missingId;
    // The labelled block lets any failed lookup break straight to the throw after it, with
    // missingId still holding the id that was being checked.
    lookup:
    {
      missingId = R.id.monthlyActivePill;
      final TextView monthlyActivePill = (TextView) ViewBindings.findChildViewById(root, missingId);
      if (monthlyActivePill == null) break lookup;
      missingId = R.id.semiannualActivePill;
      final TextView semiannualActivePill = (TextView) ViewBindings.findChildViewById(root, missingId);
      if (semiannualActivePill == null) break lookup;
      missingId = R.id.yearlyActivePill;
      final TextView yearlyActivePill = (TextView) ViewBindings.findChildViewById(root, missingId);
      if (yearlyActivePill == null) break lookup;
      missingId = R.id.btnBuyMonthly;
      final MaterialButton monthlyButton = (MaterialButton) ViewBindings.findChildViewById(root, missingId);
      if (monthlyButton == null) break lookup;
      missingId = R.id.btnCancelSubscription;
      final MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(root, missingId);
      if (secondaryButton == null) break lookup;
      missingId = R.id.btnBuySemiannual;
      final MaterialButton semiannualButton = (MaterialButton) ViewBindings.findChildViewById(root, missingId);
      if (semiannualButton == null) break lookup;
      missingId = R.id.btnBuyYearly;
      final MaterialButton yearlyButton = (MaterialButton) ViewBindings.findChildViewById(root, missingId);
      if (yearlyButton == null) break lookup;
      missingId = R.id.cardSubStatus;
      // Some views are only checked for presence and are not kept in the binding.
      if ((MaterialCardView) ViewBindings.findChildViewById(root, missingId) == null) break lookup;
      missingId = R.id.cardSubHistory;
      if ((MaterialCardView) ViewBindings.findChildViewById(root, missingId) == null) break lookup;
      missingId = R.id.cardSubPlans;
      if ((MaterialCardView) ViewBindings.findChildViewById(root, missingId) == null) break lookup;
      missingId = R.id.cardMonthly;
      final MaterialCardView monthlyCard = (MaterialCardView) ViewBindings.findChildViewById(root, missingId);
      if (monthlyCard == null) break lookup;
      missingId = R.id.cardSemiannual;
      final MaterialCardView semiannualCard = (MaterialCardView) ViewBindings.findChildViewById(root, missingId);
      if (semiannualCard == null) break lookup;
      missingId = R.id.cardYearly;
      final MaterialCardView yearlyCard = (MaterialCardView) ViewBindings.findChildViewById(root, missingId);
      if (yearlyCard == null) break lookup;
      missingId = R.id.activePlanPanel;
      final LinearLayout activePlanPanel = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
      if (activePlanPanel == null) break lookup;
      missingId = R.id.usageProgress;
      final ProgressBar usageProgress = (ProgressBar) ViewBindings.findChildViewById(root, missingId);
      if (usageProgress == null) break lookup;
      missingId = R.id.rvSubHistory;
      final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, missingId);
      if (recyclerView == null) break lookup;
      missingId = R.id.scrollView;
      final NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, missingId);
      if (scrollView == null) break lookup;
      missingId = R.id.toolbar;
      final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, missingId);
      if (toolbar == null) break lookup;
      missingId = R.id.tvActivePlanLabel;
      if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break lookup;
      missingId = R.id.tvPlanName;
      final TextView planNameText = (TextView) ViewBindings.findChildViewById(root, missingId);
      if (planNameText == null) break lookup;
      missingId = R.id.tvPlansHeader;
      if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break lookup;
      missingId = R.id.tvHistoryHeader;
      if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break lookup;
      missingId = R.id.tvUsageToday;
      final TextView usageText = (TextView) ViewBindings.findChildViewById(root, missingId);
      if (usageText == null) break lookup;
      missingId = R.id.tvDaysLeft;
      final TextView daysLeftText = (TextView) ViewBindings.findChildViewById(root, missingId);
      if (daysLeftText == null) break lookup;
      missingId = R.id.tvSecondaryNote;
      final TextView secondaryText = (TextView) ViewBindings.findChildViewById(root, missingId);
      if (secondaryText == null) break lookup;
      missingId = R.id.tvMonthlyPrice;
      if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break lookup;
      missingId = R.id.tvSemiannualPrice;
      if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break lookup;
      missingId = R.id.tvYearlyPrice;
      if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break lookup;
      missingId = R.id.tvMonthlyDesc;
      final TextView monthlyDescText = (TextView) ViewBindings.findChildViewById(root, missingId);
      if (monthlyDescText == null) break lookup;
      missingId = R.id.tvMonthlyTitle;
      final TextView monthlyTitleText = (TextView) ViewBindings.findChildViewById(root, missingId);
      if (monthlyTitleText == null) break lookup;
      missingId = R.id.tvSemiannualDesc;
      final TextView semiannualDescText = (TextView) ViewBindings.findChildViewById(root, missingId);
      if (semiannualDescText == null) break lookup;
      missingId = R.id.tvSemiannualTitle;
      final TextView semiannualTitleText = (TextView) ViewBindings.findChildViewById(root, missingId);
      if (semiannualTitleText == null) break lookup;
      missingId = R.id.tvYearlyDesc;
      final TextView yearlyDescText = (TextView) ViewBindings.findChildViewById(root, missingId);
      if (yearlyDescText == null) break lookup;
      missingId = R.id.tvYearlyTitle;
      final TextView yearlyTitleText = (TextView) ViewBindings.findChildViewById(root, missingId);
      if (yearlyTitleText == null) break lookup;
      missingId = R.id.tvSubStatusLabel;
      final TextView statusLabel = (TextView) ViewBindings.findChildViewById(root, missingId);
      if (statusLabel == null) break lookup;
      missingId = R.id.titleText;
      if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break lookup;
      missingId = R.id.tvValidUntilLabel;
      if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break lookup;
      missingId = R.id.tvValidUntil;
      final TextView validUntilText = (TextView) ViewBindings.findChildViewById(root, missingId);
      if (validUntilText == null) break lookup;

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      final ConstraintLayout rootLayout = (ConstraintLayout) root;
      binding = new SubscriptionBinding(rootLayout, monthlyActivePill, semiannualActivePill, yearlyActivePill,
          monthlyButton, secondaryButton, semiannualButton, yearlyButton,
          monthlyCard, semiannualCard, yearlyCard, activePlanPanel, usageProgress, recyclerView,
          scrollView, toolbar, planNameText, usageText, daysLeftText,
          secondaryText, monthlyDescText, monthlyTitleText, semiannualDescText, semiannualTitleText,
          yearlyDescText, yearlyTitleText, statusLabel, validUntilText);
      setContentView(rootLayout);

      // Restoring after binding is built but before checkout is used, so a payment result
      // delivered to a recreated activity can still be matched to its order.
      if (savedInstanceState != null) {
        pendingPlanId = savedInstanceState.getString("pendingPlanId");
        pendingOrderId = savedInstanceState.getString("pendingOrderId");
      }

      // The adapter's listener and the pricing load below each get their own PlansLoadListener
      // instance.
      planAdapter = new ContentAdapter();
      planAdapter.listener = new PlansLoadListener(this);
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
      binding.recyclerView.setAdapter(planAdapter);

      // Preload the Razorpay checkout page in a WebView.
      final Context appContext = getApplicationContext();
      // Preload flags are set before the try, so they apply even if the preload then fails.
      m_2.x = true;
      try {
        G_2.z("Checkout", "preload", K_2.i().H);
        m_2.e(com.razorpay.c_2.CHECKOUT_PRELOAD_STARTED, "timestamp", System.currentTimeMillis());
        m_2.f = 0L;
        m_2.u = 0L;
        m_2.v = false;
        // The WebView is built on the application context, so it does not keep this activity
        // alive.
        final Context preloadContext = appContext.getApplicationContext();
        WebView preloadView = null;
        // WebView construction can throw when the system WebView is unavailable; catching
        // Throwable here records the failure and skips the setup below rather than ending
        // onCreate.
        try {
          preloadView = m_2.e = new WebView(preloadContext);
        } catch (final Throwable t) {
          G_2.D(t);
          m_2.e(com.razorpay.c_2.CHECKOUT_PRELOAD_FAILED, "timestamp", System.currentTimeMillis());
          m_2.v = true;
        }
        if (preloadView != null) {
          com.razorpay.h_2.s(preloadContext, preloadView);
          m_2.e.setWebViewClient(new k_2());
          m_2.e.setWebChromeClient(new l_2());
          m_2.e.loadUrl(getString(com.calratix.R.string.razorpay_checkout_preload_url));
          G_2.A("Checkout", "preload", K_2.i().H);
        }
      } catch (final Exception e) {
        G_2.D(e);
      }

      // Each listener carries a code, 1 to 5, telling SubscriptionClickListener which control was
      // pressed: toolbar navigation, the three buy buttons and the secondary button.
      binding.toolbar.setNavigationOnClickListener(new SubscriptionClickListener(
          this, 1)
        );

      binding.monthlyButton.setOnClickListener(new SubscriptionClickListener(
          this, 2));
      binding.semiannualButton.setOnClickListener(new SubscriptionClickListener(
          this, 3));
      binding.yearlyButton.setOnClickListener(new SubscriptionClickListener(
          this, 4));
      binding.secondaryButton.setOnClickListener(new SubscriptionClickListener(
          this, 5));

      final String uid = u.getUid();

      // Live subscription updates
      if (subscriptionReg != null) {
        subscriptionReg.remove();
      }
      // Listens to the same users/<uid>/billing/subscription document whose events collection
      // loadHistory queries; it keeps firing until removed in onDestroy.
      subscriptionReg =
          FirebaseFirestore.getInstance()
          .document("users/" + uid + "/billing/subscription")
          .addSnapshotListener(new SnapshotListener(this, 2));

      loadHistory();

      // Pricing is read once with get, not listened to, so later changes to config/planPricing
      // appear only the next time the activity is created.
      FirebaseFirestore.getInstance()
          .document("config/planPricing")
          .get()
          .addOnCompleteListener(new PlansLoadListener(this));
      // Returning here is what skips the throw below once every view was found.
      return;
    }
    // Reached only by a break from the lookup block; getResourceName turns missingId into a
    // readable name for the crash message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
  }
}
