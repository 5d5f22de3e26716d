/*
 * Wraps one entry of a multi-type list for the BaseRecyclerViewAdapterHelper library: the adapter
 * reads getItemType to pick a row layout, and the row binds its view from the detail bean, the
 * image bean or both. One detail bean can back several items, each holding a different image bean.
 * The isLast string travels with the item unchanged.
 */
package com.hj.jinkao.cfafrm.questions.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AskGreatQuestionMultipleItem implements MultiItemEntity {
    /**
     * Intended values for itemType; the constructor accepts any int, so nothing limits an item to
     * these three.
     */
    public static final int START = 0;
    public static final int IMG = 1;
    public static final int END = 2;
    private int itemType;
    private AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean askQuestionDetailResultBean;
    private AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean imgsBean;
    /**
     * Kept as a String, not a boolean, and returned exactly as given, including null.
     */
    private String isLast;
    public String getIsLast() {
        return isLast;
    }

    public void setIsLast(String isLast) {
        this.isLast = isLast;
    }

    /**
     * Argument order is type, detail bean, image bean, then isLast; any of the beans may be null
     * when the chosen type does not use it.
     */
    public AskGreatQuestionMultipleItem(int itemType, AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean askQuestionDetailResultBean, AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean imgsBean,String   isLast
    ) {
        this.itemType = itemType;
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
        this.imgsBean = imgsBean;
        this.isLast=isLast;
    }

    public AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean getAskQuestionDetailResultBean() {
        return askQuestionDetailResultBean;
    }

    public void setAskQuestionDetailResultBean(AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean askQuestionDetailResultBean) {
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
    }

    public AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean getImgsBean() {
        return imgsBean;
    }

    public void setImgsBean(AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean imgsBean) {
        this.imgsBean = imgsBean;
    }

    /**
     * The adapter calls this to choose the view type; there is no setter, so the type is fixed at
     * construction.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
