/*
 * Empty marker event; receivers react to its type alone, since it carries no data.
 */
package com.hj.jinkao.cfafrm.questions.bean;

public class FloatEvent {
}
