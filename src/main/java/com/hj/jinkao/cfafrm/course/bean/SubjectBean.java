package com.hj.jinkao.cfafrm.course.bean;

/**
 * Element type of lists the screens declare but never fill.
 */
public class SubjectBean {
}
