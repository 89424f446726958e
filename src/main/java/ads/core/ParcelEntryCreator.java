/*
 * Lets Android rebuild ParcelEntry objects from a Parcel and allocate typed arrays of them, as
 * Parcelable.Creator requires.
 */
package ads.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelEntryCreator
  implements Parcelable.Creator<ParcelEntry>
{
  public final ParcelEntry createFromParcel(Parcel parcel)
  {
    return new ParcelEntry(parcel);
  }
  
  public final ParcelEntry[] newArray(int size)
  {
    return new ParcelEntry[size];
  }
}
