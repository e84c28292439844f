package com.melderio.cyvonex.engine.business.bean;

import java.util.List;

/**
 * 业务对话运行选项
 */
public class ChatData {

    public String type;
    public String jumpUrl;
    public String content;
    public String topic;
    public List<ChatDataDetail> dataList;

    public static class ChatDataDetail {
        public String topic;
        public String roundCode;
        public String buttonText;
        public String courseName;
        public String courseImg;
        public String jumpUrl;
        public int progress;//完成进度
        public String courseSn;//课程sn码
        public String topicCode;
        public String topicName;
        public String topicIcon;
        public String roundText;
        public List<CollectDataDTO> collectData;

        /**
         * One selectable option level. NordaRenState.collectDataList holds the root list of
         * these.
         */
        public static class CollectDataDTO {
            public String levelCode;
            public int levelImg;//图标
            public String levelIcon;//图标
            public String levelText;
            public String levelLogo;
            public boolean levelSelect;
            public String simplifyText;
            /**
             * Nested options of the same type, to any depth. NordaRenBean searches them by
             * levelCode.
             */
            public List<CollectDataDTO> childLevels;
        }
    }
}
