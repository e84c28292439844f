/*
 * Drives a tutor chat screen by keeping one immutable UI state in a StateFlow and replacing it
 * with copies on each change. startExpertChat opens a session and stores the chat id, message id,
 * lesson data and opening sentence. loadChatHistory pages older messages, using the stored message
 * id as the cursor. sendMessage adds a pending user message and a loading row, then adds the
 * reply. Most updates then rebuild chatItems from the copied state through buildChatItems, so the
 * displayed list is derived from the other fields rather than edited in place.
 */
package com.cyvonex.aistudy.gongteacher.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.TimeFormatter
import com.cyvonex.aistudy.gongteacher.data.GongTeacherRepository
import com.cyvonex.aistudy.gongteacher.data.bean.ChatItem
import com.cyvonex.aistudy.gongteacher.data.bean.ChatMessage
import com.cyvonex.aistudy.gongteacher.data.bean.ExpertChatResponse
import com.cyvonex.aistudy.gongteacher.data.bean.GongChatItem
import com.cyvonex.aistudy.gongteacher.data.bean.LessonData
import com.cyvonex.aistudy.gongteacher.data.bean.LessonItem
import com.cyvonex.aistudy.gongteacher.data.bean.LoadingItem
import com.cyvonex.aistudy.gongteacher.data.bean.NoMoreItem
import com.cyvonex.aistudy.gongteacher.data.bean.RecommendRelyItem
import com.cyvonex.aistudy.gongteacher.data.bean.TipsItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * GongTeacher ViewModel
 * 负责管理GongTeacher页面的所有业务逻辑和状态
 *
 */
@HiltViewModel
class GongTeacherViewModel @Inject constructor(
    private val repository: GongTeacherRepository
) : ViewModel() {

    /**
     * Assigned from outside; every playback call goes through a safe call, so speech is skipped
     * while this is null.
     */
    var dinoUtils: com.melderio.cyvonex.engine.business.utils.DinoUtils? = null

    /**
     * Writers assign a whole new copy, and collectors of uiState see the result of each
     * assignment.
     */
    private val _uiState = MutableStateFlow(GongTeacherUiState())
    val uiState: StateFlow<GongTeacherUiState> = _uiState.asStateFlow()

    private val _messageEvents = MutableSharedFlow<String>()

    /**
     * UI状态数据类
     */
    data class GongTeacherUiState(
        val currentTeacherId: String? = null,
        val selectedCourseId: String? = null,
        val isLoading: Boolean = false,
        val isSearchMode: Boolean = false,
        val errorMessage: String? = null,
        val lastUpdateTime: Long = 0,
        val currentChatId: String? = null,
        val currentMessageId: String? = null,
        val chatItems: List<GongChatItem> = emptyList(),
        val isWaitingForReply: Boolean = false,
        val currentLessonData: LessonData? = null,
        val recommendReplies: List<String> = emptyList(),
        val chatHistoryMessages: List<ChatMessage> = emptyList(),
        val currentMessages: List<ChatMessage> = emptyList(),
        val hasMoreHistory: Boolean = true,
        val currentPageNo: Int = 1,
        val isLoadingMore: Boolean = false,
        val studentAvatar: String? = null,
        val cohesiveSentence: String? = null,
        val jumpurl: String? = null
    ) {
        // 加载完成、无错误且已有老师
        val shouldShowContent: Boolean
            get() = !isLoading && errorMessage == null && currentTeacherId != null

        // 加载完成且有错误
        val shouldShowError: Boolean
            get() = !isLoading && errorMessage != null

        // 加载完成且已有老师
        val isTeacherReady: Boolean
            get() = !isLoading && currentTeacherId != null
    }

    /**
     * 清除错误状态
     */
    fun clearError() {
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }

    /**
     * 添加助手消息
     */
    private fun appendAssistantMessage(response: ExpertChatResponse) {
        // Works on a copy so the list held by the previous state is not changed under its
        // collectors.
        val newMessages = _uiState.value.currentMessages.toMutableList()
        newMessages.add(
            ChatMessage(
                role = "assistant",
                content = response.content,
                recommendReply = response.recommendReply
            )
        )
        // chatItems is built from `it`, the already-copied state, because buildChatItems' default
        // argument would read the old value. Clearing recommendReplies hides the session-level
        // suggestions once a new message exists.
        _uiState.value = _uiState.value.copy(
            currentMessages = newMessages,
            recommendReplies = emptyList()
        ).let { it.copy(chatItems = buildChatItems(it)) }

        // 播放语音消息
        dinoUtils?.playGongWithListener(response.content)
    }

    /**
     * 添加用户消息
     */
    private fun appendUserMessage(content: String, status: Int = 1) {
        // status is 1 by default; sendMessage passes 0 for a pending message, which
        // updateLastUserMessageStatus later sets to 1 or 2.
        val newMessages = _uiState.value.currentMessages.toMutableList()
        newMessages.add(
            ChatMessage(
                role = "user",
                content = content,
                sendStatus = status
            )
        )
        _uiState.value = _uiState.value.copy(
            currentMessages = newMessages,
            recommendReplies = emptyList()
        ).let { it.copy(chatItems = buildChatItems(it)) }
    }

    /**
     * 构建聊天列表
     */
    private fun buildChatItems(state: GongTeacherUiState = _uiState.value): List<GongChatItem> {
        // Items are added top to bottom: end-of-history marker, paging spinner, history, tips row,
        // opening sentence, lesson card, session suggestions, current messages and a trailing
        // spinner.
        val chatItems = mutableListOf<GongChatItem>()

        // 添加无更多消息提示
        if ( !state.hasMoreHistory && state.chatHistoryMessages.isNotEmpty() && !state.isLoadingMore) {
            // Example: hasMoreHistory false, two history messages, not paging, gives a NoMoreItem
            // first; with empty history the marker never shows.
            chatItems.add(NoMoreItem())
        }

        // 添加加载更多动画
        if (state.isLoadingMore) {
            chatItems.add(LoadingItem())
        }

        // 添加历史消息
        chatItems.addAll(state.chatHistoryMessages.map {
            ChatItem(
                chatContent = it
            )
        })

        // 添加提示项
        val tipsText = if (state.chatHistoryMessages.isNotEmpty()) {
            "仅展示最近100条记录"
        } else {
            // Without history the tips row shows the current time, formatted again on every
            // rebuild.
            TimeFormatter.formatDateTime(System.currentTimeMillis())
        }
        chatItems.add(TipsItem(
            type = 7,
            tips = tipsText
        ))

        // 添加连贯句
        val cohesiveSentence = state.cohesiveSentence
        // A null or empty opening sentence adds no bubble.
        if (cohesiveSentence != null && cohesiveSentence.isNotEmpty()) {
            chatItems.add(ChatItem(chatContent = ChatMessage(role = "assistant", content = cohesiveSentence)))
        }

        // 添加课程信息
        state.currentLessonData?.let { lessonData ->
            chatItems.add(LessonItem(
                courseName = lessonData.courseName,
                imageUrl = lessonData.imageUrl,
                wordDataList = lessonData.wordDataList,
                lessonTitle = lessonData.lessonTitle,
                sentenceDataList =  lessonData.sentenceDataList
            ))
        }

        // 添加推荐回复
        if (state.recommendReplies.isNotEmpty()) {
            // These session suggestions come from startExpertChat and sit above the current
            // messages until appendUserMessage or appendAssistantMessage clears them.
            chatItems.add(RecommendRelyItem(recommend = state.recommendReplies))
        }

        // 添加新聊天项
        state.currentMessages.forEach { message ->
            chatItems.add(ChatItem(chatContent = message))
            // Every assistant message is followed by its own suggestion row, empty when
            // recommendReply is null; two exchanges give user, assistant, suggestions, user,
            // assistant, suggestions.
            if (message.role == "assistant") {
                chatItems.add(RecommendRelyItem(recommend = message.recommendReply ?: emptyList()))
            }
        }

        // 如果正在等待回复，添加加载动画
        if (state.isWaitingForReply) {
            // Placed last so the spinner appears under the newest user message.
            chatItems.add(LoadingItem())
        }

        return chatItems
    }

    /**
     * 结束等待回复状态
     */
    fun clearCurrentMessages() {
        // Only turns off isWaitingForReply, dropping the trailing spinner; currentMessages is left
        // intact.
        _uiState.value = _uiState.value.copy(
            isWaitingForReply = false
        ).let { it.copy(chatItems = buildChatItems(it)) }
    }

    /**
     * 结束加载更多状态
     */
    fun resetChatHistory() {
        // Only turns off isLoadingMore, dropping the top spinner; loaded history is kept.
        _uiState.value = _uiState.value.copy(
            isLoadingMore = false
        ).let { it.copy(chatItems = buildChatItems(it)) }
    }

    /**
     * 加载历史记录
     */
    fun loadChatHistory(refresh: Boolean = false) {
        viewModelScope.launch {
            try {
                // Snapshot taken before the loading flags change; the page number and existing
                // history are read from it.
                val currentState = _uiState.value

                // 更新加载状态
                _uiState.value = _uiState.value.copy(
                    isLoading = refresh,
                    errorMessage = null,
                    isLoadingMore = !refresh
                )

                // 确定请求参数
                val pageNo = if (refresh) 1 else currentState.currentPageNo
                // The opening message id, then the oldest history id loaded, is the cursor for
                // history paging, and "0" is sent when no id is known yet.
                val chatId = _uiState.value.currentMessageId ?: "0"

                // pageNo is not sent; the id is the only paging input, and pageNo only feeds
                // currentPageNo.
                repository.getChatHistory(chatId)
                    .collect { response ->
                        // 处理数据
                        val chatMessages = response?.chatMessageList
                        // A refresh replaces the history; otherwise the older page is put in
                        // front, so existing [c, d] with page [a, b] becomes [a, b, c, d].
                        val allMessages = if (refresh) {
                            chatMessages
                        } else {
                            // A null page gives null here, so a failed load-more falls to the else
                            // branch and keeps the history.
                            chatMessages?.plus(currentState.chatHistoryMessages)
                        }

                        // A null or empty page with nothing shown yet only ends the loading.
                        if (!allMessages.isNullOrEmpty()) {
                            // The response's messageId becomes the cursor for the next page; with
                            // pageNo 1, a load-more sets currentPageNo to 2.
                            _uiState.value = _uiState.value.copy(
                                isLoading = false,
                                currentMessageId = response?.messageId,
                                chatHistoryMessages = allMessages,
                                hasMoreHistory = response?.moreEnable == true,
                                currentPageNo = if (refresh) 1 else pageNo + 1,
                                isLoadingMore = false
                            ).let { it.copy(chatItems = buildChatItems(it)) }
                        } else {
                            // History and cursor stay unchanged; hasMoreHistory is false unless
                            // moreEnable is exactly true.
                            _uiState.value = _uiState.value.copy(
                                isLoading = false,
                                hasMoreHistory = response?.moreEnable == true,
                                isLoadingMore = false
                            ).let { it.copy(chatItems = buildChatItems(it)) }
                        }
                    }
            } catch (e: Exception) {
                // 处理错误
                val currentState = _uiState.value
                // chatItems is not rebuilt here, so the list keeps its last built form until the
                // next rebuild.
                _uiState.value = currentState.copy(
                    isLoading = false,
                    errorMessage = e.message ?: "加载历史记录失败",
                    isLoadingMore = false
                )
            }
        }
    }

    /**
     * 加载更多历史消息
     */
    fun loadMoreHistory() {
        val currentState = _uiState.value
        // Prevents overlapping page requests and stops once the server reports no more history.
        if (!currentState.isLoadingMore && currentState.hasMoreHistory) {
            loadChatHistory(refresh = false)
        }
    }

    /**
     * 发送回复
     */
    fun sendReply(reply: String) {
        // Goes through the same path as typed text.
        sendMessage(reply)
    }

    /**
     * 发送消息到服务器
     */
    fun sendMessage(content: String) {
        viewModelScope.launch {
            try {
                // The user bubble is added with status 0 before the spinner, so the list ends with
                // the message and then the loading row.
                appendUserMessage(content = content, status = 0)

                setWaitingForReply()

                // Empty strings are sent when no course or chat id is known yet; the course id
                // comes from startExpertChat's lessonId.
                val expertId = _uiState.value.selectedCourseId ?: ""
                val chatId = _uiState.value.currentChatId ?: ""

                // 调用仓库层发送消息
                repository.chat(content, expertId, chatId).collect { response ->
                    clearCurrentMessages()
                    // Any emission, even null, ends the wait and marks the latest user message as
                    // sent (1).
                    updateLastUserMessageStatus(1)
                    if (response != null) {
                        // The returned chatId is kept for the next send; recommendReplies set here
                        // is cleared again by appendAssistantMessage, so suggestions show through
                        // the message's own recommendReply.
                        _uiState.value = _uiState.value.copy(
                            currentChatId = response?.chatId,
                            recommendReplies = response.recommendReply
                        )
                        // Also starts speech of the reply when dinoUtils is set.
                        appendAssistantMessage(response)
                    }
                }
            } catch (e: Exception) {
                // 处理错误
                clearCurrentMessages()
                // On failure the spinner is removed and the latest user message gets status 2.
                updateLastUserMessageStatus(2)
            }
        }
    }

    /**
     * 设置等待回复状态
     */
    fun setWaitingForReply() {
        // Rebuilds so the trailing LoadingItem appears at once.
        _uiState.value = _uiState.value.copy(
            isWaitingForReply = true
        ).let { it.copy(chatItems = buildChatItems(it)) }
    }

    /**
     * 设置加载更多状态
     */
    fun setLoadingMore() {
        // Rebuilds so the top LoadingItem appears; while this flag is true, loadMoreHistory does
        // nothing.
        _uiState.value = _uiState.value.copy(
            isLoadingMore = true
        ).let { it.copy(chatItems = buildChatItems(it)) }
    }

    /**
     * 开始专家聊天
     */
    fun startExpertChat(from: String, lessonId: String?) {
        // The lessonId stored as selectedCourseId is later sent as the expert id by sendMessage.
        viewModelScope.launch {
            try {
                // 更新课程与加载状态
                _uiState.value = _uiState.value.copy(
                    selectedCourseId = lessonId,
                    isLoading = true,
                    errorMessage = null
                )

                // 调用仓库层获取专家数据
                repository.expertStart(from, lessonId).collect { response ->
                    // 更新状态
                    val currentState = _uiState.value
                    // Each field is read null-safely, so a null response clears the ids, lesson
                    // and opening sentence and leaves no suggestions.
                    _uiState.value = currentState.copy(
                        isLoading = false,
                        currentChatId = response?.chatId,
                        currentMessageId = response?.messageId,
                        currentLessonData = response?.lessonData,
                        recommendReplies = response?.recommendReply ?: emptyList(),
                        studentAvatar = response?.avatar,
                        cohesiveSentence = response?.content,
                        jumpurl = response?.jumpUrl
                    ).let { it.copy(chatItems = buildChatItems(it)) }

                    // 延迟后播放内容
                    delay(400L)
                    // Speech starts 400 ms after the state update and suspends this collector
                    // meanwhile; the callback only logs the status.
                    dinoUtils?.playGongWithListener(response?.content) { status, extraMsg ->
                        Log.d("gongteacher", "内容：${response?.content}   status=$status  extraMsg=$extraMsg")
                    }
                }
            } catch (e: Exception) {
                // 错误处理
                val currentState = _uiState.value
                // The error sets errorMessage, so shouldShowError turns true while chatItems keeps
                // its last built form.
                _uiState.value = currentState.copy(
                    isLoading = false,
                    errorMessage = e.message ?: "开始聊天失败"
                )
            }
        }
    }

    /**
     * 更新最后一个用户消息的状态
     */
    private fun updateLastUserMessageStatus(newStatus: Int) {
        // Walks backward and changes only the most recent user message; with no user message the
        // list is stored and rebuilt unchanged.
        val newMessages = _uiState.value.currentMessages.toMutableList()
        for (i in newMessages.indices.reversed()) {
            if (newMessages[i].role == "user") {
                newMessages[i] = newMessages[i].copy(sendStatus = newStatus)
                break
            }
        }
        _uiState.value = _uiState.value.copy(currentMessages = newMessages).let { it.copy(chatItems = buildChatItems(it)) }
    }
}
