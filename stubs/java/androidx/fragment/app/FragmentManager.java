// Stand-in for androidx.fragment.app.FragmentManager (not served by Maven Central): adds, shows and removes fragments by tag; mLaunchedFragments and mFragmentStore (library-internal use) hold nothing.
package androidx.fragment.app;

import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayDeque;
import java.util.ArrayList;

public class FragmentManager {
    private final AppCompatActivity activity;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayDeque<LaunchedFragmentInfo> mLaunchedFragments = new ArrayDeque<>();
    public final FragmentStore mFragmentStore = new FragmentStore();

    public FragmentManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : fragments) {
            if (tag != null && tag.equals(f.tag)) {
                return f;
            }
        }
        return null;
    }

    public void add(Fragment fragment, String tag) {
        add(null, fragment, tag);
    }

    /**
     * Attach, view creation and start all run before this returns; AndroidX queues such work in a
     * FragmentTransaction that executes after commit.
     */
    public void add(ViewGroup container, Fragment fragment, String tag) {
        // A fragment added twice is listed and attached twice here; AndroidX throws
        // IllegalStateException.
        fragments.add(fragment);
        fragment.performAttach(activity, this, tag);
        if (fragment instanceof DialogFragment && ((DialogFragment) fragment).mShowsDialog) {
            ((DialogFragment) fragment).showDialog();
        } else {
            android.view.View v = fragment.performCreateView(container);
            if (container != null && v != null) {
                container.addView(v);
            }
        }
        fragment.performStart();
    }

    public void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup
                    && !(fragment instanceof DialogFragment)) {
                ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
            }
            fragment.performRemove();
        }
    }

    public void dismissAll() {
        for (Fragment f : new ArrayList<>(fragments)) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).dismissAllowingStateLoss();
            } else {
                remove(f);
            }
        }
    }

    public static class LaunchedFragmentInfo {
        public final String mWho;
        public final int mRequestCode;

        public LaunchedFragmentInfo(String who, int requestCode) {
            this.mWho = who;
            this.mRequestCode = requestCode;
        }
    }
}
