/*
 * Drives a paged, month-filtered history screen and a separate inventory panel, each exposed as a
 * StateFlow of a sealed UI state. Query parameters live in paramsState. Any change to them, or a
 * loadMoreEvents signal, re-runs the repository request through flatMapLatest, which cancels a
 * request still in flight. Each request first emits Loading or LoadingMore, then Success or Empty
 * from the result, and turns failures into Error. The inventory pipeline works the same way,
 * driven by inventoryRequests and the member repository.
 */
package com.cyvonex.aistudy.history.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.Logger
import com.melderio.cyvonex.engine.business.services.bean.InventoryInfo
import com.melderio.cyvonex.engine.network.exception.VKNetworkException
import com.cyvonex.aistudy.center.data.MemberDataRepository
import com.cyvonex.aistudy.history.data.HistoryItem
import com.cyvonex.aistudy.history.data.HistoryQueryParams
import com.cyvonex.aistudy.history.data.HistoryRepository
import com.cyvonex.aistudy.history.data.dto.CustomizedCourseNode
import com.cyvonex.aistudy.history.data.buildHistoryItems
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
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
 *  Description: AI生成作品ViewModel
 */

@HiltViewModel
class GeneratedHistoryViewModel @Inject constructor(
    private val repo: HistoryRepository,
    private val memberRepo: MemberDataRepository,
) : ViewModel() {
    companion object {
        const val TAG = "GeneratedHistoryViewModel"
    }

    /**
     * Holds the single source of truth for year, month and page. Because StateFlow skips values
     * equal to the current one, setting identical params starts no new request.
     */
    private val paramsState = MutableStateFlow(HistoryQueryParams())
    val params = paramsState.asStateFlow()

    /**
     * With no replay, tryEmit on these flows is dropped when nothing is collecting. The one-slot
     * buffer lets tryEmit succeed without suspending while a collector is busy.
     */
    private val loadMoreEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val inventoryRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    sealed class UiState {
        object Loading : UiState()
        object LoadingMore : UiState()
        object Empty : UiState()
        data class Success(
            val pageNo: Int,
            val hasMoreData: Boolean,
            val dateList: List<HistoryItem>?,
            val courseList: List<CustomizedCourseNode>?
        ) : UiState()

        data class Error(val errorCode: Int, val errorMsg: String) : UiState()
    }

    sealed class InventoryUiState {
        object InventoryLoading : InventoryUiState()
        object InventoryEmpty : InventoryUiState()
        data class Success(
            val buyInventoryUrl: String?,
            val inventory: InventoryInfo?,
        ) : InventoryUiState()

        data class Error(val errorCode: Int, val errorMsg: String) : InventoryUiState()
    }

    // The initial emission triggers the first load as soon as the flow is collected.
    private val uiStateFlow: Flow<UiState> = loadMoreEvents.onStart {
        emit(Unit)
    }.combine(paramsState) { _, params -> params }.flatMapLatest { params ->
        Logger.d(TAG, "flatMapLatest params: $params")
        // combine re-emits the latest params whenever either a signal or a params change arrives.
        // flatMapLatest then abandons the previous request's flow before starting this one.
        repo.getCustomizedGeneratedHistory(
            year = params.year, month = params.month, pageNo = params.pageNo, pageSize = params.pageSize
        ).map mapHistory@{ history ->
            return@mapHistory when {
                // A null result from the repository is shown as Empty rather than as an error.
                history == null -> {
                    UiState.Empty
                }

                else -> {
                    UiState.Success(
                        pageNo = history.pageNo,
                        hasMoreData = history.moreEnable,
                        dateList = history.dateList?.buildHistoryItems(params.year, params.month),
                        courseList = history.courseList,
                    )
                }
            }
        }.onStart {
            Logger.d(TAG, "onStart pageNo: ${params.pageNo}")
            when {
                // For example, pageNo 1 shows the full-screen Loading state, while pageNo 2 shows
                // LoadingMore.
                params.pageNo <= 1 -> emit(UiState.Loading)
                else -> emit(UiState.LoadingMore)
            }
        }.catch { e ->
            when (e) {
                is VKNetworkException -> emit(UiState.Error(errorCode = e.code, errorMsg = e.msg ?: e.localizedMessage))
                else -> emit(UiState.Error(errorCode = 500, errorMsg = "Internal Error: ${e.localizedMessage}"))
            }
        }
    }

    /**
     * WhileSubscribed(5000) keeps the upstream alive for five seconds after the last collector
     * leaves. A later subscription restarts it, and onStart then triggers a fresh load of the
     * current params.
     */
    val uiState: StateFlow<UiState> = uiStateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = UiState.Loading,
    )


    /**
     * Unlike the history flow, only inventoryRequests drives this pipeline. Each signal calls
     * getMemberInfo again, and flatMapLatest cancels any call still running.
     */
    private val inventoryUiStateFlow: Flow<InventoryUiState> = inventoryRequests.onStart {
        emit(Unit)
    }.flatMapLatest { _ ->

        memberRepo.getMemberInfo()
            .map { member ->
                when {
                    // A null member becomes InventoryEmpty. Otherwise jumpUrl is passed through as
                    // the purchase URL together with the inventory info.
                    member == null -> InventoryUiState.InventoryEmpty
                    else -> InventoryUiState.Success(member.jumpUrl, member.inventoryInfo)
                }
            }.catch { e ->
                when (e) {
                    is VKNetworkException -> emit(
                        InventoryUiState.Error(e.code, e.msg ?: "Network Error")
                    )

                    else -> emit(InventoryUiState.Error(500, "Internal Error: ${e.localizedMessage}"))
                }
            }
    }

    val inventoryUiState: StateFlow<InventoryUiState> = inventoryUiStateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = InventoryUiState.InventoryLoading,
    )

    fun loadNextPage() {
        // Calls made while a page is still loading are ignored, so flatMapLatest never cancels a
        // page request that has not yet arrived.
        val state = uiState.value
        if (state is UiState.Loading || state is UiState.LoadingMore) return
        // For example, a current pageNo of 2 becomes 3, which changes paramsState and starts the
        // page 3 request.
        paramsState.value = paramsState.value.copy(pageNo = paramsState.value.pageNo + 1)
    }

    fun reload() {
        // When pageNo is already 1, this assignment changes nothing, so the loadMoreEvents signal
        // on the next line is what forces the re-fetch.
        paramsState.value = paramsState.value.copy(pageNo = 1)
        loadMoreEvents.tryEmit(Unit)
        inventoryRequests.tryEmit(Unit)
    }

    fun refreshInventory() {
        inventoryRequests.tryEmit(Unit)
    }

    fun refresh() {
        // Re-runs the current params unchanged, so a screen on page 3 fetches page 3 again rather
        // than page 1.
        loadMoreEvents.tryEmit(Unit)
    }

    fun selectMonth(year: Int?, month: Int?) {
        // Resetting pageNo to 1 makes the new month start from its first page, not from the page
        // reached in the previous month.
        paramsState.value = paramsState.value.copy(year = year, month = month, pageNo = 1)
    }
}
