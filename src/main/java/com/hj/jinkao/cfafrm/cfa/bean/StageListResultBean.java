package com.hj.jinkao.cfafrm.cfa.bean;

import java.util.List;

/**
 * A CFA course's stages (the course home and the download list show them).
 */
public class StageListResultBean {
    private List<StagesBean> stages;

    public List<StagesBean> getStages() {
        return stages;
    }

    public static class StagesBean {
        private String stageId;
        private String stageName;

        public String getStageId() {
            return stageId;
        }

        public String getStageName() {
            return stageName;
        }
    }
}
