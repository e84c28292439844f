package com.melderio.cyvonex.engine.business.record;

import com.melderio.cyvonex.engine.business.record.bean.ASRResult;

/**
 * Events of one AIChatRecordView recording: it started, it was turned into text (possibly empty
 * when nothing was heard), or it failed.
 */
public interface RecordAsrListener {
    void onStartRecord();

    void onGetResult(ASRResult result);

    void onError(int errorCode, String msg);
}
