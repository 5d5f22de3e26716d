/*
 * Data holder for an ability report reply. The only data read from it is the nested list of
 * knowledge point names, reached through getResult().getPointoutList() and then getPname() on each
 * entry.
 */
package com.hj.jinkao.cfafrm.cfa.bean;

import java.util.List;

/**
 * A CFA ability report; result.pointoutList names the knowledge points to work on.
 */
public class CfaAbilityReportRequestBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<PointoutListBean> pointoutList;

        public List<PointoutListBean> getPointoutList() {
            return pointoutList;
        }

        public static class PointoutListBean {
            private String pname;

            public String getPname() {
                return pname;
            }
        }
    }
}
