package cn.com.cyvonex.engine.suits.vklogincore.internal;

/**
 * What the account server returns on sign-in or sign-up.
 */
public class LoginResult {
    public String token;
    public String userId;
}
