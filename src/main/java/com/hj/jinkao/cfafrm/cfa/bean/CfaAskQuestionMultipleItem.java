package com.hj.jinkao.cfafrm.cfa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of my asks: 0 the text (with the reply), 1 one of its pictures, 2 the reply's picture and time.
 */
public class CfaAskQuestionMultipleItem implements MultiItemEntity {
    private final int itemType;
    private final CfaAskQuestionRequestBean.ResultBean bean;
    private final CfaAskQuestionRequestBean.ResultBean.ImgsBean img;

    public CfaAskQuestionMultipleItem(int itemType, CfaAskQuestionRequestBean.ResultBean bean, CfaAskQuestionRequestBean.ResultBean.ImgsBean img) {
        this.itemType = itemType;
        this.bean = bean;
        this.img = img;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public CfaAskQuestionRequestBean.ResultBean getAskQuestionDetailResultBean() {
        return bean;
    }

    public CfaAskQuestionRequestBean.ResultBean.ImgsBean getImgsBean() {
        return img;
    }
}
