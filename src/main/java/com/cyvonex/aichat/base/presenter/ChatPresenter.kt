/*
 * Drives a role-play chat screen by sending the learner's turns to the learning service and
 * turning each reply into chat bubbles on the view. A turn starts in sendChatRequest, which posts
 * a pending user bubble or a loading state, fills in the shared chatId and lessonId, and hands a
 * successful reply to onGetChatMessage. That method builds the robot bubble, plays it with
 * text-to-speech and picks the next step from the reply's dataType: ask for a hint, report round
 * progress and show the finish dialog, or switch the button mode. Every request runs on the IO
 * scheduler, delivers on the main scheduler and is dropped when the activity is destroyed. Every
 * bubble change goes through refreshMessage to the view's updateMessage.
 */
package com.cyvonex.aichat.base.presenter

import app.media.NormalTtsHelper
import observer.ResponseObserver
import mainthread.MainScheduler
import iothread.IoScheduler
import app.util2.Logger
import cn.com.cyvonex.media.utils.VoicePlayerHolder
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter
import com.melderio.cyvonex.engine.base.view.BaseRxActivity
import com.melderio.cyvonex.engine.business.doubaosdk.tts.TTSStopListener
import com.melderio.cyvonex.engine.business.record.bean.ChatBean
import com.melderio.cyvonex.engine.business.record.bean.ChatData
import com.melderio.cyvonex.engine.business.record.bean.ChatFunData
import com.melderio.cyvonex.engine.business.record.bean.ChatRequestBean
import com.melderio.cyvonex.engine.business.record.bean.RequestFunData
import com.melderio.cyvonex.engine.business.services.CommonService
import com.melderio.cyvonex.engine.business.services.bean.LearnDetailBean
import com.melderio.cyvonex.engine.business.utils.LearnStatusHolder
import com.melderio.cyvonex.engine.network.response.BaseResponse
import com.trello.rxlifecycle2.android.ActivityEvent
import com.cyvonex.aistudy.learn.ai.inter.IChatViewInter
import com.cyvonex.aistudy.learn.bean.LearnRoundBean
import com.cyvonex.aistudy.learn.bean.SentenceBean
import com.cyvonex.aistudy.learn.service.LearningService
import learn.feedback.FinishDialogHelper
import java.util.TreeMap

/**
 * Requests are bound to this activity's lifecycle, and finish dialogs are shown on it.
 */
open class ChatPresenter(private val activity: BaseRxActivity, open var lessonId: Int = 0) :
    MVPBasePresenter<IChatViewInter>() {
    private val learningService = commonParams.create(LearningService::class.java)
    private val commonService = commonParams.create(CommonService::class.java)
    /**
     * Must be assigned before a hint reply arrives, because requestHint's success path reads it.
     */
    lateinit var dataList: List<ChatBean>
    var sentenceBean: SentenceBean? = null
    /**
     * Last button mode pushed to the view; updateBtnFun sets it to 10, 100 or 1000 at the points
     * shown below.
     */
    var btnFun: Int? = 10
    companion object {
        const val TAG = "ChatPresenter"
    }

    fun getChatView(): IChatViewInter = view

    /**
     * Set from each reply in onGetChatMessage and copied into later requests by fillChatRequest,
     * so the first request goes out without one.
     */
    private var chatId: String? = null

    /**
     * 请求提示消息
     */
    fun requestHint(bean: ChatBean?) {
        bean ?: return
        val data = RequestFunData()
        // The hint is keyed by the bubble's dataId; a null dataId is sent as a null id.
        data.dataId = bean.dataId?.toLong()
        data.msgType = "HINT"
        learningService.getTranslate(data)
            .observeOn(MainScheduler.get())
            .subscribeOn(IoScheduler.get())
            .compose(
                activity.bindUntilEvent(
                    ActivityEvent.DESTROY
                )
            )
            .subscribe(object : ResponseObserver<BaseResponse<ChatFunData>>() {
                override fun onSuccess(body: BaseResponse<ChatFunData>) {
                    //  发起提示请求的消息是最后一条消息，才相应
                    val firstIsSame = dataList.lastOrNull()?.let { it.dataId == bean.dataId } ?: true
                    body.data?.content?.let {
                        if (it.isNotEmpty() && firstIsSame) {
                            val hintBean = createHintBean()
                            hintBean.contentStatus = 11
                            hintBean.showMessage = it
                            hintBean.dataId = bean.dataId
                            refreshMessage(hintBean)
                        }
                    }
                    // Scroll checking is turned back on whether or not a hint was shown, and also
                    // on failure below.
                    getChatView().enableScrollCheck()
                }

                override fun onFailure(e: Throwable, isNetWork: Boolean) {
                    getChatView().enableScrollCheck()
                }
            })
    }

    fun startChat() {
        // Passing isLoading shows the full-screen loader instead of a pending user bubble.
        sendChatRequest(ChatRequestBean(), isLoading = true)
    }

    open fun isActivityFinished() = activity.isDestroyed || activity.isFinishing

    open fun onGetChatMessage(bean: ChatBean?, chatData: ChatData) {
        // Replies that land while the activity is closing are ignored, so no bubble, speech or
        // dialog is created then.
        if (isActivityFinished()) return
        chatId = chatData.chatId

        /*更新发起请求的气泡*/
        bean?.apply {
            // The user's bubble gets the server chatId and is marked 10 and 100, so the bubble
            // that was pending now shows as sent.
            this.chatData.chatId = chatData.chatId
            contentStatus = 10
            progressStatus = 100
            refreshMessage(this)
        }

        //刷新 robot 消息
        val robotBean = createRobotBean()
        robotBean.chatData = chatData
        // Only the first entry of chatMessageList is shown; if the list is null or empty the text
        // becomes "" and dataId stays null.
        val message = robotBean.chatData.chatMessageList?.firstOrNull()
        robotBean.showMessage = message?.content ?: ""
        robotBean.contentStatus = 10
        robotBean.dataId = message?.dataId

        // 最翻译按钮的显示与隐藏
        val showTranslate: Boolean = when(chatData.dataType) {
            "TASK_DONE" -> {
                false
            }
            else -> {
                true
            }
        }
        robotBean.showTranslate = showTranslate
        robotBean.ttsPlayerStatus = 1
        // ttsPlayerStatus is set to 1 before playback, and the stop listener resets it to 0 and
        // redraws the bubble with needRefresh false.
        NormalTtsHelper.getInstance().startPlayTeacher(robotBean.showMessage, TTSStopListener {
            robotBean.ttsPlayerStatus = 0
            refreshMessage(robotBean, false)
        })
        refreshMessage(robotBean)

        // "TASK_DONE" ends the round, "FINISH" ends the chat, and any other type asks for a hint
        // on the new robot message.
        when(chatData.dataType) {
            "TASK_DONE" -> {
                updateBtnFun(100)
                reportRoundProgress()
                // The waiting bubble is added only after the finish dialog's callback runs, and it
                // reuses the robot message's dataId.
                FinishDialogHelper.showChatFinish(activity) {
                    getChatView().enableScrollCheck()
                    val waitingBean = createWaitingBean()
                    waitingBean.chatData.dinoText = chatData.dinoText
                    waitingBean.dataId = robotBean.dataId
                    refreshMessage(waitingBean) //等待下一轮
                }
            }
            "FINISH" -> {
                updateBtnFun(1000)
                getChatView().enableScrollCheck()
            }
            else -> {
                requestHint(robotBean)
            }
        }
        // Re-enables input for every handled reply, whichever branch ran.
        notifyChatOver()
    }

    fun reportRoundProgress() {
        // A TreeMap keeps the parameters in key order when they are sent.
        val params = TreeMap<String, Any?>()
        params["lessonId"] = lessonId
        params["roundType"] = "ROLEPLAY"
        learningService.updateRoundProcess(params)
            .observeOn(MainScheduler.get())
            .subscribeOn(IoScheduler.get())
            .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ResponseObserver<BaseResponse<LearnRoundBean?>>() {
                override fun onSuccess(body: BaseResponse<LearnRoundBean?>) {
                    // The round's end sentence is saved as a pending notice only after the server
                    // accepts the update; a failure leaves the learn status unchanged.
                    LearnStatusHolder.setLearnStatus(20)
                    LearnStatusHolder.pendingNotice = sentenceBean?.roundData?.endCohesiveSentence
                }

                override fun onFailure(e: Throwable, isNetWork: Boolean) {
                }
            })
    }

    /**
     * The field keeps the mode and the view's button is redrawn to match.
     */
    fun updateBtnFun(btnFun: Int) {
        this.btnFun = btnFun
        getChatView().resetBtnFun(btnFun)
    }

    // 请求失败时更新用户消息的状态
    fun markUserMessage(pendingBean: ChatBean) {
        // Used when a send fails, so the user's bubble shows the failed state.
        pendingBean.progressStatus = 102
        refreshMessage(pendingBean)
    }

    /**
     * The lesson-finish dialog opens whether or not fetching the learn info succeeds; on failure
     * it gets null data. Closing the dialog finishes the activity.
     */
    fun startFinishAnim() {
        commonService.getLearnInfo()
            .observeOn(MainScheduler.get())
            .subscribeOn(IoScheduler.get())
            .compose(
                activity.bindUntilEvent(ActivityEvent.DESTROY)
            )
            .subscribe(object : ResponseObserver<BaseResponse<LearnDetailBean>>() {
                override fun onSuccess(body: BaseResponse<LearnDetailBean>) {
                    showFlower(body.data)
                }

                override fun onFailure(e: Throwable, isNetWork: Boolean) {
                    showFlower(null)
                }

                fun showFlower(data: LearnDetailBean?) {
                    // Speech and the voice player are stopped before the dialog, so no audio keeps
                    // playing behind it.
                    NormalTtsHelper.getInstance().stopPlay()
                    VoicePlayerHolder.releasePlayer()
                    FinishDialogHelper.showLessonFinish(activity, data) {
                        activity.finish()
                    }
                }

            })
    }

    /** 刷新子view */
    fun refreshMessage(
        chatBean: ChatBean,
        needRefresh: Boolean = true,
        funType: String? = null
    ) {
        // needRefresh and funType are passed through unchanged; the translate paths use funType
        // "CONTENT_TRANSLATE".
        getChatView().updateMessage(chatBean, needRefresh, funType)
    }

    // 填充请求的 chatId 和 lessonId
    fun fillChatRequest(request: ChatRequestBean) {
        // 已有对话时沿用当前 chatId
        chatId?.let { request.chatId = it }
        //记住课程ID
        request.lessonId = lessonId
    }

    // 移除消息并重新请求提示
    fun retryMessage(data: ChatBean) {
        // The old bubble is removed, the button goes back to mode 10, and a hint is requested
        // again for the same dataId.
        getChatView().removeMessage(data)
        updateBtnFun(10)
        requestHint(data)
    }

    /**
     * Result handler for fetchTranslation. It writes the translation or an error text into the
     * bean's translateBean, then runs the caller's callback or, if there is none, refreshes the
     * bubble.
     */
    class TranslateCallback(
        private val type: String,
        private val bean: ChatBean,
        private val function: (() -> Unit)?,
        private val presenter: ChatPresenter,
    ) : ResponseObserver<BaseResponse<ChatFunData>>() {
        override fun onSuccess(body: BaseResponse<ChatFunData>) {
            // Any other type is ignored here, so a reply for a non-translate request changes
            // nothing.
            if (type == "HINT_TRANSLATE" || type == "CONTENT_TRANSLATE") {
                body.data?.translation?.let {
                    bean.translateBean.content = it
                    bean.translateBean.funType = 3
                    // invoke() returns Unit, which is never null, so the run block is reached only
                    // when no callback was given.
                    function?.invoke() ?: kotlin.run {
                        presenter.refreshMessage(bean, true, "CONTENT_TRANSLATE")
                    }
                } ?: kotlin.run {
                    showTranslateFailed()
                }
            }
        }

        override fun onFailure(e: Throwable, isNetWork: Boolean) {
            if (type == "HINT_TRANSLATE" || type == "CONTENT_TRANSLATE") {
                showTranslateFailed()
            }
        }

        /**
         * funType 2 marks the failed state; a translation that arrives sets 3 and loading sets 1.
         */
        fun showTranslateFailed() {
            bean.translateBean.content = "啊哦！加载失败了，重新试试吧"
            bean.translateBean.funType = 2
            function?.invoke() ?: kotlin.run {
                presenter.refreshMessage(bean, true, "CONTENT_TRANSLATE")
            }
        }
    }

    /**
     * Without isLoading the turn needs a user bubble: pendingBean is reused if given, otherwise a
     * new one is created.
     */
    fun sendChatRequest(
        request: ChatRequestBean,
        pendingBean: ChatBean? = null,
        isLoading: Boolean = false
    ) {
        // A local copy lets a new bean replace a null argument, and the observer below captures
        // this same bean.
        var pendingBean = pendingBean
        // Input is disabled here and re-enabled through notifyChatOver when the reply is handled.
        getChatView().disableViewOnChatStart(isLoading)
        if (isLoading) {
            getChatView().showLoading()
        } else {
            pendingBean = pendingBean ?: createPendingBean()
            pendingBean.progressStatus = 104
            pendingBean.showMessage = request.content
            refreshMessage(pendingBean)
        }
        // Must run before the call so the request carries the current chatId and lessonId.
        fillChatRequest(request)
        learningService.getRolePlayChat(request)
            .observeOn(MainScheduler.get())
            .subscribeOn(IoScheduler.get())
            .compose(
                activity.bindUntilEvent(
                    ActivityEvent.DESTROY
                )
            )
            .subscribe(object : ResponseObserver<BaseResponse<ChatData>>() {
                override fun onSuccess(body: BaseResponse<ChatData>) {
                    Logger.log("ChatTag", "获取到聊天数据")
                    val data = body.data
                    // A reply with code 200 but no data, or any other unhandled code, is shown
                    // like a failed request. The input is re-enabled below.
                    if (body.code == 200 && data != null) {
                        // Loading is finished after the bubbles are built, so the list appears
                        // with the first messages already in it.
                        onGetChatMessage(pendingBean, data)
                        finishLoading(isLoading)
                    } else if (body.code == 1003) { // 用户输入包含不恰当的词语
                        // In loading mode there is no pending bean, so a new user bubble is
                        // created to carry the warning.
                        val userBean = pendingBean ?: createPendingBean()
                        userBean.progressStatus = 101
                        userBean.contentStatus = 11
                        userBean.showMessage = "本句可能包含不恰当的词语"
                        refreshMessage(userBean)
                        finishLoading(isLoading)
                    } else if (body.code == 1004) {
                        // The warning is posted as a robot bubble, and the user's bubble is
                        // redrawn in its current state.
                        var botBean = createRobotBean()
                        botBean.contentStatus = 11
                        botBean.showMessage = "我可能说了不恰当的话\uD83D\uDE4A"
                        refreshMessage(botBean)
                        pendingBean?.let { refreshMessage(it) }
                        finishLoading(isLoading)
                    } else {
                        // The loading path shows the error view; a typed turn marks its bubble as
                        // failed instead.
                        if (isLoading) {
                            getChatView().showErrorView()
                            getChatView().dismissLoading()
                        } else {
                            pendingBean?.let { markUserMessage(it) }
                        }
                    }
                    notifyChatOver()
                }

                // Network errors and thrown exceptions end here; only the non-loading path
                // re-enables input.
                override fun onFailure(e: Throwable, isNetWork: Boolean) {
                    if (isLoading) {
                        getChatView().showErrorView()
                        getChatView().dismissLoading()
                    } else {
                        notifyChatOver()
                        pendingBean?.let { markUserMessage(it) }
                    }
                }

            })
    }

    /**
     * Has no effect for typed turns, which never showed the loader.
     */
    fun finishLoading(isLoading: Boolean) {
        if (isLoading) {
            getChatView().dismissLoading()
            getChatView().showListView()
        }
    }

    /** 加载翻译 和 提示*/
    fun fetchTranslation(bean: ChatBean?, type: String, function: (() -> Unit)? = null) {
        // A null bean does nothing: no state change and no request.
        bean ?: return
        val isHintTranslate = type == "HINT_TRANSLATE"
        // Only the two translate types show a loading state; "HINT" and other types go straight to
        // the request.
        if (isHintTranslate || type == "CONTENT_TRANSLATE") {
            bean.translateBean.funType = 1
            // The local loading state is drawn with needRefresh false when no callback is given.
            function?.invoke() ?: kotlin.run {
                refreshMessage(bean, needRefresh = false)
            }
        }
        val data = RequestFunData()
        data.dataId = bean.dataId?.toLong()
        data.msgType = type
        learningService.getTranslate(data)
            .observeOn(MainScheduler.get())
            .subscribeOn(IoScheduler.get())
            .compose(
                activity.bindUntilEvent(
                    ActivityEvent.DESTROY
                )
            )
            .subscribe(TranslateCallback(type, bean, function, this))
    }

    /**
     * Counterpart of disableViewOnChatStart at the start of each send.
     */
    fun notifyChatOver() {
        getChatView().enableViewOnChatOver()
    }

    /**
     * Robot bubbles use 0; user bubbles use 1, hints 2 and waiting bubbles 3. Each one gets a new
     * ChatData so that setting chatId or dinoText later does not touch other beans.
     */
    fun createRobotBean() = ChatBean(0).apply {
        this.chatData = ChatData()
    }

    fun createHintBean() = ChatBean(2).apply {
        this.chatData = ChatData()
    }

    private fun createWaitingBean() = ChatBean(3).apply {
        this.chatData = ChatData()
    }

    fun createPendingBean() = ChatBean(1).apply {
        chatData = ChatData()
    }

}
