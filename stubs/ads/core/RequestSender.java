// Stand-in, not the vendor's code.
package ads.core;

public interface RequestSender {
    String buildUrl(RequestInfo info);
    void dispatch(RequestInfo info);
}
