/*
 * Defines ten constants that classify home info items by type.
 */
package com.cyvonex.aistudy.home.bean;

public enum HomeInfoType {
    CHAT,
    COLLECT_INFO,
    RECOMMEND_COURSE,
    CUSTOMIZED_TOPIC,
    RECOMMEND_TOPIC,
    CUSTOMIZED_FLOW,
    LATEST_COURSE,
    FLOWASK,
    FLOWLEVEL,
    FLOWCONFIRM
}
