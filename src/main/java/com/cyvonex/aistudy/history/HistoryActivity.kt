/*
 * Drives a course-history screen made of a month timeline, level tabs, a filter checkbox and a
 * horizontally paged course list, all fed by one state flow from HistoryViewModel. User actions
 * call into the view model: month clicks, tab picks, checkbox changes, resume, refresh and retry.
 * The view model then emits a UiState, which the collector in initData routes to the loading,
 * empty, error or list views. Two scroll flags are set just before a request and read by the
 * adapter's callback after new items land, choosing between a jump to the start and a step past
 * the last visible item. The adapter's loadState and the pagination listener's loading and enabled
 * flags are updated together, and loadMore and retry check loadState before asking for more.
 */
package com.cyvonex.aistudy.history

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.utils.TextUtils
import com.melderio.cyvonex.engine.base.adapter.LoadState
import com.melderio.cyvonex.engine.base.view.HorizontalPaginationScrollListener
import com.melderio.cyvonex.engine.commonui.decoration.EdgeSpacingItemDecoration
import com.google.android.material.tabs.TabLayout
import com.cyvonex.aistudy.history.adapter.HistoryCourseAdapter
import com.cyvonex.aistudy.history.adapter.HistoryTimelineAdapter
import com.cyvonex.aistudy.history.adapter.viewholders.HistoryTimelineMonthViewHolder
import com.cyvonex.aistudy.history.data.HistoryItem
import com.cyvonex.aistudy.history.data.HistoryLevelUiModel
import com.cyvonex.aistudy.history.databinding.ActivityHistoryBinding
import com.cyvonex.aistudy.history.databinding.HistLayoutCategoryTabBinding
import com.cyvonex.aistudy.history.viewmodels.HistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.util2.Logger
import app.router.RouterManager
import app.ui.ToastUtils

@AndroidEntryPoint
@Route(path = "/course/history")
class HistoryActivity : Hilt_HistoryActivity(), TabLayout.OnTabSelectedListener, HistoryTimelineMonthViewHolder.OnMonthChangedListener {
    /**
     * Set before any request that replaces the list. The adapter callback reads it, posts a scroll
     * to position 0 and clears it.
     */
    private var shouldScrollToFirst = false
    /**
     * Set only by loadMore. The adapter callback checks it before shouldScrollToFirst, so a page
     * append wins over a pending jump to the start.
     */
    private var shouldScrollToLast = false

    /**
     * The activity implements the month-changed listener and is passed in here; onMonthChanged
     * serves it.
     */
    private val timelineAdapter = HistoryTimelineAdapter(this)
    /**
     * The list's retry action goes through retry(), which does nothing while loading or after the
     * last page.
     */
    private val courseAdapter = HistoryCourseAdapter(onRetry = {
        Logger.log(TAG, "onRetry")
        retry()
    })

    /**
     * Assigned in initView. The collector touches it in LoadingMore, Success and Error, so those
     * states must not be handled before initView has run.
     */
    private lateinit var scrollListener: HorizontalPaginationScrollListener
    private val viewModel: HistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before super.onCreate, so it already exists
        // if the base class's onCreate uses it.
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    /**
     * Content comes from the binding set in onCreate, not from a layout id.
     */
    override fun getLayoutContentId(): Int = -1

    override fun initData() {
        lifecycleScope.launch {
            // Collection stays active from CREATED until destruction, so states keep being applied
            // while the screen is paused or stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.historyUiState.collectLatest { uiMode ->
                    Logger.log(TAG, "collectLatest uiMode $uiMode")
                    when (uiMode) {
                        is HistoryViewModel.UiState.Loading -> {
                            showLoading()
                        }
                        is HistoryViewModel.UiState.LoadingMore -> {
                            // 更新列表状态为加载中
                            courseAdapter.loadState = LoadState.LOADING
                            scrollListener.setLoading(true)
                        }
                        is HistoryViewModel.UiState.Success -> {
                            hideLoading()
                            // 成功时确保UI可见
                            updateTabs(uiMode.levelList, viewModel.queryParams.value.levelCode)
                            timelineAdapter.submitList(uiMode.dateList)
                            // A pageNo of 1 or below means a fresh first page: the list is
                            // replaced, or cleared and the empty view shown when there are no
                            // courses. Later pages only append, and an empty later page leaves the
                            // list untouched.
                            if (uiMode.pageNo <= 1) {
                                if (uiMode.courseList.isNullOrEmpty()) {
                                    // A null isDoing counts as false, which selects the empty view
                                    // with two navigation buttons.
                                    val doing = viewModel.queryParams.value.isDoing == true
                                    showEmptyState(doing)
                                    courseAdapter.clearItems()  // 数据清空
                                } else {
                                    showCourseList()
                                    courseAdapter.setItems(uiMode.courseList)  // 数据清空、刷新页码加载数据
                                }
                            } else {
                                showCourseList()
                                if (!uiMode.courseList.isNullOrEmpty()) {
                                    courseAdapter.appendItems(uiMode.courseList)  // 追加item效果
                                }
                            }
                            // Running out of data marks the adapter NO_MORE_DATA, which turns
                            // loadMore and retry into no-ops, and also disables the scroll
                            // listener.
                            courseAdapter.loadState = if (uiMode.hasMoreData) LoadState.LOADED else LoadState.NO_MORE_DATA
                            scrollListener.setLoading(false)
                            scrollListener.setEnabled(uiMode.hasMoreData)
                        }
                        is HistoryViewModel.UiState.Empty -> {
                            // Empty hides loading but leaves the adapter's items and loadState as
                            // they were.
                            hideLoading()
                            val doing = viewModel.queryParams.value.isDoing == true
                            showEmptyState(doing)
                        }
                        is HistoryViewModel.UiState.Error -> {
                            hideLoading()
                            // Reads pageNo from the query, not from the state. A first-page
                            // failure replaces the list with the full error view. A later-page
                            // failure keeps the loaded items and sets ERROR, which loadMore and
                            // retry both accept for another attempt.
                            if (viewModel.queryParams.value.pageNo <= 1) {
                                showErrorState()
                            } else {
                                // 更新列表状态为失败，点击加载更多重试
                                scrollListener.setLoading(false)
                                courseAdapter.loadState = LoadState.ERROR
                                ToastUtils.show(this@HistoryActivity,
                                    getString(com.melderio.cyvonex.engine.language.R.string.config_net_work_not_avai)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        binding.backButton.setOnClickListener {
            finish()
        }
        // Tapping anywhere in the container toggles the checkbox, which fires the checked listener
        // below.
        binding.checkboxContainer.setOnClickListener {
            binding.filterCheckBox.toggle()
        }
        // Every change, including one from the container tap, asks for a scroll to the start and
        // passes the new flag to the view model.
        binding.filterCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            shouldScrollToFirst = true
            viewModel.setFilterFlag(isChecked)
        }
        binding.timelineList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.timelineList.adapter = timelineAdapter
        val spacing = resources.getDimensionPixelSize(com.melderio.cyvonex.engine.commonui.R.dimen.config_dp38)
        // The same spacing is used for both outer edges of the timeline.
        binding.timelineList.addItemDecoration(EdgeSpacingItemDecoration(spacing, spacing))

        val gridPadding = resources.getDimensionPixelSize(com.melderio.cyvonex.engine.commonui.R.dimen.config_dp48)
        val spanSpacing = resources.getDimensionPixelSize(com.melderio.cyvonex.engine.commonui.R.dimen.config_dp12)
        // 设置课程列表
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.courseList.setLayoutManager(layoutManager)
        binding.courseList.adapter = courseAdapter
        // The third argument is the gap between courses; the first two pad the list's outer edges.
        binding.courseList.addItemDecoration(EdgeSpacingItemDecoration(gridPadding, gridPadding, spanSpacing))

        // 通过 post 延后滚动到下一个位置
        val scrollNextPosition = Runnable {
            // Runs after the post, so it reads positions once the new items are laid out. If items
            // 0 to 9 are visible, it scrolls to 10, the first appended item.
            val lastItemPosition = layoutManager.findLastVisibleItemPosition()
            Logger.log(TAG, "runnable run lastItem: $lastItemPosition")
            binding.courseList.scrollToPosition(lastItemPosition + 1)
        }
        // The adapter invokes this with a size. Decorations are invalidated so the edge spacing is
        // worked out again for the item that is no longer last.
        courseAdapter.setOnLoadMoreListener { size ->
            Logger.log(TAG, "onDataUpdated size: $size loadState: ${courseAdapter.loadState} scrollToLast: $shouldScrollToLast")
            binding.courseList.invalidateItemDecorations()
            if (shouldScrollToLast) {
                // This value is only logged; the posted runnable reads the position again when it
                // runs.
                val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                Logger.log(TAG, "onDataUpdated scrollToLast lastItemPosition: $lastItemPosition")
                binding.courseList.post(scrollNextPosition)
                shouldScrollToLast = false
            } else if (shouldScrollToFirst) {
                Logger.log(TAG, "onDataUpdated scrollToFirst")
                // 通过 post 延后滚动到第一个位置
                binding.courseList.post {
                    layoutManager.scrollToPosition(0)
                }
                shouldScrollToFirst = false
            }
        }
        // onLoadMore is routed through loadMore, so its loadState guard applies to
        // scroll-triggered requests too.
        scrollListener = HorizontalPaginationScrollListener(
            layoutManager,
            threshold = 5,
            onLoadMore = {
                Logger.log(TAG, "onLoadMore scroll")
                loadMore()
            }
        )
        binding.courseList.addOnScrollListener(scrollListener)
    }

    private fun retry() {
        // Same guard as loadMore, but it asks the view model for a refresh instead of the next
        // page.
        if (courseAdapter.loadState != LoadState.LOADING && courseAdapter.loadState != LoadState.NO_MORE_DATA) {
            viewModel.requestRefresh()
        }
    }

    private fun loadMore() {
        if (courseAdapter.loadState != LoadState.LOADING && courseAdapter.loadState != LoadState.NO_MORE_DATA) {
            // The flag is set only when a page request is actually made, so a blocked call leaves
            // the scroll behaviour unchanged.
            shouldScrollToLast = true
            viewModel.loadNextPage()
        }
    }

    /**
     * Unlike the error state, this keeps the checkbox visible, so the filter can still be switched
     * while the list is empty.
     */
    private fun showEmptyState(doing: Boolean) {
        binding.courseList.visibility = View.GONE
        updateErrorLayoutConstraints()
        binding.errorView.showEmpty().apply {
            // The doing variant shows only the tip text. The other variant adds two buttons that
            // open the map and customized-course routes.
            if (doing) {
                setTipsText(R.string.hist_doing_course_empty)
                setPositiveVisible(false)
                setNegativeVisible(false)
            } else {
                setTipsText(R.string.hist_course_empty)
                setPositiveVisible(true)
                setNegativeVisible(true)
                setNegativeText(R.string.hist_goto_adventure_map).setPositiveText(R.string.hist_build_my_adventure)
                setNegativeListener { openCourseMap(it) }
                setPositiveListener { openCustomizedCourses(it) }
            }
        }.visibility = View.VISIBLE
    }

    private fun showErrorState() {
        binding.courseList.visibility = View.GONE
        // The checkbox stays hidden until showCourseList makes it visible again.
        binding.checkboxContainer.visibility = View.GONE
        updateErrorLayoutConstraints()
        binding.errorView.showError().apply {
            setTipsText(com.melderio.cyvonex.engine.language.R.string.net_error)
                .setNegativeVisible(false)
                .setPositiveText(com.melderio.cyvonex.engine.language.R.string.config_refresh)
                .setPositiveVisible(true)
                .setPositiveListener {
                    // Acts like onResume: a full refresh that lands on the first item.
                    shouldScrollToFirst = true
                    viewModel.refresh()
                }
        }.visibility = View.VISIBLE
    }

    private fun showCourseList() {
        binding.courseList.visibility = View.VISIBLE
        binding.checkboxContainer.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    private fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    // 打开课程地图
    private fun openCourseMap(view: View) {
        // Navigation uses the clicked view's context.
        RouterManager.getInstance().buildFromString("/course/map").navigation(view.context)
    }

    // 打开定制课程
    private fun openCustomizedCourses(view: View) {
        RouterManager.getInstance().buildFromString("/course/customized").navigation(view.context)
    }

    override fun onMonthChanged(year: Int, month: Int) {
        Logger.log(TAG, "onMonthChanged year: $year month: $month")
        // The highlight is updated before setYearMonth because updateSelectedMonth reads the old
        // year and month from the query params.
        shouldScrollToFirst = true
        updateSelectedMonth(year, month)
        viewModel.setYearMonth(year, month)
    }

    override fun onResume() {
        super.onResume()
        // Each resume, including the first, reloads and asks for a scroll back to the start.
        shouldScrollToFirst = true
        viewModel.refresh()
    }

    private fun updateSelectedMonth(year: Int, month: Int) {
        val oldYear = viewModel.queryParams.value.year
        val oldMonth = viewModel.queryParams.value.month
        // Picking the month that is already selected changes nothing.
        if (oldYear != null && oldYear == year && oldMonth != null && oldMonth == month) {
            return
        }
        val list = timelineAdapter.currentList
        // One pass clears the old selection, marks the new one and clears any other stray
        // selection. For example, moving from month 3 to month 5 unmarks 3 and marks 5. Items are
        // changed in place, so each changed index is notified explicitly.
        for ((index, item) in list.withIndex()) {
            if (item is HistoryItem.Month) {
                if (oldYear != null && item.year == oldYear && oldMonth != null && item.month == oldMonth) {
                    item.isSelected = false
                    timelineAdapter.notifyItemChanged(index)
                } else if (item.year == year && item.month == month) {
                    item.isSelected = true
                    timelineAdapter.notifyItemChanged(index)
                } else if (item.isSelected) {
                    item.isSelected = false
                    timelineAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val obj = tab.tag
        Logger.log(TAG, "onTabSelected: ${tab.tag}")
        // Tags are set in updateTabs; a tab without a HistoryLevelUiModel tag is ignored.
        if (obj is HistoryLevelUiModel) {
            shouldScrollToFirst = true
            viewModel.setLevelCode(obj.levelCode)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    private fun updateTabs(levels: List<HistoryLevelUiModel>?, selectedCode: String?) {
        binding.tabLayout.removeAllTabs()
        // The listener is detached during the rebuild, so selecting a tab while adding it does not
        // fire onTabSelected and start a new request.
        binding.tabLayout.removeOnTabSelectedListener(this)
        levels?.forEach { uiModel ->
            val tab = binding.tabLayout.newTab()
            val tabBinding = HistLayoutCategoryTabBinding.inflate(
                layoutInflater, binding.tabLayout, false
            )
            tabBinding.tabText.setText(uiModel.levelName)
            tab.customView = tabBinding.root
            tab.tag = uiModel
            // With no selected code, TabLayout's one-argument addTab selects only the first tab
            // added.
            if (TextUtils.isEmpty(selectedCode)) {
                binding.tabLayout.addTab(tab)
            } else {
                // Only the tab whose levelCode matches is selected; if none matches, no tab is
                // selected.
                binding.tabLayout.addTab(tab, selectedCode == uiModel.levelCode)
            }
        }
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    private fun updateErrorLayoutConstraints() {
        // 创建约束副本
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        // With an empty timeline, the error view is anchored under the tabs; otherwise it goes
        // under the timeline.
        val noData = binding.timelineList.adapter?.itemCount == 0
        // 清除原有的顶部和底部约束
        constraintSet.clear(binding.errorView.id, ConstraintSet.TOP)
        constraintSet.clear(binding.errorView.id, ConstraintSet.BOTTOM)
        // 约束到 tabLayout 或时间线列表的底部
        constraintSet.connect(binding.errorView.id, ConstraintSet.TOP, if (noData) binding.tabLayout.id else binding.timelineList.id, ConstraintSet.BOTTOM, 0)
        // The bottom is pinned to the parent with a fixed margin; with wrap-content sizing, the
        // view sits between its top anchor and the parent's bottom.
        constraintSet.connect(binding.errorView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, resources.getDimensionPixelSize(com.melderio.cyvonex.engine.commonui.R.dimen.config_dp20))
        // 设置错误布局宽高
        constraintSet.constrainWidth(binding.errorView.id, ViewGroup.LayoutParams.WRAP_CONTENT)
        constraintSet.constrainHeight(binding.errorView.id, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 应用新约束
        constraintSet.applyTo(binding.root)
    }

    /**
     * Assigned in onCreate before super.onCreate, and read by every view helper in this class.
     */
    private lateinit var binding: ActivityHistoryBinding

    companion object {
        /**
         * Log tag used by every Logger call here.
         */
        const val TAG = "HistoryActivity"
    }
}
