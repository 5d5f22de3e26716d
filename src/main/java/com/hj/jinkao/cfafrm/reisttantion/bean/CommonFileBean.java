/*
 * Read-only holder of the file list reply: a state code and a message beside the result list. The
 * class has getters only, so its values come from whatever fills its private fields.
 */
package com.hj.jinkao.cfafrm.reisttantion.bean;

import java.util.List;

/**
 * Reply of the study file list request: title and address of each file.
 */
public class CommonFileBean {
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
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
