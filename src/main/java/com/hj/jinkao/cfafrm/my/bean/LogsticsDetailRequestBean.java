package com.hj.jinkao.cfafrm.my.bean;

import java.util.List;

/**
 * Reply of the logistics detail request: the carrier and its trace lines, newest first.
 */
public class LogsticsDetailRequestBean {
    private String stateCode;
    private String message;
    private ResultBean result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String companyName;
        private List<TracesBean> traces;

        public String getCompanyName() {
            return companyName;
        }

        public List<TracesBean> getTraces() {
            return traces;
        }
    }

    public static class TracesBean {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
