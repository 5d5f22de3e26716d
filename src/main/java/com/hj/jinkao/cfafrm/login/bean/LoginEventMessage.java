/*
 * Carries a device message string through a plain getter and setter pair.
 */
package com.hj.jinkao.cfafrm.login.bean;

public class LoginEventMessage {
    private String deviceMsg;

    public String getDeviceMsg() {
        return deviceMsg;
    }

    public void setDeviceMsg(String deviceMsg) {
        this.deviceMsg = deviceMsg;
    }
}
