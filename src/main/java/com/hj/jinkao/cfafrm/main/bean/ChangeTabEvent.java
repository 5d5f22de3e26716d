package com.hj.jinkao.cfafrm.main.bean;

/**
 * Asks the main screen to switch to a tab, given by its index as text ("2" is the questions tab).
 */
public class ChangeTabEvent {
    private String tab;

    public ChangeTabEvent(String tab) {
        this.tab = tab;
    }

    public String getTab() {
        return tab;
    }
}
