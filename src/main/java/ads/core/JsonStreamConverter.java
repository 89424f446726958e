/*
 * Turns a JSON object into an in-memory input stream over its serialized text, encoded with the
 * charset JsonCharset supplies.
 */
package ads.core;

import java.io.ByteArrayInputStream;

import org.json.JSONObject;

public final class JsonStreamConverter
  implements JsonConverter
{
  public static final JsonConverter INSTANCE = new JsonStreamConverter();
  
  public final Object convert(JSONObject json)
  {
    String text = json.toString();
    return new ByteArrayInputStream(text.getBytes(JsonCharset.CHARSET));
  }
}
