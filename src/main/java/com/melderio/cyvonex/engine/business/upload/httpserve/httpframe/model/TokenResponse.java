/*
 * Plain data holder for a token result: an access token plus a string-to-string map of keys. @Keep
 * stops code shrinking from removing or renaming its fields and accessors, so a reflective mapper
 * can still find them.
 */
package com.melderio.cyvonex.engine.business.upload.httpserve.httpframe.model;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class TokenResponse {

    private String        accessToken;
    private Map<String, String> keys;


    public String getAccessToken() {
        return accessToken;
    }
    public Map<String, String> getKeys() {
        return keys;
    }
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
    public void setKeys(Map<String, String> keys) {
        this.keys = keys;
    }
}
