package com.melderio.cyvonex.engine.business.record;

import com.melderio.cyvonex.engine.business.tencent.bean.TXResultBean;

/**
 * Events of one AIChatScoreView reading: it started, it was scored, or it failed (code 0 for a
 * reading given up without a result).
 */
public interface RecordScoreListener {
    void onStartRecord();

    void onError(int code, String error);

    void onGetScore(TXResultBean resultBean);
}
