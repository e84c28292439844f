/*
 * Hosts the course-creation screen. initView fills in a missing from argument as "0", fetches the
 * fragment routed at /fragment/createCourse with topic and from as arguments, and adds it to
 * rlMainContainer under FRAGMENT_TAG. Looking up that tag first means a fragment the manager
 * already holds, such as one restored after recreation, is not added a second time.
 */
package com.cyvonex.aistudy.course

import androidx.fragment.app.Fragment
import app.router.RouterManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.base.view.BaseActivity
import com.cyvonex.aistudy.home.R

@Route(path = "/course/customized")
class CustomCourseActivity : BaseActivity() {

    companion object {
        const val FRAGMENT_TAG = "course"
    }

    @JvmField
    @Autowired(name = "topic")
    var topic: String? = null

    @JvmField
    @Autowired(name = "from")
    var from: String? = null

    override fun getLayoutContentId(): Int {
        return R.layout.activity_custom_course
    }

    override fun initView() {
        // The default is applied before the fragment is built, so the fragment receives "0" rather
        // than null when the caller passed nothing.
        if (from == null) {
            from = "0"
        }
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            val fragment = RouterManager.getInstance().buildFromString("/fragment/createCourse")
                .withString("topic", topic)
                .withString("from", from)
                .navigation() as Fragment
            val ft = supportFragmentManager.beginTransaction()
            ft.add(R.id.rlMainContainer, fragment, FRAGMENT_TAG)
                .commit()
        }
    }

    override fun initData() {}
}
