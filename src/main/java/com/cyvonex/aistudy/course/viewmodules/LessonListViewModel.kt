/*
 * Loads one course's lesson list for the screen, looks up where tapping a lesson should lead, and
 * polls lessons that are still being generated. The course serial in courseSnState drives both
 * uiState and routeState, so neither leaves its initial value until setCourseSn is called. Each
 * successful load stores the built list in lessons and restarts polling. Each poll job patches its
 * lesson into lessons and emits it on lessonUpdates. A failed generation triggers a refresh of the
 * whole list.
 */
package com.cyvonex.aistudy.course.viewmodules

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.Logger
import com.cyvonex.aistudy.course.data.CourseDataRepository
import com.cyvonex.aistudy.course.data.dto.CourseTag
import com.cyvonex.aistudy.course.data.dto.ExpertGuideNode
import com.cyvonex.aistudy.course.data.dto.GenerateStatus
import com.cyvonex.aistudy.course.data.dto.LearnStatus
import com.cyvonex.aistudy.course.data.dto.Lesson
import com.cyvonex.aistudy.course.data.dto.LevelTag
import com.cyvonex.aistudy.course.data.dto.LockStatus
import com.cyvonex.aistudy.course.data.dto.PurchaseInfo
import com.cyvonex.aistudy.course.data.dto.RespLessonsBody
import course.item.ListItem
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.*
import retrofit2.HttpException

@HiltViewModel
class LessonListViewModel @Inject constructor(
    private val repository: CourseDataRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    companion object {
        const val TAG = "LessonListViewModel"
        /**
         * Each poll waits this long before its request, so the first status check for a lesson
         * comes five seconds after polling starts.
         */
        const val POLL_INTERVAL_MS = 5_000L
    }

    /**
     * Null until setCourseSn runs; filterNotNull downstream holds back a null, so clearing keeps
     * the last shown state instead of loading.
     */
    private val courseSnState = MutableStateFlow<String?>(null)
    val courseSnFlow: StateFlow<String?> = courseSnState.asStateFlow()

    private val lessonRouteRequests = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    /**
     * Without a replay cache, tryEmit with no active subscriber succeeds but the request is
     * dropped.
     */
    private val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val reloadRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)


    /**
     * onStart supplies the first trigger, so a serial loads at once; afterwards a new serial, a
     * refresh or a reload restarts the load, and flatMapLatest cancels any load still running.
     */
    val uiState: StateFlow<UiState> = combine(
        courseSnState.filterNotNull().distinctUntilChanged(),
        merge(refreshRequests, reloadRequests).onStart { emit(Unit) }
    ) { courseSn, _ -> courseSn }
        .flatMapLatest { courseSn ->
            Logger.d(TAG, "request getLessonList $courseSn")
            repository.getLessonList(courseSn)
                .map { data ->
                    if (data != null) {
                        val lessonList = buildLessonList(data)
                        // Must be assigned before pollGeneratingLessons, which reads lessons to
                        // pick the lessons to poll.
                        lessons = lessonList
                        // Takes the DONE lesson nearest the end in list order; for statuses DONE,
                        // DONE, DOING it picks the second item.
                        val lastDoneLesson = lessonList
                            .lastOrNull { it is ListItem.LessonItem && it.learnStatus == LearnStatus.DONE }
                            as? ListItem.LessonItem
                        // Runs on every emission of getLessonList, so each new result cancels and
                        // restarts all poll jobs.
                        pollGeneratingLessons(courseSn)

                        val successState = UiState.Success(
                            courseName = data.courseName ?: "",
                            courseImg = data.courseImg,
                            learnStatus = data.learnStatus,
                            levelTag = data.specialLevelTag,
                            courseTags = data.courseTags,
                            lessonList = lessonList,
                            lastDoneLesson = lastDoneLesson,
                            expertGuideNode = data.expertGuide,
                        )
                        successState
                    } else {
                        // Clears the local list and stops polling so no stale jobs keep patching
                        // lessons.
                        lessons = emptyList()
                        stopAllPolling()
                        UiState.Empty
                    }
                }
                .onStart { emit(UiState.Loading) }
                .catch { e ->
                    emit(UiState.Error(e.message ?: "Unknown error occurred"))
                }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = UiState.Loading
        )

    /**
     * Produces the lessons followed by a footer flagged with whether the course is DONE;
     * hiddenStart goes on the first lesson and hiddenEnd on the footer. A null or empty lessonList
     * gives an empty list with no footer.
     */
    private fun buildLessonList(data: RespLessonsBody): List<ListItem> {
        val result = mutableListOf<ListItem>()
        val lessons = data.lessonList?.let { toLessonItems(it) }
        if (!lessons.isNullOrEmpty()) {
            result.addAll(lessons)
            result.add(ListItem.FooterItem(data.learnStatus == LearnStatus.DONE))
        }
        result.firstOrNull()?.hiddenStart = true
        result.lastOrNull()?.hiddenEnd = true
        return result
    }

    /**
     * uiState and routeState keep their last values, because the null serial is filtered out.
     */
    fun clearCourseSn() {
        courseSnState.value = null
        savedStateHandle.remove<String>("course_sn")
    }

    fun requestLessonRoute(lessonId: Long) {
        // When routeState is collected, emit waits for buffer room instead of dropping the id.
        viewModelScope.launch {
            lessonRouteRequests.emit(lessonId)
        }
    }

    /**
     * Pairs the latest serial with each requested lesson id; a new tap cancels a lookup still in
     * flight, and a later serial change also repeats the lookup for the last id.
     */
    val routeState: StateFlow<RouteState> = combine(
        courseSnState.filterNotNull(),
        lessonRouteRequests.filterNotNull()
    ) { courseSn, lessonId -> courseSn to lessonId }
        .flatMapLatest { (courseSn, lessonId) ->
            repository.getLessonRoute(courseSn, lessonId)
                .map { route ->
                    if (route == null || route.processType.isNullOrEmpty()) {
                        RouteState.Error("ProcessType error")
                    } else {
                        RouteState.Success(
                            processType = route.processType,
                            jumpUrl = route.jumpUrl,
                            toast = route.toastText,
                            purchaseInfo = route.purchaseInfo,
                        )
                    }
                }
                .onStart { emit(RouteState.Loading) }
                .catch { e -> emit(RouteState.Error(e.message ?: "Unknown error occurred")) }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = RouteState.Idle
        )

    sealed class UiState {
        object Loading : UiState()

        data class Success(
            val courseName: String,
            val courseImg: String?,
            val learnStatus: LearnStatus?,
            val levelTag: LevelTag?,
            val courseTags: List<CourseTag>?,
            val lessonList: List<ListItem>,
            val lastDoneLesson: ListItem.LessonItem?,
            val expertGuideNode: ExpertGuideNode?,
        ) : UiState()

        data class Error(val error: String) : UiState()

        object Empty : UiState()
    }

    sealed class RouteState {
        /**
         * Stays Idle until the first lesson route is requested.
         */
        object Idle : RouteState()
        object Loading : RouteState()
        data class Success(
            val processType: String?,
            val jumpUrl: String?,
            val toast: String?,
            val purchaseInfo: PurchaseInfo?,
        ) : RouteState()

        data class Error(val error: String) : RouteState()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every poll job and empties the job map when the model is discarded.
        stopAllPolling()
    }

    fun requestReload() {
        reloadRequests.tryEmit(Unit)
    }

    fun requestRefresh() {
        refreshRequests.tryEmit(Unit)
    }

    fun setCourseSn(courseSn: String) {
        Logger.d(TAG, "setCourseSn $courseSn")
        // Skips the update for a repeated serial, so distinctUntilChanged sees no change and the
        // saved state is not rewritten.
        if (courseSnState.value != courseSn) {
            courseSnState.value = courseSn
            savedStateHandle["course_sn"] = courseSn
        }
    }

    // ---- local list & polling

    private val pollingJobs = mutableMapOf<Long, Job>()
    /**
     * Copy of the last loaded list, replaced on each load and patched by poll results; uiState
     * keeps the list as loaded, so patched items reach observers only via lessonUpdates.
     */
    private var lessons: List<ListItem> = emptyList()

    /**
     * Has no buffer, so emit suspends the polling coroutine until every current collector has
     * taken the item.
     */
    private val _lessonUpdates = MutableSharedFlow<ListItem.LessonItem>()
    val lessonUpdates = _lessonUpdates.asSharedFlow()

    fun pollGeneratingLessons(courseSn: String) {
        // Cancelling first means each lesson has at most one job after a reload.
        stopAllPolling()
        val items = lessons
            .filterIsInstance<ListItem.LessonItem>()
            .filter { it.lockStatus == LockStatus.UNLOCK && it.generateStatus == GenerateStatus.DOING }
        Logger.d(TAG, "Found ${items.size} generating lessons")
        items.forEach { startPolling(courseSn, it.lessonId) }
    }

    private fun startPolling(courseSn: String, lessonId: Long) {
        Logger.d(TAG, "Start polling for lesson $lessonId")

        pollingJobs[lessonId] = viewModelScope.launch {
            while (isActive) {
                delay(POLL_INTERVAL_MS)

                try {
                    // Only the first status the repository emits is read per round.
                    val updated = repository.getCustomizeLessonStatus(courseSn, lessonId).take(1).first()
                    if (updated == null) {
                        Logger.w(TAG, "Received null lesson for id $lessonId")
                        // A null status is skipped and retried after the next interval.
                        continue
                    }
                    val item = toLessonItem(updated)
                    replaceLessonItem(item)
                    _lessonUpdates.emit(item)

                    // A FAIL status refreshes the list; that reload calls stopAllPolling and so
                    // also cancels this job.
                    if (updated.generateStatus == GenerateStatus.FAIL) {
                        Logger.d(TAG, "Lesson $lessonId generation failed, try refresh list and stop polling")
                        requestRefresh()
                        stopPolling(lessonId)

                        break
                    }

                    // Any status other than DOING, such as a completed one, ends polling for this
                    // lesson.
                    if (item.generateStatus != GenerateStatus.DOING) {
                        Logger.d(TAG, "Lesson $lessonId generation completed, stop polling")
                        stopPolling(lessonId)
                        break
                    }
                } catch (e: Exception) {
                    // Rethrown so that cancellation from stopPolling or stopAllPolling ends the
                    // loop instead of being logged as a failure.
                    if (e is CancellationException) throw e
                    Logger.e(TAG, "Polling failed for lesson $lessonId exception: ${e.stackTraceToString()}")

                    // network and HTTP errors are retried on the next round
                    if (e is IOException || e is HttpException) {
                        continue
                    } else {
                        // Errors other than network or HTTP errors end polling for this lesson.
                        stopPolling(lessonId)
                        break
                    }
                }
            }
        }
    }

    private fun stopAllPolling() {
        Logger.d(TAG, "Stop all polling, active jobs: ${pollingJobs.size}")
        pollingJobs.values.forEach { it.cancel() }
        pollingJobs.clear()
    }

    private fun stopPolling(lessonId: Long) {
        pollingJobs[lessonId]?.cancel()
        pollingJobs.remove(lessonId)
        Logger.d(TAG, "Stopped polling for lesson $lessonId")
    }

    private fun toLessonItem(lesson: Lesson) = ListItem.LessonItem(
        lessonId = lesson.lessonId,
        lessonImg = lesson.lessonImg,
        lessonTitle = lesson.lessonTitle,
        lockStatus = lesson.lockStatus,
        learnStatus = lesson.learnStatus,
        generateStatus = lesson.generateStatus,
        progress = lesson.progress,
    )

    /**
     * Keeps the repository's order, which buildLessonList and lastDoneLesson rely on.
     */
    private fun toLessonItems(lessonList: List<Lesson>) = lessonList
        .map(::toLessonItem)

    /**
     * Replace a single LessonItem without full rebuild
     */
    private fun replaceLessonItem(newItem: ListItem.LessonItem) {
        // Works on a copy and assigns a new list, so the previously loaded list is never changed
        // in place.
        val mutable = lessons.toMutableList()
        val index = mutable.indexOfFirst {
            it is ListItem.LessonItem && it.lessonId == newItem.lessonId
        }

        // An id missing from the current list, for example after a reload removed it, leaves
        // lessons unchanged.
        if (index != -1) {
            mutable[index] = newItem
            lessons = mutable
        }
    }

}
