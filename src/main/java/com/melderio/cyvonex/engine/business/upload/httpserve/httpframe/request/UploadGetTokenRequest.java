/*
 * Serializable bean for the token request, holding an app id, the keys that need a token and a
 * request token. Fields start null, are set only through the setters and are never validated.
 */
package com.melderio.cyvonex.engine.business.upload.httpserve.httpframe.request;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 请求 Iscp 平台获取上传到 VOS 的临时token
 */
@Keep
public class UploadGetTokenRequest implements Serializable {

   private String        appId;
   /**
    * The list reference is stored as passed, so later changes to the caller's list show up here
    * too.
    */
   private List<String> keys;
   private String requestToken;


   public String getAppId() {
      return appId;
   }
   public List<String> getKeys() {
      return keys;
   }
   public String getRequestToken() {
      return requestToken;
   }
   public void setAppId(String appId) {
      this.appId = appId;
   }
   public void setKeys(List<String> keys) {
      this.keys = keys;
   }
   public void setRequestToken(String requestToken) {
      this.requestToken = requestToken;
   }

}
