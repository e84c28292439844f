/*
 * Shows the user's generated courses as a horizontally paged list, with a horizontal month
 * timeline above it, a balance bar, and an optional notice about inventory that expires soon.
 * initData collects two view-model flows: uiState drives the loading, empty, error and
 * paged-content views, and inventoryUiState drives the balance bar and the expiring notice. A tap
 * on a month comes back through onMonthChanged, which marks the month locally and asks the view
 * model for that month's data. Where the list scrolls after new data arrives is set by the
 * scrollToFirst and scrollToLast flags. They are raised before a request and used up in the
 * adapter's load-more callback. The binding is inflated before super.onCreate, so it already
 * exists when the superclass's onCreate runs.
 */
package com.cyvonex.aistudy.history

import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.base.adapter.LoadState
import com.melderio.cyvonex.engine.base.view.HorizontalPaginationScrollListener
import com.melderio.cyvonex.engine.business.services.bean.InventoryExpiringInfo
import com.melderio.cyvonex.engine.commonui.decoration.EdgeSpacingItemDecoration
import app.nav.RouterFacade
import app.util2.Logger
import span.LinkSpan
import app.ui.ToastUtils
import com.cyvonex.aistudy.history.adapter.GeneratedHistoryCourseAdapter
import com.cyvonex.aistudy.history.adapter.HistoryTimelineAdapter
import com.cyvonex.aistudy.history.adapter.viewholders.HistoryTimelineMonthViewHolder
import com.cyvonex.aistudy.history.data.HistoryItem
import com.cyvonex.aistudy.history.databinding.ActivityCustomizedHistoryBinding
import com.cyvonex.aistudy.history.viewmodels.GeneratedHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * ARouter registers this screen under this path, so other screens open it by this string.
 */
@Route(path = "/course/customrecord")
@AndroidEntryPoint
class CustomizedHistoryActivity : Hilt_CustomizedHistoryActivity(), HistoryTimelineMonthViewHolder.OnMonthChangedListener {

    private lateinit var binding: ActivityCustomizedHistoryBinding
    /**
     * Created in initView; handleUiState calls setLoading and setEnabled on it, so initView must
     * run before any LoadingMore, Error or Success state is handled.
     */
    private lateinit var scrollListener: HorizontalPaginationScrollListener

    /**
     * One-shot flags read by the load-more listener in initView and reset there once used; if both
     * are set, scrollToLast wins and scrollToFirst stays set for the next update.
     */
    private var scrollToFirst: Boolean = false
    private var scrollToLast: Boolean = false

    /**
     * The activity is passed as the OnMonthChangedListener, so month view holders report taps to
     * onMonthChanged.
     */
    private val timelineAdapter: HistoryTimelineAdapter = HistoryTimelineAdapter(this)
    /**
     * The lambda is the adapter's retry action, and it goes through refresh so its loading guard
     * applies.
     */
    private val courseAdapter: GeneratedHistoryCourseAdapter =
        GeneratedHistoryCourseAdapter {
            Logger.log(TAG, "onRetry")
            refresh()
        }

    private val viewModel: GeneratedHistoryViewModel by viewModels()

    /**
     * Does nothing while a page is loading or after the last page has loaded; for example, once
     * loadState is NO_MORE_DATA, a retry makes no request.
     */
    private fun refresh() {
        if (courseAdapter.loadState != LoadState.LOADING && courseAdapter.loadState != LoadState.NO_MORE_DATA) {
            viewModel.refresh()
        }
    }

    /**
     * Raises scrollToLast before the request, so that when the next page is appended the list
     * moves one item past the last visible one.
     */
    private fun loadMore() {
        if (courseAdapter.loadState != LoadState.LOADING && courseAdapter.loadState != LoadState.NO_MORE_DATA) {
            scrollToLast = true
            viewModel.loadNextPage()
        }
    }

    private fun hideExpiredContainer() {
        binding.expiredContainer.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    private fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun showContentViews() {
        binding.courseList.visibility = View.VISIBLE
        binding.timelineList.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
    }

    /**
     * The empty view's button opens the customize screen instead of retrying.
     */
    private fun showEmptyState() {
        binding.courseList.visibility = View.GONE
        binding.timelineList.visibility = View.GONE
        binding.errorView
            .showEmpty()
            .setTipsText(R.string.hist_customized_empty_list)
            .setPositiveText(R.string.hist_build_my_adventure)
            .setPositiveVisible(true)
            .setPositiveListener(View.OnClickListener { navigateToCustomize(it) })
            .setVisibility(View.VISIBLE)
    }

    private fun showErrorState() {
        binding.courseList.visibility = View.GONE
        binding.timelineList.visibility = View.GONE
        binding.errorView
            .showError()
            .setTipsText(com.melderio.cyvonex.engine.language.R.string.net_error)
            .setPositiveText(com.melderio.cyvonex.engine.language.R.string.config_refresh)
            .setPositiveVisible(true)
            .setPositiveListener(View.OnClickListener { onRetryClicked(it) })
            .setVisibility(View.VISIBLE)
    }

    /**
     * A retry from the full-screen error reloads from scratch and returns to the first item once
     * data lands.
     */
    private fun onRetryClicked(view: View) {
        scrollToFirst = true
        viewModel.reload()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * The tag holds buyInventoryUrl, set in handleMemberState; if the tag is missing, not a
     * String, or empty, the tap does nothing.
     */
    private fun onBalanceClicked(view: View) {
        (binding.balanceBar.tag as? String)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                RouterFacade.navigateWithContext(it, view.context)
            }
    }

    private fun navigateToCustomize(view: View) {
        RouterFacade
            .getRouter()
            .buildFromString("/course/customized")
            .navigation(view.context)
    }

    /**
     * Moves one item past the last visible one; for example, if position 7 is the last visible
     * item, the list scrolls to 8, bringing the first appended course into view.
     */
    private fun scrollToNextPosition(layoutManager: LinearLayoutManager) {
        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
        Logger.log(TAG, "runnable run lastItem: $lastItemPosition")
        binding.courseList.scrollToPosition(lastItemPosition + 1)
    }

    /**
     * A null argument only hides the notice; otherwise the notice shows the description, then the
     * button text, then a trailing arrow image.
     */
    private fun showExpiringInfo(expiringInfo: InventoryExpiringInfo?) {
        if (expiringInfo == null) {
            binding.expiredContainer.visibility = View.GONE
            return
        }
        binding.expiredContainer.visibility = View.VISIBLE
        val spanText = buildSpannedString {
            append(expiringInfo.expiringDesc)
            // The description's length marks where the button text starts, so both spans cover
            // exactly the button text, from expiredTextEnd to extendTextEnd.
            val expiredTextEnd = length
            append(expiringInfo.buttonText)
            val extendTextEnd = length
            setSpan(
                ForegroundColorSpan(getColor(R.color.hist_course_text_link_color)),
                expiredTextEnd,
                extendTextEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                LinkSpan(
                    getColor(R.color.hist_course_text_link_color)
                ) {
                    // Navigates only when jumpUrl is non-empty, and hides the notice after
                    // navigating; with an empty URL the link looks clickable but does nothing.
                    if (!expiringInfo.jumpUrl.isNullOrEmpty()) {
                        RouterFacade.navigateWithContext(expiringInfo.jumpUrl, it.context)
                        hideExpiredContainer()
                    }
                },
                expiredTextEnd,
                extendTextEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A single space acts as the placeholder character that the ImageSpan draws the arrow
            // over.
            val imageTextStart = length
            append(" ")
            val imageTextEnd = length
            val drawable = checkNotNull(
                ContextCompat.getDrawable(this@CustomizedHistoryActivity, R.drawable.hist_ic_right_arrow),
            ).apply {
                // ImageSpan draws the drawable within its bounds, so without intrinsic bounds the
                // arrow would have zero size.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            setSpan(
                ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE),
                imageTextStart,
                imageTextEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.expiredText.let { tv ->
            tv.text = spanText
            // LinkMovementMethod lets the TextView pass taps to the LinkSpan; the transparent
            // highlight stops the tapped text from being tinted.
            tv.movementMethod = LinkMovementMethod.getInstance()
            tv.highlightColor = Color.TRANSPARENT
        }
        binding.expiredCloseButton.setOnClickListener {
            hideExpiredContainer()
        }
    }

    /**
     * Returns early when the tapped month is already the one in params. Otherwise it walks the
     * timeline: the month currently in params is cleared, the tapped month is selected, and any
     * other selected month is cleared. For example, with params at month 3 and a tap on month 5 of
     * the same year, item 3 is cleared and item 5 is selected.
     */
    private fun updateSelectedMonth(year: Int, month: Int) {
        val params = viewModel.params.value
        val paramsYear = params.year
        val paramsMonth = params.month
        if (paramsYear != null && paramsYear == year && paramsMonth != null && paramsMonth == month) {
            return
        }
        // Month items are changed in place and refreshed with notifyItemChanged, so the list is
        // not resubmitted.
        val timeline = timelineAdapter.currentList
        timeline.forEachIndexed { index, historyItem ->
            if (historyItem is HistoryItem.Month) {
                if (
                    paramsYear != null && historyItem.year == paramsYear &&
                    paramsMonth != null && historyItem.month == paramsMonth
                ) {
                    historyItem.isSelected = false
                    timelineAdapter.notifyItemChanged(index)
                } else if (historyItem.year == year && historyItem.month == month) {
                    historyItem.isSelected = true
                    timelineAdapter.notifyItemChanged(index)
                } else if (historyItem.isSelected) {
                    historyItem.isSelected = false
                    timelineAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    private fun handleUiState(uiState: GeneratedHistoryViewModel.UiState) {
        Logger.log(TAG, "uiState: $uiState")
        when (uiState) {
            is GeneratedHistoryViewModel.UiState.Loading -> {
                showLoading()
            }

            is GeneratedHistoryViewModel.UiState.LoadingMore -> {
                // While the next page loads, the footer shows loading and the scroll listener is
                // marked busy so it does not ask again.
                courseAdapter.loadState = LoadState.LOADING
                scrollListener.setLoading(true)
            }

            is GeneratedHistoryViewModel.UiState.Empty -> {
                hideLoading()
                showEmptyState()
            }

            is GeneratedHistoryViewModel.UiState.Error -> {
                hideLoading()
                // The pageNo in params decides how an error is shown: a failure on page 1 replaces
                // the content with the full-screen error, while a failure on a later page such as
                // 3 keeps the loaded courses, puts the footer into ERROR, and shows a toast.
                val pageNo = viewModel.params.value.pageNo
                if (pageNo <= 1) {
                    showErrorState()
                } else {
                    scrollListener.setLoading(false)
                    courseAdapter.loadState = LoadState.ERROR
                    ToastUtils.show(
                        this,
                        getString(com.melderio.cyvonex.engine.language.R.string.config_net_work_not_avai)
                    )
                }
            }

            is GeneratedHistoryViewModel.UiState.Success -> {
                hideLoading()

                // Every Success replaces the timeline, whichever page was loaded.
                timelineAdapter.submitList(uiState.dateList)
                // Later pages append and always keep the content visible, even when the page is
                // empty; page 1 replaces the list, or shows the empty view and clears it.
                if (uiState.pageNo > 1) {
                    // show course list
                    showContentViews()
                    if (!uiState.courseList.isNullOrEmpty()) {
                        courseAdapter.appendItems(uiState.courseList)
                    }
                    // refresh
                } else {
                    // show course list
                    if (!uiState.courseList.isNullOrEmpty()) {
                        showContentViews()
                        courseAdapter.setItems(uiState.courseList)
                        // show empty status
                    } else {
                        showEmptyState()
                        courseAdapter.clearItems()
                    }
                }

                // hasMoreData sets the footer state and enables the scroll listener, so paging
                // stops after the last page.
                courseAdapter.loadState = if (uiState.hasMoreData) {
                    LoadState.LOADED
                } else {
                    LoadState.NO_MORE_DATA
                }
                scrollListener.setLoading(false)
                scrollListener.setEnabled(uiState.hasMoreData)
            }
        }
    }

    /**
     * A Success with no inventory resets the balance and hides the notice; with inventory it sets
     * the count, stores the purchase URL as the tag for onBalanceClicked, and shows any expiring
     * info. States other than Success and InventoryEmpty are ignored.
     */
    private fun handleMemberState(memberUiState: GeneratedHistoryViewModel.InventoryUiState) {
        Logger.log(TAG, "memberUiState: $memberUiState")
        when (memberUiState) {
            is GeneratedHistoryViewModel.InventoryUiState.Success -> {
                if (memberUiState.inventory == null) {
                    binding.balanceBar.resetBalanceValue()
                    hideExpiredContainer()
                } else {
                    binding.balanceBar.setBalanceValue(memberUiState.inventory.remainCount)
                    binding.balanceBar.tag = memberUiState.buyInventoryUrl
                    showExpiringInfo(memberUiState.inventory.expiringSoon)
                }
            }

            is GeneratedHistoryViewModel.InventoryUiState.InventoryEmpty -> {
                hideExpiredContainer()
            }

            else -> {}
        }
    }

    override fun initData() {
        // Each flow gets its own coroutine because collect suspends. repeatOnLifecycle(CREATED)
        // cancels collection once the activity is destroyed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiState.collect { uiState ->
                    handleUiState(uiState)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.inventoryUiState.collect { memberUiState ->
                    handleMemberState(memberUiState)
                }
            }
        }
    }

    override fun initView() {
        binding.backButton.setOnClickListener {
            onBackClicked(it)
        }

        // set timeline
        binding.timelineList.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.timelineList.adapter = timelineAdapter
        // The same spacing is passed for both ends of the month timeline.
        val spaceWidth = resources.getDimensionPixelSize(com.melderio.cyvonex.engine.commonui.R.dimen.config_dp38)
        binding.timelineList.addItemDecoration(
            EdgeSpacingItemDecoration(
                spaceWidth,
                spaceWidth
            )
        )

        val horizontalSpacing = resources.getDimensionPixelSize(com.melderio.cyvonex.engine.commonui.R.dimen.config_dp48)
        val verticalSpacing = resources.getDimensionPixelSize(com.melderio.cyvonex.engine.commonui.R.dimen.config_dp12)
        val layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.courseList.layoutManager = layoutManager
        binding.courseList.adapter = courseAdapter
        binding.courseList.addItemDecoration(
            EdgeSpacingItemDecoration(
                horizontalSpacing,
                horizontalSpacing,
                verticalSpacing
            )
        )
        // A single Runnable is reused for every scroll-to-next request.
        val runnable = Runnable {
            scrollToNextPosition(layoutManager)
        }
        // Runs after the adapter's data changes. Item decorations are invalidated so that edge
        // spacing is worked out again for the new first and last items. The scroll is posted so
        // that it runs after the new items are laid out.
        courseAdapter.setOnLoadMoreListener { size ->
            Logger.log(TAG, "onDataUpdated size: $size loadState: ${courseAdapter.loadState}")
            binding.courseList.invalidateItemDecorations()
            if (scrollToLast) {
                val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                Logger.log(TAG, "onDataUpdated scrollToLast lastItemPosition: $lastItemPosition")
                binding.courseList.post(runnable)
                scrollToLast = false
            } else if (scrollToFirst) {
                Logger.log(TAG, "onDataUpdated scrollToFirst")
                binding.courseList.post {
                    layoutManager.scrollToPosition(0)
                }
                scrollToFirst = false
            }
        }
        // The callback calls loadMore, which keeps the adapter's guard; handleUiState turns this
        // listener's loading and enabled flags on and off.
        scrollListener = HorizontalPaginationScrollListener(layoutManager, 5, {
            Logger.log(TAG, "onLoadMore scroll")
            loadMore()
        })
        binding.courseList.addOnScrollListener(scrollListener)

        binding.balanceBar.setOnClickListener {
            onBalanceClicked(it)
        }
    }

    /**
     * The binding must exist before super.onCreate, because everything in this class reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityCustomizedHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    /**
     * scrollToFirst makes the new month's courses start at the first item; the highlight is
     * updated before the request so it changes at once.
     */
    override fun onMonthChanged(year: Int, month: Int) {
        Logger.log(TAG, "onMonthChanged year: $year month: $month")
        scrollToFirst = true
        updateSelectedMonth(year, month)
        viewModel.selectMonth(year, month)
    }

    /**
     * Reloads on every resume, the first start included, and returns the list to its first item
     * when the data arrives.
     */
    override fun onResume() {
        super.onResume()
        scrollToFirst = true
        viewModel.reload()
    }

    companion object {
        const val TAG: String = "CustomizedHistoryActivity"
    }
}
