/*
 * Shows the lesson list of one course, chosen by courseSn, as a horizontal list with a header of
 * title, background image, level badge and tags, and routes a tapped lesson to where the view
 * model says it should go. initData collects three view-model streams: uiState redraws the header,
 * list or empty/error view; lessonUpdates swaps single lessons into the adapter; routeState turns
 * a tap's result into navigation, a toast or a purchase dialog. On each resume the activity
 * reloads the list, may play a pending finish notice through the dino helper, and then may scroll
 * to the last finished lesson or show the one-time expert guide. The pendingScroll flag and the
 * expert-guide flag in ObjectStore are the state shared between these paths.
 */
package com.cyvonex.aistudy.course

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.melderio.cyvonex.engine.business.doubaosdk.tts.TTSStopListener
import com.melderio.cyvonex.engine.business.utils.DinoUtils
import com.melderio.cyvonex.engine.business.utils.LearnStatusHolder
import com.melderio.cyvonex.engine.commonui.dialog.bean.CommonDialogData
import com.google.android.flexbox.FlexboxLayout
import com.cyvonex.aistudy.course.adapter.LessonListAdapter
import com.cyvonex.aistudy.course.data.dto.CourseTag
import com.cyvonex.aistudy.course.data.dto.ExpertGuideNode
import com.cyvonex.aistudy.course.data.dto.PurchaseType
import com.cyvonex.aistudy.course.databinding.CrsLayoutLessonTagTxtBinding
import com.cyvonex.aistudy.course.databinding.CrsLessonListActivityBinding
import com.cyvonex.aistudy.course.viewmodules.LessonListViewModel
import com.melderio.cyvonex.engine.business.dialog.CommonFullscreenDialog
import com.melderio.cyvonex.engine.business.utils.DensityUtils
import com.melderio.cyvonex.engine.business.R as BusinessR
import com.melderio.cyvonex.engine.commonui.R as CommonUiR
import com.melderio.cyvonex.engine.language.R as LanguageR
import course.item.ListItem
import app.dialog.CommonDialog
import app.media.NormalTtsHelper
import app.nav.RouterFacade
import app.util2.Logger
import app.util2.ObjectStore
import app.ui.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.router.RouterManager

@AndroidEntryPoint
@Route(path = "/course/lessonlist")
class LessonListActivity : Hilt_LessonListActivity() {

    companion object {
        const val TAG = "LessonListActivity"
        /**
         * ObjectStore key that makes the expert guide bubble appear at most once:
         * updateExpertGuide writes true the first time it shows the bubble, and every later call
         * reads it and keeps the bubble hidden.
         */
        const val SP_KEY_EXPERT_GUIDE_SHOWN = "expert_guide_shown"
    }

    /**
     * Filled by the router from the "courseSn" extra; initData requires it to be non-empty before
     * anything loads.
     */
    @Autowired(name = "courseSn")
    @JvmField
    var courseSn: String? = null

    /**
     * Holds the relearn dialog while it is alive and is reset to null by its dismiss listener, so
     * repeated taps on a hidden lesson do not build a second dialog on top of the first.
     */
    var dialog: Dialog? = null

    /**
     * When true, back navigation returns to the custom record page instead of only closing this
     * screen.
     */
    @Autowired(name = "fromCustomPage")
    @JvmField
    var fromCustomPage: Boolean = false

    lateinit var binding: CrsLessonListActivityBinding
    lateinit var layoutManager: LinearLayoutManager
    lateinit var smoothScroller: LinearSmoothScroller

    val dinoUtils = DinoUtils()
    val viewModel by viewModels<LessonListViewModel>()

    /**
     * Click callback for each lesson: a hidden lesson first asks for confirmation through the
     * relearn dialog, any other lesson asks the view model for its route right away, and the
     * answer arrives later on routeState.
     */
    val adapter: LessonListAdapter = LessonListAdapter { lessonId, isHidden ->
        if (isHidden) {
            showRelearnDialog(lessonId)
        } else {
            viewModel.requestLessonRoute(lessonId)
        }
    }
    /**
     * True means the next list submission should scroll to the last finished lesson; it starts
     * true for the first load, is set again when a finish notice arrives, and is cleared only once
     * a scroll has actually been started.
     */
    var pendingScroll = true

    private fun hideLoading() {
        binding.loadingView.isVisible = false
    }

    private fun showLoading() {
        binding.loadingView.isVisible = true
    }

    /**
     * Rebuilds the tag row from scratch on every Success state, since it first removes all old
     * views; each tag gets the same 24dp-dimension height, and a null list leaves the row empty.
     */
    fun renderTags(tagList: List<CourseTag>?) {
        binding.tagContainer.removeAllViews()
        tagList?.forEach { courseTag ->
            val h = binding.root.context.resources.getDimensionPixelSize(CommonUiR.dimen.config_dp24)
            val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, h)
            // A "STAR" tag shows starCount star icons; any other tag type shows its name as text,
            // with a null name shown as empty text.
            val view = if (courseTag.tagType == "STAR") {
                createStarView(binding.tagContainer, courseTag.starCount)
            } else {
                createTagView(binding.tagContainer, courseTag.tagName.orEmpty())
            }
            // createStarView returns null for a non-positive star count, so such a tag takes no
            // space in the row.
            if (view != null) {
                binding.tagContainer.addView(view, layoutParams)
            }
        }
    }

    /**
     * Builds one pill holding count star images side by side, for example count 3 gives three
     * stars in one horizontally laid out LinearLayoutCompat with 12dp-dimension padding on both
     * sides.
     */
    fun createStarView(root: ViewGroup, count: Int): View? {
        if (count <= 0) {
            return null
        }
        val view = LinearLayoutCompat(root.context)
        view.background = ResourcesCompat.getDrawable(resources, R.drawable.crs_lesson_tag_bg, null)
        view.gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelSize(CommonUiR.dimen.config_dp12)
        view.setPadding(padding, 0, padding, 0)
        repeat(count) {
            val star = AppCompatImageView(root.context)
            star.setImageResource(R.drawable.crs_ic_tag_star)
            view.addView(star)
        }
        return view
    }

    /**
     * Inflates the text tag layout against the tag row without attaching it, so the caller can add
     * it with its own FlexboxLayout layout params.
     */
    fun createTagView(root: ViewGroup, text: String): View {
        val binding = CrsLayoutLessonTagTxtBinding.inflate(layoutInflater, root, false)
        binding.tagText.text = text
        return binding.root
    }

    /**
     * Speaks a finished-lesson notice and, once speech stops, may show the expert guide bubble; a
     * null notice does nothing at all.
     */
    fun playFinishTips(finishTips: String?) {
        Logger.log(TAG, "playFinishTips finishTips: $finishTips")
        if (finishTips != null) {
            pendingScroll = true
            val uiState = viewModel.uiState.value
            Logger.log(TAG, "playFinishTips uiState: $uiState")
            // The guide node is read from the current state now, before speech starts, so the
            // bubble later uses the node that was on screen when the notice began.
            val expertGuideNode = if (uiState is LessonListViewModel.UiState.Success) uiState.expertGuideNode else null
            Logger.log(TAG, "playFinishTips expertGuideNode: $expertGuideNode")
            dinoUtils.playTtsWithListener(finishTips, object : TTSStopListener {
                override fun onStop() {
                    // The bubble is only shown if the screen is still resumed when speech ends; if
                    // the user has left, the guide step is skipped for this notice.
                    val isResumed = lifecycle.currentState == Lifecycle.State.RESUMED
                    Logger.log(TAG, "playFinishTips tts onStop, activity isResumed: $isResumed")
                    if (isResumed) {
                        updateExpertGuide(expertGuideNode)
                    }
                }
            })
        }
    }

    /**
     * Wires the dino animation, hands the course id to the view model, and starts the three
     * collectors that drive the whole screen.
     */
    override fun initData() {
        // Throws IllegalArgumentException when the screen was opened without a course id, before
        // any loading starts.
        require(!courseSn.isNullOrEmpty()) { "courseSn is empty" }
        dinoUtils.playIdle()
        dinoUtils.bindLifecycle(lifecycle)
        dinoUtils.bindView(binding.dinoLottie)
        viewModel.setCourseSn(courseSn!!)
        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED, so state changes are applied
            // even while the screen is stopped, and collectLatest drops the handling of an older
            // state when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiState.collectLatest { state ->
                    when (state) {
                        is LessonListViewModel.UiState.Loading -> {
                            showLoading()
                        }

                        is LessonListViewModel.UiState.Empty -> {
                            // Empty state: the empty view fills the whole screen, as no header
                            // data is shown.
                            hideLoading()
                            updateEmptyState(true)
                        }

                        is LessonListViewModel.UiState.Success -> {
                            hideLoading()
                            if (state.lessonList.isEmpty()) {
                                // A loaded course with no lessons keeps the header and places the
                                // empty view below the tag row.
                                updateEmptyState(false)
                            } else {
                                showLessonList()
                            }
                            binding.tvTitle.text = state.courseName
                            Glide.with(binding.backgroundImage)
                                .load(state.courseImg)
                                .placeholder(R.drawable.crs_lesson_list_default_bg)
                                .error(R.drawable.crs_lesson_list_default_bg)
                                .into(binding.backgroundImage)
                            val level = state.levelTag
                            if (level != null && !level.levelName.isNullOrEmpty()) {
                                binding.tvLevel.isVisible = true
                                binding.tvLevel.text = level.levelName
                                // The badge colour comes from the level tag itself; without a
                                // level or with an empty level name the badge is hidden.
                                binding.tvLevel.backgroundTintList = ColorStateList.valueOf(level.toColorInt())
                            } else {
                                binding.tvLevel.isVisible = false
                            }
                            renderTags(state.courseTags)
                            updateExpertEntrance(state.expertGuideNode)
                            // The scroll waits for the submit callback so the new list is already
                            // in the adapter before its index is looked up.
                            adapter.submitList(state.lessonList) {
                                if (pendingScroll) {
                                    // Scrolls only when both a scroll is pending and a last
                                    // finished lesson is known; otherwise pendingScroll stays true
                                    // and the next submission tries again. For example, with
                                    // lessons [A, B, C] and C as the last finished one, position
                                    // is 2 and the smooth scroller brings item 2 to the start
                                    // edge.
                                    if (state.lastDoneLesson != null) {
                                        val position = adapter.currentList.indexOf(state.lastDoneLesson)
                                        Logger.log(TAG, "scrollToLastDoneLesson position: $position")
                                        smoothScroller.targetPosition = position
                                        layoutManager.startSmoothScroll(smoothScroller)
                                        pendingScroll = false
                                    }
                                }
                            }
                        }

                        is LessonListViewModel.UiState.Error -> {
                            hideLoading()
                            // With nothing on screen the full error view with a refresh button is
                            // shown; if a list is already visible it is kept and only a network
                            // toast appears.
                            if (adapter.currentList.isEmpty()) {
                                showNetError()
                            } else {
                                ToastUtils.show(this@LessonListActivity, getString(LanguageR.string.config_net_work_not_avai))
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Each emitted lesson replaces its older copy in the list without waiting for a full
            // reload.
            viewModel.lessonUpdates.collectLatest { item ->
                replaceLesson(item)
            }
        }

        lifecycleScope.launch {
            // Result of a lesson tap; Loading covers the screen while the route is fetched, and
            // every other state removes the loading view.
            viewModel.routeState.collectLatest { state ->
                when (state) {
                    is LessonListViewModel.RouteState.Idle -> { }

                    is LessonListViewModel.RouteState.Loading -> {
                        showLoading()
                    }

                    is LessonListViewModel.RouteState.Error -> {
                        hideLoading()
                        ToastUtils.show(context, getString(LanguageR.string.config_net_work_not_avai))
                    }

                    is LessonListViewModel.RouteState.Success -> {
                        hideLoading()
                        // A "ROUTE" result navigates to jumpUrl; "FAIL", "LOCK" and "LOADING" only
                        // show the server toast; any other process type does nothing beyond hiding
                        // the loading view.
                        when (state.processType) {
                            "ROUTE" -> {
                                RouterFacade.navigate(state.jumpUrl)
                            }

                            "FAIL", "LOCK", "LOADING" -> {
                                ToastUtils.show(context, state.toast)
                            }

                            "NONVIPHINT" -> {
                                // Purchase prompt: with no purchaseInfo nothing is shown; an
                                // EXPERT purchase gets the image dialog, every other type gets the
                                // VIP animation dialog, and both open the purchase jumpUrl.
                                state.purchaseInfo?.let {
                                    if (it.type == PurchaseType.EXPERT) {
                                        CommonFullscreenDialog.Builder(this@LessonListActivity)
                                            .setBackgroundRes(BusinessR.drawable.ai_shape_semi_transparent)
                                            .setShowType(CommonFullscreenDialog.ShowType.IMAGE)
                                            .setImageRes(R.drawable.crs_lesson_dialog_expert)
                                            .setActionUrl(it.jumpUrl)
                                            .setMargin(DensityUtils.dpToPx(0), DensityUtils.dpToPx(44))
                                            .build().show()
                                    } else {
                                        CommonFullscreenDialog.Builder(this@LessonListActivity)
                                            .setBackgroundRes(BusinessR.drawable.ai_dialog_rainbow_bg)
                                            .setShowType(CommonFullscreenDialog.ShowType.LOTTIE)
                                            .setLottieFile("vip_dialog.json")
                                            .setActionUrl(it.jumpUrl)
                                            .setMargin(DensityUtils.dpToPx(180), DensityUtils.dpToPx(60))
                                            .build().show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the list and turns the shared status view into a network error whose only button asks
     * the view model to refresh.
     */
    private fun showNetError() {
        binding.lessonList.isVisible = false
        binding.errorView.showError()
            .setTipsText(LanguageR.string.net_error)
            .setNegativeVisible(false)
            .setPositiveText(LanguageR.string.config_refresh)
            .setPositiveVisible(true)
            .setPositiveListener { viewModel.requestRefresh() }
            .setVisibility(View.VISIBLE)
    }

    /**
     * fullScreen is true for the Empty state and false for a Success state with no lessons.
     */
    fun updateEmptyState(fullScreen: Boolean) {
        // 课程已上完时显示：
        // 1. 切换到 errorView (showEmpty 模式)
        // 2. 隐藏 lessonList
        // 3. 设置提示文案
        // 4. 隐藏负按钮和正按钮
        binding.lessonList.isVisible = false
        val errorView = binding.errorView
        errorView.showEmpty()
            .setTipsText(LanguageR.string.config_no_more_courses)
            .setNegativeVisible(false)
            .setPositiveVisible(false)
            .setVisibility(View.VISIBLE)
        // The status view's constraints are changed in code on a copy of the root layout's current
        // constraints, then applied back, so only its four edges move.
        val idFinish = errorView.id
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootLayout)
        // Full screen pins all four edges to the parent; otherwise the top is attached under the
        // tag row so the title and tags stay visible above the message.
        if (fullScreen) {
            constraintSet.connect(idFinish, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(idFinish, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.connect(idFinish, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(idFinish, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        } else {
            constraintSet.connect(idFinish, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(idFinish, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.connect(idFinish, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.connect(idFinish, ConstraintSet.TOP, binding.tagContainer.id, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(binding.rootLayout)
    }

    /**
     * 更新或隐藏专家导航入口按钮。
     * 根据 isShow 来控制按钮的显示/隐藏，
     * 点击时使用 jumpUrl 跳转。
     */
    fun updateExpertEntrance(expertGuide: ExpertGuideNode?) {
        // A null node hides the entrance button entirely.
        if (expertGuide == null) {
            binding.ivExpertEntrance.isVisible = false
            return
        }
        // The jump URL is kept in the view tag, where the click listener set in initView reads it.
        binding.ivExpertEntrance.tag = expertGuide.jumpUrl
        binding.ivExpertEntrance.isVisible = expertGuide.isShow
    }

    /**
     * Shows the guide bubble at most once across launches, and only when the node asks for it; a
     * null node hides the bubble.
     */
    fun updateExpertGuide(expertGuide: ExpertGuideNode?) {
        if (expertGuide == null) {
            binding.expertGuideContainer.isVisible = false
            return
        }
        val shouldShow = expertGuide.isShow && !ObjectStore.getBoolean(this, SP_KEY_EXPERT_GUIDE_SHOWN, false)
        val toastText = expertGuide.toastText.orEmpty()
        binding.expertGuideText.text = toastText
        binding.expertGuideContainer.isVisible = shouldShow
        // The close button can hide the bubble at any time, before the timed hide runs.
        binding.expertGuideClose.setOnClickListener {
            binding.expertGuideContainer.isVisible = false
        }
        if (shouldShow) {
            ObjectStore.putBoolean(this, SP_KEY_EXPERT_GUIDE_SHOWN, true)
            // Without text the bubble hides three seconds after appearing; with text it is read
            // aloud and the three-second timer starts only when speech ends.
            if (toastText.isEmpty()) {
                scheduleHideExpertGuide()
            } else {
                NormalTtsHelper.getInstance().startPlayGong(toastText, object : TTSStopListener {
                    override fun onStop() {
                        scheduleHideExpertGuide()
                    }
                })
            }
        }
    }

    /**
     * Hides the bubble 3000 ms after the call; the delayed action is posted on the bubble view
     * itself.
     */
    fun scheduleHideExpertGuide() {
        binding.expertGuideContainer.postDelayed({
            binding.expertGuideContainer.isVisible = false
        }, 3000)
    }

    /**
     * Shows the list and hides the shared status view used for both empty and error states.
     */
    fun showLessonList() {
        binding.lessonList.isVisible = true
        binding.errorView.isVisible = false
    }

    /**
     * Asks before reopening a hidden lesson; only the relearn button requests the lesson's route,
     * while cancel requests nothing.
     */
    fun showRelearnDialog(lessonId: Long) {
        if (dialog == null) {
            val commonDialogUtils = CommonDialog()
            val data = CommonDialogData().apply {
                type = CommonDialogData.DialogType.SHOW_IMG
                content = getString(R.string.crs_lesson_relearn_dialog_message)
                left = getString(R.string.crs_lesson_relearn_dialog_relearn)
                right = getString(LanguageR.string.config_VKAlert_Cancel)
                leftClick = View.OnClickListener {
                    commonDialogUtils.dismiss()
                    viewModel.requestLessonRoute(lessonId)
                }
            }
            // The dialog built here is kept in the dialog field until dismissed, which is what
            // stops a second tap from building another one.
            dialog = commonDialogUtils.buildDialog(this, data, true)
            dialog!!.setOnDismissListener { dialog = null }
        }
    }

    /**
     * Replaces one lesson found by lessonId inside the current list; an update for a lesson that
     * is not in the list is dropped without changing anything.
     */
    fun replaceLesson(newLesson: ListItem.LessonItem) {
        //更新UI
        val oldList = adapter.currentList.toMutableList()

        // 查找旧课程位置
        val index = oldList.indexOfFirst { it is ListItem.LessonItem && it.lessonId == newLesson.lessonId }

        if (index != -1) {
            // 替换旧项
            oldList[index] = newLesson
            adapter.submitList(oldList)
            Logger.log(TAG, "Updated lesson ${newLesson.lessonId} at position $index")
        }
    }

    override fun initView() {
        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Lessons scroll sideways, and the custom smooth scroller aligns its target item with the
        // start edge; the same scroller is reused for every jump to the last finished lesson.
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        binding.lessonList.run {
            layoutManager = this@LessonListActivity.layoutManager
            adapter = this@LessonListActivity.adapter
        }
        // Reads the URL placed in the view tag by updateExpertEntrance; if no URL has been stored,
        // the tap does nothing.
        binding.ivExpertEntrance.setOnClickListener { view ->
            val jumpUrl = view.tag as String?
            if (jumpUrl != null) {
                RouterFacade.navigateWithContext(jumpUrl, this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is set before super.onCreate so that anything run during the base class's
        // onCreate can already use it.
        binding = CrsLessonListActivityBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back presses, from the system and from the back button, both end here.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Coming from the custom page, the custom record screen is opened with CLEAR_TOP
                // and SINGLE_TOP so an existing instance in the task is brought to the front
                // instead of a new one being stacked, and then this screen closes.
                if (fromCustomPage) {
                    RouterManager.getInstance().buildFromString("/course/customrecord")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation(this@LessonListActivity)
                    finish()
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * Each return to the screen reloads the lessons, so progress made elsewhere shows up, and
     * handles any notice left from a lesson that was just finished.
     */
    override fun onResume() {
        super.onResume()
        // A pending notice asks for the next loaded list to scroll again to the last finished
        // lesson.
        val lastFinishTips = LearnStatusHolder.takePendingNotice()
        if (lastFinishTips != null) {
            pendingScroll = true
        }
        playFinishTips(lastFinishTips)
        viewModel.requestReload()
    }

    override fun onStop() {
        super.onStop()
        // Stops speech from the shared TTS helper when the screen is no longer visible, including
        // a guide text that is still being read.
        NormalTtsHelper.getInstance().stopPlay(this)
    }

    override fun getLayoutContentId(): Int {
        return 0
    }
}
