// Stand-in, not the vendor's code.
package ads.core;

public class RequestParcel {
    public static final android.os.Parcelable.Creator<RequestParcel> CREATOR = null;
}
