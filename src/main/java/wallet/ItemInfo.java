package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.d_2;

import creator.ParcelCreator;

public final class ItemInfo extends safeparcel.SafeParcelableBase
{
	public static final Parcelable.Creator<ItemInfo> CREATOR = new ParcelCreator(3);
	public final int width;
	public final String name;
	public final int height;
	public final String value;

	/**
	 * Arguments come as width, height, name, value. The writes put name and value first, then
	 * width and height.
	 */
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
		// flags is reused to hold the start value, since nothing nested needs it.
		flags = d_2.O(20293, parcel);
		d_2.F(parcel, 2, name, false);
		d_2.F(parcel, 3, value, false);
		d_2.N(parcel, 4, 4);
		parcel.writeInt(width);
		d_2.N(parcel, 5, 4);
		parcel.writeInt(height);
		d_2.Q(flags, parcel);
	}
}
