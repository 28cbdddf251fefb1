// Stand-in for Play services Wallet internal zzae (not served): thinnest form.
package com.google.android.gms.internal.wallet;

public final class zzae {
}
