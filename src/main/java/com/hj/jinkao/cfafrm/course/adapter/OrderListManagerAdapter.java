/*
 * Renders a flat list of OrderListItem rows in which an order is a HEADER row, then one ITEM row
 * per subject, then a FOOTER row. The item type picks both the layout registered in the
 * constructor and the branch of convert that fills it. Payment state 0 selects the unpaid texts,
 * and any other value selects the paid ones.
 */
package com.hj.jinkao.cfafrm.course.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.bean.OrderListItem;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;

import java.util.List;

/**
 * The order list's rows: an order's header (code, time, paid or not), its subjects, and its
 * footer with the sum and a button, "去支付" for an unpaid order, else "去学习".
 */
public class OrderListManagerAdapter extends BaseMultiItemQuickAdapter<OrderListItem, BaseViewHolder> {
    public OrderListManagerAdapter(List<OrderListItem> data) {
        super(data);
        // Each type must be registered before binding, because the multi-item adapter inflates the
        // layout mapped to the row's getItemType().
        addItemType(OrderListItem.HEADER, R.layout.item_order_header);
        addItemType(OrderListItem.ITEM, R.layout.item_order_subject);
        addItemType(OrderListItem.FOOTER, R.layout.item_order_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListItem item) {
        switch (item.getItemType()) {
            case OrderListItem.HEADER:
                helper.setText(R.id.tv_order_code, "订单号：" + item.getOrderCode());
                helper.setText(R.id.tv_order_time, item.getCreateTime());
                // Only 0 counts as unpaid; every other value, including -1, shows 已支付.
                helper.setText(R.id.tv_order_state, item.getOrderState() == 0 ? "未支付" : "已支付");
                break;
            case OrderListItem.ITEM:
                ImageLoader.loadNormalImg(mContext, item.getSubjectImg(), helper.getView(R.id.iv_subject_img));
                helper.setText(R.id.tv_subject_name, item.getSubjectName());
                helper.setText(R.id.tv_subject_price, "￥" + item.getSubjectPrice());
                break;
            // Serves FOOTER and any unregistered type. A footer needs its orderState set, since
            // the default of -1 would show 去学习.
            default:
                helper.setText(R.id.tv_order_sum, "合计：￥" + item.getOrderSum());
                helper.setText(R.id.tv_order_action, item.getOrderState() == 0 ? "去支付" : "去学习");
                // The button's clicks go to the screen's child-click listener with the row
                // position, so the listener can read that row's orderState to tell paying from
                // studying.
                helper.addOnClickListener(R.id.tv_order_action);
                break;
        }
    }
}
