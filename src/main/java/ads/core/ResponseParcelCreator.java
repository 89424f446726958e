/*
 * Rebuilds a ResponseParcel from a Parcel written as a sequence of headed fields ending at the
 * offset given by the parcel header. Field 2 is read as a RequestParcel and field 3 as a string.
 * Any other field is skipped, so extra fields do not stop parsing, and fields that never appear
 * stay null.
 */
package ads.core;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class ResponseParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        RequestParcel request = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the field id sits in the low 16 bits of the field header
            char c = (char) readInt;
            // If a field id appears twice, the later value replaces the earlier one.
            if (c == 2) {
                request = ParcelReader.readParcelable(parcel, readInt, RequestParcel.CREATOR);
            } else if (c != 3) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                str = ParcelReader.readString(parcel, readInt);
            }
        }
        // Checks that reading ended exactly at the end offset taken from the header.
        ParcelReader.checkEnd(parcel, end);
        return new ResponseParcel(request, str);
    }

    @Override
    public final Object[] newArray(int i) {
        // Allocates an array of i nulls for Parcelable array reading.
        return new ResponseParcel[i];
    }
}
