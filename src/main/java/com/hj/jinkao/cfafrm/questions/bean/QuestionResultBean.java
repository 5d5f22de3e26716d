package com.hj.jinkao.cfafrm.questions.bean;

import java.io.Serializable;

/** The question-bank index (result of 1028). */
public class QuestionResultBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
