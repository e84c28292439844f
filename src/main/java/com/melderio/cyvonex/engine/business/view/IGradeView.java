package com.melderio.cyvonex.engine.business.view;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;

/**
 * The grade picker's view, driven by GradePresenter. Grades are numbered as GradeBean ids: 1 is
 * pre-school, GRADE_n is n + 1.
 */
public interface IGradeView extends MVPBaseInter {

    void updateGradeSelection(int gradeValue);

    void showGradeError(String message);

    void navigateToNext();

    void resetAllGradeButtons();
}
