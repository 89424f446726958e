/*
 * A concrete f2_2 with no members of its own; all behaviour comes from f2_2.
 */
package app.ads.internal;

import com.google.android.gms.internal.ads.f2_2;

public final class ResultCallback<T>
    extends f2_2<T>
{
}
