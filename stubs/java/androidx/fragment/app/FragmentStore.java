// Stand-in for androidx.fragment.app.FragmentStore (not served by Maven Central; library-internal use): finds no fragment.
package androidx.fragment.app;

public class FragmentStore {
    public Fragment findFragmentByWho(String who) {
        // Always null in this stub; AndroidX looks the fragment up among its active ones.
        return null;
    }
}
