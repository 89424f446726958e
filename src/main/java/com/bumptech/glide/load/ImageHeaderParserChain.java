/*
 * Asks a list of image header parsers, in order, for an image's orientation or type, and returns
 * the first known answer. A stream that cannot mark is first wrapped in a buffered stream backed
 * by the array pool. The stream is marked once and reset after each parser, so every parser starts
 * at the same byte as long as it reads no more than the mark limit.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserChain {

    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        // Resetting between parsers needs mark support, so a stream lacking it gets a buffered
        // wrapper.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Allow up to 5 MB to be read before each reset
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            int orientation;
            try {
                orientation = imageHeaderParser.getOrientation(inputStream, arrayPool);
            } finally {
                // Runs even when a parser throws, so the stream is rewound before the exception
                // propagates.
                inputStream.reset();
            }
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }
        // Also reached when the list is empty or every parser answers unknown.
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Same pass as getOrientation(), but it returns the first known image type, or UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Same wrapping as in getOrientation, for the same reason.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Allow up to 5 MB to be read before each reset
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        // Also reached when the list is empty or no parser recognises the type.
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
