/*
 * A routed activity that adds the info-editing fragment, resolved through the router by path, to
 * its main container.
 */
package com.cyvonex.aistudy.info

import androidx.fragment.app.Fragment
import app.router.RouterManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.base.view.BaseActivity
import com.cyvonex.aistudy.home.R

@Route(path = "/app/infoInput")
class InformationActivity:BaseActivity() {
    companion object InformationActivityFactory{
        const val FRAGMENT_TAG = "info"
    }
    override fun getLayoutContentId(): Int {
        return R.layout.activity_info
    }

    override fun initView() {
        // The tag check stops a second copy being added when the activity is recreated and the
        // fragment manager has restored the existing fragment.
        if(null == supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)){
            val infoFragment = RouterManager.getInstance().buildFromString("/fragment/editInfo").navigation() as Fragment
            supportFragmentManager.beginTransaction().add(R.id.rlMainContainer, infoFragment, FRAGMENT_TAG).commit()
        }
    }

    override fun initData() {
    }

    /**
     * This override is empty and does not call super, so the back key does nothing here.
     */
    override fun onBackPressed() {
    }

}
