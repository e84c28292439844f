/*
 * Runs a step-by-step course customization screen. The first chat request carries the routed
 * topic, and onGetChatBean either lists recommended topics or caches the customized-flow details
 * and opens the GO step. The GO button opens LEVEL, "next" moves to CONFIRM, and the next "next"
 * requests an alert; confirming a CUSTOMIZED_START alert sends the creation request. Status
 * results in onGetStatus then open a loading page or the course and finish the host activity.
 * showContentView is the only writer of mCurrentType, which the back and step buttons read. Voice
 * input from startRecord is fed into the same chat request as topic taps.
 */
package com.cyvonex.aistudy.course.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.NormalTtsHelper;

import app.router.RouterManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.base.view.BaseRxActivity;
import com.melderio.cyvonex.engine.business.bean.ChatData;
import com.melderio.cyvonex.engine.business.record.RecordAsrListener;
import com.melderio.cyvonex.engine.business.record.bean.ASRResult;
import com.melderio.cyvonex.engine.business.record.bean.AiChatRecordBean;
import com.melderio.cyvonex.engine.business.services.bean.RespMemberInfo;
import com.melderio.cyvonex.engine.business.utils.DinoUtils;
import com.melderio.cyvonex.engine.commonui.dialog.DialogHelper;
import com.melderio.cyvonex.engine.commonui.dialog.bean.CommonDialogData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyvonex.aistudy.course.bean.CustomAlert;
import com.cyvonex.aistudy.course.bean.CustomStatusBean;
import com.cyvonex.aistudy.course.presenter.CustomCoursePresenter;
import com.cyvonex.aistudy.course.ui.adapter.CustomTopicAdapter;
import com.cyvonex.aistudy.home.R;
import com.cyvonex.aistudy.home.bean.ChatBean;
import com.cyvonex.aistudy.home.bean.HomeInfoType;
import com.cyvonex.aistudy.home.databinding.HomeCustomCourseBinding;
import com.cyvonex.aistudy.home.ui.base.HomeBaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.nav.RouterFacade;

import app.util2.CollectionUtils;

import app.state.IntentionParser;

import app.ui.ToastUtils;

import app.dialog.CommonDialog;

import app.ui.ViewAnimUtils;

import app.util2.AppContext;

import alert.AlertDialogHelper;

import alert.AlertDialogData;

import launcher.CourseHandler;

import errors.ErrorMessages;

@Route(path = "/fragment/createCourse")
public class CustomCourseFragment extends HomeBaseFragment<ICourseView, CustomCoursePresenter> implements View.OnClickListener, ICourseView {
    private HomeCustomCourseBinding binding;
    /**
     * Passed as the topic argument of the first sendChat in requestFirst, so a routed topic can
     * skip the recommended-topic list.
     */
    @Autowired(name = "topic")
    public String topic = null;

    /**
     * Left null when absent; initData then sets it to "0" before giving it to the presenter.
     */
    @Autowired(name = "from")
    public String from = null;

    private CustomTopicAdapter mTopicAdapter;

    /**
     * The step constants are ordered. The back button and showContentView compare them with >= and
     * <= SHOW_TYPE_GO, so renumbering changes which steps ask before leaving and which steps show
     * the mic.
     */
    public static final int SHOW_TYPE_TOPIC = 0;
    public static final int SHOW_TYPE_GO = 1;
    public static final int SHOW_TYPE_LEVEL = 2;
    public static final int SHOW_TYPE_CONFIRM = 3;


    /**
     * Starts at 0 (SHOW_TYPE_TOPIC) until showContentView first succeeds.
     */
    private int mCurrentType;

    /**
     * Filled in initView with one container per step; a showContentView call for a type missing
     * here does nothing.
     */
    private final Map<Integer, View> mViewMapping = new HashMap<>();
    /**
     * Detail list from a CUSTOMIZED_FLOW response; the GO, LEVEL, CONFIRM and create steps each
     * look up their FLOWASK, FLOWLEVEL or FLOWCONFIRM entry in it.
     */
    private List<ChatData.ChatDataDetail> mGoCacheData;
    /**
     * Drives the character animation on dinoLottie: idle at start, speaking through playTts, and
     * listening while recording.
     */
    private final DinoUtils dinoUtils = new DinoUtils();

    @Override
    public void initData() {
        if (from == null) {
            from = "0";
        }
        // The newbie-guide flag is handed to the presenter before the first chat request is sent.
        mPresenter.setNewbieGuide(from);
        requestFirst();
    }


    @Override
    public int getLayoutContentId() {
        return R.layout.home_custom_course;
    }

    @Override
    public void initView(View v) {
        binding = HomeCustomCourseBinding.bind(v);

        binding.back.setOnClickListener(this);

        // Tapping the mic starts a voice recording; a rapid repeat tap is still tracked but does
        // nothing else.
        binding.audioIconRetry.getAudioIcon().setOnClickListener(v1 -> {
            if (ToastUtils.isRapidClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                return;
            }
            startRecord();
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });


        binding.customTopicList.setAdapter(mTopicAdapter = new CustomTopicAdapter(getContext()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.customTopicList.setLayoutManager(linearLayoutManager);

        // With no item animator, replaceItems redraws the list without change animations.
        binding.customTopicList.setItemAnimator(null);

        // A tapped topic is sent as a chat with its name and code, and the reply arrives in
        // onGetChatBean like any other.
        mTopicAdapter.setOnItemClickListener((view, item, position) -> {
            mPresenter.sendChat(item.topicName, null,item.topicCode);
        });

        binding.customHistoryEnter.setOnClickListener(v1 -> {
            RouterManager.getInstance().buildFromString("/course/customrecord").navigation(getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });

        // The topic RecyclerView itself serves as the TOPIC step container.
        RecyclerView goContainer = binding.customTopicList;
        RelativeLayout goParent = binding.customGoParent;

        binding.customLastStep.setOnClickListener(this);
        binding.customNextStep.setOnClickListener(this);


        mViewMapping.put(SHOW_TYPE_TOPIC, goContainer);
        mViewMapping.put(SHOW_TYPE_GO, goParent);

        mViewMapping.put(SHOW_TYPE_LEVEL, binding.customLevelParent);
        mViewMapping.put(SHOW_TYPE_CONFIRM, binding.customConfirmParent);

        binding.homeCourseCardView.initType(1);

        dinoUtils.playIdle();
        // The animation is tied to the activity lifecycle only while the fragment is attached.
        if (getActivity() != null) {
            dinoUtils.bindLifecycle(getActivity().getLifecycle());
        }
        dinoUtils.bindView(binding.dinoLottie);
    }

    @Override
    public CustomCoursePresenter createPresenter() {
        // The host activity must be a BaseRxActivity, or this cast throws.
        return new CustomCoursePresenter((BaseRxActivity) getActivitySafely());
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Rapid repeat clicks are tracked for analytics but trigger no action.
        if (ToastUtils.isRapidClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();

        if (id == R.id.back) {
            // From the GO step onward, leaving would discard the choices made, so a dialog asks
            // first; the right button closes it and goes back, while on the topic list back leaves
            // at once.
            if (mCurrentType >= SHOW_TYPE_GO) {
                CommonDialog commonDialog = new CommonDialog();
                CommonDialogData data = new CommonDialogData();
                data.type = CommonDialogData.DialogType.SHOW_IMG;
                data.content = "退出定制流程，本次定制信息会清空,确认要退出么？";
                data.left = "取消";
                data.right = "确认退出";

                Dialog dialog = commonDialog.show(getContext(), data);
                data.rightClick = (view -> {
                    CommonDialog.dismissDialog(getContext(), dialog);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        } else if (id == R.id.custom_next_step) {
            onNextStep();
        } else if (id == R.id.custom_last_step) {
            onLastStep();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Going back re-shows the earlier step with true, so already bound data and the chosen level
     * are kept; on TOPIC or GO this does nothing.
     */
    private void onLastStep() {
        if (mCurrentType == SHOW_TYPE_LEVEL) {
            showGoView(true);
        } else if (mCurrentType == SHOW_TYPE_CONFIRM) {
            showLevelView(true);
        }
    }

    /**
     * LEVEL moves to CONFIRM only once a level is selected. CONFIRM asks the presenter for an
     * alert, whose result comes back through onGetAlert or onGetAlertError.
     */
    private void onNextStep() {
        if (mCurrentType == SHOW_TYPE_LEVEL) {
            showConfirmView();
        } else if (mCurrentType == SHOW_TYPE_CONFIRM) {
            mPresenter.requestCustomAlert();
        }

    }


    /**
     * Used by initData and by the error view's refresh button: an empty message carrying the
     * routed topic.
     */
    private void requestFirst() {
        mPresenter.sendChat("", this.topic,"");
    }

    /**
     * A successful reply always switches from the error view back to content. If the reply has
     * recommended topics, the TOPIC step lists them, and the latest-course card shows only when
     * LATEST_COURSE data exists. Otherwise the topic list is cleared, and CUSTOMIZED_FLOW data, if
     * any, is cached and opens GO. For example, three topics and no latest courses show a
     * three-item list with the card hidden. With neither topics nor flow data, the current step
     * stays as it was.
     */
    @Override
    public void onGetChatBean(ChatBean chatBean) {
        binding.customSuccessView.setVisibility(View.VISIBLE);
        binding.customErrorView.setVisibility(View.GONE);

        String guideText = IntentionParser.getText(chatBean.intention);
        if (!TextUtils.isEmpty(guideText)) {
            setText(guideText);
        }

        ChatData allTopics = IntentionParser.findChatData(chatBean.intention, HomeInfoType.RECOMMEND_TOPIC.toString());
        if (allTopics != null && !CollectionUtils.isEmpty(allTopics.dataList)) {
            showContentView(SHOW_TYPE_TOPIC);
            mTopicAdapter.replaceItems(allTopics.dataList);
            ChatData latestTopics = IntentionParser.findChatData(chatBean.intention, HomeInfoType.LATEST_COURSE.toString());
            if (latestTopics != null && !CollectionUtils.isEmpty(latestTopics.dataList)) {
                binding.homeCourseCardView.resetData(latestTopics.dataList);
                binding.homeCourseCardView.setVisibility(View.VISIBLE);
                binding.homeCourseCardView.mCloseView.setOnClickListener(v -> {
                    binding.homeCourseCardView.setVisibility(View.GONE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                binding.homeCourseCardView.setVisibility(View.GONE);
            }
        } else {
            binding.homeCourseCardView.setVisibility(View.GONE);
            mTopicAdapter.clearItems();
            ChatData flowCustom = IntentionParser.findChatData(chatBean.intention, HomeInfoType.CUSTOMIZED_FLOW.toString());
            if (flowCustom != null && !CollectionUtils.isEmpty(flowCustom.dataList)) {
                // Later steps read their details from this cache, so it must be set before
                // showGoView runs.
                mGoCacheData = flowCustom.dataList;
                showGoView(false);
            }
        }
    }

    /**
     * Shows the speech bubble and speaks the same text aloud through the character.
     */
    private void setText(String text) {
        binding.homePopText.setText(text);
        dinoUtils.playTts(text);
        binding.homePopTextScroll.setVisibility(View.VISIBLE);
    }

    /**
     * With hasShow false (first entry), the topic name, button text and button listener are bound.
     * With true (coming back from LEVEL), the step is only re-shown and its text spoken again. If
     * no FLOWASK detail exists, nothing changes.
     */
    private void showGoView(boolean hasShow) {
        ChatData.ChatDataDetail flowConfirm = IntentionParser.findDetail(mGoCacheData, HomeInfoType.FLOWASK.toString());
        if (flowConfirm == null) return;
        showContentView(SHOW_TYPE_GO);
        setText(flowConfirm.roundText);
        if (!hasShow) {
            binding.customTopicName.setText(flowConfirm.topic);
            binding.customTopicBtnName.setText(flowConfirm.buttonText);
            binding.customTopicBtnName.setOnClickListener(v -> {
                showLevelView(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * hasVisible false binds the level options afresh, which resets any selection; true keeps the
     * picker as the user left it.
     */
    private void showLevelView(boolean hasVisible) {
        ChatData.ChatDataDetail flowLevel = IntentionParser.findDetail(mGoCacheData, HomeInfoType.FLOWLEVEL.toString());
        if (flowLevel == null) return;
        showContentView(SHOW_TYPE_LEVEL);
        setText(getString(R.string.custom_select_level));
        if (!hasVisible) {
            binding.customLevelParent.setData(flowLevel.collectData);
        }
    }

    /**
     * Runs from the confirm button of a CUSTOMIZED_START alert. It needs both a selected level and
     * the FLOWASK topic, and if either is missing no creation request is sent.
     */
    public void startCreateCourse() {
        ChatData.ChatDataDetail.CollectDataDTO voiceData = binding.customLevelParent.getCurrentData();
        if (voiceData == null) return;
        ChatData.ChatDataDetail flowConfirm = IntentionParser.findDetail(mGoCacheData, HomeInfoType.FLOWASK.toString());
        if (flowConfirm == null) return;
        mPresenter.requestCustomStar(flowConfirm.topic, voiceData.levelCode);
    }

    /**
     * Without a selected level, the screen stays on LEVEL and repeats the selection prompt.
     */
    private void showConfirmView() {
        ChatData.ChatDataDetail.CollectDataDTO voiceData = binding.customLevelParent.getCurrentData();
        if (voiceData == null) {
            setText(this.getString(R.string.custom_select_level));
            return;
        }
        ChatData.ChatDataDetail flowConfirm = IntentionParser.findDetail(mGoCacheData, HomeInfoType.FLOWCONFIRM.toString());
        // If FLOWCONFIRM is missing, CONFIRM still opens but shows an empty topic, no spoken text
        // and the default next-step label.
        String topic = "";
        if (flowConfirm != null) {
            setText(flowConfirm.roundText);
            ChatData.ChatDataDetail flowAsk = IntentionParser.findDetail(mGoCacheData, HomeInfoType.FLOWASK.toString());
            if (flowAsk != null) {
                topic = flowAsk.topic;
            }
        }
        showContentView(SHOW_TYPE_CONFIRM, flowConfirm);
        binding.customConfirmParent.setData(voiceData.levelImg, topic);
    }

    private void showContentView(int type) {
        showContentView(type, null);
    }

    /**
     * Returns early for unmapped types, so mCurrentType only ever holds a mapped step. The mic
     * shows only on TOPIC and GO, and the last/next buttons only on LEVEL and CONFIRM. For
     * example, type 2 hides the mic, shows the buttons and labels "next" with the default text.
     */
    private void showContentView(int type, ChatData.ChatDataDetail detail) {
        View view = mViewMapping.get(type);
        if (view == null) return;
        mCurrentType = type;
        ViewAnimUtils.animateView(mRootView, 200);

        binding.audioIconRetry.getAudioIcon().setVisibility(type <= SHOW_TYPE_GO ? View.VISIBLE : View.GONE);
        binding.customStepBtnParent.setVisibility(type <= SHOW_TYPE_GO ? View.GONE : View.VISIBLE);

        // 3 is SHOW_TYPE_CONFIRM: only the confirm step takes its button label from the server
        // detail.
        if (3 ==  type && detail != null) {
            binding.customNextStep.setText(detail.buttonText);
        } else {
            binding.customNextStep.setText("下一步");
        }
        // Exactly the chosen step's container ends up visible; all others are hidden.
        for (View viewAll : mViewMapping.values()) {
            if (view == viewAll) {
                viewAll.setVisibility(View.VISIBLE);
            } else {
                viewAll.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Hides any guide animation or retry prompt before recording; the bean allows a recording
     * length from 0 to 30.
     */
    private void startRecord() {
        binding.audioIconRetry.showGuideAnim(false);
        binding.audioIconRetry.showRetry(false);
        AiChatRecordBean bean = new AiChatRecordBean();
        bean.minDuration = 0;
        bean.maxDuration = 30;
        bean.listener = new RecordAsrListener() {
            @Override
            public void onError(int errorCode, String message) {
                dinoUtils.stopListening();
            }

            @Override
            public void onGetResult(@NonNull ASRResult asrResult) {
                // Recognized text is sent as a chat with the extra TRUE flag. Empty text instead
                // replays the guide animation and speaks a "did not hear you" prompt.
                if (!TextUtils.isEmpty(asrResult.text))
                    mPresenter.sendChat(asrResult.text, null, null, Boolean.TRUE);
                else {
                    binding.audioIconRetry.showGuideAnim(true);
                    setText(CustomCourseFragment.this.getString(cn.com.cyvonex.media.R.string.did_not_hear_you));
                }
                // The listening animation stops after every result, as it also does on error.
                dinoUtils.stopListening();
            }

            @Override
            public void onStartRecord() {
                dinoUtils.startListening();
            }
        };
        binding.homeRecordView.startRecordWithPermission(bean);
    }

    @Override
    public void showChatLoading(boolean show) {
        if (show) {
            // Shows a loading dialog with empty text while a chat request runs.
            DialogHelper.showTextDialogCancelable(getChildFragmentManager(), "", false);
        } else {
            DialogHelper.dismissDialog();
        }
    }

    /**
     * Called after each onResume request. Balance and the jump link are set only when inventory
     * info is present; otherwise the entry keeps its earlier state.
     */
    @Override
    public void showMemberInfo(@NotNull RespMemberInfo respMemberInfo) {
        if (respMemberInfo.getInventoryInfo() != null) {
            binding.customMemberEnter.setBalanceValue(respMemberInfo.getInventoryInfo().getRemainCount());
            binding.customMemberEnter.setOnClickListener(v -> {
                RouterFacade.navigate(respMemberInfo.getJumpUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public void onGetAlert(@NotNull CustomAlert customAlert) {
        ICourseView.super.onGetAlert(customAlert);
        AlertDialogHelper mAlertDialogHelper = new AlertDialogHelper();
        AlertDialogData data = new AlertDialogData(customAlert);
        // Only a CUSTOMIZED_START alert starts course creation from its right button; any other
        // alert type routes its right button to the alert's jump URL.
        if ("CUSTOMIZED_START".equals(customAlert.getAlertType())) {
            data.rightClick = v -> {
                startCreateCourse();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            };
        } else {
            data.rightRouter = customAlert.getJumpUrl();
        }

        mAlertDialogHelper.show(getContext(), data);
    }

    @Override
    public void onGetAlertError(@NonNull String message, String code) {
        ICourseView.super.onGetAlertError(message, code);
        ToastUtils.show(getContext(),message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Member info is requested again every time the screen resumes, so the balance reflects
        // use elsewhere.
        mPresenter.requestMemberInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any speech in progress when the screen is no longer visible.
        NormalTtsHelper.getInstance().stopPlay(getActivity());
        binding.audioIconRetry.showGuideAnim(false);
    }

    @Override
    public void onGetStatus(CustomStatusBean status) {
        ICourseView.super.onGetStatus(status);
        // A missing status or course serial counts as a failure and shows the default error
        // message.
        if (status == null || TextUtils.isEmpty(status.courseSn)) {
            onGetStatusError(ErrorMessages.getDefaultMessage(), "");
            return;
        }

        String generateStatus = status.generateStatus;

        boolean isLoading = "TODO".equals(generateStatus) || "DOING".equals(generateStatus);
        isLoading = isLoading || "FAIL".equals(status.generateStatus);

        boolean isDone = "DONE".equals(status.generateStatus);
        // Both outcomes finish the host activity when the context is an Activity; any other status
        // shows the default error.
        if (isLoading) {
            RouterFacade.getRouter().buildFromString("/course/loading").withString("courseSn",status.courseSn).navigation(getContext());
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else if (isDone) {
            CourseHandler.INSTANCE.openCourse(status.courseSn);
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else {
            onGetStatusError(ErrorMessages.getDefaultMessage(), "");
        }

    }

    @Override
    public void onGetStatusError(String message, String code) {
        ICourseView.super.onGetStatusError(message, code);
        // Uses the application context, so the toast shows even if the fragment's context is gone.
        ToastUtils.showText(AppContext.get(),message);
    }

    @Override
    public void onGetChatBeanError(@NonNull String message, String code) {
        // If content has already been shown, a toast keeps it on screen; otherwise the full-screen
        // error view replaces it.
        if (binding.customSuccessView.getVisibility() == View.VISIBLE) {
            ToastUtils.show(getContext(),message);
        } else {
            showError();
        }
    }

    private void showError() {
        // INVISIBLE rather than GONE, and onGetChatBeanError tests for VISIBLE, so a later failure
        // still chooses the error view.
        binding.customSuccessView.setVisibility(View.INVISIBLE);
        binding.customErrorView.setVisibility(View.VISIBLE);
        binding.customErrorView.showError().setTipsText(com.melderio.cyvonex.engine.language.R.string.net_error)
                .setPositiveText(com.melderio.cyvonex.engine.language.R.string.config_refresh)
                .setPositiveVisible(true)
                .setPositiveListener(view -> {
                    // Refresh retries both the first chat request and the member info.
                    requestFirst();
                    mPresenter.requestMemberInfo();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
    }

    @Override
    public void showRetry(@Nullable String content, boolean isShow) {
        // The retry button resends the same content with empty topic and code; hiding the retry
        // also stops the guide animation.
        if (isShow) {
            binding.audioIconRetry.showRetry(true, view -> {
                mPresenter.sendChat(content, "", "",Boolean.TRUE);
                binding.audioIconRetry.showRetry(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            binding.audioIconRetry.showRetry(false);
            binding.audioIconRetry.showGuideAnim(false);
        }
    }
}
