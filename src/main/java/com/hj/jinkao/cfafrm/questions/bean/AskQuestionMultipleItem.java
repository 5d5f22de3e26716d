/*
 * Same multi-type list entry pattern as the "great" variant, but built on
 * AskQuestionRequestBean.ResultBean and its ImgsBean, and without an isLast flag. getItemType
 * returns the constructor's int, and the adapter uses it to pick a layout for the row.
 */
package com.hj.jinkao.cfafrm.questions.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AskQuestionMultipleItem implements MultiItemEntity {
    /**
     * Suggested type values; they are not checked against the constructor argument.
     */
    public static final int START = 0;
    public static final int IMG = 1;
    public static final int END = 2;
    private int itemType;
    private AskQuestionRequestBean.ResultBean askQuestionDetailResultBean;
    private AskQuestionRequestBean.ResultBean.ImgsBean imgsBean;

    /**
     * The image bean can be null for rows whose type shows no image.
     */
    public AskQuestionMultipleItem(int itemType, AskQuestionRequestBean.ResultBean askQuestionDetailResultBean, AskQuestionRequestBean.ResultBean.ImgsBean imgsBean) {
        this.itemType = itemType;
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
        this.imgsBean = imgsBean;
    }

    public AskQuestionRequestBean.ResultBean getAskQuestionDetailResultBean() {
        return askQuestionDetailResultBean;
    }

    public void setAskQuestionDetailResultBean(AskQuestionRequestBean.ResultBean askQuestionDetailResultBean) {
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
    }

    public AskQuestionRequestBean.ResultBean.ImgsBean getImgsBean() {
        return imgsBean;
    }

    public void setImgsBean(AskQuestionRequestBean.ResultBean.ImgsBean imgsBean) {
        this.imgsBean = imgsBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
