/*
 * Plain data holder for a text, a duration in milliseconds and a path.
 */
package com.melderio.cyvonex.engine.business.record.bean;

public class ASRResult {
    public String text;
    //多少毫秒
    public int time;
    public String path;
}
