package com.hj.jinkao.cfafrm.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hj.jinkao.cfafrm.cfa.bean.ExamContentBean;
import com.hj.jinkao.cfafrm.cfa.ui.CfaExamOptionItem;

import java.util.Collections;
import java.util.List;

/**
 * The answer options of one question, one {@link CfaExamOptionItem} each, shared by the exercise
 * screens. Single choice keeps at most one option selected; multiple choice toggles each. The
 * answer is the selected codes in option order ("A", "AC"); every change is reported.
 */
public class ExamOptionGroup extends LinearLayout {

    /** Called with the new answer ("" when nothing is selected). */
    public interface OnAnswerListener {
        void onAnswer(String answer);
    }

    private OnAnswerListener listener;

    public ExamOptionGroup(Context context) {
        this(context, null);
    }

    public ExamOptionGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnAnswerListener(OnAnswerListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the options (codes[i] with contents[i]), selects those in {@code answer}, and lets
     * taps change them unless {@code locked}.
     */
    public void setOptions(List<String> codes, List<List<ExamContentBean>> contents, boolean single, String answer, boolean locked) {
        removeAllViews();
        for (int i = 0; i < codes.size(); i++) {
            final CfaExamOptionItem item = new CfaExamOptionItem(getContext());
            item.setOptionCode(codes.get(i));
            item.setOpentionContent(contents.get(i));
            item.setSingle(single);
            item.setSelected(answer != null && answer.contains(codes.get(i)));
            item.setClick(!locked);
            item.setOnOptionItemOnClick(new CfaExamOptionItem.OnOptionItemOnClick() {
                @Override
                public void onClick(String optionCode, boolean currentSelect) {
                    select(item, currentSelect);
                }
            });
            addView(item);
        }
    }

    /** Shorthand for text-only options. */
    public static List<ExamContentBean> text(String content) {
        return Collections.singletonList(new ExamContentBean("A", content));
    }

    public String getAnswer() {
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            CfaExamOptionItem item = (CfaExamOptionItem) getChildAt(i);
            if (item.isSelected()) answer.append(item.getOptionCode());
        }
        return answer.toString();
    }

    private void select(CfaExamOptionItem tapped, boolean selected) {
        if (selected && tapped.isSingle()) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != tapped) ((CfaExamOptionItem) getChildAt(i)).setSelected(false);
            }
        }
        if (listener != null) listener.onAnswer(getAnswer());
    }
}
