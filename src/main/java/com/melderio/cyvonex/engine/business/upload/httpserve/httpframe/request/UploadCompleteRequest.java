/*
 * Serializable bean carrying the access token, an app id and the list of file keys for the
 * completion call. It has no logic, each setter simply replaces its field, and null or empty
 * values pass through unchanged.
 */
package com.melderio.cyvonex.engine.business.upload.httpserve.httpframe.request;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 上传完成回调的请求，包含 AccessToken 和本地文件的 Key
 */
@Keep
public class UploadCompleteRequest implements Serializable {

   private String        accessToken;
   private String appId;
   /**
    * Keys are kept as given, in list order, with duplicates allowed.
    */
   private List<String> keys;


   public String getAccessToken() {
      return accessToken;
   }
   public String getAppId() {
      return appId;
   }
   public List<String> getKeys() {
      return keys;
   }
   public void setAccessToken(String accessToken) {
      this.accessToken = accessToken;
   }
   public void setAppId(String appId) {
      this.appId = appId;
   }
   public void setKeys(List<String> keys) {
      this.keys = keys;
   }
}
