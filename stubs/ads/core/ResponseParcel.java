// Stand-in, not the vendor's code.
package ads.core;

public class ResponseParcel {
    public ResponseParcel(RequestParcel request, String data) {
    }
}
