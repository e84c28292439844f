/*
 * One shared default Gson, which ServiceFactory uses for Retrofit's JSON conversion.
 */
package http;

import com.google.gson.Gson;

public class JsonUtils {
    public static final Gson GSON = new Gson();
}
