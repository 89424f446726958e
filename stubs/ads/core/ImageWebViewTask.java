// Stand-in, not the vendor's code.
package ads.core;

public class ImageWebViewTask {
    public Object result;
    public void complete(Object value) {
    }
    public void fail(Throwable error) {
    }
}
