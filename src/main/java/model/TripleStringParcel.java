package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.d_2;

import creator.ParcelCreator;

/**
 * Holds three strings that are set only in the constructor and never changed afterwards.
 */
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
    // The value from this first call goes to the closing call. All writes sit between them,
    // numbered 1 to 3.
    int size = d_2.O(20293, dest);
    d_2.F(dest, 1, first, false);
    d_2.F(dest, 2, second, false);
    d_2.F(dest, 3, third, false);
    d_2.Q(size, dest);
  }
}
