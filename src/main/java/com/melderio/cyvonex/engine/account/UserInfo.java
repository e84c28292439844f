/*
 * Declares the account fields for preference generation, each as an empty-string constant.
 */
package com.melderio.cyvonex.engine.account;

import me.zeyuan.lib.autopreferences.annotations.Preferences;

@Preferences
public interface UserInfo {
    String token = "";
    String userId = "";
    String userName = "";
    String avatar = "";
    String phone = "";
    String userType = "";
}
