/*
 * View contract for a user-info form: one error callback per field (name, gender, birthday,
 * grade), display updates for the chosen birthday and gender, plus date picker, keyboard and
 * navigation control.
 */
package com.cyvonex.aistudy.home.ui;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;

public interface IInformationView extends MVPBaseInter {

    void showNameError(String errorMessage);
    void showGenderError(String errorMessage);
    void showBirthdayError(String errorMessage);
    void showGradeError(String errorMessage);

    void updateBirthdayDisplay(String birthday);
    void updateGenderSelection(int gender);

    void showDatePicker(String currentDate);

    void showKeyboard();
    void hideKeyboard();
    void navigateToNext();
}
