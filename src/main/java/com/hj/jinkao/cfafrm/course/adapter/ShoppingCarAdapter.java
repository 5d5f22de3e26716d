/*
 * Binds the cart's subjects straight from the list the screen passes in, so that list and this
 * adapter must change together. Taps are not handled here. Instead they become EventBus messages
 * on the default bus that carry only the adapter position, for a subscriber to map back to the
 * list.
 */
package com.hj.jinkao.cfafrm.course.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.cfafrm.course.bean.DeleteMessage;
import com.hj.jinkao.cfafrm.course.bean.ShoppingCarItemOclickMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Cart rows: check mark, subject name, price and a delete button. A tap on the row posts
 * ShoppingCarItemOclickMessage, the delete button DeleteMessage, both with the row's adapter
 * position.
 */
public class ShoppingCarAdapter extends RecyclerView.Adapter<ShoppingCarAdapter.Holder> {
    private final Context mContext;
    /**
     * This is held by reference, not copied, so getItemCount and each bind see the list's current
     * contents.
     */
    private final List<CourseDetailChapterRusultBean> mData;

    public ShoppingCarAdapter(Context context, List<CourseDetailChapterRusultBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the view itself while the parent's layout
        // params still apply.
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_shopping_car, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CourseDetailChapterRusultBean bean = mData.get(position);
        // The check image is the only display of the selected flag, so a changed flag appears only
        // after the row is rebound.
        holder.ivSelect.setImageResource(bean.isSelected() ? R.mipmap.ic_seleted_cfa : R.mipmap.ic_no_selecte_cfa);
        holder.tvName.setText(bean.getSubjectName());
        holder.tvPrice.setText("￥" + bean.getSubjectPrice());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivSelect;
        final TextView tvName;
        final TextView tvPrice;

        Holder(View view) {
            super(view);
            ivSelect = view.findViewById(R.id.iv_select);
            tvName = view.findViewById(R.id.tv_subject_name);
            tvPrice = view.findViewById(R.id.tv_subject_price);
            // Listeners are set once per holder, not in onBindViewHolder. They read
            // getAdapterPosition() at tap time, so a recycled holder reports the row it shows now.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) when the holder
                    // has no bound position, so the message can carry -1.
                    EventBus.getDefault().post(new ShoppingCarItemOclickMessage(getAdapterPosition()));
                }
            });
            view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete button handles its own click, so a delete tap posts only
                    // DeleteMessage and not the row message as well.
                    EventBus.getDefault().post(new DeleteMessage(getAdapterPosition()));
                }
            });
        }
    }
}
