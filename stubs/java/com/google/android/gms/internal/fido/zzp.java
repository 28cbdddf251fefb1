// Stand-in for a Play services FIDO client (obfuscated, library internal): thinnest form.
package com.google.android.gms.internal.fido;

public class zzp extends com.google.android.gms.common.internal.BaseGmsClient {
}
