/*
 * Binds a mixed list of the user's own questions. Type 0 rows show the question text, creation
 * time and the teacher's reply or a no-answer note. Type 1 rows show an attached image, and type 2
 * rows an image plus the reply time. convert reads each item's type and binds the matching layout.
 * Image rows parse width and height strings from the image bean and shrink the view to fit when
 * the image is at least as wide as the screen, and image taps go to the adapter's child click
 * listener.
 */
package com.hj.jinkao.cfafrm.cfa.adapter;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.calculator.utils.MathExtendUtils;
import com.hj.jinkao.cfafrm.cfa.bean.CfaAskQuestionMultipleItem;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;
import com.jinkaoedu.commonlibrary.utils.DisplayUtil;
import com.jinkaoedu.commonlibrary.utils.LogUtils;
import com.jinkaoedu.commonlibrary.utils.ScreenUtils;

import java.util.List;

/**
 * 描   述：CFA我的提问列表的item使用. 多类型适配器。
 */

public class CfaAskQuestionMultipleItemAdapter extends BaseMultiItemQuickAdapter<CfaAskQuestionMultipleItem, BaseViewHolder> {

    /**
     * Screen width in pixels, read again on each convert and used only by the image branches.
     */
    private int ScreenWidth;// 屏幕宽度

    /**
     * Items must report type 0, 1 or 2. Types 1 and 2 share layouts with
     * CfaAskGreatQuestionMultipleItemAdapter, while type 0 uses its own start layout.
     */
    public CfaAskQuestionMultipleItemAdapter(List<CfaAskQuestionMultipleItem> data) {
        super(data);
        //第一个参数是布局的type，第二个参数是布局的id
        addItemType(0, R.layout.item_cfa_ask_question_start);
        addItemType(1, R.layout.item_cfa_ask_question_img);
        addItemType(2, R.layout.item_cfa_ask_question_end);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CfaAskQuestionMultipleItem item) {
        //这里进行初始化屏幕宽度的赋值
        ScreenWidth = ScreenUtils.getScreenWidth(mContext);
        if (item != null) {
            // Other type values go to default and bind nothing.
            switch (item.getItemType()) {
                //题目内容,title
                case 0:

                    // Types 0 and 2 read the detail bean without a null check, so such items must
                    // carry one.
                    helper.setText(R.id.tv_ask_content, item.getAskQuestionDetailResultBean().getContent());
                    helper.setText(R.id.tv_ask_time, item.getAskQuestionDetailResultBean().getCreatetime());
                    // A null or empty reply hides the answer block and shows tv_no_anwer. A reply
                    // hides tv_no_anwer and shows the answer with its teacher label.
                    if (item.getAskQuestionDetailResultBean().getReply() != null && !"".equals(item.getAskQuestionDetailResultBean().getReply())) {
                        helper.setVisible(R.id.ll_ask_anser, true);
                        helper.setGone(R.id.tv_no_anwer, false);
                        helper.setText(R.id.tv_answer_content, item.getAskQuestionDetailResultBean().getReply());

                        // A non-null teacher name is put before 老师的回复; otherwise the label is just
                        // 老师的回复.
                        if (item.getAskQuestionDetailResultBean().getTeacher() != null) {

                            helper.setText(R.id.tv_teacher, item.getAskQuestionDetailResultBean().getTeacher() + "老师的回复");
                        } else {

                            helper.setText(R.id.tv_teacher, "老师的回复");
                        }
                    } else {
                        helper.setGone(R.id.ll_ask_anser, false);
                        // setGone with true makes tv_no_anwer visible again, undoing a GONE left
                        // behind by a recycled answered row.
                        helper.setGone(R.id.tv_no_anwer, true);
                    }
                    break;

                //图片内容
                case 1:

                    // Without a screen width or an image bean, nothing is loaded and no tap is
                    // registered.
                    ImageView imageView = helper.getView(R.id.iv_ask_img);
                    //保护下
                    if (ScreenWidth > 0 && item.getImgsBean() != null) {
                        // Unparsable size strings are caught below, and the image then loads
                        // without sizing.
                        try {
                            // Sizes are pixels. Narrower images keep their own size, e.g. 600 by
                            // 400 on a 1080 px screen.
                            int width = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int height = Integer.parseInt(item.getImgsBean().getImgHeight());
                            //大于屏幕的宽度时.就进行处理
                            if (width >= ScreenWidth) {
                                //按原图宽高比缩放
                                double ratio = MathExtendUtils.divide(height, width);
                                // Width becomes the screen width minus 40 dp in pixels, and height
                                // becomes that width times the ratio, truncated. A width of 1000
                                // with a ratio of 0.75 gives a height of 750.
                                width = ScreenWidth - DisplayUtil.dip2px(mContext, 40);
                                height = (int) (width * ratio);
                            }
                            // These params need the image's parent to be a LinearLayout, and the
                            // gravity centers the image horizontally.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;//设置gravity,让图片居中
                            imageView.setLayoutParams(layoutParams);
                        } catch (Exception e) {
                            // Without a usable size the picture keeps the view's present size.
                        }
                        //加载图片
                        ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), imageView);
                        // Registering iv_ask_img makes taps on the image reach the adapter's child
                        // click listener.
                        helper.addOnClickListener(R.id.iv_ask_img);

                    }
                    break;

                //老师的回复
                case 2:

                    // Type 2 sizes its image the same way as type 1 and also logs the resulting
                    // width.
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


                    // The reply time is set on every type 2 row, whether or not an image was
                    // bound.
                    helper.setVisible(R.id.tv_answer_time, true);
                    helper.setText(R.id.tv_answer_time, item.getAskQuestionDetailResultBean().getReplytime());
                    break;
                default:
                    break;
            }
        }
    }
}
