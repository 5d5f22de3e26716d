package com.hj.jinkao.cfafrm.cfa.bean;

/**
 * A piece of a question's or option's content: type "A" is text, "B" a picture of w x h pixels.
 */
public class ExamContentBean {
    private String type;
    private String content;
    private String url;
    private int w;
    private int h;

    public ExamContentBean(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }
}
