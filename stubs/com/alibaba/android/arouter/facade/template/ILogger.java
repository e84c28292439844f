// Stand-in for ARouter (com.alibaba:arouter-api) written for this project: only the members the app uses.
package com.alibaba.android.arouter.facade.template;

/**
 * Where ARouter writes its log; ARouter.logger holds the one in use.
 */
public interface ILogger {
    String getDefaultTag();

    void debug(String tag, String message);

    void info(String tag, String message);

    void warning(String tag, String message);

    void error(String tag, String message);
}
