/*
 * A string request built on r0_2 that supplies its own body and headers, decodes the response
 * bytes using the charset the response declares, and delivers the text to a listener and then a
 * callback.
 */
package app.ads.internal;

import com.google.android.gms.internal.ads.f2_2;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

import ads.core.fh;
import ads.core.l5_2;
import ads.core.r0_2;
import ads.core.s50;
import ads.core.tr1;
import ads.core.u3_2;
import ads.core.vy1;

public final class CharsetStringRequest extends r0_2 {

  /**
   * body and headers may be null; zzm then returns an empty map and zzn returns null.
   */
  public CharsetStringRequest(int method, String url, ResultCallback callback,
      u3_2 errorListener,
      byte[] body, Map headers,
      s50 listener)
  {
    super(method, url, errorListener);
    this.body = body;
    this.headers = headers;
    this.listener = listener;
    this.callback = callback;
  }

  /**
   * Decodes the response body with the charset named in the Content-Type header, ISO-8859-1 if none.
   */
  @Override
  public final l5_2<String> c(vy1 response) {
    String parsedStr;
    try {
      byte[] data = response.b;
      Map<String,String> headers = response.c;
      String charset = "ISO-8859-1";
      if(headers != null){
        String contentType = headers.get("Content-Type");
        if(contentType != null){
          // Parameters after the first ';' are trimmed and must split into exactly a name and a
          // value, with the name exactly "charset". For "text/html; charset=UTF-8" the second part
          // gives UTF-8; without such a parameter, ISO-8859-1 stays.
          String[] split = contentType.split(";", 0);
          for (int i = 1; i < split.length; i++) {
            String[] arr = split[i].trim().split("=", 0);
            if(arr.length==2 && arr[0].equals("charset")){
              charset = arr[1];
              break;
            }
          }
        }
      }
      parsedStr = new String(data, charset);
    } catch (UnsupportedEncodingException e) {
      // An unknown charset name falls back to the platform default charset.
      parsedStr = new String(response.b);
    }
    tr1 parsed = fh.a(response);
    return new l5_2<>(parsedStr, parsed);
  }

  @Override
  public final void d(Object result){
    String response = (String) result;
    // The listener is called first, then the callback, which is read under lock.
    listener.c(response);
    f2_2<String> callback;
    synchronized(lock){
      callback = this.callback;
    }
    callback.a(response);
  }

  @Override
  public final Map<String, String> zzm(){
    return headers == null ? Collections.emptyMap() : headers;
  }

  @Override
  public final byte[] zzn(){
    return body == null ? null : body;
  }

  public final Object lock = new Object();

  public final byte[] body;
  public final Map<String,String> headers;
  public final s50 listener;
  public final ResultCallback<String> callback;

}
