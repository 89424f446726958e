// Stand-in for the image key reader's callback (not served here).
package s7;

public interface KeyCallback {
    void onKeyFound(String key);

    void onKeyNotFound();
}
