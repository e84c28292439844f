/*
 * Grade value holding a numeric id and a display name, with names read from a shared static map
 * from string keys to names.
 */
package com.melderio.cyvonex.engine.business.bean;

import java.util.LinkedHashMap;

public class GradeBean {

    public int gradeId;
    public String gradeName;
    public static LinkedHashMap<String, String> gradeNameList;

    static {
        // The map starts empty here, so lookups return empty names until entries are put into it.
        gradeNameList = new LinkedHashMap<String, String>();
    }

    public GradeBean(int gradeId) {
        this.gradeId = gradeId;
        this.gradeName = getGradeNameById(gradeId);
    }

    public GradeBean(int gradeId, String gradeName) {
        this.gradeId = gradeId;
        this.gradeName = gradeName;
    }

    public GradeBean() {
        this.gradeId = 0;
        this.gradeName = "";
    }

    public static String getGradeNameById(int gradeId) {
        // Ids are shifted down by one and clamped at zero, so id 3 looks up GRADE_2 and ids 0 and
        // 1 both look up GRADE_0; a missing key yields an empty name.
        String key = "GRADE_" + Math.max(gradeId - 1, 0);
        return gradeNameList.getOrDefault(key, "");
    }

    public boolean isValid() {
        return gradeId > 0 && gradeId <= 10;
    }

    @Override
    public String toString() {
        return "GradeBean{" +
                "gradeId=" + gradeId +
                ", gradeName='" + gradeName + '\'' +
                '}';
    }
}
