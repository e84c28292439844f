/*
 * Holds the router's string constants: a mutable set of extra URL scheme prefixes that
 * RouterFacade rewrites before dispatch, and route paths grouped by host, each built as HOST plus
 * a suffix. Paths start with a slash; parameter keys are bare words. All constant values are fixed
 * at compile time, while the scheme set is filled at run time through addScheme.
 */
package app.nav;

import androidx.collection.ArraySet;

public class RouterPaths {
  /**
   * RouterFacade writes this scheme as its own literal rather than reading the constant, so
   * changing it here does not change the rewrite.
   */
  public static final String SUPPORT_SCHEME = "aistudy";

  /**
   * Shared by the whole process and public, so it can be changed directly as well as through
   * addScheme; being a set, registering the same prefix twice keeps one entry.
   */
  public static final ArraySet<String> supportedSchemes = new ArraySet<>();

  public static void addScheme(String schemes) {
    supportedSchemes.add(schemes);
  }

  /**
   * Returns the live set, not a copy, so a scheme added later is seen by the next navigation.
   */
  public static ArraySet<String> getSupportedSchemes() {
    return supportedSchemes;
  }

  /**
   * HOME and HOMEPAGES_ENTRANCE both resolve to "/app/home", so the two names refer to one route.
   */
  public static class AppPaths {
    /**
     * Concatenation with this constant is folded at compile time, so BROWSER is "/app/browser" and
     * OPEN_URL is "/app/openurl".
     */
    public static final String HOST = "/app";
    // 跳转第三方webview
    public static final String BROWSER = HOST + "/browser";
    //隐私协议
    public static final String AGREE_BROWSER = HOST + "/agreeBrowser";
    // 跳转首页
    public static final String HOME = HOST + "/home";
    // 跳转设置
    public static final String SETTINGS_ENTRANCE = HOST + "/setting";
    // 检查更新
    public static final String UP_GRADE_ENTRANCE = HOST + "/upgrade";
    public static final String UP_GRADE_ACTIVITY_ENTRANCE = HOST + "/upgradeactivity";

    //拉起支付
    public static final String ENTRANCE_PAY = HOST + "/store";
    // 跳转首页课程
    public static final String HOMEPAGES_ENTRANCE = HOST + "/home";
    //调试通道
    public static final String ROUTER_DEBUG = HOST + "/debug";

    public static final String OPEN_URL = HOST + "/openurl";
    //个人中心
    public static final String PERSONAL_CENTER = HOST + "/mine";
    //自定义课程
    public static final String CUSTOM_COURSE = HOST + "/customCourse";
    //创建信息
    public static final String CREATE_INFO = HOST + "/infoInput";
  }

  public static class UserPaths {
    public static final String HOST = "/user";

    public static final String USER_ENTRANCE = HOST + "/login";
    // 登出
    public static final String LOGOUT_ENTRANCE = HOST + "/logout";
    /**
     * 根据needToBusiness参数确定logout结束后的动作
     */
    public static final String LOGOUT_ENTRANCE_PARAMS_BUSINESS = "needToBusiness";
    // 是否需要向服务端发送退出请求
    public static final String LOGOUT_ENTRANCE_PARAMS_REQUEST = "needRequestLogout";
    // 重置密码入口
    public static final String FINDPW_ENTRANCE = HOST + "/findpw";
    public static final String RESETPW_ENTRANCE = HOST + "/resetpw";
    public static final String ONE_KEY_LOGIN = HOST + "/oneKeyLogin";

    /**
     * Not built from HOST: the value is "/account/cancel", outside the "/user" prefix used by the
     * other user paths.
     */
    public static final String CANCEL = "/account/cancel";

    /**
     * 当前国家选择页
     */
    public static final String USER_CHOOSE_COUNTRY = HOST + "/choose_country";

    /**
     * These are keys, not paths, so they carry no leading slash and no HOST prefix.
     */
    public static class UserParams {
      public static final String KEY_IS_EMAIL = "isEmail";
      public static final String KEY_IS_RESET_TEMP_PASSWORD = "isResetTempPassword";
      public static final String KEY_SHOW_CLOSE = "showClose";
      public static final String KEY_TOKEN = "token";
      public static final String KEY_DISPLAY_SITE_CHOICE = "displaySiteChoice";
      public static final String KEY_DISABLE_SITE_CHANGE_ENTRANCE = "disableSiteChangeEntrance";
      public static final String KEY_SITE_CHANGED = "siteChanged";
    }
  }

  public static class CoursePaths {
    public static final String HOST = "/course";
    public static final String HISTORY = HOST + "/history";
    // 自定义历史记录
    public static final String CUSTOMIZED_HISTORY = HOST + "/customrecord";
    //课程列表
    public static final String LESSON_LIST = HOST + "/lessonlist";
    public static class CourseParams {
      public static final String FROM_CUSTOM_PAGE = "fromCustomPage";
      public static final String COURSE_SN = "courseSn";
    }

  }

  /**
   * EDIT_INFO is "/center/editInfo"; the similarly named FRAGMENT_EDIT_INFO further down is
   * "/fragment/editInfo", a separate route.
   */
  public static class CenterPaths {
    public static final String HOST = "/center";
    public static final String EDIT_INFO = HOST + "/editInfo";
    // 意见反馈页
    public static final String FEEDBACK = HOST + "/feedback";
  }

  public static class ExpertPaths {
    public static final String HOST = "/expert";

    public static final String ENTRANCE = HOST + "/chat";
  }

  // 跳转路径
  public static final String CUSTOM_LOADING = "/course/loading";

  // 跳转路径
  public static final String COURSE_LIST = "/course/map";
  /**
   * Not the same as AppPaths.CUSTOM_COURSE, which is "/app/customCourse"; the class a caller
   * qualifies the name with decides which one it gets.
   */
  public static final String CUSTOM_COURSE = "/course/customized";

  // 跳转定制课位置
  public static final String CUSTOM_COURSE_PARAM_FROM = "from";
  /**
   * A value for the "from" key, not a key itself. EXPERT_FROM is also "from", so the two keys are
   * the same string.
   */
  public static final String CUSTOM_COURSE_PARAM_FROM_GUIDE = "1";
  public static final String CUSTOM_COURSE_PARAM_TOPIC = "topic";

  public static final String WEB_EXTRA_KEY_URL = "url";

  /**
   * The study paths are plain literals under "/study", with no nested class or HOST constant
   * behind them.
   */
  public static final String LEARN_WORD = "/study/word"; // 单词
  public static final String LEARN_WORD_LESSON_ID = "lessonId";


  public static final String LEARN_SENTENCE = "/study/sentence"; // 句子
  public static final String LEARN_CHAT = "/study/chat"; // 图聊
  public static final String LEARN_PRACTICE = "/study/practice"; // 练习

  // 回到首页创建课程Fragment
  public static final String FRAGMENT_CREATE_COURSE = "/fragment/createCourse";
  public static final String FRAGMENT_EDIT_INFO = "/fragment/editInfo";
  // 教练来源
  public static final String EXPERT_FROM = "from";

}
