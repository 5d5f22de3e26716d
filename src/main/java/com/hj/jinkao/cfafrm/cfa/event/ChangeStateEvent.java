/*
 * Event carrying a ProOrNext string and an availability flag, both set in the constructor.
 */
package com.hj.jinkao.cfafrm.cfa.event;

/**
 * 笔记评论切换上下页时刷新内容
 * **/
public class ChangeStateEvent {

    /**
     * Kept as a free-form string; no values are checked here.
     */
    private String ProOrNext;
    /**
     * Read through isAvailable and written through setAvailable.
     */
    private boolean isAvailable;

    public ChangeStateEvent(String proOrNext, boolean isAvailable) {
        ProOrNext = proOrNext;
        this.isAvailable = isAvailable;
    }

    public String getProOrNext() {
        return ProOrNext;
    }

    public void setProOrNext(String proOrNext) {
        ProOrNext = proOrNext;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }
}
