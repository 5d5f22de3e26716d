/*
 * Binds a mixed list of questions that carry likes. Type 0 rows show a question with its author
 * details and reply, type 1 rows an attached image, and type 2 rows an image plus the reply time.
 * Each item reports its type, and convert picks the matching binding from it. Image rows are sized
 * from the width and height strings on the item's image bean and shrunk to fit when at least as
 * wide as the screen. Taps on the like icon and on images go to the adapter's child click
 * listener, and an isLast of "1" hides the row's divider.
 */
package com.hj.jinkao.cfafrm.cfa.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.calculator.utils.MathExtendUtils;
import com.hj.jinkao.cfafrm.cfa.bean.CfaAskGreatQuestionMultipleItem;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;
import com.jinkaoedu.commonlibrary.utils.DisplayUtil;
import com.jinkaoedu.commonlibrary.utils.LogUtils;
import com.jinkaoedu.commonlibrary.utils.ScreenUtils;

import java.util.List;

/**
 * 描   述：CFA提问列表（带点赞）的item使用多类型适配器。
 */

public class CfaAskGreatQuestionMultipleItemAdapter extends BaseMultiItemQuickAdapter<CfaAskGreatQuestionMultipleItem, BaseViewHolder> {

    /**
     * Screen width in pixels, read again on every convert call and used only by the image
     * branches.
     */
    private int ScreenWidth;// 屏幕宽度

    /**
     * Registers layouts for the three item types, so getItemType of each item must return 0, 1 or
     * 2. Types 1 and 2 use the same layouts as CfaAskQuestionMultipleItemAdapter.
     */
    public CfaAskGreatQuestionMultipleItemAdapter(List<CfaAskGreatQuestionMultipleItem> data) {
        super(data);
        //第一个参数是布局的type，第二个参数是布局的id
        addItemType(0, R.layout.item_cfa_ask_great_question_start);
        addItemType(1, R.layout.item_cfa_ask_question_img);
        addItemType(2, R.layout.item_cfa_ask_question_end);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CfaAskGreatQuestionMultipleItem item) {
        //这里进行初始化屏幕宽度的赋值
        ScreenWidth = ScreenUtils.getScreenWidth(mContext);
        if (item != null) {
            // Any other type falls to default and leaves the row unbound.
            switch (item.getItemType()) {
                //题目内容,title
                case 0:

                    // Types 0 and 2 read the detail bean without a null check, so those items must
                    // carry one.
                    helper.setText(R.id.tv_ask_content, item.getAskQuestionDetailResultBean().getContent());
                    helper.setText(R.id.tv_user_name, item.getAskQuestionDetailResultBean().getUserName());
                    // Only when isMain is "1" are the avatar, like count and like icon bound and
                    // shown. Otherwise the avatar turns INVISIBLE and keeps its space, while the
                    // count and icon turn GONE.
                    if ("1".equals(item.getAskQuestionDetailResultBean().getIsMain())) {
                        ImageView ivHead = helper.getView(R.id.iv_head);

                        // With a null or empty URL, the recycled ImageView drops its earlier
                        // picture.
                        if (item.getAskQuestionDetailResultBean().getHeadImgUrl() != null && !"".equals(item.getAskQuestionDetailResultBean().getHeadImgUrl())) {
                            ImageLoader.loadCircleTransImg(mContext, item.getAskQuestionDetailResultBean().getHeadImgUrl(), ivHead);
                        } else {
                            Glide.clear(ivHead);
                            ivHead.setImageDrawable(null);
                        }

                        helper.setText(R.id.tv_great_num, item.getAskQuestionDetailResultBean().getDogreatNum());
                        ImageView ivIsGreat = helper.getView(R.id.iv_is_great);
                        //"1"表示已点赞
                        if ("1".equals(item.getAskQuestionDetailResultBean().getIsDoGreat())) {
                            ivIsGreat.setImageResource(R.mipmap.ic_great_selected_cfa);
                        } else {
                            ivIsGreat.setImageResource(R.mipmap.ic_great_cfa);
                        }
                        helper.getView(R.id.iv_head).setVisibility(View.VISIBLE);//控制头像显示隐藏
                        // setVisible with true undoes a GONE left behind by a recycled non-main
                        // row.
                        helper.setVisible(R.id.tv_great_num, true);
                        helper.setVisible(R.id.iv_is_great, true);
                    } else {
                        helper.getView(R.id.iv_head).setVisibility(View.INVISIBLE);//控制头像显示隐藏
                        helper.setGone(R.id.tv_great_num, false);
                        helper.setGone(R.id.iv_is_great, false);
                    }

                    // Registered on every type 0 row, so taps on the like icon reach the item
                    // child click listener. A GONE icon receives no taps.
                    helper.addOnClickListener(R.id.iv_is_great);

                    // A null or empty reply hides the answer block; otherwise the block is shown
                    // with the reply text.
                    if (item.getAskQuestionDetailResultBean().getReply() != null && !"".equals(item.getAskQuestionDetailResultBean().getReply())) {
                        helper.setVisible(R.id.ll_ask_anser, true);
                        helper.setGone(R.id.tv_no_anwer, false);
                        helper.setText(R.id.tv_answer_content, item.getAskQuestionDetailResultBean().getReply());

                        // A non-null teacher name is put before 老师的回复. A null name leaves the
                        // label as just 老师的回复.
                        if (item.getAskQuestionDetailResultBean().getTeacher() != null) {

                            helper.setText(R.id.tv_teacher, item.getAskQuestionDetailResultBean().getTeacher() + "老师的回复");
                        } else {

                            helper.setText(R.id.tv_teacher, "老师的回复");
                        }
                    } else {
                        helper.setGone(R.id.ll_ask_anser, false);
                    }

                    // isLast "1" marks the final row of a group, and that row's divider is
                    // removed. Every other row shows it.
                    if ("1".equals(item.getIsLast())) {
                        helper.setGone(R.id.v_line, false);
                    } else {
                        helper.setVisible(R.id.v_line, true);
                    }
                    break;

                //图片内容
                case 1:

                    // Without a known screen width or an image bean, no image is loaded and no tap
                    // is registered.
                    ImageView imageView = helper.getView(R.id.iv_ask_img);
                    //保护下
                    if (ScreenWidth > 0 && item.getImgsBean() != null) {
                        // A null or non-numeric width or height throws NumberFormatException,
                        // which the catch ignores; the image then loads without sizing.
                        try {
                            // Sizes are used as pixels. An image narrower than the screen keeps
                            // its own size, e.g. 500 by 300 on a 1080 px screen.
                            int width = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int height = Integer.parseInt(item.getImgsBean().getImgHeight());
                            //大于屏幕的宽度时.就进行处理
                            if (width >= ScreenWidth) {
                                //按原图宽高比缩放
                                double ratio = MathExtendUtils.divide(height, width);
                                // The new width is the screen width minus 40 dp in pixels, and the
                                // height is that width times the ratio, truncated to an int. A
                                // width of 960 with a ratio of 0.5 gives 480. An image exactly as
                                // wide as the screen is scaled too.
                                width = ScreenWidth - DisplayUtil.dip2px(mContext, 40);
                                height = (int) (width * ratio);
                            }
                            // LinearLayout.LayoutParams need the image's parent to be a
                            // LinearLayout, and the gravity centers the image horizontally in it.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;//设置gravity,让图片居中
                            imageView.setLayoutParams(layoutParams);
                        } catch (Exception e) {
                            // Without a usable size the picture keeps the view's present size.
                        }
                        //加载图片
                        ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), imageView);
                        // The image tap is registered only when an image bean exists, and the
                        // child click listener receives the iv_ask_img id.
                        helper.addOnClickListener(R.id.iv_ask_img);

                    }

                    if ("1".equals(item.getIsLast())) {
                        helper.setGone(R.id.v_line, false);
                    } else {
                        helper.setVisible(R.id.v_line, true);
                    }
                    break;

                //老师的回复
                case 2:

                    // Type 2 repeats the type 1 sizing on the same iv_ask_img id and also logs the
                    // final width.
                    ImageView imgAnaswer = helper.getView(R.id.iv_ask_img);
                    //保护下
                    if (ScreenWidth > 0 && item.getImgsBean() != null) {
                        try {
                            int width = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int height = Integer.parseInt(item.getImgsBean().getImgHeight());
                            //大于屏幕的宽度时.就进行处理
                            if (width >= ScreenWidth) {
                                //按原图宽高比缩放
                                double ratio = MathExtendUtils.divide(height, width);
                                width = ScreenWidth - DisplayUtil.dip2px(mContext, 40);
                                height = (int) (width * ratio);
                            }
                            LogUtils.e("width :", width + "");
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;//设置gravity,让图片居中
                            imgAnaswer.setLayoutParams(layoutParams);
                        } catch (Exception e) {
                            // Without a usable size the picture keeps the view's present size.
                        }
                        //加载图片
                        ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), imgAnaswer);
                        helper.addOnClickListener(R.id.iv_ask_img);
                    }


                    // The reply time is shown on every type 2 row, with or without an image.
                    helper.setVisible(R.id.tv_answer_time, true);
                    helper.setText(R.id.tv_answer_time, item.getAskQuestionDetailResultBean().getReplytime());

                    // Same divider rule as types 0 and 1.
                    if ("1".equals(item.getIsLast())) {
                        helper.setGone(R.id.v_line, false);
                    } else {
                        helper.setVisible(R.id.v_line, true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
