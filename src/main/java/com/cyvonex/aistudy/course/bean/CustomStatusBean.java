/*
 * Holds one course's generation state as plain public fields, with nothing checked on assignment.
 */
package com.cyvonex.aistudy.course.bean;

import java.util.List;

public class CustomStatusBean {

    public String courseSn;

    public String courseName;

    public String generateStatus;

    public String step;

    public List<String> stepText;

    public int progress;

    /**
     * These strings equal the GenerateStatus constant names, so a status string can be compared
     * with an enum's name().
     */
    public static final String TODO = "TODO";
    public static final String DOING = "DOING";
    public static final String DONE = "DONE";
    public static final String FAIL = "FAIL";

}
