/*
 * OkHttp authenticator that declines every auth challenge. Returning null from authenticate tells
 * OkHttp not to retry the request. PROXY and ORIGIN are two shared instances.
 */
package app.auth;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class NullAuthenticator implements Authenticator {
    public static final NullAuthenticator PROXY = new NullAuthenticator(0);
    public static final NullAuthenticator ORIGIN = new NullAuthenticator(1);

    public NullAuthenticator(int kind) {
    }

    @Override // okhttp3.Authenticator
    public Request authenticate(Route route, Response response) {
        return null;
    }
}
