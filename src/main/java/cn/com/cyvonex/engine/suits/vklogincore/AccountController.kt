package cn.com.cyvonex.engine.suits.vklogincore

/**登陆控制类*/
object AccountController {

    /**
     * Logout only clears the stored account info.
     */
    fun logout(){
        AccountManager.clearAccountInfo()
    }

    /**账号登陆*/
    fun login(login : ()->Unit){
        login()
    }
}
