/*
 * Returns one of two values taken from the Context held by the module, chosen by the kind fixed at
 * construction. Nothing is cached, so each get() gives a new factory or a fresh package-name
 * lookup, and a caller needing one shared instance must keep it.
 */
package com.google.android.datatransport.runtime.backends;

import A5.m_2;

import android.content.Context;

public final class ContextModuleProvider implements S1.b_2 {
    /**
     * The branch selector set once in the constructor; only 0 is special-cased.
     */
    public final int a;
    public final m_2 b;

    public ContextModuleProvider(final m_2 module, final int kind) {
        this.a = kind;
        this.b = module;
    }

    @Override
    public final Object get() {
        // Kind 0 builds a new CreationContextFactory from the context on every call. Any other kind returns the
        // package name and throws if it is null.
        switch (a) {
            case 0: {
                // The module's stored value must be a Context, or this cast throws
                // ClassCastException; the default branch relies on the same cast.
                final Context context = (Context) b.b;
                final e5.a_2 wallClock = new e5.a_2(8);
                final c6.c_2 guard = new c6.c_2(8);
                return new CreationContextFactory(context, wallClock, guard);
            }
            default: {
                final String packageName = ((Context) b.b).getPackageName();
                if (packageName == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                } else {
                    return packageName;
                }
            }
        }
    }
}
