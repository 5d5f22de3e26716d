/*
 * Data holder filled by Gson: ReplyBean supplies stateCode and message, while its result is typed
 * as the nested ResultBean, which holds the TracesBean list.
 */
package com.hj.jinkao.cfafrm.my.bean;

import java.util.List;

/**
 * Reply of the logistics detail request: the carrier and its trace lines, newest first.
 */
public class LogsticsDetailRequestBean extends ReplyBean<LogsticsDetailRequestBean.ResultBean> {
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

    /**
     * Both fields stay strings exactly as the backend sends them, and nothing here parses time.
     */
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
