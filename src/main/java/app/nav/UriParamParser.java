/*
 * Reads one query parameter from a URL string and parses its text as JSON, either with Gson into a
 * given class or with fastjson into a string-keyed map. A null URL or a parse failure yields null,
 * and parse failures are printed rather than thrown.
 */
package app.nav;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.util.Map;

public class UriParamParser {

  @Nullable
  public static <T> T fromJsonString(Class classType, @Nullable String jsonString) {
    T deserialized = null;
    try {
      // T is inferred at the call site and the cast is unchecked, so a mismatch with classType
      // only fails where the caller uses the result.
      deserialized = (T) new Gson().fromJson(jsonString, classType);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return deserialized;
  }

  public static <T> T getQueryValueAs(String url, String param, Class type) {
    if (url == null) return null;
    Uri uri = Uri.parse(url);
    // getQueryParameter percent-decodes the value, so ?u=%7B%22id%22%3A1%7D arrives as {"id":1}.
    // It throws for a non-hierarchical URI, and this call sits outside any catch.
    return fromJsonString(type, uri.getQueryParameter(param));
  }

  public static Map<String, Object> getQueryJsonObject(String url, String param) {
    if (url == null) return null;
    Uri uri = Uri.parse(url);
    String value = uri.getQueryParameter(param);

    JSONObject result = null;
    try {
      result = JSON.parseObject(value);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }
}
