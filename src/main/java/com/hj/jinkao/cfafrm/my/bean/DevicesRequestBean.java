package com.hj.jinkao.cfafrm.my.bean;

import java.util.List;

/**
 * Reply of the bound device list request. btype "1" is a phone, any other value a tablet.
 */
public class DevicesRequestBean extends ReplyBean<List<DevicesRequestBean.ResultBean>> {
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
