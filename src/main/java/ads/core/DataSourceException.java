/*
 * IOException subtype that wraps another IOException, or carries a message with an optional cause.
 */
package ads.core;

import java.io.IOException;

public class DataSourceException extends IOException {
    public DataSourceException(IOException iOException) {
        super(iOException);
    }

    public DataSourceException(String str) {
        super(str);
    }

    public DataSourceException(String str, Throwable th) {
        super(str, th);
    }
}
