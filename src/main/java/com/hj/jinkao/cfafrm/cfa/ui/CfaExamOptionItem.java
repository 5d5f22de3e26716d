/*
 * A custom LinearLayout for one answer option of an exam question, showing a code label above
 * content built from text and image entries. initView inflates the option layout into this view
 * and listens for taps on its ll_exam_option container. Callers set the code, the content, the
 * single- or multi-choice flag and a listener. Each tap flips the selected flag, restyles the code
 * label, then reports the code and the new state to the listener, unless tapping has been turned
 * off with setClick(false).
 */
package com.hj.jinkao.cfafrm.cfa.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.calculator.utils.MathExtendUtils;
import com.hj.jinkao.cfafrm.cfa.bean.ExamContentBean;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;
import com.jinkaoedu.commonlibrary.utils.DisplayUtil;
import com.jinkaoedu.commonlibrary.utils.LogUtils;
import com.jinkaoedu.commonlibrary.utils.ScreenUtils;

import java.util.List;

public class CfaExamOptionItem extends LinearLayout implements View.OnClickListener {
    private TextView tvOptionCode;//code 码
    private LinearLayout llOptionContent;
    private View rootView;
    /**
     * The selection state this class reads and writes; setSelected below stores into it, and
     * isSelected returns it.
     */
    private boolean isSelected;//是否选中
    /**
     * 是否是单选题
     */
    private boolean isSingle;
    private OnOptionItemOnClick onOptionItemOnClick;
    private LinearLayout llOption;
    private String optionCode;
    private Context mContext;
    /**
     * When false, taps are ignored entirely: no toggle, no restyle and no callback; it starts as
     * true.
     */
    private boolean isClick = true;

    public void setOnOptionItemOnClick(OnOptionItemOnClick onOptionItemOnClick) {
        this.onOptionItemOnClick = onOptionItemOnClick;
    }

    public CfaExamOptionItem(Context context) {
        super(context);
        initView(context);
    }

    public CfaExamOptionItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflating with this as the root attaches the layout as a child, so the lookups run inside
     * this option. The item starts unselected and single-choice, and the matching style is applied
     * at once so the label looks right before any setter is called.
     */
    private void initView(Context context) {
        mContext = context;
        rootView = View.inflate(context, R.layout.item_cfa_exam_option, this);
        tvOptionCode = (TextView) rootView.findViewById(R.id.tv_exam_option_code);
        llOptionContent = (LinearLayout) rootView.findViewById(R.id.ll_option_content);
        llOption = (LinearLayout) rootView.findViewById(R.id.ll_exam_option);
        llOption.setOnClickListener(this);
        isSelected = false;
        isSingle = true;
        setOptionStyle(isSelected, isSingle);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_exam_option:
                if (!isClick){
                    return;
                }
                // The flag toggles on every tap, for single-choice and multi-choice alike; this
                // item never clears its sibling options, so keeping a single-choice question
                // exclusive is left to the listener or the caller.
                isSelected = !isSelected;
                setOptionStyle(isSelected, isSingle);
                if (onOptionItemOnClick != null) {
                    onOptionItemOnClick.onClick(optionCode, isSelected);
                }
                break;
            default:
                break;
        }

    }

    /**
     * The code is both shown as the label text and kept for the callback and getOptionCode.
     */
    public void setOptionCode(String optionCode){
        tvOptionCode.setText(optionCode);
        this.optionCode = optionCode;
    }

    public void setOptionCodeColor(int color){
        tvOptionCode.setTextColor(color);
    }

    public void setOptionCodeBg(int bgId){
        tvOptionCode.setBackgroundResource(bgId);
    }

    /**
     * Styles the label from the arguments, not from the fields. Selected gives the focused
     * drawable, either the single-choice dot or the multi-select shape, with white text.
     * Unselected gives the normal drawable and the btn_normal color.
     */
    public void setOptionStyle(boolean isSelected, boolean isSingle){
        if (isSelected){
            if (isSingle){
                setOptionCodeBg(R.drawable.dot_exam_single_option_focused);
            }else {
                setOptionCodeBg(R.drawable.exam_multiselect_option_focused);
            }
            setOptionCodeColor(Color.WHITE);
        }else {
            if (isSingle){
                setOptionCodeBg(R.drawable.dot_exam_single_option_normal);
            }else {
                setOptionCodeBg(R.drawable.exam_multiselect_option_normal);
            }
            setOptionCodeColor(mContext.getResources().getColor(R.color.btn_normal));
        }
    }

    /**
     * Appends one child per entry without removing the existing ones, so a second call adds
     * duplicates. Type "A" adds a text view and type "B" an image view; other types are skipped,
     * and a null or empty list adds nothing.
     */
    public void setOpentionContent(List<ExamContentBean> answerList) {
        if (answerList != null && answerList.size() > 0) {

            for (ExamContentBean answer : answerList) {
                if ("A".equals(answer.getType())) {
                    TextView textView = new TextView(mContext);
                    textView.setText(answer.getContent());
                    llOptionContent.addView(textView);
                } else if ("B".equals(answer.getType())) {
                    ImageView imageView = new ImageView(mContext);
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                    int screenW = ScreenUtils.getScreenWidth(mContext);
                    // The widest an image may be is the screen width minus 105dp in pixels; for
                    // example, 1080px at density 3 gives 1080 - 315 = 765px.
                    int imgMaxW = screenW - DisplayUtil.dip2px(mContext,105);
                    LogUtils.e("sreenW"+screenW+", 间隙"+DisplayUtil.dip2px(mContext,105));
                    // Wider images are scaled to that width while keeping the aspect ratio: a
                    // 1530x600 image gives scale 1530/600 = 2.55 and height 765/2.55 = 300.
                    // Narrower images keep their own size, used directly as pixels.
                    if(answer.getW() > imgMaxW){
                        double scale = MathExtendUtils.divide(answer.getW(),answer.getH());
                        double imgH = MathExtendUtils.divide(imgMaxW,scale);
                        layoutParams.width = imgMaxW;
                        // The cast truncates, so a fractional height is rounded down.
                        layoutParams.height = (int) imgH;
                    }else{
                        layoutParams.width = answer.getW();
                        layoutParams.height = answer.getH();
                    }
                    imageView.setLayoutParams(layoutParams);
                    ImageLoader.loadNormalImg(mContext, answer.getUrl(), imageView);
                    llOptionContent.addView(imageView);
                }
            }
        }
    }

    public boolean isSelected() {
     return isSelected;
    }

    /**
     * Lets code change the selection and restyle the label without firing the listener.
     */
    @Override
    public void setSelected(boolean selected) {
        this.isSelected = selected;
        setOptionStyle(isSelected,isSingle);
    }

    public boolean isSingle() {
        return isSingle;
    }

    /**
     * Restyles immediately, so it may be called before or after setSelected and the label still
     * matches both flags.
     */
    public void setSingle(boolean single) {
        isSingle = single;
        setOptionStyle(isSelected,isSingle);
    }

    /**
     * Receives the option code and the selection state as it is after the toggle.
     */
    public interface OnOptionItemOnClick{
        void onClick(String optionCode, boolean currentSelect);
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getOptionCode() {
        return optionCode;
    }
}
