/*
 * Empty marker event whose type alone signals that exam data was set.
 */
package com.hj.jinkao.cfafrm.questions.bean;

public class SetExamDataSuccessMessage {
}
