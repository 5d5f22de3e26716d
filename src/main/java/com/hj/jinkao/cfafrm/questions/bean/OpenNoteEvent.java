/*
 * Empty marker event whose type alone signals a receiver, since it carries no fields.
 */
package com.hj.jinkao.cfafrm.questions.bean;

public class OpenNoteEvent {
}
