/*
 * Exposes a paged, filterable learning-history feed to the UI as a single StateFlow of UiState
 * values. Filter and page changes are written into a query-parameter StateFlow, and a separate
 * refresh signal is combined with it, so either one restarts the repository request. flatMapLatest
 * cancels any request still running when new parameters arrive, and each response is mapped into
 * UI models. Setters that change a filter put the page number back to 1.
 */
package com.cyvonex.aistudy.history.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melderio.cyvonex.engine.network.exception.VKNetworkException
import com.cyvonex.aistudy.course.data.dto.LearnStatus
import com.cyvonex.aistudy.history.data.HistoryCourseUiModel
import com.cyvonex.aistudy.history.data.HistoryItem
import com.cyvonex.aistudy.history.data.HistoryLevelUiModel
import com.cyvonex.aistudy.history.data.HistoryQueryParams
import com.cyvonex.aistudy.history.data.HistoryRepository
import com.cyvonex.aistudy.history.data.buildHistoryItems
import com.cyvonex.aistudy.history.data.dto.LearningHistoryCourseNode
import com.cyvonex.aistudy.history.data.dto.RespLearningHistory

import app.util2.Logger

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

/**
 * 学习历史记录 ViewModel
 * 提供增量分页以及强制刷新能力
 */
@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val repository: HistoryRepository
) : ViewModel() {

    /**
     * Screen states emitted by historyUiState; Success describes a single returned page, not the
     * accumulated list.
     */
    sealed class UiState {
        object Loading : UiState()
        object LoadingMore : UiState()
        data class Success(
            val levelList: List<HistoryLevelUiModel>?,
            val dateList: List<HistoryItem>?,
            val courseList: List<HistoryCourseUiModel>?,
            val hasMoreData: Boolean,
            val pageNo: Int
        ) : UiState()
        data class Error(val errorCode: Int, val errorMsg: String) : UiState()
        object Empty : UiState()
    }

    /**
     * The one source of truth for the current request; every setter below writes a new copy here,
     * and each distinct value triggers a fetch.
     */
    private val mutableQueryParams = MutableStateFlow(HistoryQueryParams())
    val queryParams: StateFlow<HistoryQueryParams> = mutableQueryParams.asStateFlow()

    // 使用独立的刷新事件流，不干扰主数据流
    private val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Because refreshEvents starts with one Unit, combine emits as soon as it is collected. A
     * later refresh signal re-emits the same params, which is how an unchanged query is fetched
     * again. With WhileSubscribed(5000), the upstream stops five seconds after the last collector
     * leaves, and a new collector starts a fresh fetch.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val historyUiState: StateFlow<UiState> = combine(
        refreshEvents.onStart { emit(Unit) },
        mutableQueryParams
    ){ _, params -> params } // 只取 params，丢弃 refreshEvents 的 Unit
        .flatMapLatest { params ->
            Logger.debug(TAG,"flatMapLatest params: $params")
            // A new params value cancels the previous inner flow, so a slow response for an old
            // filter is never emitted after a newer one.
            repository.getLearningHistory(params)
                .map<RespLearningHistory?, UiState> { history ->
                    if (history != null) {
                        UiState.Success(
                            levelList = history.levelList?.mapNotNull {
                                // Levels missing either a code or a name are dropped instead of
                                // being shown with blank fields.
                                if (it.levelCode.isNullOrEmpty() || it.levelName.isNullOrEmpty()) null
                                else HistoryLevelUiModel(levelName = it.levelName, levelCode = it.levelCode)
                            },
                            dateList = history.dateList?.buildHistoryItems(params.year, params.month),
                            courseList = history.courseList?.toCourseUiModels(),
                            hasMoreData = history.moreEnable,
                            pageNo = history.pageNo
                        )
                    } else UiState.Empty
                }
                .onStart {
                    // Page 1 (or 0) shows a full Loading state, while for example pageNo 3 shows
                    // LoadingMore, so the UI can keep the existing list visible.
                    Logger.debug(TAG, "onStart pageNo: ${params.pageNo}")
                    if (params.pageNo <= 1) emit(UiState.Loading)
                    else emit(UiState.LoadingMore)
                }
                .catch { e ->
                    Logger.error(TAG, "catch inner exception: ${e.stackTraceToString()}")
                    // The catch sits on the inner flow, so a failure becomes an Error state
                    // without ending historyUiState. The next params change or refresh signal
                    // starts a new request. Errors other than VKNetworkException are reported with
                    // code 500.
                    when(e) {
                        is VKNetworkException -> emit(UiState.Error(e.code, e.msg ?: e.localizedMessage))
                        else -> emit(UiState.Error(500, "Internal Error: ${e.localizedMessage}"))
                    }
                }
        }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        UiState.Loading
    )

    /**
     * 加载下一页
     */
    fun loadNextPage() {
        // A step is skipped while a page request is still in flight. Success carries only the
        // returned page, so merging pages is left to the collector.
        val current = historyUiState.value
        if (current is UiState.Loading || current is UiState.LoadingMore) return
        // This moves to the page after the last requested page number, not after the pageNo
        // carried in the last Success.
        mutableQueryParams.value = mutableQueryParams.value.copy(
            pageNo = mutableQueryParams.value.pageNo + 1
        )
    }

    /**
     * 刷新当前过滤器的第一页
     */
    fun refresh() {
        // If pageNo was already 1 and nothing else changed, the StateFlow treats the new value as
        // equal and emits nothing, so the refresh signal below is what actually forces the
        // refetch.
        mutableQueryParams.value = mutableQueryParams.value.copy(pageNo = 1)
         // 强制 flow 知道需要获取新网络数据
        refreshEvents.tryEmit(Unit)
    }

    /**
     * 手动触发一次刷新信号
     */
    fun requestRefresh() {
        refreshEvents.tryEmit(Unit)
    }

    fun resetQueryParams() {
        mutableQueryParams.value = HistoryQueryParams()
    }

    /**
     * 设置课程等级过滤并重置到第1页，同时清除年月过滤
     */
    fun setLevelCode(levelCode: String?) {
        // Selecting the level that is already active is ignored, so the current page and
        // year/month filters stay as they are.
        if (mutableQueryParams.value.levelCode == levelCode) return
        mutableQueryParams.value = mutableQueryParams.value.copy(
            levelCode = levelCode,
            year = null,
            month = null,
            pageNo = 1
        )
    }

    /**
     * 设置年月过滤并重置到第1页
     */
    fun setYearMonth(year: Int?, month: Int?) {
        // Unlike the other filter setters, this keeps levelCode and isDoing and only replaces
        // year, month and page.
        mutableQueryParams.value = mutableQueryParams.value.copy(
            year = year,
            month = month,
            pageNo = 1
        )
    }

    /**
     * 设置“进行中”筛选并重置到第1页，同时清除年月过滤
     */
    fun setFilterFlag(expanded: Boolean) {
        mutableQueryParams.value = mutableQueryParams.value.copy(
            isDoing = expanded,
            year = null,
            month = null,
            pageNo = 1
        )
    }

    /**
     * Course nodes without a courseSn are skipped. learnStatus is converted only when it is
     * present, and otherwise stays null.
     */
    fun List<LearningHistoryCourseNode>.toCourseUiModels(): List<HistoryCourseUiModel> {
        return mapNotNull { r ->
            if(r.courseSn.isNullOrEmpty()) return@mapNotNull null

            HistoryCourseUiModel(
                courseSn = r.courseSn,
                courseName = r.courseName,
                courseImg = r.courseImg,
                learnStatus = r.learnStatus?.let { LearnStatus.fromString(it) },
                courseStatus = r.courseStatus,
                progress = r.progress,
                specialLevelTag = r.specialLevelTag,
                courseTags = r.courseTags?.toList()
            )
        }
    }

    companion object {
        const val TAG = "HistoryViewModel"
    }
}
