// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class RequestParcel {
    public static final android.os.Parcelable.Creator<RequestParcel> CREATOR = null;
}
