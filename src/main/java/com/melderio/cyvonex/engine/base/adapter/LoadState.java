/*
 * Four load states: loading, loaded, no more data, and error.
 */
package com.melderio.cyvonex.engine.base.adapter;

public enum LoadState {
    /**
     * 加载中
     */
    LOADING,

    /**
     * 加载完成
     */
    LOADED,

    /**
     * 没有更多数据
     */
    NO_MORE_DATA,

    /**
     * 加载出错
     */
    ERROR;
}
