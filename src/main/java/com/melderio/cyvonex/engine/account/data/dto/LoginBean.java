/*
 * Serializable sign-in result holding user id, type, phone, token and avatar, plus a list of
 * students with name, sex, grade, purposes and birthday as strings; @Keep preserves these names.
 */
package com.melderio.cyvonex.engine.account.data.dto;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class LoginBean implements Serializable {

    public String userId;
    public String userType;
    public String phone;
    public String userToken;
    public String avatar;
    public List<StudentsBean> students;

    public static class StudentsBean implements Serializable {
        public String name;
        public String sex;
        public String grade;
        public String purposes;
        public String birthday;
    }
}
