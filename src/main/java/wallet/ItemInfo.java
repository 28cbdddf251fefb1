/*
 * Holds a fixed name, value, width and height and writes them at safe-parcel ids 2 to 5, the two
 * strings first and then the two ints. The constructor takes width and height before the strings.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creator.ParcelCreator;

public final class ItemInfo extends safeparcel.SafeParcelableBase
{
	public static final Parcelable.Creator<ItemInfo> CREATOR = new ParcelCreator(3);
	public final int width;
	public final String name;
	public final int height;
	public final String value;

	public ItemInfo(int width, int height, String name, String value)
	{
		this.name = name;
		this.value = value;
		this.width = width;
		this.height = height;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags)
	{
		// flags is reused to hold the header start position that finishObjectHeader needs.
		flags = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeString(parcel, 2, name, false);
		SafeParcelWriter.writeString(parcel, 3, value, false);
		SafeParcelWriter.writeHeader(parcel, 4, 4);
		parcel.writeInt(width);
		SafeParcelWriter.writeHeader(parcel, 5, 4);
		parcel.writeInt(height);
		SafeParcelWriter.finishObjectHeader(parcel, flags);
	}
}
