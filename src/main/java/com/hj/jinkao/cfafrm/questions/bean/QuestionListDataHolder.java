/*
 * Process-wide singleton that holds one list of ModuleExamQuestionsBean so separate screens can
 * share it without passing it along. The instance is created eagerly, when the class loads. The
 * list is null until set, and the setter and getter pass the same reference through with no copy.
 */
package com.hj.jinkao.cfafrm.questions.bean;

import java.util.List;

public class QuestionListDataHolder {
    private static final QuestionListDataHolder holder = new QuestionListDataHolder();
    /**
     * Package-private, so classes in this package can read or replace the list without the
     * accessor methods.
     */
    List<ModuleExamQuestionsBean> moduleExamQuestionsBeanList;

    private QuestionListDataHolder() {
    }

    public static QuestionListDataHolder getInstance() {
        return holder;
    }

    public List<ModuleExamQuestionsBean> getModuleExamQuestionsBeanList() {
        return moduleExamQuestionsBeanList;
    }

    public void setModuleExamQuestionsBeanList(List<ModuleExamQuestionsBean> moduleExamQuestionsBeanList) {
        this.moduleExamQuestionsBeanList = moduleExamQuestionsBeanList;
    }
}
