/*
 * Routes the splash screen once an update config arrives. A forced update opens the update screen,
 * and unfinished onboarding opens onboarding. Otherwise it loads reward config and picks the next
 * screen from the activity's pending recipe id or openMore flag. Each instance pairs the activity
 * with a step number, and new instances are handed out as callbacks for reward-config loading and
 * for ActivityUtils.requireUser. onChanged grants a pending referral reward and queries the user's
 * own referrals. onResult either looks up the pending recipe among the user's favorites or opens
 * ingredient input.
 */
package app.startup;

import update.UpdateConfig;

import app.account.ApiClient;
import app.account.SuggestService;
import app.dispatch.ChangeCallback;
import app.dispatch.Precondition;
import app.dispatch.ReferralCreditHandler;
import app.dispatch.ResultCallback;
import app.recipes.callbacks.SplashRecipeListener;
import app.ui.bridge.MultiCallback;

import async.CoroutineUtils;

import auth.AuthUser;

import authdata.AuthUserRecord;

import jsonadapter.FloatingAdapter;
import jsonadapter.WrappedAdapter;

import jsonbind.ArrayAdapter;
import jsonbind.ClassAdapterFactory;
import jsonbind.ConstructorAdapterFactory;
import jsonbind.DateAdapter;
import jsonbind.ObjectAdapter;
import jsonbind.StandardAdapters;
import jsonbind.TypedAdapterFactory;
import jsonbind.ValueAdapter;

import jsoninternal.FieldExcluder;
import jsoninternal.LazyNumber;

import jsonsql.SqlDateTypes;

import listeners.TaskFailureHandler;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calratix.ui.error.StartupErrorActivity;
import com.calratix.ui.input.IngredientInputActivity;
import com.calratix.ui.onboarding.OnboardingActivity;
import com.calratix.ui.splash.SplashActivity;
import com.calratix.ui.update.UpdateRequiredActivity;

import navigation.ActivityUtils;

import prefs.ReferralPrefs;

import referral.ReferralCallback;

import rewards.StartupHelper;

import util.SubscriptionHandle;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;
import com.calratix.R;

/** Callbacks for the splash screen's startup flow. */
public final class StartupStepHandler implements ChangeCallback, ResultCallback {

  /**
   * Serves as the Context for preferences, intents and finish() in every branch, so each handler
   * created during one startup acts on the same splash screen.
   */
  public final SplashActivity activity;
  /* Selects what onResult does:
     2 = look up the pending recipe and open it
     any other value = open ingredient input with "from_share" set
  */
  public final int step;

  /**
   * The values handed out here are 1 for the reward-config callback and 2 or 3 for the requireUser
   * callbacks; onResult has a branch only for 2, so 1, 3 and any other value all take its default
   * path.
   */
  public StartupStepHandler(SplashActivity activity, int step) {
    this.activity = activity;
    this.step = step;
  }

  /**
   * Does nothing unless precondition.enabled is true and the value read from FirebaseAuth is a
   * non-null, non-anonymous user; the same rewardAmount feeds both the referral grant and the
   * later ReferralCreditHandler.
   */
  @Override
  public void onChanged(Precondition precondition) {
    // Credit referrer if pending referral
    Context context = activity;
    if (precondition.enabled) {
      AuthUser user = FirebaseAuth.getInstance().f;
      if (user != null && !user.isAnonymous()) {
        String uid = ((AuthUserRecord) user).info.uid;
        String referrerUid = context.getSharedPreferences("referral", 0)
            .getString("pendingReferrerUid", null);
        boolean empty = TextUtils.isEmpty(referrerUid);
        int rewardAmount = precondition.rewardAmount;
        // A missing or empty referrer skips both branches. Example: referrerUid "abc" and uid
        // "xyz" give key "ref_invitee_abc" and the map {referrerUid: abc, inviteeUid: xyz}, and
        // the grant uses precondition.rewardAmount.
        if (!empty && !referrerUid.equals(uid)) {
          String key = "ref_invitee_".concat(referrerUid);
          HashMap map = new HashMap<>();
          map.put("referrerUid", referrerUid);
          map.put("inviteeUid", uid);
          ReferralCallback callback = new ReferralCallback(uid, referrerUid, context, 14, false);
          StartupHelper.grantReward(
              StartupHelper.instance(), "referral", key, rewardAmount, map, callback);
        } else if (!TextUtils.isEmpty(referrerUid) && referrerUid.equals(uid)) {
          ReferralPrefs.clear(context);
        }
        // Runs for every signed-in user whether or not a grant was made above. It fetches at most
        // 20 referral documents where this user is the referrer and passes them to
        // ReferralCreditHandler with the same reward amount.
        FirebaseFirestore.getInstance().collection("referrals").whereEqualTo("referrerUid", uid).limit(20L).get()
            .addOnSuccessListener(new ReferralCreditHandler(rewardAmount))
            .addOnFailureListener(new TaskFailureHandler(2));
      }
    }
  }

  /**
   * Checks run in a fixed order, and each match starts its screen, finishes the splash and
   * returns. A forced update comes before onboarding, and onboarding comes before the recipe,
   * openMore and normal paths.
   */
  public void onConfigChecked(UpdateConfig config) {
    SplashActivity activity = this.activity;
    // A forced update is requested for a version above 7
    if (config.enabled && config.force && config.minVersionCode > 7) {
      // NEW_TASK with CLEAR_TASK starts the update screen on a fresh task, so the splash is not
      // left behind it. The message and storeUrl extras are added only when non-null.
      Intent intent = new Intent(activity, UpdateRequiredActivity.class)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      String msg = (String) config.message;
      if (msg != null) intent.putExtra("message", msg);
      String url = (String) config.storeUrl;
      if (url != null) intent.putExtra("storeUrl", url);
      activity.startActivity(intent);
      activity.finish();
      return;
    }

    // Any Throwable raised from the onboarding check through the routing calls opens
    // StartupErrorActivity and finishes the splash instead of propagating.
    try {
      SharedPreferences prefs = activity.getApplicationContext()
          .getSharedPreferences("kya_onboarding", Context.MODE_PRIVATE);
      // A missing "done" key reads as false, so a fresh install goes to onboarding and returns
      // before any init, reward-config load or routing below.
      if (!prefs.getBoolean("done", false)) {
        activity.startActivity(new Intent(activity, OnboardingActivity.class));
        activity.finish();
        return;
      }

      CoroutineUtils.init(activity);

      // Starts the reward-config load with a step-1 handler before the route is chosen; onResult
      // would send that handler to its default branch.
      app.common.AppHelpers.loadRewardConfig(activity, new StartupStepHandler(activity, 1));

      String pendingRecipeId = activity.recipeId;
      // A recipe id counts only when it is non-blank after trimming, and it takes priority over
      // openMore. Both pending paths go through requireUser first, while the no-pending case calls
      // ActivityUtils.proceed directly.
      if (pendingRecipeId != null && !pendingRecipeId.trim().isEmpty()) {
        ActivityUtils.requireUser(activity, new StartupStepHandler(activity, 2));
      } else if (activity.openMore) {
        ActivityUtils.requireUser(activity, new StartupStepHandler(activity, 3));
      } else {
        ActivityUtils.proceed(activity);
      }
    } catch (Throwable t) {
      StartupErrorActivity.launch(activity, t);
      activity.finish();
    }
  }

  @Override
  public void onResult(FirebaseUser currentUser) {
    SplashActivity activity = this.activity;
    switch (step) {
      case 2: {
        // Look up the pending recipe among the signed-in user's favorites
        String id = activity.recipeId.trim();
        SuggestService suggestService = (SuggestService) ApiClient.forBaseUrl(
            activity.getString(R.string.suggest_base_url)).create(SuggestService.class);
        // Converter setup; its results are not kept
        FieldExcluder excluder = FieldExcluder.DEFAULT;
        Map instanceCreators = Collections.emptyMap();
        Collections.emptyList();
        Collections.emptyList();
        List factoryList = Collections.emptyList();
        List filterList = Collections.emptyList();
        new ThreadLocal<>();
        new ConcurrentHashMap<>();
        SubscriptionHandle handle = new SubscriptionHandle(10, instanceCreators, filterList);
        ArrayList factories = new ArrayList<>();
        factories.add(StandardAdapters.JSON_ELEMENT_FACTORY);
        factories.add(ObjectAdapter.FACTORY);
        factories.add(excluder);
        factories.addAll(factoryList);
        factories.add(StandardAdapters.STRING_FACTORY);
        factories.add(StandardAdapters.INTEGER_FACTORY);
        factories.add(StandardAdapters.BOOLEAN_FACTORY);
        factories.add(StandardAdapters.BYTE_FACTORY);
        factories.add(StandardAdapters.SHORT_FACTORY);
        ValueAdapter longAdapter = StandardAdapters.LONG;
        Class<Long> longType = long.class;
        factories.add(new TypedAdapterFactory(longType, Long.class, longAdapter));
        Class<Double> doubleType = double.class;
        Class<Double> boxedDoubleType = Double.class;
        FloatingAdapter doubleAdapter = new FloatingAdapter(0);
        factories.add(new TypedAdapterFactory(doubleType, boxedDoubleType, doubleAdapter));
        Class<Float> floatType = float.class;
        Class<Float> boxedFloatType = Float.class;
        FloatingAdapter floatAdapter = new FloatingAdapter(1);
        factories.add(new TypedAdapterFactory(floatType, boxedFloatType, floatAdapter));
        factories.add(ValueAdapter.NUMBER_FACTORY);
        factories.add(StandardAdapters.ATOMIC_INTEGER_FACTORY);
        factories.add(StandardAdapters.ATOMIC_BOOLEAN_FACTORY);
        Class<AtomicLong> atomicLongType = AtomicLong.class;
        WrappedAdapter atomicLongAdapter = new WrappedAdapter(longAdapter, 0);
        WrappedAdapter atomicLongWrapper = new WrappedAdapter(atomicLongAdapter, 2);
        factories.add(new ClassAdapterFactory(atomicLongType, atomicLongWrapper, 0));
        Class<AtomicLongArray> atomicLongArrayType = AtomicLongArray.class;
        WrappedAdapter atomicLongArrayAdapter = new WrappedAdapter(longAdapter, 1);
        WrappedAdapter atomicLongArrayWrapper = new WrappedAdapter(atomicLongArrayAdapter, 2);
        factories.add(new ClassAdapterFactory(atomicLongArrayType, atomicLongArrayWrapper, 0));
        factories.add(StandardAdapters.ATOMIC_INTEGER_ARRAY_FACTORY);
        factories.add(StandardAdapters.CHARACTER_FACTORY);
        factories.add(StandardAdapters.STRING_BUILDER_FACTORY);
        factories.add(StandardAdapters.STRING_BUFFER_FACTORY);
        Class<BigDecimal> bigDecimalType = BigDecimal.class;
        ValueAdapter bigDecimalAdapter = StandardAdapters.BIG_DECIMAL;
        factories.add(new ClassAdapterFactory(bigDecimalType, bigDecimalAdapter, 0));
        Class<BigInteger> bigIntegerType = BigInteger.class;
        ValueAdapter bigIntegerAdapter = StandardAdapters.BIG_INTEGER;
        factories.add(new ClassAdapterFactory(bigIntegerType, bigIntegerAdapter, 0));
        Class<LazyNumber> lazyNumberType = LazyNumber.class;
        ValueAdapter lazyNumberAdapter = StandardAdapters.LAZY_NUMBER;
        factories.add(new ClassAdapterFactory(lazyNumberType, lazyNumberAdapter, 0));
        factories.add(StandardAdapters.URL_FACTORY);
        factories.add(StandardAdapters.URI_FACTORY);
        factories.add(StandardAdapters.UUID_FACTORY);
        factories.add(StandardAdapters.CURRENCY_FACTORY);
        factories.add(StandardAdapters.LOCALE_FACTORY);
        factories.add(StandardAdapters.INET_ADDRESS_FACTORY);
        factories.add(StandardAdapters.BIT_SET_FACTORY);
        factories.add(DateAdapter.FACTORY);
        factories.add(StandardAdapters.CALENDAR_FACTORY);
        if (SqlDateTypes.SUPPORTED) {
          factories.add(SqlDateTypes.TIME_FACTORY);
          factories.add(SqlDateTypes.DATE_FACTORY);
          factories.add(SqlDateTypes.TIMESTAMP_FACTORY);
        }
        factories.add(ArrayAdapter.FACTORY);
        factories.add(StandardAdapters.CLASS_FACTORY);
        factories.add(new ConstructorAdapterFactory(handle, 0));
        factories.add(new ConstructorAdapterFactory(handle, 2));
        ConstructorAdapterFactory delegateFactory = new ConstructorAdapterFactory(handle, 1);
        factories.add(delegateFactory);
        factories.add(StandardAdapters.ENUM_FACTORY);
        factories.add(new TypedAdapterFactory(handle, excluder, delegateFactory, filterList));
        Collections.unmodifiableList(factories);
        new Handler(Looper.getMainLooper());
        activity.getSharedPreferences("kya_banau_cache", 0);
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The same callback object receives the favorites lookup's outcome, or a null detail when
        // no lookup is made.
        MultiCallback cb = new MultiCallback(activity, 7);
        AuthUser user = auth.f;

        // Example: no user or an id that is empty after trimming skips Firestore and calls
        // openRecipeDetail(null) directly.
        if (user != null && !id.isEmpty()) {
          // Reads users/<uid>/favorites/<id>; SplashRecipeListener instances wrapping the same cb
          // are registered for both success and failure, so either result reaches cb.
          db.collection("users")
              .document(((AuthUserRecord) user).info.uid)
              .collection("favorites")
              .document(id)
              .get()
              .addOnSuccessListener(new SplashRecipeListener(cb))
              .addOnFailureListener(new SplashRecipeListener(cb));
        } else {
          cb.openRecipeDetail(null);
        }
        break;
      }
      // Every step except 2 lands here. It opens ingredient input on a fresh task with from_share
      // set to true, then finishes the splash.
      default: {
        Intent intent = new Intent(activity, IngredientInputActivity.class)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from_share", true);
        activity.startActivity(intent);
        activity.finish();
        break;
      }
    }
  }
}
