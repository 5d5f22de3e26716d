/*
 * Builds its whole layout in code in the constructor: a six-column grid with one square cell per
 * entry of states, then an optional submit button. A cell is highlighted only when its state
 * equals ANSWERED. A tap on a cell dismisses the sheet before the number is posted through the
 * default EventBus, so subscribers already see it closed. The cells are fixed at construction;
 * showing new states needs a new dialog.
 */
package com.hj.jinkao.cfafrm.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.questions.bean.AnswerSheetMessageEvent;
import com.jinkaoedu.commonlibrary.utils.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 答题卡, shared by the exercise screens: one cell per question, coloured by its state; tapping a
 * cell posts {@link AnswerSheetMessageEvent} with its number (from 1) and closes the sheet. With a
 * submit action it also shows 交卷.
 */
public class AnswerSheetDialog extends Dialog {
    /**
     * Any state other than ANSWERED, not only 0, draws as unanswered.
     */
    public static final int UNANSWERED = 0;
    public static final int ANSWERED = 1;

    public AnswerSheetDialog(Context context, List<Integer> states, final Runnable submit) {
        super(context);
        setTitle("答题卡");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = DisplayUtil.dip2px(context, 12);
        root.setPadding(pad, pad, pad, pad);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(6);
        // Cells are 36dp squares with a 6dp margin on each side (half of the 12dp padding). Each
        // cell therefore takes 48dp, and a full row of six takes 288dp, or 312dp with the root
        // padding.
        int size = DisplayUtil.dip2px(context, 36);
        for (int i = 0; i < states.size(); i++) {
            final int num = i + 1;
            TextView cell = new TextView(context);
            // Cell ids equal the question numbers 1..n; they are plain numbers, not generated
            // resource ids.
            cell.setId(num);
            cell.setText(String.valueOf(num));
            cell.setGravity(Gravity.CENTER);
            // Comparing an Integer with the int constant unboxes it, so a null entry in states
            // throws NullPointerException.
            boolean answered = states.get(i) == ANSWERED;
            cell.setBackgroundResource(answered ? R.drawable.dot_exam_single_option_focused : R.drawable.dot_exam_single_option_normal);
            cell.setTextColor(answered ? Color.WHITE : context.getResources().getColor(R.color.font_normal));
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    EventBus.getDefault().post(new AnswerSheetMessageEvent(num));
                }
            });
            grid.addView(cell, lp);
        }
        root.addView(grid);
        if (submit != null) {
            Button button = new Button(context);
            button.setId(R.id.btn_submit_exam);
            button.setText("交卷");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before submit runs, just as the cells dismiss it
                    // before posting.
                    dismiss();
                    submit.run();
                }
            });
            root.addView(button);
        }
        setContentView(root);
    }
}
