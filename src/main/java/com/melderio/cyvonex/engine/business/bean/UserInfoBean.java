/*
 * User profile record of a name, a gender code and a birthday string.
 */
package com.melderio.cyvonex.engine.business.bean;

public class UserInfoBean {

    public String name;
    public int gender;
    public String birthday;

    public UserInfoBean(String name, int gender, String birthday) {
        this.name = name;
        this.gender = gender;
        this.birthday = birthday;
    }

    public UserInfoBean() {
        this.name = "";
        this.gender = 0;
        this.birthday = "";
    }

    public boolean isValid() {
        // Valid only with a name that is not blank after trimming, a positive gender code and a
        // non-empty birthday; the no-argument constructor's defaults fail all three checks.
        return name != null && !name.trim().isEmpty()
                && gender > 0
                && birthday != null && !birthday.isEmpty();
    }

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "name='" + name + '\'' +
                ", gender=" + gender +
                ", birthday='" + birthday + '\'' +
                '}';
    }
}
