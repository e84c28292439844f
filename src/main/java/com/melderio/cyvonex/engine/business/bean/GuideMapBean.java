/*
 * Guide map payload: an action code, a list of ChatData intentions and a list of image-text links,
 * each with an image, a jump link, a title, a description and a type.
 */
package com.melderio.cyvonex.engine.business.bean;

import java.util.List;

public class GuideMapBean {

    public static final String ACTION_GO_EDIT = "COLLECTINFO";

    public String action;
    public List<ChatData> intention;

    /**
     * 图文收集
     */
    public List<MapLinksDTO> mapLinks;

    public static class MapLinksDTO {
        /**
         * 图标链接
         */
        public String imgUrl;
        /**
         * 行为链接
         */
        public String jumpUrl;
        public String mapDesc;
        public String mapTitle;
        public String mapType;
    }
}
