/*
 * One class serves many unrelated listener and callback roles, one role per instance, picked by
 * the constructor through kind and through the object stored in target. Each method casts target
 * to the type its role expects, such as an AppCompat delegate, a content provider client, a
 * WebView provider factory, a fragment manager, a coordinator layout or an activity, so an
 * instance works only through the methods that match what its constructor stored. Only
 * onMenuItemSelected and onMenuModeChange branch on kind, while onError branches on the runtime
 * class of target. Constructors either take target from the caller or build it themselves: a
 * main-looper async Handler for kind 17, a content provider client for kind 10, or a text-view
 * wrapper for kind 23.
 */
package app.ui.bridge;

import N6.z_2;


import a3.y_2;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.AppCompatDelegateImpl.PanelFeatureState;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.os.HandlerCompat;
import androidx.core.view.MenuProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStore;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.TaskRunnable;
import app.loading.callbacks.RefreshRunnable;
import app.recipes.callbacks.IngredientsCallback;
import app.recipes.callbacks.TransactionCallback;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.ads.zzatb;
import com.google.android.gms.internal.ads.zzatg;
import com.google.android.gms.internal.ads.zzcfk;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.calratix.data.model.Recipe;
import com.calratix.ui.detail.RecipeDetailActivity;
import com.calratix.ui.input.IngredientInputActivity;
import com.calratix.ui.loading.LoadingActivity;
import com.calratix.ui.splash.SplashActivity;


import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;


import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import p.X0_2;

public class MultiCallback implements IngredientsCallback, TransactionCallback, S.p_2, F3.h_2, TransitionFactory, N6.g_2, P.b_2, V0.n_2, RemoteCall, MenuPresenter.Callback, Continuation, zzatb, Observer, f.b_2, MenuBuilder.Callback, T.s_2 {
    /**
     * Role selector. Besides the constructors, only the two menu callbacks read it, where 27 means
     * the ActionMenuView role.
     */
    public final int kind;

    /**
     * Role-specific object that every method casts. It is not final because build() fills it
     * lazily.
     */
    public Object target;

    /**
     * Kind 17 stores a Handler on the main looper. Any other kind stores a fresh AtomicLong
     * starting at 0.
     */
    public MultiCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 17: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 the async handler comes from HandlerCompat. Its messages are not
                // held back by synchronization barriers on the looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerCompat.createAsync(mainLooper);
                } else {
                    // Older releases only expose the async Handler constructor through reflection
                    try {
                        // Arguments are the main looper, no callback, and async set to true.
                        handler = (Handler) Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the hidden constructor is missing or cannot be called, the code falls
                        // back to an ordinary synchronous main-looper handler instead of failing.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // The constructor's own exception is unwrapped so that runtime exceptions
                        // and errors surface unchanged, and checked causes are wrapped in a
                        // RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                target = handler;
                return;
            }
            default:
                target = new AtomicLong();
                return;
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Closing a submenu is treated as closing its root menu. The first panel whose menu is
        // that root gets closed; a submenu close reports the root menu to callOnPanelClosed and
        // forces closePanel with true. A root close passes allMenusAreClosing through.
        MenuBuilder rootMenu = menu.getRootMenu();
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) target;
        PanelFeatureState[] panels = delegate.mPanels;
        // A null panel array counts as empty, so nothing is closed.
        int length = panels != null ? panels.length : 0;
        for (int i = 0; i < length; i++) {
            PanelFeatureState panel = panels[i];
            if (panel != null && panel.menu == menu) {
                if (isSubMenu) {
                    delegate.callOnPanelClosed(panel.featureId, panel, rootMenu);
                    delegate.closePanel(panel, true);
                    return;
                } else {
                    delegate.closePanel(panel, allMenusAreClosing);
                    return;
                }
            }
        }
    }

    @Override
    public void accept(Object client, Object completion) {
        // target must hold the y_2 options from the (Z2.a_2, y_2) constructor. The client must be
        // a zzp whose service is a zzs, and the completion source is wrapped in Z2.b_2 before the
        // service call.
        com.google.android.gms.common.internal.BaseGmsClient fidoClient = (zzp) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
        Z2.b_2 callback = new Z2.b_2(taskCompletionSource);
        zzs service = (zzs) fidoClient.getService();
        y_2 options = (y_2) target;
        service.zzc(callback, options);
    }

    // Pantry-load failure (IngredientInputActivity target); reached from onError.
    public void onError3(String message) {
        // String.valueOf turns a null message into the text "pantry load: null" instead of
        // throwing.
        Log.w("RecipeAppN8n", "pantry load: ".concat(String.valueOf(message)));
    }

    @Override
    public void onIngredients(ArrayList ingredients) {
        // The list is handed over on the activity's UI thread, so this callback may itself be
        // called from any thread.
        TaskRunnable taskRunnable = new TaskRunnable(1, this, ingredients);
        IngredientInputActivity ingredientInputActivity = (IngredientInputActivity) target;
        ingredientInputActivity.runOnUiThread(taskRunnable);
    }

    @Override
    public void close() {
        // target is null when acquireUnstableContentProviderClient found no provider for the URI,
        // so there is nothing to release.
        ContentProviderClient contentProviderClient = (ContentProviderClient) target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The factory's raw object is passed through M6.b_2.g with the boundary interface class
        // before it is returned. getProfileStore and getStatics follow the same pattern.
        return (WebViewProviderBoundaryInterface) M6.b_2.g(WebViewProviderBoundaryInterface.class,
            ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webView));
    }

    @Override
    public boolean d(View view) {
        // The view is moved off screen by a full width and made transparent. The listener is told
        // only when the behavior allows swiping this view.
        boolean dismissible = ((SwipeDismissBehavior) target).canSwipeDismissView(view);
        if (!dismissible) {
            return false;
        }
        WeakHashMap viewMap = ViewCompat.sViewPropertyAnimatorMap;
        // Layout direction 1 is right-to-left.
        boolean isRtl = view.getLayoutDirection() == 1;
        int swipeDirection = ((SwipeDismissBehavior) target).swipeDirection;
        boolean toLeft = true;
        // The view goes left only for direction 0 under RTL or direction 1 under LTR. For example,
        // a 300-pixel view with direction 1 in LTR is offset by -300, and direction 2 always moves
        // it right.
        if ((swipeDirection != 0 || !isRtl) && (swipeDirection != 1 || isRtl)) {
            toLeft = false;
        }
        view.offsetLeftAndRight(toLeft ? -view.getWidth() : view.getWidth());
        view.setAlpha(0.0f);
        V0.i_2 listener = ((SwipeDismissBehavior) target).listener;
        if (listener != null) {
            listener.x(view);
        }
        return true;
    }

    @Override
    public Object e(z_2 completer) {
        // The returned N6.j is built around the completer, and a V0.i_2 of variant 8 that wraps
        // the same result is registered on the completer through s.
        N6.j result = new N6.j(completer);
        V0.i_2 cancelAction = new V0.i_2(result, 8);
        completer.s(cancelAction);
        return result;
    }

    @Override
    public Cursor f(Uri uri, String[] projection, String[] selectionArgs) {
        // Null is returned both when no provider client was acquired and when the remote query
        // fails, so callers must handle null.
        if (target == null) {
            return null;
        }
        try {
            // The selection "query = ?" takes its single placeholder value from selectionArgs. No
            // sort order and no cancellation signal are passed.
            return ((ContentProviderClient) target).query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public String[] g() {
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) M6.b_2.g(ProfileStoreBoundaryInterface.class,
            ((WebViewProviderFactoryBoundaryInterface) target).getProfileStore());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) M6.b_2.g(StaticsBoundaryInterface.class,
            ((WebViewProviderFactoryBoundaryInterface) target).getStatics());
    }

    @Override
    public void h(Object value) {
        ActivityResult result = (ActivityResult) value;
        FragmentManager fragmentManager = (FragmentManager) target;
        FragmentManager.LaunchedFragmentInfo info = fragmentManager.mLaunchedFragments.pollFirst();
        // An empty queue means no launch is waiting, so the result is logged and dropped.
        if (info == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        FragmentStore store = fragmentManager.mFragmentStore;
        String who = info.mWho;
        Fragment fragment = store.findFragmentByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
        } else {
            // The request code saved at launch is passed back together with the result code and
            // data.
            fragment.onActivityResult(info.mRequestCode, result.getResultCode(), result.getData());
        }
    }

    @Override
    public Transition build(int type) {
        if (type == 5) {
            return NoTransition.get();
        }
        if (((DrawableCrossFadeTransition) target) == null) {
            target = new DrawableCrossFadeTransition();
        }
        return (DrawableCrossFadeTransition) target;
    }

    @Override
    public Type j() {
        return (Type) target;
    }

    @Override
    public WindowInsetsCompat k(View view, WindowInsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
        if (Objects.equals(coordinatorLayout.mLastInsets, insets)) {
            return insets;
        }
        coordinatorLayout.mLastInsets = insets;
        // A top inset above 0, for example 24, turns on the status bar background. The layout
        // skips drawing only when there is no top inset and no background.
        boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
        coordinatorLayout.mDrawStatusBarBackground = hasTopInset;
        coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
        WindowInsetsCompat.Impl impl = insets.mImpl;
        if (!impl.isConsumed()) {
            int childCount = coordinatorLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = coordinatorLayout.getChildAt(i);
                WeakHashMap viewMap = ViewCompat.sViewPropertyAnimatorMap;
                if (childAt.getFitsSystemWindows() && ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior() != null && impl.isConsumed()) {
                    break;
                }
            }
        }
        coordinatorLayout.requestLayout();
        return insets;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        Window.Callback callback;
        if (menu != menu.getRootMenu()) {
            return true;
        }
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) target;
        if (!delegate.mHasActionBar || (callback = delegate.mWindow.getCallback()) == null || delegate.mDestroyed) {
            return true;
        }
        callback.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        switch (kind) {
            case 27:
                ActionMenuView.OnMenuItemClickListener itemClickListener = ((ActionMenuView) target).mOnMenuItemClickListener;
                if (itemClickListener != null) {
                    Iterator it = ((CopyOnWriteArrayList) ((Toolbar) ((X0_2) itemClickListener).b).mMenuHostHelper.mMenuProviders).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            return false;
                        }
                        if (((MenuProvider) it.next()).onMenuItemSelected(menuItem)) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        switch (kind) {
            case 27:
                MenuBuilder.Callback callback = ((ActionMenuView) target).mMenuBuilderCallback;
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                    return;
                }
                return;
            default:
                Toolbar toolbar = (Toolbar) target;
                ActionMenuPresenter presenter = toolbar.mMenuView.mPresenter;
                if (presenter == null || !presenter.isOverflowMenuShowing()) {
                    Iterator it = ((CopyOnWriteArrayList) toolbar.mMenuHostHelper.mMenuProviders).iterator();
                    while (it.hasNext()) {
                        ((MenuProvider) it.next()).onPrepareMenu(menu);
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onChanged(Object value) {
        LifecycleOwner owner = (LifecycleOwner) value;
        if (owner != null) {
            DialogFragment fragment = (DialogFragment) target;
            if (fragment.mShowsDialog) {
                View view = fragment.requireView();
                // A view that already has a parent would end up in two hierarchies, so it is
                // rejected.
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                DialogFragment dialogFragment = (DialogFragment) target;
                if (dialogFragment.mDialog != null) {
                    if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + ((DialogFragment) target).mDialog);
                    }
                    dialogFragment.mDialog.setContentView(view);
                }
            }
        }
    }

    @Override
    public void onBalance(long balance) {
        LoadingActivity activity = (LoadingActivity) target;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.rewardShown = false;
            activity.runOnUiThread(new RefreshRunnable(this, 0));
        }
    }

    @Override
    public void onError(String message) {
        // A pantry-load target is routed to onError3. Any other target must be a LoadingActivity,
        // handled like onBalance but with refresh variant 1.
        if (target instanceof IngredientInputActivity) { onError3(message); return; }
        LoadingActivity activity = (LoadingActivity) target;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.rewardShown = false;
            activity.runOnUiThread(new RefreshRunnable(this, 1));
        }
    }

    @Override
    public Object then(Task task) {
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            com.google.android.gms.common.internal.Preconditions.checkNotNull(exception);
            if (exception instanceof j4.n_2) {
                if (Log.isLoggable("RecaptchaHandler", 4)) {
                    Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.getMessage());
                }
                return Tasks.forResult("");
            }
            return Tasks.forException(exception);
        }
        return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) target);
    }

    @Override
    public void zza(zzatg value) {
        ((zzcfk) target).zzd(value);
    }

    /**
     * General constructor: the caller picks both the role and its target.
     */
    public MultiCallback(Object target, int i) {
        kind = i;
        this.target = target;
    }

    public MultiCallback(Context context, Uri uri) {
        // Kind 10. target may be null when no provider matches the URI, and close and f both allow
        // for that.
        kind = 10;
        ContentResolver contentResolver = context.getContentResolver();
        this.target = contentResolver.acquireUnstableContentProviderClient(uri);
    }

    public MultiCallback(Z2.a_2 callback, y_2 options) {
        // Kind 18 keeps only the options, which accept reads back as y_2.
        kind = 18;
        target = options;
    }

    public void openRecipeDetail(Recipe recipe) {
        // Nothing is launched if the splash activity is already finishing or destroyed. Both paths
        // mark the intent from_share and then finish the splash.
        SplashActivity activity = (SplashActivity) target;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Intent intent;
            // Without a recipe the user goes to ingredient input. With one, the recipe is passed
            // to the detail screen as the "recipe" extra.
            if (recipe == null) {
                intent = new Intent(activity, IngredientInputActivity.class).addFlags(268468224);
                intent.putExtra("from_share", true);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            intent = new Intent(activity, RecipeDetailActivity.class).addFlags(268468224);
            intent.putExtra("recipe", recipe);
            intent.putExtra("from_share", true);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * An existing child is detached and has its animation cleared before removal. removeViewAt
     * still runs for an index that has no child.
     */
    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) target;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            recyclerView.dispatchChildDetached(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    public MultiCallback(int i, boolean flag) {
        // Sets only kind and leaves target null.
        kind = i;
    }

    public MultiCallback(TextView textView) {
        kind = 23;
        // Kind 23 wraps the TextView in l0.g_2 and stores the wrapper as target.
        target = new l0.g_2(textView);
    }
}
