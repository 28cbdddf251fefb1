/*
 * Holds three immutable strings and writes them as a safe-parcel object at field ids 1, 2 and 3,
 * in constructor order. The object header is opened first and closed last, after all fields are
 * written, so its size covers every field.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creator.ParcelCreator;

public final class TripleStringParcel extends safeparcel.SafeParcelableBase {
  public static final Parcelable.Creator<TripleStringParcel> CREATOR = new ParcelCreator(1);
  public final String first;
  public final String second;
  public final String third;

  public TripleStringParcel(String first, String second, String third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int size = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeString(dest, 1, first, false);
    SafeParcelWriter.writeString(dest, 2, second, false);
    SafeParcelWriter.writeString(dest, 3, third, false);
    SafeParcelWriter.finishObjectHeader(dest, size);
  }
}
