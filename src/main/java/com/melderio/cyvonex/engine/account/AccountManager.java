/*
 * Keeps the signed-in account for the whole process in one lazily created instance. The token,
 * user id, user type and phone, and the first student's avatar and name, are written through
 * PhoneUtils. The student object is also kept in ObjectStore, and the getters read these values
 * back. Sign-in (saveLoginInfo) and profile refreshes (fetchUserInfo) both pass through
 * saveUserInfo, which notifies registered listeners; sign-in then also writes the token into
 * WebView cookies for each H5 domain. Sign-out clears the token, profile and cookies and then
 * routes to one-key login, whether the server logout call succeeds or fails.
 */
package com.melderio.cyvonex.engine.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import app.router.RouterManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.melderio.cyvonex.engine.account.bean.LoginOutBean;
import com.melderio.cyvonex.engine.account.bean.StudentInfoBean;
import com.melderio.cyvonex.engine.account.bean.UserInfoBean;
import com.melderio.cyvonex.engine.account.service.AccountService;
import com.melderio.cyvonex.engine.network.response.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.AppContext;
import app.util2.DateUtil;
import app.util2.Logger;
import app.util2.ObjectStore;

import network.NetworkConfig;

import observer.ResponseObserver;

import http.ServiceFactory;

import prefs.PhoneUtils;

import iothread.IoScheduler;
import mainthread.MainScheduler;

public class AccountManager {

    public static final String TAG = "AccountManager";

    /**
     * Made on each use rather than when the class loads, so touching AccountManager before
     * NetworkConfig has its hosts does not break the class for the whole process.
     */
    public static AccountService accountService() {
        // Each call builds a service against the common host as it is configured at that moment,
        // so a later host change reaches the next request.
        return ServiceFactory
                .forHost(NetworkConfig.getCommonHost())
                .create(AccountService.class);
    }


    /**
     * Always the application context, so the singleton never keeps an activity alive.
     */
    public final Context context;
    /**
     * Volatile so that a thread which sees it non-null outside the lock also sees a fully built
     * instance.
     */
    public static volatile AccountManager instance;
    /**
     * Listeners are notified in the order they were added; addListener keeps duplicates out.
     */
    public final List<AccountInfoChangedListener> listeners = new ArrayList<>();

    public static void navigateToLogin() {
        AccountManager.clearAndNavigateToLogin();
    }

    private AccountManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AccountManager getInstance() {
        return getInstance(AppContext.get());
    }

    /**
     * Only the first call's context is used; once the instance exists, the argument is ignored.
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static AccountManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager(context);
                }
            }
        }
        return instance;
    }

    @SuppressLint("WrongConstant")
    public static void clearAndNavigateToLogin() {
        // Clearing comes first, so the login screen starts with no token and an emptied profile.
        getInstance().clearAllAccountInfo();
        // NEW_TASK with CLEAR_TASK starts login in a fresh task and drops the existing back stack,
        // so Back cannot return to signed-in screens.
        RouterManager.getInstance().buildFromString("/user/oneKeyLogin")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    public interface AccountInfoChangedListener {
        void onAccountInfoChanged();
    }

    public interface UserInfoListener {
        void onGetUser(UserInfoBean user);

        default void onError(String msg) {
        }
    }


    /**
     * Duplicates are found through equals via contains; returns true only when the listener was
     * newly added.
     */
    public boolean addListener(AccountInfoChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            return true;
        }
        return false;
    }

    public boolean removeListener(AccountInfoChangedListener listener) {
        return listeners.remove(listener);
    }

    /**
     * Steps run in order and the first exception skips the rest, which is only logged. The token
     * is cleared before the profile is saved, so listeners notified by that save already see
     * isLoggedIn() as false; cookies come last, so a failure there leaves no token behind.
     */
    public void clearAllAccountInfo() {
        try {
            Logger.i(TAG, "clearAllAccountInfo executing");
            PhoneUtils.setToken(context, "");
            saveEmptyUserInfo();
            clearCookies();
        } catch (Exception exception) {
            Logger.e(TAG, "clearAllAccountInfo error:" + exception.getLocalizedMessage());
        }
    }

    public void clearCookies() {
        // Removes every WebView cookie, not only the ones syncCookies wrote; sync then pushes the
        // removal to storage.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    public final void saveEmptyUserInfo() {
        // One empty student is added so that saveUserInfo's student branch runs and overwrites the
        // stored avatar, name and student object; without it the previous student's details would
        // stay.
        UserInfoBean bean = new UserInfoBean();
        StudentInfoBean emptyStudentInfo = new StudentInfoBean();
        List<StudentInfoBean> students = new ArrayList<>();
        students.add(emptyStudentInfo);
        bean.setStudents(students);
        saveUserInfo(bean);
    }

    public void saveLoginInfo(UserInfoBean user) {
        // The token is stored first, so listeners notified inside saveUserInfo already see the
        // account as signed in.
        PhoneUtils.setToken(context, user.getUserToken());
        ObjectStore.putBoolean(context, INFO_COLLECTED, hasStudentName(user));
        this.saveUserInfo(user);
        // Web pages read the new token from the cookies.
        syncCookies();
    }

    public void saveUserInfo(UserInfoBean bean) {
        // A null bean changes nothing and notifies no listener.
        if (bean == null) {
            return;
        }

        // These are copied from the bean on every call, unlike avatar and name, which change only
        // when a student is present.
        PhoneUtils.setUserId(context, bean.getUserId());
        PhoneUtils.setUserType(context, bean.getUserType());
        PhoneUtils.setPhone(context, bean.getPhone());

        if (bean.getStudents() != null && !bean.getStudents().isEmpty()) {
            // Only the first student is stored; any others in the list are ignored here.
            StudentInfoBean studentInfo = bean.getStudents().get(0);
            PhoneUtils.setAvatar(context, studentInfo.getAvatar());
            PhoneUtils.setUserName(context, studentInfo.getName());
            // 保存学生信息
            ObjectStore.save(AppContext.get(), USER_INFO, studentInfo);
        }

        // Runs for every non-null bean, with or without students, on the calling thread.
        notifyAccountInfoChanged();
    }

    public final String buildCookie(String key, Object value, String domain) {
        // Example: key "token", value "abc" and domain ".host" give
        // "token=abc;Domain=.host;Path=/;expires=<date two months ahead>;Version=1;".
        StringBuilder cookieStr = new StringBuilder();
        cookieStr.append(key)
                .append("=")
                .append(value)
                .append(";")
                .append("Domain=")
                .append(domain).append(";")
                .append("Path=/;")
                .append("expires=")
                .append(DateUtil.getGmtDateTimeTwoMonthsAhead()).append(";")
                .append("Version=1;");
        return cookieStr.toString();
    }

    public String getToken() {
        return PhoneUtils.getToken(context);
    }

    public String getUserId() {
        return PhoneUtils.getUserId(context);
    }

    public String getPhone() {
        return PhoneUtils.getPhone(context);
    }

    public static final String USER_INFO = "student_info";

    public StudentInfoBean getStudentInfo() {
        // Reads the student object that saveUserInfo stored under USER_INFO; the cast throws if
        // another type was stored under that key.
        return (StudentInfoBean) ObjectStore.read(AppContext.get(), USER_INFO);
    }

    /** The first student's avatar URL, or null. */
    public String getAvatarUrl() {
        StudentInfoBean student = getStudentInfo();
        return student == null ? null : student.getAvatar();
    }

    public static final String INFO_COLLECTED = "info_collected";

    /**
     * Whether the account's student already had their info filled in when it signed in. Info
     * collected later doesn't change it until the next sign-in, so the home screen still treats
     * the account as new (first-time guide) right after the collection.
     */
    public boolean isInfoCollected() {
        return ObjectStore.getBoolean(context, INFO_COLLECTED, false);
    }

    private static boolean hasStudentName(UserInfoBean user) {
        // Example: a first student named "A" gives true; a first student with an empty name, a
        // null list or an empty list gives false.
        return user.getStudents() != null && !user.getStudents().isEmpty()
                && !TextUtils.isEmpty(user.getStudents().get(0).getName());
    }

    public String getUserType() {
        return PhoneUtils.getUserType(context);
    }

    public boolean isLoggedIn() {
        try {
            // Any exception while reading the token counts as signed out.
            return !TextUtils.isEmpty(getToken());
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isVisitor() {
        // TextUtils.equals is null-safe, so a missing user type means not a visitor.
        return TextUtils.equals("VISITOR", getUserType());
    }

    @SuppressLint("WrongConstant")
    public void logout() {
        // Delegates to requestLogout; the local sign-out happens in its callbacks, not before this
        // returns.
        requestLogout();
    }

    public final void requestLogout() {
        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // navigation happens.
        accountService().loginOut()
                .observeOn(MainScheduler.get())
                .subscribeOn(IoScheduler.get())
                .subscribe(new ResponseObserver<BaseResponse<LoginOutBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginOutBean> result) {
                        clearAndNavigateToLogin();
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean isNetworkError) {
                        // Failure, including network errors, still clears local state and
                        // navigates, so the user is signed out on the device either way.
                        clearAndNavigateToLogin();
                    }
                });
    }

    @SuppressLint("WrongConstant")
    public void openOneKeyLogin(Context context, boolean showClose) {
        Postcard postcard = RouterManager.getInstance().buildFromString("/user/oneKeyLogin");
        // With showClose, login opens over the current stack with the showClose extra; otherwise
        // the task is cleared, as in clearAndNavigateToLogin.
        if (showClose) {
            postcard.withBoolean("showClose", true);
        } else {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        postcard.navigation(context);
    }


    public boolean checkLogin() {
        // Visitors are signed out asynchronously and get false; any other user type, including a
        // missing one, gets true.
        if (isVisitor()) {
            logout();
            return false;
        }
        return true;
    }

    public final void notifyAccountInfoChanged() {
        if (!this.listeners.isEmpty()){
            // Calls each listener synchronously on the caller's thread.
            for (AccountInfoChangedListener listener : this.listeners) {
                listener.onAccountInfoChanged();
            }
        }
    }

    public void refreshUserInfo() {
        fetchUserInfo(null, null);
    }


    public void fetchUserInfo(Activity activity, UserInfoListener listener) {
        accountService().getUserInfo()
                .observeOn(MainScheduler.get())
                .subscribeOn(IoScheduler.get())
                .subscribe(new ResponseObserver<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> baseResponse) {
                        UserInfoBean user = baseResponse.getData();
                        // Empty data leaves the stored info unchanged and calls neither onGetUser
                        // nor onError.
                        if (user == null) {
                            return;
                        }
                        // Saved before the activity check, so the stored profile updates even when
                        // the screen is gone.
                        saveUserInfo(user);
                        // A destroyed or finishing activity suppresses the callback so no listener
                        // touches a dead screen; a null activity never suppresses it.
                        if (activity != null && (activity.isDestroyed() || activity.isFinishing())) {
                            return;
                        }
                        if (listener != null) {
                            listener.onGetUser(user);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean isNetworkError) {
                        if (activity != null && (activity.isDestroyed() || activity.isFinishing())) {
                            return;
                        }
                        if (listener != null) {
                            // The throwable's message, which may be null, goes to onError; the
                            // default onError ignores it.
                            listener.onError(throwable.getMessage());
                        }
                    }
                });
    }

    public void syncCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // A copy: the configured list is shared with AppUrlConfig and must not grow on each sync.
        ArrayList<String> h5domain = (ArrayList<String>) NetworkConfig.getHost("h5_host_list");
        h5domain = h5domain == null ? new ArrayList<>() : new ArrayList<>(h5domain);
        // Three fixed domains are added after the configured ones, so cookies are written even
        // when no H5 hosts are configured.
        h5domain.add(".learn-qa.example");
        h5domain.add(".learn-cn.example");
        h5domain.add(".learn.example");

        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("token", getToken());

        for (int i = 0; i < h5domain.size(); i++) {
            final String domainName = (String) h5domain.get(i);
            // Each domain gets the token twice, as token and as Authorization, plus an isFromApp
            // flag of 1.
            String tokenCookie = buildCookie("token", getToken(), domainName);
            String AuthorizationCookie = buildCookie("Authorization", getToken(), domainName);
            String isFromAppCookie = buildCookie("isFromApp", "1", domainName);

            Logger.d("setCookie", "host:" + domainName);
            Logger.d("setCookie", "cookieStr: token cookie set");
            cookieManager.setCookie(domainName, tokenCookie);
            cookieManager.setCookie(domainName, AuthorizationCookie);
            cookieManager.setCookie(domainName, isFromAppCookie);
        }
        // flush writes the cookies to persistent storage right away.
        cookieManager.flush();
    }
}
