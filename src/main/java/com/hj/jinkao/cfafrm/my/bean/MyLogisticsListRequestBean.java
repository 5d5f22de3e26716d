/*
 * Gson fills ReplyBean's result with a list of ResultBean rows, one per shipment.
 */
package com.hj.jinkao.cfafrm.my.bean;

import java.util.List;

/**
 * Reply of the logistics list request: one row per shipped order.
 */
public class MyLogisticsListRequestBean extends ReplyBean<List<MyLogisticsListRequestBean.ResultBean>> {
    public static class ResultBean {
        private String name;
        /**
         * expressNo and companyCode match the two arguments of getLogisticsDetail in
         * MyLogisticsListContract, which fetches one shipment's trace.
         */
        private String expressNo;
        private String companyCode;
        private String imgUrl;

        public String getName() {
            return name;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
