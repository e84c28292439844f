/*
 * Runs a course map screen with level tabs along the top, a grade list on the left and a
 * three-column paged course grid, all driven by CourseListPresenter callbacks. The flow starts in
 * initData, which asks for the course purpose. onGetCoursePurpose builds the tabs and selects one.
 * selectTab rebuilds the grade list, buildGradeList picks a grade and calls refreshCourses, and
 * onGetCourseByLevel fills or appends the grid. levelCode, gradeCode, page, hasMore and
 * loadingFlag are shared between these steps, and no course request is sent until both codes are
 * set. Empty and error states are shown as fragments, and guide texts are spoken one after another
 * in uiScope.
 */
package com.cyvonex.aistudy.course

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.NormalTtsHelper
import app.nav.RouterFacade
import network.NetworkUtil
import app.outcome.Outcome
import app.ui.ToastUtils
import app.util2.AppContext
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.view.BaseActivity
import com.melderio.cyvonex.engine.business.doubaosdk.tts.TTSStopListener
import com.melderio.cyvonex.engine.business.dialog.CommonFullscreenDialog
import com.melderio.cyvonex.engine.business.utils.DensityUtils
import com.melderio.cyvonex.engine.business.utils.DinoUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cyvonex.aistudy.course.adapter.CourseGridAdapter
import com.cyvonex.aistudy.course.adapter.GradeListAdapter
import com.cyvonex.aistudy.course.bean.CourseByLevelBean
import com.cyvonex.aistudy.course.bean.CourseItem
import com.cyvonex.aistudy.course.bean.CourseItemBean
import com.cyvonex.aistudy.course.bean.GradeItemBean
import com.cyvonex.aistudy.course.data.dto.PurchaseInfo
import com.cyvonex.aistudy.course.data.dto.PurchaseType
import com.cyvonex.aistudy.course.presenter.CourseListPresenter
import com.cyvonex.aistudy.course.ui.CourseListEmptyFragment
import com.cyvonex.aistudy.course.ui.CourseListErrorFragment
import com.cyvonex.aistudy.course.ui.ICourseListView
import com.cyvonex.aistudy.course.widget.LoadMoreRecyclerView
import com.cyvonex.aistudy.home.R
import com.cyvonex.aistudy.home.bean.CoursePurposeBean
import com.cyvonex.aistudy.home.bean.PurposeData
import kotlin.coroutines.resume
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under this path, so callers open the screen by route.
 */
@Route(path = "/course/map")
class CourseListActivity : BaseActivity(), ICourseListView {

    private var tabContainer: LinearLayout? = null
    private var tabBarBg: ImageView? = null
    private var gradeRecyclerView: RecyclerView? = null
    private var courseRecyclerView: LoadMoreRecyclerView? = null
    private var gradeAdapter: GradeListAdapter? = null
    private var courseAdapter: CourseGridAdapter? = null
    private var presenter: CourseListPresenter? = null
    private var coursePurpose: CoursePurposeBean? = null
    private var purchaseInfo: PurchaseInfo? = null
    /**
     * Code of the selected top tab, set only in selectTab; it also keys gradeSelections.
     */
    private var levelCode: String? = null
    /**
     * Code of the selected grade, sent as the request key; refreshCourses and loadNextPage do
     * nothing while this or levelCode is null.
     */
    private var gradeCode: String? = null
    /**
     * Index into tabViews; selectTab reads it before overwriting, to clear the old tab's styling.
     */
    private var selectedTab = 0
    /**
     * Progress filter flag sent with every course request and passed to the empty fragment.
     */
    private var doingChecked = false
    private var vipPaid = false
    /**
     * True while a course request is in flight; the load-more listener skips loading while it is
     * set.
     */
    private var loadingFlag = false
    private val tabViews = mutableListOf<View>()
    private val dinoUtils = DinoUtils()
    // Remembers the selected grade position per level code
    private val gradeSelections = mutableMapOf<String, Int>()
    /**
     * One-based page number; refreshCourses resets it to 1 and loadNextPage increments it before
     * each request.
     */
    private var page = 1
    private var hasMore = true
    /**
     * Main-thread scope for the guide speech loop and the delayed toast; onDestroy cancels it.
     */
    private val uiScope = MainScope()

    @SensorsDataInstrumented
    fun onBackClicked(v: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Stores the chosen index under the current level, so buildGradeList restores it when this tab
     * is selected again. It then reloads from page 1 and clears the grid while loading.
     */
    private fun onGradeSelected(i: Int, grade: GradeItemBean?) {
        gradeCode = grade!!.levelCode
        gradeAdapter!!.setSelectedPosition(i)
        levelCode?.let {
            gradeSelections[it] = i
        }
        courseRecyclerView?.scrollToPosition(0)
        refreshCourses()
        showLoading(true)
        courseAdapter?.setItems(emptyList())
    }

    /**
     * A click does nothing unless the login check passes. Locked courses open a purchase dialog
     * instead of navigating.
     */
    private fun onCourseItemClicked(pos: Int, course: CourseItem?) {
        if (!AccountManager.getInstance().checkLogin()) return
        
        if (course != null && course.isLock) {
            // purchaseInfo comes from the latest course response, so a locked click before any
            // response is ignored.
            val info = purchaseInfo ?: return
            // EXPERT purchases get the image dialog, and every other type gets the Lottie VIP
            // dialog; both link to the same jumpUrl.
            if (info.type == PurchaseType.EXPERT) {
                CommonFullscreenDialog.Builder(this)
                    .setBackgroundRes(com.melderio.cyvonex.engine.business.R.drawable.ai_shape_semi_transparent)
                    .setShowType(CommonFullscreenDialog.ShowType.IMAGE)
                    .setImageRes(com.cyvonex.aistudy.course.R.drawable.crs_lesson_dialog_expert)
                    .setActionUrl(info.jumpUrl)
                    .setMargin(DensityUtils.dp(0), DensityUtils.dp(44))
                    .build()
                    .show()
            } else {
                CommonFullscreenDialog.Builder(this)
                    .setBackgroundRes(com.melderio.cyvonex.engine.business.R.drawable.ai_dialog_rainbow_bg)
                    .setShowType(CommonFullscreenDialog.ShowType.LOTTIE)
                    .setLottieFile("vip_dialog.json")
                    .setActionUrl(info.jumpUrl)
                    .setMargin(DensityUtils.dp(180), DensityUtils.dp(60))
                    .build()
                    .show()
            }
            // Stops a locked course from falling through to navigation.
            return
        }
        
        RouterFacade.navigate(course?.jumpUrl)
    }

    @SensorsDataInstrumented
    fun onProgressFilterClicked(v: View) {
        // Toggling the filter changes the request, so the list restarts from page 1.
        doingChecked = !doingChecked
        findViewById<ImageView>(R.id.iv_doing_checker).setImageResource(
            if (doingChecked) R.drawable.ic_check_selected else R.drawable.ic_check_unselected
        )
        courseRecyclerView?.scrollToPosition(0)
        refreshCourses()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    fun onVipEntranceClicked(data: CoursePurposeBean, v: View) {
        RouterFacade.navigate(data.vipStatus?.jumpUrl)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    fun onTabClicked(index: Int, v: View) {
        selectTab(index)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getLayoutContentId(): Int {
        return R.layout.activity_course_list
    }

    /**
     * Binds the views and adapters. The grade list is vertical and the course grid has three
     * columns.
     */
    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener { v -> onBackClicked(v) }
        tabContainer = findViewById(R.id.ll_right_tabs)
        tabBarBg = findViewById(R.id.iv_tab_bar_bg)
        gradeRecyclerView = findViewById(R.id.rv_grade_list)
        gradeRecyclerView!!.layoutManager = LinearLayoutManager(this)
        gradeAdapter = GradeListAdapter()
        gradeAdapter!!.setOnItemClickListener { pos, item -> onGradeSelected(pos, item) }
        gradeRecyclerView!!.adapter = gradeAdapter

        courseRecyclerView = findViewById(R.id.rv_course_grid)
        courseRecyclerView?.layoutManager = GridLayoutManager(this, 3)
        courseAdapter = CourseGridAdapter()
        courseAdapter!!.setOnItemClickListener { pos, item -> onCourseItemClicked(pos, item) }
        courseRecyclerView?.adapter = courseAdapter
        courseRecyclerView?.setOnLoadMoreListener(object : LoadMoreRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                // Loads the next page only when no request is pending and the last response
                // allowed more, so fast scrolling cannot send duplicate requests.
                if (!loadingFlag && hasMore) loadNextPage()
            }
        })

        findViewById<View>(R.id.ll_progress_filter).setOnClickListener { v -> onProgressFilterClicked(v) }

        val dinoLottie = findViewById<LottieAnimationView>(R.id.dino_lottie)
        // Starts the mascot idle animation, then binds the Lottie view to it.
        dinoUtils.playIdle()
        dinoUtils.bindView(dinoLottie)
    }

    override fun enableEventBus(): Boolean {
        return true
    }

    /**
     * Creates and attaches the presenter before super.onCreate, because initData dereferences it
     * with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    /**
     * Starts the whole load chain; every later request follows from the purpose response.
     */
    override fun initData() {
        presenter!!.requestCoursePurpose()
    }

    /**
     * Detaches the view from the presenter and cancels uiScope, which ends the guide speech loop
     * and any pending "no more" toast.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
        uiScope.cancel()
    }

    /**
     * EventBus delivers this on the main thread, so the VIP entrance can be hidden directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(event: Outcome.Success) {
        val vipEntrance = findViewById<View>(R.id.iv_vip_entrance)
        if (vipEntrance != null) {
            vipEntrance.visibility = View.GONE
        }
        vipPaid = true
    }

    private fun initPresenter() {
        presenter = CourseListPresenter(this)
        presenter!!.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 on every resume. Before the purpose response arrives, this returns
        // early because the codes are still null.
        refreshCourses()
    }

    override fun onStop() {
        super.onStop()
        // Stops any speech when the screen is no longer visible.
        NormalTtsHelper.getInstance().stopPlay(this)
    }

    fun refreshCourses() {
        if (gradeCode == null || levelCode == null) return
        // Resets paging so the response is treated as a first page and replaces the grid.
        page = 1
        hasMore = true
        loadingFlag = true
        courseRecyclerView?.setLoading(true)
        courseRecyclerView?.scrollToPosition(0)
        // Removes an empty or error fragment before the request, so the grid is visible again.
        showListContainer()
        presenter!!.requestCourseByLevel(CourseByLevelBean(gradeCode!!, doingChecked, page))
    }

    private fun loadNextPage() {
        if (gradeCode == null || levelCode == null || !hasMore) return
        loadingFlag = true
        courseRecyclerView?.setLoading(true)
        // Increments before the request, so onGetCourseByLevel sees page > 1 and appends; for
        // example, page 2 becomes 3 and page 3 is requested.
        page++
        presenter!!.requestCourseByLevel(CourseByLevelBean(gradeCode!!, doingChecked, page))
    }

    /**
     * Fades in a state fragment. If a fragment with this tag is already registered, it returns
     * without adding a second copy.
     */
    private fun showFragment(fragment: Fragment, tag: String, containerId: Int = R.id.fl_list_container) {
        if (isFinishing || isDestroyed) return
        showListContainer()
        if (supportFragmentManager.findFragmentByTag(tag) != null) return
        try {
            val ft = supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(
                android.R.anim.fade_in, android.R.anim.fade_out,
                android.R.anim.fade_in, android.R.anim.fade_out
            )
            ft.replace(containerId, fragment, tag)
            // Allows the commit after state is saved, since callbacks can arrive while the
            // activity is stopped.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showEmptyState() {
        courseRecyclerView?.onLoadComplete(false)
        val fragment = CourseListEmptyFragment()
        val args = Bundle()
        // Tells the empty fragment whether the progress filter caused the empty result.
        args.putBoolean("isChooseDoing", doingChecked)
        fragment.arguments = args
        showFragment(fragment, "empty_fragment")
        // Hides the grid so only the empty fragment shows in the list container.
        courseRecyclerView?.visibility = View.GONE
    }

    // Shows the course grid again and drops a previously shown error or empty fragment
    private fun showListContainer() {
        if (isFinishing || isDestroyed) return
        try {
            var hadFragment = false
            courseRecyclerView?.visibility = View.VISIBLE
            // Only fragments inside fl_list_container are found here. The error fragment lives in
            // courselist_root, so it is removed by tag below.
            val current = supportFragmentManager.findFragmentById(R.id.fl_list_container)
            if (current != null) {
                if (current is CourseListErrorFragment || current is CourseListEmptyFragment) {
                    hadFragment = true
                }
            }
            if (hadFragment) {
                supportFragmentManager.beginTransaction()
                    .remove(current!!)
                    .commitAllowingStateLoss()
            }
            supportFragmentManager.findFragmentByTag("error_fragment")?.let {
                // commitNow removes the error fragment synchronously, so a following showFragment
                // call for the same tag no longer finds it.
                supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGetCoursePurpose(response: CoursePurposeBean?) {
        // A missing or empty purpose list means there are no tabs to build, so the empty state is
        // shown instead.
        if (response == null || response.purposeData.isEmpty()) {
            showEmptyState()
            return
        }
        coursePurpose = response
        val vipEntrance = findViewById<View>(R.id.iv_vip_entrance)
        if (vipEntrance != null) {
            // The VIP entrance is hidden only when vipStatus exists and reports VIP.
            vipEntrance.visibility = if (response.vipStatus != null && response.vipStatus!!.isVip) View.GONE else View.VISIBLE
            vipEntrance.setOnClickListener { v -> onVipEntranceClicked(response, v) }
        }
        var defaultTab = 0
        // Picks the last tab whose code equals the response's levelCode. For example, levelCode
        // "B" with tabs A, B, C gives tab 1; with no match it stays at 0.
        if (coursePurpose?.levelCode != null && coursePurpose?.levelCode?.isNotEmpty() == true && coursePurpose?.purposeData != null) {
            for (i in coursePurpose!!.purposeData.indices) {
                if (coursePurpose?.levelCode == coursePurpose!!.purposeData[i].levelCode) {
                    defaultTab = i
                }
            }
        }
        buildTabs(response.purposeData)
        // Selecting the tab rebuilds the grade list, which in turn issues the first course
        // request.
        if (response.purposeData.isNotEmpty()) selectTab(defaultTab)
        val tips =
            findViewById<TextView>(R.id.tv_courselist_tips)
        // Shows and speaks each guide text in turn, waiting for the speech to end before the next
        uiScope.launch {
            for (s in response.guideTextList) {
                tips.visibility = View.VISIBLE
                tips.text = s
                suspendCancellableCoroutine<Unit> { cont ->
                    dinoUtils.playTtsWithListener(s, object : TTSStopListener {
                        override fun onStop() {
                            if (response.guideTextList.indexOf(s) == response.guideTextList.lastIndex) {
                                tips.visibility = View.GONE
                            }
                            cont.resume(Unit)
                        }
                    })
                }
            }
        }
    }

    override fun onGetCoursePurposeError(msg: String?, isLoginError: Boolean) {
        // A purpose failure is shown exactly like a course failure.
        onGetCourseByLevelError(msg, isLoginError)
    }

    override fun onGetCourseByLevel(response: CourseItemBean?) {
        // Clears the in-flight flag first, so load-more works again whatever the response holds.
        loadingFlag = false
        purchaseInfo = response?.purchaseInfo
        if (response != null) {
            // The current page field, not anything in the response, decides whether the result
            // replaces or appends.
            if (page == 1) {
                if (response.courseList.isNotEmpty()) {
                    courseAdapter?.setItems(response.courseList)
                    hasMore = response.moreEnable
                    courseRecyclerView?.onLoadComplete(hasMore)
                    showListContainer()
                } else {
                    // An empty first page ends paging and shows the empty state.
                    hasMore = false
                    courseRecyclerView?.onLoadComplete(false)
                    showEmptyState()
                }
            } else {
                if (response.courseList.isNotEmpty()) {
                    courseAdapter?.appendItems(response.courseList)
                    hasMore = response.moreEnable
                    courseRecyclerView?.onLoadComplete(hasMore)
                }
                // When a later page reports no more, paging stops. A toast appears after 600 ms,
                // and it is dropped if uiScope is cancelled first.
                if (!response.moreEnable) {
                    hasMore = false
                    courseRecyclerView?.onLoadComplete(false)
                    uiScope.launch {
                        delay(600)
                        ToastUtils.show(applicationContext, "没有更多课程了")
                    }
                }
            }
        } else {
            // A null response stops the load-more footer without changing the list.
            courseRecyclerView?.onLoadComplete(false)
        }
    }

    override fun onGetCourseByLevelError(msg: String?, isLoginError: Boolean) {
        loadingFlag = false
        courseRecyclerView?.onLoadComplete(false)
        // The error fragment goes into courselist_root, not the list container, so it covers the
        // whole screen.
        showFragment(CourseListErrorFragment(), "error_fragment", R.id.courselist_root)
        // The network toast appears only when the device is offline; other errors show the
        // fragment alone.
        if (!NetworkUtil.isNetworkAvailable(AppContext.getContext())) {
            ToastUtils.show(AppContext.getContext(), "网络异常")
        }
    }

    override fun showLoading(show: Boolean) {
        findViewById<View>(R.id.loading_view).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Removes the old tabs, then inflates one tab per purpose entry with the same index, so
     * tabViews lines up with purposeData for selectTab.
     */
    private fun buildTabs(purposeList: List<PurposeData>) {
        tabContainer?.removeAllViews()
        tabViews.clear()
        for (i in purposeList.indices) {
            val item = purposeList[i]
            val tabView = LayoutInflater.from(this).inflate(R.layout.item_course_tab, null)
            val tv = tabView.findViewById<TextView>(R.id.tv_tab_text)
            tv.text = item.levelText
            val icon = tabView.findViewById<ImageView>(R.id.iv_tab)
            if (item.levelLogo != null && item.levelLogo!!.isNotEmpty()) {
                icon.visibility = View.VISIBLE
                Glide.with(this).load(item.levelLogo).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(icon)
            } else {
                icon.visibility = View.GONE
            }
            // Each listener keeps its own index, so every tab selects its own position.
            val idx = i
            tabView.setOnClickListener { v -> onTabClicked(idx, v) }
            tabViews.add(tabView)
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                resources.getDimensionPixelSize(com.melderio.cyvonex.engine.commonui.R.dimen.config_dp45)
            )
            tabContainer?.addView(tabView, lp)
        }
        // Trailing spacer, hidden when the last tab is selected
        val lastSpace = LinearLayout.LayoutParams(
            resources.getDimensionPixelSize(com.melderio.cyvonex.engine.commonui.R.dimen.config_dp20),
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val lastSpace2 = Space(this)
        // The tag lets selectTab find the spacer without keeping a field for it.
        lastSpace2.tag = "last_space"
        tabContainer?.addView(lastSpace2, lastSpace)
    }

    private fun selectTab(index: Int) {
        // Out-of-range indices are ignored. Because tabViews has one entry per purposeData item,
        // the index lookups below stay in range.
        if (coursePurpose == null || index < 0 || index >= coursePurpose!!.purposeData.size) return
        // Clears the previous tab's background and padding using the old index before selectedTab
        // changes.
        tabViews[selectedTab].background = null
        tabViews[selectedTab].setPadding(0, 0, 0, 0)
        selectedTab = index
        levelCode = coursePurpose?.purposeData?.get(index)?.levelCode
        for (i in tabViews.indices) {
            tabViews[i].isSelected = i == selectedTab
            if (i == selectedTab) {
                val tv = tabViews[i].findViewById<TextView>(R.id.tv_tab_text)
                if (tv != null) {
                    // The selected tab uses 18sp bold text and the others 16sp normal.
                    tv.textSize = 18f
                    tv.setTypeface(null, Typeface.BOLD)
                }
            } else {
                val tv = tabViews[i].findViewById<TextView>(R.id.tv_tab_text)
                if (tv != null) {
                    tv.textSize = 16f
                    tv.setTypeface(null, Typeface.NORMAL)
                }
            }
        }
        val lastSpace = tabContainer?.findViewWithTag<Space>("last_space")
        // When the last tab is selected, the trailing spacer is hidden and the bar background gets
        // end padding instead.
        if (selectedTab == tabViews.size - 1) {
            if (lastSpace != null) lastSpace.visibility = View.GONE
            tabBarBg?.setPaddingRelative(0, 0, this.resources.getDimensionPixelSize(com.melderio.cyvonex.engine.commonui.R.dimen.config_dp10), 0)
        } else {
            if (lastSpace != null) lastSpace.visibility = View.VISIBLE
            tabBarBg?.setPaddingRelative(0, 0, 0, 0)
        }

        val root = findViewById<View>(R.id.ll_main_container)
        // The first tab gets its own container and tab backgrounds; every other tab shares the
        // regular ones.
        if (selectedTab == 0) {
            root.setBackgroundResource(R.drawable.course_list_white_container)
            tabViews[selectedTab].background =
                ContextCompat.getDrawable(this, R.drawable.course_list_text_bg_first)
        } else {
            root.setBackgroundResource(R.drawable.course_list_container)
            tabViews[selectedTab].background = ContextCompat.getDrawable(this, R.drawable.course_list_text_bg)
        }
        // Clears the old level's courses before refreshGradeList triggers a new request.
        courseAdapter?.setItems(emptyList())
        courseRecyclerView?.scrollToPosition(0)
        refreshGradeList()
    }

    private fun refreshGradeList() {
        if (coursePurpose == null) return
        for (item in coursePurpose!!.purposeData) {
            val children = item.childLevels
            // Only the entry with child levels for the current levelCode is used. If none matches,
            // the grade list and gradeCode stay as they were.
            if (item.levelCode == levelCode && children != null) {
                buildGradeList(children, item.defaultChooseCode)
                break
            }
        }
    }

    // Flattens the levels into the grade list; a level with children becomes a header followed by its children
    private fun buildGradeList(children: List<PurposeData>, defaultCode: String) {
        val list = mutableListOf<GradeItemBean>()
        var defaultIdx = 0
        for (item in children) {
            val subs = item.childLevels
            if (subs == null || subs.isEmpty()) {
                if (defaultCode.isNotEmpty() && defaultCode == item.levelCode) {
                    defaultIdx = list.size
                }
                list.add(
                    GradeItemBean(
                        item.levelCode,
                        item.levelText,
                        false,
                        item.levelLogo,
                        false
                    )
                )
                continue
            }
            // The header entry is the one built with true as its last argument, and it comes
            // before its sub-levels.
            list.add(GradeItemBean(item.levelCode, item.levelText, false, item.levelLogo, true))
            for (sub in subs) {
                list.add(
                    GradeItemBean(
                        sub.levelCode,
                        sub.levelText,
                        false,
                        sub.levelLogo,
                        false
                    )
                )
                if (defaultCode.isNotEmpty() && defaultCode == sub.levelCode) {
                    // The sub-level was just added, so its index is size minus one.
                    defaultIdx = list.size - 1
                }
            }
        }
        gradeAdapter?.setItems(list)
        if (list.isNotEmpty()) {
            val sel = levelCode?.let { gradeSelections[it] }
            // A remembered choice for this level overrides the default, but only if it is still
            // within the new list.
            if (sel != null && sel >= 0 && sel < list.size) defaultIdx = sel
            // Sets the grade before refreshCourses, which needs both codes to send a request.
            gradeCode = list[defaultIdx].levelCode
            gradeAdapter?.setSelectedPosition(defaultIdx)
            refreshCourses()
        }
    }
}
