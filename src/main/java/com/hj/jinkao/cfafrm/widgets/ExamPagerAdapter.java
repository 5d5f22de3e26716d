package com.hj.jinkao.cfafrm.widgets;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.cfa.bean.ExamContentBean;

import java.util.List;

/**
 * One page a question for the exercise screens' ViewPager (the exercise and the CFA exam): a
 * ScrollView tagged with its position, holding the stem, the options ({@link ExamOptionGroup})
 * and, once the answers are locked, the key and analysis. Pages are rebuilt on every
 * notifyDataSetChanged. The screen builds each page with {@link #addPage}.
 */
public abstract class ExamPagerAdapter extends PagerAdapter {

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Adds the page of position: "number. stem", the options codes[i] with contents[i] showing
     * {@code answer} selected, and when {@code locked} the key and analysis.
     */
    protected Object addPage(ViewGroup container, int position, String stem, List<String> codes, List<List<ExamContentBean>> contents,
                             boolean single, String answer, boolean locked, String key, String analysis,
                             ExamOptionGroup.OnAnswerListener listener) {
        LinearLayout page = new LinearLayout(container.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(40, 30, 40, 30);
        TextView stemView = new TextView(container.getContext());
        stemView.setText((position + 1) + ". " + stem);
        stemView.setTextSize(16);
        page.addView(stemView);
        ExamOptionGroup options = new ExamOptionGroup(container.getContext());
        options.setOptions(codes, contents, single, answer, locked);
        options.setOnAnswerListener(listener);
        page.addView(options);
        if (locked) {
            TextView analysisView = new TextView(container.getContext());
            analysisView.setText("正确答案：" + key + "\n解析：" + (analysis == null ? "" : analysis));
            page.addView(analysisView);
        }
        ScrollView scroll = new ScrollView(container.getContext());
        scroll.setTag(position);
        scroll.addView(page);
        container.addView(scroll);
        return scroll;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
