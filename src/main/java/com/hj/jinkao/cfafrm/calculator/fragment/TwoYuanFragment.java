package com.hj.jinkao.cfafrm.calculator.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.calculator.utils.DecimalFormatUtils;
import com.jinkaoedu.commonlibrary.base.BaseFragment;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 计算器: two-variable statistics, as the exam calculator's two-variable worksheet works. Each row of
 * rv_parmars is one (X, Y) pair; btn_add adds a row. btn_equal takes the rows where both values are
 * numbers and shows, for X and for Y, the sum (the *_amount views), the mean (*_principal) and the
 * sample standard deviation (*_interst) — the ids name no statistic, so this is the plainest reading —
 * and the least-squares line Y = a + bX (tv_a, tv_b, tv_equation). tv_x and tv_y are entry fields
 * for X' and Y': tapping tv_y or iv_equal_y puts a + bX' into tv_y, tapping tv_x or iv_equal_x puts
 * (Y' - a) / b into tv_x. Results have 4 decimals. The tips show until the page or a tip is tapped.
 */
public class TwoYuanFragment extends BaseFragment {
    /** Pref: false once the tips were dismissed. */
    private static final String TIPS = "is_show_jsq_ydt";

    Button btnAdd;
    RecyclerView rvParmars;
    TextView tvXAmount;
    TextView tvYAmount;
    TextView tvXPrincipal;
    TextView tvYPrincipal;
    TextView tvXInterst;
    TextView tvYInterst;
    TextView tvAbourt;
    TextView tvEquation;
    ImageView btnEqual;
    LinearLayout llTipTop;
    RelativeLayout rlTipBottom;
    LinearLayout fragmentTwoYuan;
    TextView tvA;
    TextView tvB;
    TextView tvY;
    ImageView ivEqualY;
    TextView tvX;
    ImageView ivEqualX;
    ScrollView scrollview;

    private final List<String[]> mRows = new ArrayList<>();
    private ParamAdapter mAdapter;
    /** a and b of the last fitted line; null until btn_equal succeeds. */
    private double[] mLine;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_two_yuan, container, false);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        for (int i = 0; i < 2; i++) {
            mRows.add(new String[]{"", ""});
        }
        mAdapter = new ParamAdapter(mRows);
        rvParmars.setLayoutManager(new LinearLayoutManager(getContext()));
        rvParmars.setAdapter(mAdapter);
        boolean tips = (Boolean) SharePreferencesUtil.getData(getContext(), TIPS, true);
        llTipTop.setVisibility(tips ? View.VISIBLE : View.GONE);
        rlTipBottom.setVisibility(tips ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        llTipTop.setOnClickListener(this::onClick);
        rlTipBottom.setOnClickListener(this::onClick);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                mRows.add(new String[]{"", ""});
                mAdapter.notifyItemInserted(mRows.size() - 1);
                break;
            case R.id.btn_equal:
                compute();
                break;
            case R.id.tv_y:
            case R.id.iv_equal_y:
                Double x = number(tvX.getText().toString());
                if (mLine != null && x != null) {
                    tvY.setText(format(mLine[0] + mLine[1] * x));
                }
                break;
            case R.id.tv_x:
            case R.id.iv_equal_x:
                Double y = number(tvY.getText().toString());
                if (mLine != null && y != null && mLine[1] != 0) {
                    tvX.setText(format((y - mLine[0]) / mLine[1]));
                }
                break;
            default:
                // The page or a tip: the tips go away for good.
                llTipTop.setVisibility(View.GONE);
                rlTipBottom.setVisibility(View.GONE);
                SharePreferencesUtil.saveData(getContext(), TIPS, false);
                break;
        }
    }

    private void compute() {
        List<double[]> pairs = new ArrayList<>();
        for (String[] r : mRows) {
            Double x = number(r[0]);
            Double y = number(r[1]);
            if (x != null && y != null) {
                pairs.add(new double[]{x, y});
            }
        }
        int n = pairs.size();
        if (n < 2) {
            showToast("请至少输入两组数据");
            return;
        }
        double sx = 0, sy = 0;
        for (double[] p : pairs) {
            sx += p[0];
            sy += p[1];
        }
        double mx = sx / n, my = sy / n, sxx = 0, syy = 0, sxy = 0;
        for (double[] p : pairs) {
            sxx += (p[0] - mx) * (p[0] - mx);
            syy += (p[1] - my) * (p[1] - my);
            sxy += (p[0] - mx) * (p[1] - my);
        }
        tvXAmount.setText(format(sx));
        tvYAmount.setText(format(sy));
        tvXPrincipal.setText(format(mx));
        tvYPrincipal.setText(format(my));
        tvXInterst.setText(format(Math.sqrt(sxx / (n - 1))));
        tvYInterst.setText(format(Math.sqrt(syy / (n - 1))));
        if (sxx == 0) {
            mLine = null;
            showToast("X值全部相同，无法回归");
            return;
        }
        double b = sxy / sxx;
        mLine = new double[]{my - b * mx, b};
        tvA.setText(format(mLine[0]));
        tvB.setText(format(b));
        tvEquation.setText("Y = " + format(mLine[0]) + (b < 0 ? " - " : " + ") + format(Math.abs(b)) + "X");
    }

    private static String format(double v) {
        return DecimalFormatUtils.DoubleFormat(v, 4);
    }

    private static Double number(String s) {
        try {
            return Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** One (X, Y) row; what is typed goes straight into its String[2]. */
    private static class ParamAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {
        ParamAdapter(List<String[]> data) {
            super(R.layout.item_two_yuan_parmar, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String[] item) {
            helper.setText(R.id.tv_index, String.valueOf(helper.getLayoutPosition() + 1));
            bind((EditText) helper.getView(R.id.et_x), item, 0);
            bind((EditText) helper.getView(R.id.et_y), item, 1);
        }

        private static void bind(EditText edit, final String[] item, final int i) {
            if (edit.getTag() instanceof TextWatcher) {
                edit.removeTextChangedListener((TextWatcher) edit.getTag());
            }
            edit.setText(item[i]);
            TextWatcher w = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item[i] = s.toString();
                }
            };
            edit.addTextChangedListener(w);
            edit.setTag(w);
        }
    }
}
