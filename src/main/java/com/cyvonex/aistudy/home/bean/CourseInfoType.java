/*
 * Defines three constants for classifying course info by kind.
 */
package com.cyvonex.aistudy.home.bean;

public enum CourseInfoType {
    ADVENTURE,
    CUSTOMIZED,
    ADVENTURE_CONTINUE
}
