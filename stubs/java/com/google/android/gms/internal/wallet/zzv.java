// Stand-in for Play services Wallet internal zzv (not served): thinnest form.
package com.google.android.gms.internal.wallet;

public final class zzv {
}
