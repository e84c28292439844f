package app.state;

import com.melderio.cyvonex.engine.business.bean.ChatData;

import java.util.List;

/**
 * Reads the intentions of a dino reply (home and custom course talk; shared by the home and course
 * areas). Each intention is a ChatData whose type is one of HomeInfoType's names.
 */
public class IntentionParser {

    /** The text dino says: the content of the first CHAT intention, or "" without one. */
    public static String getText(List<ChatData> intention) {
        ChatData chat = findChatData(intention, "CHAT");
        return chat == null || chat.content == null ? "" : chat.content;
    }

    /** The first intention of the given type, or null. */
    public static ChatData findChatData(List<ChatData> intention, String type) {
        if (intention == null || type == null) {
            return null;
        }
        for (ChatData data : intention) {
            if (data != null && type.equals(data.type)) {
                return data;
            }
        }
        return null;
    }

    /** The same look-up under the name the home screen calls. */
    public static ChatData findData(List<ChatData> intention, String type) {
        return findChatData(intention, type);
    }

    /** The first detail of a flow whose roundCode is the given code, or null. */
    public static ChatData.ChatDataDetail findDetail(List<ChatData.ChatDataDetail> details, String code) {
        if (details == null || code == null) {
            return null;
        }
        for (ChatData.ChatDataDetail detail : details) {
            if (detail != null && code.equals(detail.roundCode)) {
                return detail;
            }
        }
        return null;
    }
}
