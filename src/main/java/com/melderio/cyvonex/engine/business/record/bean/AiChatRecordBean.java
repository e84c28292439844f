/*
 * Mutable settings object for a recording session: duration limits, whether the floating view
 * shows recognized text, listeners for recording end and suggestions, a chat bean and a bottom
 * margin.
 */
package com.melderio.cyvonex.engine.business.record.bean;

import com.melderio.cyvonex.engine.business.record.RecordAsrListener;
import com.melderio.cyvonex.engine.business.record.SuggestionView;

public class AiChatRecordBean {
    //最小拉起
    public int minDuration;
    //最大时长
    public int maxDuration;

    //悬浮窗是否展示语音识别的文本
    public boolean showASRContent = true;

    //录音结束绑定
    public RecordAsrListener listener;

    public ChatBean chatBean;

    public SuggestionView.ISuggestionInter suggestionListener;

    public int marginBottom = -1;
}
