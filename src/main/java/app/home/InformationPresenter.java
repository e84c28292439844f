/*
 * Drives a child-profile form: view callbacks write name, gender and birthday into a UserInfoBean,
 * validateInput checks them plus the grade in NordaRenState, and submit publishes the bean to
 * NordaRenState and sends the name to a sensitivity check before moving on. The constructor
 * decides which bean is edited: without an activity it is the shared NordaRenState bean, with one
 * it is a fresh bean. restoreState can swap in the saved bean. Loading dialog, toasts and
 * lifecycle binding only happen when an activity was given.
 */
package app.home;

import android.text.TextUtils;

import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter;
import com.melderio.cyvonex.engine.base.view.BaseRxActivity;
import com.melderio.cyvonex.engine.business.bean.CheckResultBean;
import com.melderio.cyvonex.engine.business.bean.GradeBean;
import com.melderio.cyvonex.engine.business.bean.SensitiveCheckBean;
import com.melderio.cyvonex.engine.business.bean.UserInfoBean;
import com.melderio.cyvonex.engine.business.utils.NordaRenState;
import com.melderio.cyvonex.engine.commonui.dialog.DialogHelper;
import com.melderio.cyvonex.engine.network.response.BaseResponse;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Observable;
import com.cyvonex.aistudy.home.service.HomeService;
import com.cyvonex.aistudy.home.ui.IInformationView;

import observer.ResponseObserver;
import mainthread.MainScheduler;
import app.util2.Logger;
import iothread.IoScheduler;
import app.ui.ToastUtils;

/**
 * 信息收集页面的业务逻辑处理类
 * 负责用户信息收集的业务流程处理，包括数据验证、状态管理等
 */
public class InformationPresenter extends MVPBasePresenter<IInformationView> {

    public static final String TAG = "InformationPresenter";
    /**
     * Null after the no-argument constructor; every dialog, toast and lifecycle use in submit
     * checks it first.
     */
    public final BaseRxActivity activity;
    /**
     * Target of all field edits; when it is null the setters skip the write but still update the
     * view and log.
     */
    public UserInfoBean userInfo;
    public HomeService homeService;
    /**
     * With no activity, userInfo is the same object held in NordaRenState, so edits change the
     * shared state directly.
     */
    public InformationPresenter() {
        this.activity = null;
        this.userInfo = NordaRenState.INSTANCE.userInfo;
        homeService = getCommonParams().create(HomeService.class);
    }
    /**
     * This bean is new and only reaches NordaRenState in submit.
     */
    public InformationPresenter(BaseRxActivity activity) {
        this.activity = activity;
        this.userInfo = new UserInfoBean();
        homeService = getCommonParams().create(HomeService.class);
    }
    
    /**
     * 初始化页面
     */
    public void init() {
        // 初始化时记录当前步骤
        logStep();
        Logger.d(TAG, "Information page business logic initialized");
    }
    
    /**
     * 选择宝贝性别
     * @param gender 性别值
     */
    public void selectGender(int gender) {
        if (userInfo != null) {
            this.userInfo.gender = gender;
        }
        IInformationView view = getView();
        if (view != null) {
            view.updateGenderSelection(gender);
        }
        Logger.d(TAG, "Gender selected: " + gender);
    }
    
    /**
     * 更新宝贝名字到userInfo
     * @param name 宝贝名字
     */
    public void updateName(String name) {
        if (userInfo != null) {
            // Null becomes an empty string and surrounding whitespace is dropped, so a name of
            // only spaces fails the emptiness check in validateInput.
            this.userInfo.name = name != null ? name.trim() : "";
        }
        Logger.d(TAG, "Name updated: " + name);
    }

    
    /**
     * 显示输入键盘
     */
    public void showInputKeyboard() {
        IInformationView view = getView();
        if (view != null) {
            view.showKeyboard();
        }
    }
    
    /**
     * 验证输入数据
     * @return 验证是否通过
     */
    public final boolean validateInput() {
        IInformationView view = getView();
        // No view or bean means false with no message; otherwise the first failing field is
        // reported and later ones go unchecked, in the order name, gender, birthday, grade.
        if (view == null || userInfo == null) {
            return false;
        }

        if (TextUtils.isEmpty(userInfo.name)) {
            view.showNameError("请输入宝贝昵称");
            return false;
        }

        // Gender 0 means nothing chosen; any other value passes.
        if (userInfo.gender == 0) {
            view.showGenderError("请选择宝贝性别");
            return false;
        }

        if (TextUtils.isEmpty(userInfo.birthday)) {
            view.showBirthdayError("请选择宝贝生日");
            return false;
        }

        // Grade comes from the shared state, not from userInfo, so it must be set there before
        // submit.
        GradeBean gradeInfo = NordaRenState.INSTANCE.gradeInfo;
        if (gradeInfo == null || !gradeInfo.isValid()) {
            view.showGradeError("请选择年级");
            return false;
        }
        return true;
    }
    
    /**
     * 提交信息
     */
    public void submit() {
        IInformationView view = getView();
        if (view == null) {
            return;
        }

        if (!validateInput()) {
            return;
        }

        view.hideKeyboard();

        // The bean is published before the network check, so it stays in the shared state even if
        // the check fails or the request errors.
        NordaRenState.INSTANCE.userInfo = userInfo;
        if (activity != null) {
            // Both callbacks dismiss this dialog, whatever the outcome.
            DialogHelper.showDefault(activity.getSupportFragmentManager());
        }
        // Only the name is checked; the request runs on the IO scheduler and results arrive on the
        // main thread.
        Observable<BaseResponse<CheckResultBean>> request = homeService.sensitiveCheck(new SensitiveCheckBean(userInfo.name,null)).observeOn(MainScheduler.mainThread())
                .subscribeOn(IoScheduler.io());
        if (activity != null) {
            // Binding to DESTROY cancels the subscription, so neither callback runs after the
            // activity is destroyed.
            request = request.compose(activity.<BaseResponse<CheckResultBean>>bindUntilEvent(ActivityEvent.DESTROY));
        }
        request.subscribe(new ResponseObserver<BaseResponse<CheckResultBean>>() {
                    @Override
                    public void onError(Throwable throwable, boolean isApi) {
                        DialogHelper.dismissDialog();
                        if (activity != null) {
                            ToastUtils.show(activity.getApplication(), "网络异常请重试");
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<CheckResultBean> response) {
                        DialogHelper.dismissDialog();
                        // A response without data only closes the dialog: no navigation and no
                        // toast.
                        if (response.getData()==null) return;
                        // Only a passed check moves to the next step; a failed one shows the
                        // server's error message.
                        if (response.getData().getSuccess()) {
                            view.navigateToNext();
                            Logger.d(TAG, "Proceeding to next step with user info: " +userInfo.toString());
                        }else {
                            if (activity != null) {
                                ToastUtils.show(activity.getApplication(), response.getData().getErrorMsg());
                            }
                        }
                    }
                });
        // Runs right after subscribing, before any response, so it logs the state as just
        // published.
        Logger.d(TAG, "All user data: " + NordaRenState.INSTANCE.buildSummary());
    }
    
    /**
     * 选择生日
     */
    public void pickBirthday() {
        IInformationView view = getView();
        if (view != null) {
            // The current birthday, or empty when there is no bean, is the picker's starting
            // value.
            view.showDatePicker(userInfo != null ? userInfo.birthday : "");
        }
    }
    
    /**
     * 更新生日到userInfo
     * @param birthday 生日日期
     */
    public void selectBirthday(String birthday) {
        if (userInfo != null) {
            // Stored and shown exactly as given; restoreState instead shows the formatted form.
            userInfo.birthday = birthday;
        }
        IInformationView view = getView();
        if (view != null) {
            view.updateBirthdayDisplay(birthday);
        }
        Logger.d(TAG, "Birthday selected: " + birthday);
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * 格式化生日显示
     */
    public final String formatBirthday(String birthday) {
        // Empty input returns the prompt text, as does any value that does not split into exactly
        // three parts.
        if (TextUtils.isEmpty(birthday)) {
            return "请选择宝贝生日";
        }
        try {
            String[] parts = birthday.split("-");
            if (parts.length == 3) {
                // A value Y-M-D becomes Y年M月D日 with each part kept unchanged, zero padding
                // included.
                return String.format("%s年%s月%s日",
                    parts[0], parts[1], parts[2]);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Date format error: " + e.getMessage());
        }
        return "请选择宝贝生日";
    }
    
    /**
     * 记录当前步骤
     */
    public void logStep() {
        Logger.d(TAG, "Current step: 1 - Information Collection");
    }
    
    /**
     * 还原数据状态
     */
    public void restoreState() {
        IInformationView view = getView();
        if (view == null) {
            return;
        }
        
        UserInfoBean savedUserInfo = NordaRenState.INSTANCE.userInfo;
        // Only a bean that reports itself valid is restored; otherwise userInfo and the view stay
        // as they are.
        if (savedUserInfo != null && savedUserInfo.isValid()) {
            // From here on the presenter edits the shared bean directly, as with the no-activity
            // constructor.
            this.userInfo = savedUserInfo;
            
            // Name is only logged, not pushed back to the view.
            if (!TextUtils.isEmpty(savedUserInfo.name)) {
                Logger.d(TAG, "Restoring name: " + savedUserInfo.name);
            }
            
            if (savedUserInfo.gender > 0) {
                view.updateGenderSelection(savedUserInfo.gender);
            }
            
            if (!TextUtils.isEmpty(savedUserInfo.birthday)) {
                String formattedBirthday = formatBirthday(savedUserInfo.birthday);
                view.updateBirthdayDisplay(formattedBirthday);
            }
            
            Logger.d(TAG, "Data state restored: " + savedUserInfo.toString());
        }
    }
}
