// Stand-in for the image key reader (not served here): it decodes nothing hidden in an image and
// reports onKeyNotFound() to its callback on the main looper.
package r7;

import android.os.Handler;
import android.os.Looper;

import s7.KeyCallback;

public class ImageUploadTask {
    private final KeyCallback callback;

    public ImageUploadTask(KeyCallback callback) {
        this.callback = callback;
    }

    public void execute(ImagePayload... payloads) {
        new Handler(Looper.getMainLooper()).post(callback::onKeyNotFound);
    }
}
