// Stand-in, not the vendor's code.
package ads.core;

public class ParcelEntry {
    public ParcelEntry(android.os.Parcel parcel) {
    }
}
