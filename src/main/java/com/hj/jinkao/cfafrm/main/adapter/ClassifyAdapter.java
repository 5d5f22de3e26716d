/*
 * Feeds a grid of course categories from the list given to the constructor. That list is kept as
 * is, not copied, so later changes to it show once the grid refreshes. Each cell gets the category
 * image through ImageLoader and the category name as text.
 */
package com.hj.jinkao.cfafrm.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.main.bean.ClassifyResultBean;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;

import java.util.List;

/**
 * Grid cells of the course categories: the category's image and name.
 */
public class ClassifyAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ClassifyResultBean.ClassifyBean> mList;

    /**
     * list must not be null, because getCount reads its size.
     */
    public ClassifyAdapter(Context context, List<ClassifyResultBean.ClassifyBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused, so both image and name are set on every call to overwrite the
        // previous category.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_classify, parent, false);
        ImageLoader.loadNormalImg(mContext, mList.get(position).getCourseImg(), (ImageView) view.findViewById(R.id.iv_classify));
        ((TextView) view.findViewById(R.id.tv_classify)).setText(mList.get(position).getCourseName());
        return view;
    }
}
