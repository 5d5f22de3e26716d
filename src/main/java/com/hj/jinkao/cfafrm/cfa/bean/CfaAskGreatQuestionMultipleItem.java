/*
 * Immutable row for the public asks list. The adapter picks the row's layout from getItemType.
 * Each row carries one entry of a public ask, an optional picture and the isLast flag.
 */
package com.hj.jinkao.cfafrm.cfa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the public asks (types as in CfaAskQuestionMultipleItem); isLast "1" ends an ask.
 */
public class CfaAskGreatQuestionMultipleItem implements MultiItemEntity {
    private final int itemType;
    private final CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean bean;
    private final CfaAskQuestionRequestBean.ResultBean.ImgsBean img;
    /**
     * "1" on the final entry of a public ask and "0" on every other entry. CfaAskActivity sets it
     * by comparing the entry's index with the last index of userAskDetail.
     */
    private final String isLast;

    public CfaAskGreatQuestionMultipleItem(int itemType, CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean bean,
                                           CfaAskQuestionRequestBean.ResultBean.ImgsBean img, String isLast) {
        this.itemType = itemType;
        this.bean = bean;
        this.img = img;
        this.isLast = isLast;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean getAskQuestionDetailResultBean() {
        return bean;
    }

    public CfaAskQuestionRequestBean.ResultBean.ImgsBean getImgsBean() {
        return img;
    }

    public String getIsLast() {
        return isLast;
    }
}
