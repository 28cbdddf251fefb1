// Stand-in for a LifecycleOwner under its obfuscated name (ServiceLifecycleDispatcher provider; library-internal).
package androidx.lifecycle;

public interface v_2 extends s_2 {
}
