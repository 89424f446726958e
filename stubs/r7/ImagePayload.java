// Stand-in for the image key reader's input (not served here): a name and the image to read.
package r7;

import android.graphics.Bitmap;

public class ImagePayload {
    public final String name;
    public final Bitmap image;

    public ImagePayload(String name, Bitmap image) {
        this.name = name;
        this.image = image;
    }
}
