/*
 * Plain data holder for a recognition result: the recognized text with its log id, plus the audio
 * duration, in public mutable fields.
 */
package com.melderio.cyvonex.engine.business.doubaosdk.asr.bean;

public class AsrResultBean {

    public ResultDTO result;
    public AudioInfoDTO audio_info;

    public static class ResultDTO {

        public String text;
        public AdditionsDTO additions;

        public static class AdditionsDTO {

            public String log_id;
        }
    }

    public static class AudioInfoDTO {

        public int duration;
    }
}
