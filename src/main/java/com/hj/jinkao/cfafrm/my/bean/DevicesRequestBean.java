package com.hj.jinkao.cfafrm.my.bean;

import java.util.List;

/**
 * Reply of the bound device list request. btype "1" is a phone, any other value a tablet.
 */
public class DevicesRequestBean {
    private String stateCode;
    private String message;
    private List<ResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String btype;
        private String name;
        private String createtime;
        private String phone;
        private String deviceid;

        public String getBtype() {
            return btype;
        }

        public String getName() {
            return name;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getPhone() {
            return phone;
        }

        public String getDeviceid() {
            return deviceid;
        }
    }
}
