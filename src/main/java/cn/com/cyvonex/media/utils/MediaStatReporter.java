/*
 * Sends media playback analytics through ReportUtils. Both methods put the type under
 * media_message and the URL under media_url. reportPlayStatus also turns a numeric player state
 * into a Chinese label that becomes the event message.
 */
package cn.com.cyvonex.media.utils;

import java.util.HashMap;

import report.ReportUtils;

/**
 * 媒体质量统计
 */
public class MediaStatReporter {

    /**
     * msg1 is reported as the media URL, and msg2 is the event message itself.
     */
    public static void reportPlayEvent(String type, String msg1, String msg2) {
        HashMap<String, String> params = new HashMap<>();
        params.put("media_message", type);
        params.put("media_url", msg1);
        ReportUtils.reportEvent("study_center_play_media", msg2, params);
    }

    public static void reportPlayStatus(String type, String url, int state) {
        String string;
        // Codes without a case, such as 4 or -1, get the label 其他状态 (other status).
        switch (state) {
            case 0:
                string = "初始状态";
                break;
            case 1:
                string = "资源请求、准备中";
                break;
            case 2:
                string = "播放中";
                break;
            case 3:
                string = "缓冲中";
                break;
            case 5:
                string = "暂停";
                break;
            case 6:
                string = "自动播放结束";
                break;
            case 7:
                string = "发生错误";
                break;
            default:
                string = "其他状态";
                break;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("media_message", type);
        params.put("media_url", url);
        ReportUtils.reportEvent("study_center_play_media_status", string, params);
    }
}
