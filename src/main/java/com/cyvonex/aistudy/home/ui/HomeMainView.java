/*
 * Runs the home screen as a custom view backed by a MainPresenter, which loads the guide map and
 * chat replies and reports back through the IMainView callbacks. Each start goes through
 * onViewStart, which uses isFirst, mIsNeedEdit, mInBack and the learn status to pick an event
 * source, or to skip the reload. onGetAiCommon then lays out the course cards and may open info
 * input or run a four-step voice guide before showing the chat bubble and checking for a gift.
 * Spoken input goes from the record view through an ASR listener to sendChatMessage, and replies
 * arrive in onGetChatBean. Lifecycle callbacks pause and resume TTS, recording and the shake
 * animation.
 */
package com.cyvonex.aistudy.home.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseView;
import com.melderio.cyvonex.engine.base.view.BaseRxActivity;
import com.melderio.cyvonex.engine.business.bean.ChatData;
import com.melderio.cyvonex.engine.business.bean.GuideMapBean;
import com.melderio.cyvonex.engine.business.record.RecordAsrListener;
import com.melderio.cyvonex.engine.business.record.bean.ASRResult;
import com.melderio.cyvonex.engine.business.record.bean.AiChatRecordBean;
import com.melderio.cyvonex.engine.business.doubaosdk.tts.TTSCompleteListener;
import com.melderio.cyvonex.engine.business.utils.DinoUtils;
import com.melderio.cyvonex.engine.business.utils.LearnStatusHolder;
import com.melderio.cyvonex.engine.business.utils.ViewVisibilityUtils;
import com.melderio.cyvonex.engine.commonui.R;
import com.melderio.cyvonex.engine.commonui.dialog.DialogHelper;
import com.cyvonex.aistudy.home.HomeActivity;
import com.cyvonex.aistudy.home.bean.ChatBean;
import com.cyvonex.aistudy.home.bean.CourseInfoType;
import com.cyvonex.aistudy.home.bean.HomeInfoType;
import com.cyvonex.aistudy.home.bean.UpgradeBean;
import com.cyvonex.aistudy.home.databinding.HomeGuideBinding;
import com.cyvonex.aistudy.home.databinding.HomeMainFragmentBinding;
import com.cyvonex.aistudy.home.view.HomeGiftView;

import app.dialog.CommonDialog;

import java.util.List;

import lifecycle.ActivityLifecycleCallback;
import lifecycle.ActivityLifecycleRegistry;
import lifecycle.ActivityTracker;

import app.media.NormalTtsHelper;

import app.nav.RouterFacade;

import app.util2.ObjectStore;

import app.home.MainPresenter;

import app.router.RouterManager;

import app.state.HomeStateHelper;
import app.state.IntentionParser;
import app.state.UpgradeDialogHelper;

import app.ui.ToastUtils;

import app.ui.ViewAnimUtils;
import app.ui.ImageLoader;

import app.util2.AppContext;
import app.util2.CollectionUtils;

/**
 * Extends MVPBaseView, which supplies the mContext and mPresenter fields used throughout, and also
 * serves as the click listener for the fixed home buttons.
 */
public class HomeMainView extends MVPBaseView<IMainView, MainPresenter> implements View.OnClickListener, IMainView {
    private static final String TAG = "HomeMainView";

    /**
     * Cast from mContext in initView, so the view must be created with a HomeActivity context or
     * construction throws ClassCastException.
     */
    private HomeActivity mActivity;
    // 是否是第一次进入
    private boolean isFirst = true;
    /**
     * True only when the guide map has exactly three links; it selects the continue card plus the
     * small custom card and the shake animation, instead of the big custom card.
     */
    private boolean showSmall;
    /**
     * Drives the dino animation and its spoken replies; it is bound to the activity lifecycle in
     * initData.
     */
    private final DinoUtils dinoUtils = new DinoUtils();
    private HomeMainFragmentBinding binding;

    /**
     * Created only by startShakeAnim, so it stays null until a three-link map arrives, and every
     * other use checks for null first.
     */
    private ObjectAnimator shakeAnimator;
    /**
     * Kept in a field so onDestroy can unregister the same instance that initView registered.
     */
    private ActivityLifecycleCallback mBackListener;
    /**
     * Set by the background callback and read by onViewStart to choose RESUME_APP; onViewStart
     * clears it on every run.
     */
    private boolean mInBack;
    // 记录第一次进入APP是否需要填写个人信息
    private Boolean mIsNeedEdit = null;
    /**
     * True between onViewStart and onViewStop; setText speaks only while it is set, and
     * showGiftLottie shows its dialog only while it is set.
     */
    private boolean isResume;
    /**
     * Bound to the main looper so delayed work, such as restoring the common view after the last
     * guide step, runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HomeMainView(Context context) {
        this(context, null);
    }

    public HomeMainView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before initData, because initData hands binding.dinoLottie to dinoUtils
     * and binding is created in initView.
     */
    public HomeMainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }


    @Override
    public MainPresenter createPresenter() {
        // Casts mContext to BaseRxActivity, so the host must be that type as well as a
        // HomeActivity.
        return new MainPresenter((BaseRxActivity) mContext);
    }

    /**
     * Only in debug builds, a long press on the expert-chat icon opens the debug page; returning
     * false leaves the long press unconsumed, so the normal click can still fire on release.
     */
    private void setupDebugLongClick() {
        if (AppContext.isDebug()) {
            binding.imageGong.setOnLongClickListener(view -> {
                RouterFacade.navigateWithContext("/app/debug", mContext);
                return false;
            });
        }
    }

    /**
     * Bound to the same root as binding, so the guide views are part of the main layout rather
     * than a separate window.
     */
    private HomeGuideBinding guideBinding;

    /**
     * Hides every guide step group together with the shared background, skip button and big dino;
     * each step calls it before showing its own views. guideCommonGroup is not touched here.
     */
    private void dismissAllGuideView() {
        ViewVisibilityUtils.gone(
                guideBinding.guideFirstGroup,
                guideBinding.guideSecondGroup,
                guideBinding.homeGuideThird,
                guideBinding.guideFourthGroup,
                guideBinding.guideBg,
                guideBinding.guideJump,
                guideBinding.guideBigDino
        );
    }

    public void initView() {
        mContext = this.mContext;
        mActivity = (HomeActivity) mContext;

        // Inflates with attachToRoot true, so the layout becomes a child of this view.
        binding = HomeMainFragmentBinding.inflate(LayoutInflater.from(mContext), this, true);

        guideBinding = HomeGuideBinding.bind(binding.getRoot());

        // 预加载TTS
        NormalTtsHelper.getInstance();

        setupDebugLongClick();
        // Tapping the mic starts a recording, and rapid repeat taps are ignored; showChatLoading
        // later removes this listener and installs an identical one.
        binding.audioRetryIcon.getAudioIcon().setOnClickListener(v -> {
            if (ToastUtils.isRapidClick()) {
                return;
            }
            startRecord();
        });

        binding.homeCourseCardView.initType(0);
        binding.homeCourseCardView.mCloseView.setOnClickListener(this);

        binding.homeCourseMapImg.setOnClickListener(this);
        binding.imageGong.setOnClickListener(this);
        binding.homeUserPhoto.setOnClickListener(this);
        // Shows the avatar in the non-VIP style until onViewStart has fetched the user info and
        // can choose by VIP state.
        loadUserPhoto(2);
        binding.homeUserHistory.setOnClickListener(this);

        // Marks the view as backgrounded only when its own activity is the top one, so other
        // activities going to the background do not trigger a RESUME_APP reload.
        mBackListener = new ActivityLifecycleCallback() {
            @Override
            public void onBackground(Activity activity) {
                super.onBackground(activity);
                if (ActivityTracker.getTopActivity() == getContext()) {
                    mInBack = true;
                }
            }
        };
        ActivityLifecycleRegistry.register(mBackListener);
    }

    public void initData() {
        dinoUtils.playIdle();
        dinoUtils.bindView(binding.dinoLottie);
        dinoUtils.bindLifecycle(mActivity.getLifecycle());
    }

    /**
     * Used when the guide map has no links; INVISIBLE keeps the panels' space in the layout.
     */
    private void dismissRightViewOnError() {
        binding.homeCommonCardParent.setVisibility(INVISIBLE);
        binding.homeCourseCardView.setVisibility(INVISIBLE);
    }

    /**
     * Switches between the two right-side panels: true shows the common cards and reapplies the
     * showSmall layout, false shows the recommended course card.
     */
    public void changeRightView(boolean isCommonTopic) {
        if (isCommonTopic) {
            binding.homeCourseCardView.setVisibility(INVISIBLE);
            binding.homeCommonCardParent.setVisibility(VISIBLE);
            setCourseVisibility();
        } else {
            binding.homeCommonCardParent.setVisibility(INVISIBLE);
            binding.homeCourseCardView.setVisibility(VISIBLE);
        }
    }

    // 首页部分-START
    @Override
    public void onGetAiCommon(GuideMapBean guideMapBean) {
        ViewAnimUtils.fadeIn(binding.homeSuccessView, 200);
        binding.homeSuccessView.setVisibility(VISIBLE);
        binding.homeErrorView.setVisibility(GONE);
        binding.homeCustomParent.setVisibility(GONE);

        // Links are matched to cards by their mapType; a link whose type matches none of the three
        // checks below is ignored.
        List<GuideMapBean.MapLinksDTO> mapLinks = guideMapBean.mapLinks;

        if (!CollectionUtils.isEmpty(mapLinks)) {
            binding.homeCommonCardParent.setVisibility(VISIBLE);

            // Example: three links give showSmall true, which shows the continue card and the
            // small custom card and hides the big one; two links show only the big custom card.
            showSmall = guideMapBean.mapLinks.size() == 3;

            if (!CollectionUtils.isEmpty(mapLinks)) {
                for (GuideMapBean.MapLinksDTO linksDTO : mapLinks) {
                    if (CourseInfoType.ADVENTURE_CONTINUE.toString().equals(linksDTO.mapType)) {
                        // Glide shows the bundled drawable in place of the remote image if the
                        // load fails; the same pattern is used for every card below.
                        Glide.with(mContext)
                                .load(linksDTO.imgUrl)
                                .error(com.cyvonex.aistudy.home.R.drawable.home_course_bottom_contine)
                                .into(binding.homeCourseContinueImg);
                        // Continue and custom cards navigate only after a login check passes; the
                        // map card below navigates without one.
                        binding.homeCourseContinue.setOnClickListener(v -> {
                            if (AccountManager.getInstance().checkLogin()) {
                                RouterFacade.navigate(linksDTO.jumpUrl);
                            }
                        });
                    } else if (CourseInfoType.ADVENTURE.toString().equals(linksDTO.mapType)) {
                        binding.homeCourseMap.setOnClickListener(v -> {
                            RouterFacade.navigate(linksDTO.jumpUrl);
                        });
                        Glide.with(mContext)
                                .load(linksDTO.imgUrl)
                                .error(com.cyvonex.aistudy.home.R.drawable.home_course_top_map)
                                .into(binding.homeCourseMapImg);
                    } else if (CourseInfoType.CUSTOMIZED.toString().equals(linksDTO.mapType)) {
                        // One listener is shared by both custom cards, because setCourseVisibility
                        // shows only one of them at a time.
                        View.OnClickListener onClickListener = v -> {
                            if (AccountManager.getInstance().checkLogin()) {
                                RouterFacade.navigate(linksDTO.jumpUrl);
                            }
                        };
                        if (showSmall) {
                            Glide.with(mContext)
                                    .load(linksDTO.imgUrl)
                                    .error(com.cyvonex.aistudy.home.R.drawable.home_course_bottom_custom_small)
                                    .into(binding.homeCourseCustomSmallImg);
                        } else {
                            Glide.with(mContext)
                                    .load(linksDTO.imgUrl)
                                    .error(com.cyvonex.aistudy.home.R.drawable.home_course_bottom_custom_big)
                                    .into(binding.homeCourseCustomBigImg);
                        }
                        binding.homeCourseCustomBig.setOnClickListener(onClickListener);
                        binding.homeCourseCustomSmall.setOnClickListener(onClickListener);
                    }
                }
            }
            setCourseVisibility();

            // Shakes the continue icon only in the three-link layout; otherwise any existing
            // animator is ended so the icon stops.
            if (showSmall) {
                startShakeAnim();
            } else {
                if (shakeAnimator != null) {
                    shakeAnimator.end();
                }
            }

            changeRightView(true);
        } else {
            // A null or empty link list hides both right-side panels.
            dismissRightViewOnError();
        }
        // 说话类型(COLLECTINFO-采集信息)
        if (!AccountManager.getInstance().isInfoCollected()) {
            // For a user without collected info, the COLLECTINFO action opens the info input page
            // and sets mIsNeedEdit, so returning to home reloads as OPEN_APP.
            if ("COLLECTINFO".equals(guideMapBean.action)) {
                mIsNeedEdit = true;
                RouterFacade.navigateWithContext("/app/infoInput", getContext());
            } else {
                mIsNeedEdit = false;
                // Shows the greeting without speaking it, since the guide steps play their own
                // TTS; the HOME_SHOW_GUIDE flag is written false before the first step starts.
                boolean showGuide = HomeStateHelper.shouldShowGuide();
                String text = IntentionParser.getText(guideMapBean.intention);
                if (showGuide) {
                    setText(text, false);
                    ObjectStore.putBoolean(getContext(), "HOME_SHOW_GUIDE", false);
                    showGuideFirst();
                    // The skip button stops whatever guide line is playing and goes straight to
                    // the common view with the greeting and a gift check.
                    guideBinding.guideJump.setOnClickListener(v -> {
                        NormalTtsHelper.getInstance().stopPlay();
                        showCommonAndCheckGift(text);
                    });
                } else {
                    showCommonAndCheckGift(text);
                }
            }
        } else {
            // Users whose info is already collected never see info input or the guide from this
            // method.
            String text = IntentionParser.getText(guideMapBean.intention);
            showCommonAndCheckGift(text);
        }

    }

    private void startRecord() {
        binding.audioRetryIcon.showRetry(false, null);
        binding.audioRetryIcon.showGuideAnim(false);
        // 开始录音
        AiChatRecordBean aiChatRecordBean = new AiChatRecordBean();
        aiChatRecordBean.minDuration = 0;
        aiChatRecordBean.maxDuration = 30;
        aiChatRecordBean.listener = new RecordAsrListener() {
            @Override
            public void onGetResult(@NonNull ASRResult result) {
                // 录音结果
                if (!TextUtils.isEmpty(result.text)) {
                    mPresenter.sendChatMessage(result.text);
                } else {
                    setText(mContext.getString(cn.com.cyvonex.media.R.string.did_not_hear_you));
                    binding.audioRetryIcon.showGuideAnim(true);
                }
                dinoUtils.stopListening();
            }

            @Override
            public void onStartRecord() {
                // 录音开始
                dinoUtils.startListening();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // 录音失败
                dinoUtils.stopListening();
                // Only error code 2 shows a message; any other error code just stops the listening
                // animation.
                if (errorCode == 2) {
                    setText(getContext().getString(cn.com.cyvonex.media.R.string.speech_not_recognized));
                }
            }
        };
        // The record view asks for the microphone permission if needed before recording with these
        // limits.
        binding.homeRecordView.startRecordWithPermission(aiChatRecordBean);
    }

    private void fourthOver() {
        // The customized course page opens at once with from set to 1, and the common view is
        // restored 500 ms later on the main handler.
        handler.postDelayed(() -> {
            showCommonView();
        }, 500);
        RouterManager.getInstance().buildFromString("/course/customized").withString("from", "1").navigation();
    }

    /**
     * Shows the chat group and mic and hides every guide view; unlike showCommonAndCheckGift it
     * makes no presenter call.
     */
    private void showCommonView() {
        ViewVisibilityUtils.visible(guideBinding.guideCommonGroup, binding.audioRetryIcon);
        dismissAllGuideView();
    }

    /**
     * Non-empty text replaces the bubble and is spoken if the view is resumed; empty text keeps
     * the previous bubble. The gift check runs either way.
     */
    private void showCommonAndCheckGift(String text) {
        showCommonView();
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
        mPresenter.checkGiftAlert();
    }

    /**
     * Each guide step shows its own group, then moves on when the background is tapped or when its
     * spoken line finishes. This first step hides the mic; steps two and four show it again.
     */
    private void showGuideFirst() {
        ViewVisibilityUtils.gone(guideBinding.guideCommonGroup);
        ViewVisibilityUtils.invisible(binding.audioRetryIcon);
        dismissAllGuideView();
        ViewVisibilityUtils.visible(guideBinding.guideFirstGroup, guideBinding.guideBg, guideBinding.guideJump, guideBinding.guideBigDino);
        guideBinding.guideBg.setOnClickListener(v -> {
            showGuideSecond();
        });
        // The lambda is cast to TTSCompleteListener so startPlay receives it as that completion
        // callback type.
        NormalTtsHelper.getInstance().startPlay("收集到你的信息啦，之后可以随时点击麦克风跟我对话哦～", (TTSCompleteListener) () -> {
            showGuideSecond();
        });
    }

    private void showGuideSecond() {
        ViewAnimUtils.fadeIn(binding.getRoot(), 200);
        ViewVisibilityUtils.gone(guideBinding.guideCommonGroup);
        ViewVisibilityUtils.visible(binding.audioRetryIcon);
        dismissAllGuideView();
        ViewVisibilityUtils.visible(guideBinding.guideSecondGroup, guideBinding.guideBg, guideBinding.guideJump, guideBinding.guideBigDino);
        guideBinding.guideBg.setOnClickListener(v -> {
            showGuideThird();
        });
        NormalTtsHelper.getInstance()
                .startPlay("根据你的学习目标，我为你准备了很多探险，都在这个探险地图里", (TTSCompleteListener) () -> {
                    showGuideThird();
                });
    }

    /**
     * The third step shows no big dino and leaves the mic as the second step left it.
     */
    private void showGuideThird() {
        ViewAnimUtils.fadeIn(binding.getRoot(), 200);
        ViewVisibilityUtils.gone(guideBinding.guideCommonGroup);
        dismissAllGuideView();
        ViewVisibilityUtils.visible(guideBinding.homeGuideThird, guideBinding.guideBg, guideBinding.guideJump);
        guideBinding.guideBg.setOnClickListener(v -> {
            showGuideFourth();
        });
        NormalTtsHelper.getInstance().startPlay("这里有1000+探险课程，点击切换，自由选择吧！", (TTSCompleteListener) () -> {
            showGuideFourth();
        });
    }

    /**
     * The last step passes no completion callback, so it waits for a tap on the background, which
     * calls fourthOver, or on the skip button.
     */
    private void showGuideFourth() {
        ViewAnimUtils.fadeIn(binding.getRoot(), 200);
        ViewVisibilityUtils.gone(guideBinding.guideCommonGroup);
        ViewVisibilityUtils.visible(binding.audioRetryIcon);
        dismissAllGuideView();
        ViewVisibilityUtils.visible(guideBinding.guideFourthGroup, guideBinding.guideBg, guideBinding.guideBigDino, guideBinding.guideJump);
        guideBinding.guideBg.setOnClickListener(v -> {
            fourthOver();
        });
        NormalTtsHelper.getInstance().startPlay("我还能用AI为你打造专属探险！点这里试一试吧");
    }

    @Override
    public void onGetAiCommonError(String errorMsg, boolean enableRetry) {
        // If content is already on screen, a failed reload only shows a toast and keeps the old
        // content; otherwise the full error view replaces it.
        if (binding.homeSuccessView.getVisibility() == View.VISIBLE) {
            ToastUtils.show(mContext, mContext.getString(com.melderio.cyvonex.engine.business.R.string.common_page_load_error_tips));
        } else {
            showErrorView();
        }
    }

    private void showErrorView() {
        binding.homeSuccessView.setVisibility(INVISIBLE);
        binding.homeErrorView.setVisibility(VISIBLE);
        // The refresh button sets isFirst before calling onViewStart, so the retry reloads with
        // event source OPEN_APP.
        binding.homeErrorView.showError().setTipsText(com.melderio.cyvonex.engine.language.R.string.net_error).setPositiveText(com.melderio.cyvonex.engine.language.R.string.config_refresh).setPositiveVisible(true).setPositiveListener(v -> {
            isFirst = true;
            onViewStart();
        });
    }

    private void setCourseVisibility() {
        binding.homeCourseContinue.setVisibility(showSmall ? VISIBLE : INVISIBLE);
        binding.homeCourseCustomSmall.setVisibility(showSmall ? VISIBLE : INVISIBLE);
        binding.homeCourseCustomBig.setVisibility(showSmall ? GONE : VISIBLE);
    }

    private void startShakeAnim() {
        // Cancels any earlier animator first, so only one shake animation ever targets the icon.
        if (shakeAnimator != null) {
            shakeAnimator.cancel();
        }
        shakeAnimator = ViewAnimUtils.createShakeAnimator();
        shakeAnimator.setTarget(binding.homeContinueShakeIcon);
        shakeAnimator.start();
    }
    // 首页部分-END

    // 聊天部分-START
    private void setText(String text) {
        // Speaks by default; use the two-argument form to show text silently.
        setText(text, true);
    }

    private void setText(String text, boolean readText) {
        // The text is always shown; it is spoken only when readText is true and the view is
        // resumed, so replies that arrive after onViewStop stay silent.
        binding.homePopText.setText(text);
        binding.homePopTextScroll.setVisibility(VISIBLE);
        if (readText && isResume) {
            dinoUtils.playTts(text);
        }
    }


    @Override
    public void onGetChatBean(ChatBean chatBean) {
        // 设置聊天文案
        String text = IntentionParser.getText(chatBean.intention);
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
        // 解析自定义话题
        ChatData dataInfoBean = IntentionParser.findData(chatBean.intention, HomeInfoType.CUSTOMIZED_TOPIC.toString());

        if (dataInfoBean != null) {
            binding.homeCustomParent.setVisibility(VISIBLE);
            binding.homeCustomTvName.setText(dataInfoBean.content);

            binding.homeCustomParent.setOnClickListener(v -> {
                RouterFacade.navigate(dataInfoBean.jumpUrl);
            });
        } else {
            binding.homeCustomParent.setVisibility(GONE);
        }
        // 解析推荐课程
        ChatData dataRecommendBean = IntentionParser.findData(chatBean.intention, HomeInfoType.RECOMMEND_COURSE.toString());
        // The recommended course card replaces the common cards only when the list is non-empty;
        // otherwise the common cards come back.
        if (dataRecommendBean == null || CollectionUtils.isEmpty(dataRecommendBean.dataList)) {
            changeRightView(true);
        } else {
            binding.homeCourseCardView.resetData(dataRecommendBean.dataList);
            changeRightView(false);
        }
    }

    @Override
    public void onGetChatBeanError(String code, String errorMsg, boolean enableRetry) {
        // The connection error text is shown only if the main content is visible, but the retry
        // button appears in every case.
        if (binding.homeSuccessView.getVisibility() == View.VISIBLE) {
            setText(getContext().getString(cn.com.cyvonex.media.R.string.dino_connection_error));
        }
        // Retry passes errorMsg to sendChatMessage and then hides itself.
        binding.audioRetryIcon.showRetry(true, v -> {
            mPresenter.sendChatMessage(errorMsg);
            binding.audioRetryIcon.showRetry(false, null);
        });
    }

    @Override
    public void showChatLoading(boolean showLoading) {
        // While a reply loads, the mic listener is removed so no new recording can start; when
        // loading ends, the same rapid-click-guarded listener as in initView is set again.
        binding.audioRetryIcon.showLoading(showLoading);
        if (showLoading) {
            binding.audioRetryIcon.getAudioIcon().setOnClickListener(null);
        } else {
            binding.audioRetryIcon.getAudioIcon().setOnClickListener(v -> {
                if (ToastUtils.isRapidClick()) {
                    return;
                }
                startRecord();
            });
        }
    }
    // 聊天部分-END

    @Override
    public void onClick(View view) {

        // History and expert chat open only after a login check; the profile and course map pages
        // open without one.
        if (view.getId() == com.cyvonex.aistudy.home.R.id.home_course_card_close) {
            changeRightView(true);
        } else if (view.getId() == com.cyvonex.aistudy.home.R.id.home_user_photo) {
            RouterFacade.getRouter().buildFromString("/app/mine").navigation(mContext);
        } else if (view.getId() == com.cyvonex.aistudy.home.R.id.home_user_history) {
            if (AccountManager.getInstance().checkLogin()) {
                RouterManager.getInstance().buildFromString("/course/history").navigation(view.getContext());
            }
        } else if (view.getId() == com.cyvonex.aistudy.home.R.id.home_course_map_img) {
            RouterFacade.navigateWithContext("/course/map", getContext());
        } else if (view.getId() == com.cyvonex.aistudy.home.R.id.image_gong) {
            if (AccountManager.getInstance().checkLogin()) {
                RouterManager.getInstance().buildFromString("/expert/chat").withString("from", "HOME_PAGE").navigation(mContext);
            }

        }
    }


    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        super.onResume(owner);

        // Resumes only an animator that onViewStop paused, and only in the three-link layout.
        if (showSmall) {
            if (shakeAnimator != null && shakeAnimator.isPaused()) {
                shakeAnimator.resume();
            }
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        super.onStart(owner);
        // Runs on every start of the host, which re-evaluates below whether the home data needs
        // reloading.
        onViewStart();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        super.onStop(owner);
        onViewStop();
    }

    public void onViewStop() {
        // Clearing isResume first stops later setText calls from speaking; TTS, recording, the mic
        // guide animation and the shake are all stopped or paused here.
        isResume = false;
        NormalTtsHelper.getInstance().stopPlay(mActivity);
        binding.homeRecordView.cancelAndDismiss();
        binding.audioRetryIcon.showGuideAnim(false);
        if (shakeAnimator != null && shakeAnimator.isRunning()) {
            shakeAnimator.pause();
        }
    }

    public void onViewStart() {
        isResume = true;
        // While the guide is on screen, shown by the visible skip button, no reload happens, so
        // the guide is not replaced; mInBack is still cleared.
        if (guideBinding.guideJump.getVisibility() == VISIBLE) {
            mInBack = false;
            return;
        }
        String eventSource;
        String eventTag = null;
        boolean needRefresh = false;
        // Priority is first open, then return from info input, then return from background, then
        // return from another page. Example: a learn status of 20 gives RETURN_HOME with
        // COMPLETE_LESSON and a reload; a status other than 10 or 20 gives no reload.
        if (isFirst) {
            isFirst = false;
            eventSource = "OPEN_APP";
            needRefresh = true;
        } else if (mIsNeedEdit != null && mIsNeedEdit) {
            isFirst = false;
            mIsNeedEdit = false;
            eventSource = "OPEN_APP";
            needRefresh = true;
        } else if (mInBack) {
            eventSource = "RESUME_APP";
            needRefresh = true;
        } else {
            int state = LearnStatusHolder.INSTANCE.takeLearnStatus();
            eventSource = "RETURN_HOME";
            if (state == 10) {
                eventTag = "LEARNING_LESSON";
                needRefresh = true;
            } else if (state == 20) {
                eventTag = "COMPLETE_LESSON";
                needRefresh = true;
            }
        }
        // Cleared on every path, so a single background trip causes at most one RESUME_APP reload.
        mInBack = false;

        if (needRefresh) {
            mPresenter.loadGuideMap(eventSource, eventTag);
        } else {
            // Without a reload, the gift is checked only when an earlier load saw uncollected info
            // and no guide is pending; for users who already had info, mIsNeedEdit stays null and
            // this check is skipped.
            if (mIsNeedEdit != null && !mIsNeedEdit && !HomeStateHelper.shouldShowGuide()) {
                mPresenter.checkGiftAlert();
            }
        }
        // 检查升级
        if (!HomeStateHelper.isGiftPending()) {
            mPresenter.checkUpgrade();
        }

        // Refreshes the avatar on every start: VIP users get style 0 and the badge, everyone else
        // gets style 2 and no badge.
        AccountManager.getInstance().fetchUserInfo(mActivity, userInfoBean -> {
            if (userInfoBean.getVipInfo() != null && userInfoBean.getVipInfo().isVip()) {
                loadUserPhoto(0);
                binding.userVipIcon.setVisibility(VISIBLE);
            } else {
                binding.userVipIcon.setVisibility(INVISIBLE);
                loadUserPhoto(2);
            }
        });
    }

    private void loadUserPhoto(int type) {
        // Loads the account avatar URL into the profile image, with the default boy icon as the
        // fallback drawable; type is passed on unchanged.
        ImageLoader.loadWithTransformOptions(AccountManager.getInstance().getAvatarUrl(), binding.homeUserPhoto, 20, "#FFFFFF", type,
                R.drawable.ic_default_boy_circle_icon, R.drawable.ic_default_boy_circle_icon);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        // Unregisters the listener added in initView, so the registry stops calling back into this
        // view.
        ActivityLifecycleRegistry.unregister(mBackListener);
    }

    // 提示性UI部分-START
    @Override
    public void showCommonDataLoading(boolean isLoading) {
        if (isLoading) {
            // Shows or dismisses the shared loading dialog through the activity's fragment
            // manager.
            DialogHelper.showDefault(mActivity.getSupportFragmentManager());
        } else {
            DialogHelper.dismissDialog();
        }
    }

    // 展示礼物弹窗
    @Override
    public void showGiftLottie() {
        // The dialog appears only while resumed and only while a gift is pending; the pending flag
        // is cleared right after showing, so each gift shows once.
        if (!isResume) {
            return;
        }
        if (!HomeStateHelper.isGiftPending()) {
            return;
        }
        HomeGiftView view = new HomeGiftView(getContext());
        Dialog dialog = CommonDialog.show(getContext(), view);
        view.getBinding().giftClose.setOnClickListener(v -> {
            CommonDialog.dismiss(getContext(), dialog);
        });
        // Tapping the gift image closes the dialog and opens the customized course page; the close
        // button only dismisses it.
        view.getBinding().giftBg.setOnClickListener(v -> {
            CommonDialog.dismiss(getContext(), dialog);
            RouterManager.getInstance().buildFromString("/course/customized").navigation();
        });
        HomeStateHelper.setGiftPending(false);
    }
    // 提示性UI部分-END

    @Override
    public void showUpgradeDialog(UpgradeBean bean) {
        // Hands the upgrade data to the shared helper, which builds and shows the dialog.
        UpgradeDialogHelper.INSTANCE.showUpgradeDialog(getContext(), bean);
    }
}
