// Stand-in for androidx.lifecycle.LifecycleOwner (obfuscated name).
package androidx.lifecycle;

public interface s_2 {
}
