/*
 * Shows an order confirmation screen for the course subjects passed in the starting intent: it
 * lists them, totals their prices, loads and edits a delivery address, and submits the order once
 * the agreement box is ticked. onCreate copies the intent's list into mCourseSubjectChildrens,
 * which the adapter displays and getTotalPrice walks. getTotalPrice also rebuilds the comma-joined
 * prices, codes and names that submission sends. The presenter supplies the saved address through
 * showMyAddress, and after submitOrder it calls toCashier with the new order code, which routes
 * free orders to the order list and paid ones to a web cashier.
 */
package com.hj.jinkao.cfafrm.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.WebViewActivity;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.course.adapter.OrderListAdapter;
import com.hj.jinkao.cfafrm.course.bean.AddressBean;
import com.hj.jinkao.cfafrm.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.cfafrm.course.contract.OrderListDetailContract;
import com.hj.jinkao.cfafrm.course.persenter.OrderListDetailPresenter;
import com.hj.jinkao.cfafrm.hjsdk.core.HuajinSDK;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.utils.MyRecylerViewDecoration;
import com.hj.jinkao.cfafrm.widgets.SwipeMenuRecyclerView.SwipeRecyclerView;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderListDetailActivity extends BaseActivity implements OrderListDetailContract.View {
    @BindView(R.id.ll_adress)
    RelativeLayout llAdress;
    @BindView(R.id.rv_shoopcar)
    SwipeRecyclerView rvShoopcar;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_select_price)
    TextView tvSelectPrice;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.mybar_iv_menu)
    ImageView mybarIvMenu;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.tv_add_adress)
    TextView tvAddAdress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_total_price_desc)
    TextView tvTotalPriceDesc;
    @BindView(R.id.activity_order_list_detail)
    LinearLayout activityOrderListDetail;

    private OrderListAdapter orderListAdapter;
    /**
     * Backing list shared by reference with orderListAdapter and read by getTotalPrice; it is
     * filled once in onCreate from the intent extra.
     */
    private List<CourseDetailChapterRusultBean> mCourseSubjectChildrens = new ArrayList<>();
    /**
     * Address used for submission. It stays null until showMyAddress or an AddAddressActivity
     * result supplies one, and submitOrder will not send while it is null.
     */
    private AddressBean mAddressBean;
    private OrderListDetailPresenter orderListDetailPresenter;


    /**
     * Cached total as shown in both price views; it is also the amount sent with the order.
     */
    private String totalPrice = "";
    /**
     * Comma-joined subject codes and prices in list order, both rewritten as a side effect of
     * every non-empty getTotalPrice run.
     */
    private String subjectCodes = "";
    private String prices = "";
    /**
     * Agreement state toggled by ll_agree; tv_submit_order only submits while it is true.
     */
    private boolean isAgreen = false;

    private int subjectNum = 0;//记录所包含的科目数
    private String subjectNames = "";//科目名称

    /**
     * The list travels as a Serializable extra under "list". onCreate reads it back as an
     * ArrayList, so callers should pass an ArrayList.
     */
    public static void start(Context context, List<CourseDetailChapterRusultBean> data) {
        Intent intent = new Intent(context, OrderListDetailActivity.class);
        intent.putExtra("list", (Serializable) data);
        context.startActivity(intent);
    }

    /**
     * Starts with no subject list, so onCreate leaves the list empty and the total shows "0".
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OrderListDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_detail);
        // A missing "list" extra just leaves the subject list empty; the adapter is still
        // refreshed.
        if (null != getIntent()) {
            ArrayList<CourseDetailChapterRusultBean> list = (ArrayList<CourseDetailChapterRusultBean>) getIntent().getSerializableExtra("list");
            if (null != list) {
                mCourseSubjectChildrens.addAll(list);
            }
            orderListAdapter.notifyDataSetChanged();
        }
        // The total is computed after the list is filled, because getTotalPrice reads
        // mCourseSubjectChildrens. This run also seeds subjectCodes and prices for a later submit.
        totalPrice = getTotalPrice();
        tvTotalPrice.setText(totalPrice);
        tvSelectPrice.setText(totalPrice);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // The address request starts here; its answer arrives later through showMyAddress.
        orderListDetailPresenter = new OrderListDetailPresenter(this, this);
        orderListDetailPresenter.getMyAddress();
        // The adapter wraps mCourseSubjectChildrens itself, so items added to that list show after
        // notifyDataSetChanged.
        orderListAdapter = new OrderListAdapter(R.layout.item_order_list, mCourseSubjectChildrens);
        rvShoopcar.setLayoutManager(new LinearLayoutManager(this));
        rvShoopcar.addItemDecoration(new MyRecylerViewDecoration(this, LinearLayoutManager.VERTICAL));
        rvShoopcar.setAdapter(orderListAdapter);
    }

    private void initBar() {
        mybarTvTitle.setText("订单详情");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // A child click inside an item opens that subject's agreement page. position indexes
        // mCourseSubjectChildrens directly, which works because the adapter was built on the same
        // list.
        rvShoopcar.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String url = mCourseSubjectChildrens.get(position).getSubjecthtml();
                WebViewActivity.start(OrderListDetailActivity.this, url, "课程协议");
            }
        });
    }

    @OnClick({R.id.mybar_iv_back, R.id.tv_add_adress, R.id.ll_adress, R.id.ll_agree, R.id.tv_submit_order})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                // Besides finishing, this also removes the activity from ActivityManager's own
                // tracking.
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.tv_add_adress:
                // Free detection compares strings: getTotalPrice returns "0" for an empty list and
                // "0.0" when non-empty items sum to zero, so both spellings are checked.
                Intent adressIntent = new Intent(this, AddAddressActivity.class);
                //总价为0时标记为免费
                if ("0.0".equals(getTotalPrice()) || "0".equals(getTotalPrice())) {
                    adressIntent.putExtra("isFree", true);
                }
                // Request code 1 is the one onActivityResult handles to pick up the new address.
                startActivityForResult(adressIntent, 1);
                break;
            case R.id.ll_adress:
                // Edits the current address: the existing bean, which may still be null, travels
                // as "address" in the extras, and the result comes back on request code 1.
                Intent intent = new Intent(this, AddAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("address", mAddressBean);
                //总价为0时标记为免费
                if ("0.0".equals(getTotalPrice()) || "0".equals(getTotalPrice())) {
                    intent.putExtra("isFree", true);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_agree:
                // Each tap flips the flag and swaps the checkbox icon to match.
                if (isAgreen) {
                    isAgreen = false;
                    ivAgree.setImageResource(R.mipmap.ic_no_cfa);
                } else {
                    isAgreen = true;
                    ivAgree.setImageResource(R.mipmap.ic_cfa_ok);
                }
                break;
            case R.id.tv_submit_order:
                if (isAgreen) {
                    submitOrder();
                } else {
                    ToastUtils.showShort(this, "请勾选同意协议");
                }
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // An address is required even for free orders; without one only a toast is shown and
        // nothing is sent or tracked.
        if (null == mAddressBean) {
            showMessage("请先去填写收货地址信息");
        } else {
            // Sends the total and the joined codes and prices cached by the last getTotalPrice
            // run. The analytics below are recorded right away, not when the order succeeds.
            orderListDetailPresenter.submitOrder(totalPrice, mAddressBean.getLocationId(), subjectCodes, prices);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("订单实付款", totalPrice);
                getTotalPrice(); // rebuilds subjectNames, so each submit trims only its own trailing comma
                if(!"".equals(subjectNames)){
                    // Drops the trailing comma after the last name, for example "A,B," becomes
                    // "A,B".
                    subjectNames = subjectNames.substring(0,subjectNames.length()-1);
                }
                jsonObject.put("订单包含科目",subjectNames);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(this, "提交订单", jsonObject);
            HuajinSDK.getInstance().track(this, "JK提交订单", jsonObject);
            MobclickAgent.onEvent(this, "course_creator_order");
        }
    }

    /**
     * 得到总价格
     */
    private String getTotalPrice() {
        // Sums subject prices and, as a side effect, rebuilds prices, subjectCodes, subjectNum and
        // subjectNames. Resetting them at i == 0 keeps repeated calls from piling up values. A
        // null or empty list returns "0" and leaves those fields as they were.
        double totalPrice = 0;
        if(null != mCourseSubjectChildrens&&mCourseSubjectChildrens.size()>0){
            for(int i=0;i<mCourseSubjectChildrens.size();i++){
                // Each step adds through BigDecimal built from decimal strings, so 0.1 plus 0.2
                // gives 0.3 rather than 0.30000000000000004. The running sum goes back to double
                // after every step.
                BigDecimal b1 = new BigDecimal(String.valueOf(totalPrice));
                BigDecimal b2 = new BigDecimal(String.valueOf(mCourseSubjectChildrens.get(i).getSubjectPrice()));
                totalPrice = b1.add(b2).doubleValue();
                //记录所选择的科目的价格和code
                if(i==0){
                    prices = "" + mCourseSubjectChildrens.get(i).getSubjectPrice();
                    subjectCodes = mCourseSubjectChildrens.get(i).getSubjectCode();
                    subjectNum = 0;
                    subjectNames = "";
                }else{
                    // Later items append with a leading comma, so codes A, B, C give "A,B,C".
                    // Names always get a trailing comma, so names X, Y, Z give "X,Y,Z,".
                    prices = prices + ","+mCourseSubjectChildrens.get(i).getSubjectPrice();
                    subjectCodes = subjectCodes + ","+mCourseSubjectChildrens.get(i).getSubjectCode();
                }
                subjectNum = subjectNum +1;
                subjectNames = subjectNames + mCourseSubjectChildrens.get(i).getSubjectName()+",";
            }
            // String.valueOf of a double always shows a decimal part, for example 1200.0. That is
            // why a zero total reads "0.0" here but "0" from the empty branch.
            return String.valueOf(totalPrice);
        }
        return "0";
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showMyAddress(AddressBean addressBean) {
        // A null address from the presenter leaves the add-address prompt showing and mAddressBean
        // unchanged.
        if (null != addressBean) {
            mAddressBean = addressBean;
            llAdress.setVisibility(View.VISIBLE);
            tvAddAdress.setVisibility(View.GONE);
            tvName.setText(addressBean.getUname());
            tvPhone.setText(addressBean.getPhone());
            tvAdress.setText(addressBean.getAddress());
        }
    }

    @Override
    public void toCashier(String orderCode) {
        // Free orders go to the order list with this screen still open. Paid orders open the web
        // cashier with the order code in the query string and close this screen.
        if("0.0".equals(getTotalPrice())||"0".equals(getTotalPrice())){//免费的课程，下单成功后直接跳转订单列表页
            OrderListManagerActivity.start(this, true);
        }else{
            String url = NetworkRequestAPI.baseUrl(this) + "tg//app/zfb/wappayIndex.htm?addWeixin=yes&addCoupon=yes&order_id="+orderCode;
            CashierWithWebActivity.start(this, url, "收银台",getTotalPrice(),orderCode);
            finish();
            ActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, used by both address launches, is handled. Any returned intent
        // carrying an "address" updates the view, whatever the result code.
        switch (requestCode) {
            case 1:
                if (null != data) {
                    AddressBean addressBean = (AddressBean) data.getSerializableExtra("address");
                    if (null != addressBean) {
                        llAdress.setVisibility(View.VISIBLE);
                        tvName.setText(addressBean.getUname());
                        tvPhone.setText(addressBean.getPhone());
                        tvAdress.setText(addressBean.getAddress());
                        tvAddAdress.setVisibility(View.GONE);
                        // The new address replaces mAddressBean, which submitOrder then uses.
                        mAddressBean = addressBean;
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
