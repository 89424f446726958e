// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class ImageWebViewTask {
    public Object result;
    public void complete(Object value) {
    }
    public void fail(Throwable error) {
    }
}
