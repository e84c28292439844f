/*
 * Plain settings holder for a scoring session: the reference text, duration limits, retry and
 * silence counts, and the score listener.
 */
package com.melderio.cyvonex.engine.business.record.bean;

import com.melderio.cyvonex.engine.business.record.RecordScoreListener;

public class AiChatScoreBean {
    public String text;
    //最小拉起
    public int minDuration;
    //最大时长
    public int maxDuration;

    //最大重试次数
    public int retryNum;
    //最大静音次数
    public int noVoiceNum;

    //TX的打分监听
    public RecordScoreListener listener;
}
