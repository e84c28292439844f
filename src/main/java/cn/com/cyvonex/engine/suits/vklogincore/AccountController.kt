/*
 * Logging out clears all stored account info through AccountManager. Logging in just runs the
 * caller's lambda right away.
 */
package cn.com.cyvonex.engine.suits.vklogincore

import com.melderio.cyvonex.engine.account.AccountManager

/**登陆控制类*/
object AccountController {

    fun logout(){
        AccountManager.getInstance().clearAllAccountInfo()
    }

    /**账号登陆*/
    fun login(login : ()->Unit){
        login()
    }
}
