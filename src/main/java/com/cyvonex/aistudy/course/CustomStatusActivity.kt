package com.cyvonex.aistudy.course

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import app.nav.RouterFacade
import app.router.RouterManager
import app.util2.Logger
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity
import com.melderio.cyvonex.engine.business.utils.LottieAnimationCache
import com.melderio.cyvonex.engine.commonui.dialog.DialogHelper
import com.melderio.cyvonex.engine.language.R as LanguageR
import com.cyvonex.aistudy.course.bean.CustomStatusBean
import com.cyvonex.aistudy.course.presenter.CustomCoursePresenter
import com.cyvonex.aistudy.course.ui.ICourseView
import com.cyvonex.aistudy.home.R
import com.cyvonex.aistudy.home.databinding.ActivityCustomLoadingBinding
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import numbers.NumberUtils
import mainthread.MainScheduler
import iothread.IoScheduler
import report.ReportHelper
import app.ui.ToastUtils

@Route(path = "/course/loading")
class CustomStatusActivity : MVPBaseActivity<ICourseView, CustomCoursePresenter>(),
    View.OnClickListener, ICourseView {

    companion object {
        const val TAG = "CustomLoadingActivity"
    }

    @JvmField
    @Autowired(name = "courseSn")
    var courseSn: String? = null

    /**
     * Position in the bean's stepText list, advanced once per tick and wrapped to 0 when it
     * reaches the list size.
     */
    private var stepIndex = 0
    private lateinit var binding: ActivityCustomLoadingBinding
    /**
     * Non-null while the interval runs; startPolling checks it to avoid a second subscription, and
     * stopPolling clears it.
     */
    private var pollSubscription: Disposable? = null
    /**
     * Latest status from the presenter; updateProgress returns early while it is null, so ticks
     * before the first response change nothing.
     */
    private var statusBean: CustomStatusBean? = null
    private val pollRunnable = Runnable { requestStatus() }

    @SuppressLint("WrongConstant")
    private fun openCustomRecord() {
        // CLEAR_TOP with SINGLE_TOP brings an existing record screen in the task to the front
        // instead of stacking a new copy.
        RouterManager.getInstance().buildFromString("/course/customrecord")
            .withFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
            ).navigation(this)
        finish()
    }

    private fun reportDoneAndFinish() {
        ReportHelper.onCourseDone(courseSn.orEmpty())
        finish()
    }

    // Re-queries the generation status unless the activity is already gone
    private fun requestStatus() {
        // A posted run can arrive after the activity is destroyed; the request is then skipped.
        if (isDestroyed) {
            return
        }
        presenter.requestCustomStatus(courseSn)
    }

    private fun onPollTick() {
        updateProgress()
    }

    private fun onPollError(t: Throwable?) {
        logError(t)
    }

    private fun markCourseViewed() {
        // Passes true as the extra argument, unlike the polling request; the presenter decides
        // what that flag means.
        presenter.requestCustomStatus(courseSn, true)
    }

    private fun finishAfterDelay() {
        reportDoneAndFinish()
    }

    private fun onRetryClick(v: View?) {
        markCourseViewed()
    }

    private fun onCreateRetryClick(v: View?) {
        RouterFacade.getRouter().buildFromString("/course/customized").navigation(this)
        finish()
    }

    private fun onReturnClick(v: View?) {
        finish()
    }

    override fun getLayoutContentId(): Int {
        // Returns 0 because the layout comes from getContentView through view binding.
        return 0
    }

    override fun getContentView(): View {
        binding = ActivityCustomLoadingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.loadingBackImage.setOnClickListener(this)
        LottieAnimationCache.playLoop(binding.loadingLottie, "custom_rocket_lottie.json")
    }

    override fun initData() {}

    override fun onClick(v: View?) {
        if (v?.id == R.id.custom_loading_back) {
            openCustomRecord()
        }
    }

    fun updateProgress() {
        val bean = statusBean ?: return
        val stepText = bean.stepText
        if (stepText != null && stepText.isNotEmpty()) {
            // The reset also covers a newer bean whose list is shorter than the current index.
            if (stepIndex >= stepText.size) {
                stepIndex = 0
            }
            binding.loadingText.setText(stepText[stepIndex])
            stepIndex++
        }
        // Advance by 0.5% of the bar per tick, but not past the limit derived from the reported progress
        val max = binding.loadingProgress.max
        val progress = (binding.loadingProgress.progress + 0.005 * max).toInt()
        // Example: with max 10000 and the bar at 3000, a tick proposes 3050; if the reported
        // progress is 10, the limit is computed from 3500, so the bar keeps creeping forward until
        // it reaches that limit.
        var target = NumberUtils.clamp((bean.progress + 25) * 100, max)
        val current = if (progress >= target) target else progress
        target = current
        Logger.debug(TAG, "custom progress:$target")
        binding.loadingProgress.setProgress(current, true)
    }

    override fun onGetStatus(bean: CustomStatusBean?) {
        super.onGetStatus(bean)
        val requireBean = bean ?: return
        binding.successView.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
        statusBean = requireBean
        // Only moves the bar forward, scaling reported progress by 100, so an earlier tick-driven
        // gain is not undone.
        if (binding.loadingProgress.progress <= requireBean.progress * 100) {
            binding.loadingProgress.setProgress(requireBean.progress * 100, true)
        }

        when (requireBean.generateStatus) {
            "TODO", "DOING" -> startPolling()
            "DONE" -> {
                stopPolling()
                Handler(Looper.getMainLooper()).postDelayed({ finishAfterDelay() }, 1000L)
            }

            "FAIL" -> {
                stopPolling()
                showCreateError()
            }
        }
    }

    override fun onGetStatusError(error: String?, msg: String?) {
        super.onGetStatusError(error, msg)
        // A visible successView means an earlier status arrived, so a failed refresh is only
        // toasted and polling resumes; otherwise the full retry view is shown.
        if (binding.successView.visibility == View.VISIBLE) {
            ToastUtils.show(this, error)
            startPolling()
        } else {
            showNetError()
        }
    }

    fun logError(t: Throwable?) {
        if (t != null) {
            Logger.error(TAG, "error " + t.message)
        }
    }

    fun showNetError() {
        binding.successView.visibility = View.INVISIBLE
        binding.errorView.visibility = View.VISIBLE
        // Refresh calls markCourseViewed, which requests status again.
        binding.errorView.showError()
            .setTipsText(LanguageR.string.net_error)
            .setPositiveText(LanguageR.string.config_refresh)
            .setPositiveVisible(true)
            .setPositiveListener { onRetryClick(it) }
    }

    fun showCreateError() {
        binding.successView.visibility = View.INVISIBLE
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.showError()
            .setTipsText(LanguageR.string.course_create_error)
            .setNegativeText(LanguageR.string.config_return)
            .setPositiveText(LanguageR.string.course_create_retry)
            .setPositiveVisible(true)
            .setPositiveListener { onCreateRetryClick(it) }
            .setNegativeListener { onReturnClick(it) }
    }

    override fun onStart() {
        super.onStart()
        markCourseViewed()
    }

    fun startPolling() {
        // A new delayed request is posted on every call, even when the interval is already
        // running; the null check guards only the subscription.
        binding.loadingText.postDelayed(pollRunnable, 5000L)
        if (pollSubscription != null) {
            return
        }
        // Initial delay 0 gives an immediate first tick; results are observed on the main
        // scheduler because updateProgress touches views.
        pollSubscription = Observable.interval(0L, 3000L, TimeUnit.MILLISECONDS)
            .subscribeOn(IoScheduler.get())
            .observeOn(MainScheduler.get())
            .subscribe({ onPollTick() }, { error -> onPollError(error) })
    }

    fun stopPolling() {
        binding.loadingBackImage.removeCallbacks(pollRunnable)
        pollSubscription?.dispose()
        // Cleared so that a later startPolling subscribes again.
        pollSubscription = null
    }

    override fun onStop() {
        super.onStop()
        stopPolling()
    }

    override fun showChatLoading(show: Boolean) {
        if (show) {
            // The presenter drives this shared default dialog on and off around its requests.
            DialogHelper.showDefault(supportFragmentManager)
        } else {
            DialogHelper.dismissDialog()
        }
    }

    override fun createPresenter(): CustomCoursePresenter {
        return CustomCoursePresenter(this)
    }
}
