/*
 * Response holder for a list of learn records, each with an icon, a type, content and a number.
 */
package com.melderio.cyvonex.engine.business.services.bean;

import java.util.List;

public class LearnDetailBean {
    public List<LearnRecordsDTO> learnRecords;

    public static class LearnRecordsDTO {
        public String recordIcon;
        public String type;
        public String content;
        public int number;
    }
}
