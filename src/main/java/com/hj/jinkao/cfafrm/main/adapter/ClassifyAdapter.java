// PLACEHOLDER (owned by course): the owner's version replaces this at merge
package com.hj.jinkao.cfafrm.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.main.bean.ClassifyResultBean;

import java.util.List;

public class ClassifyAdapter extends BaseAdapter {
    private final Context context;
    private final List<ClassifyResultBean.ClassifyBean> list;

    public ClassifyAdapter(Context context, List<ClassifyResultBean.ClassifyBean> list) {
        this.context = context;
        this.list = list;
    }

    public int getCount() { return list.size(); }

    public Object getItem(int position) { return list.get(position); }

    public long getItemId(int position) { return position; }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_classify, parent, false);
        ((TextView) view.findViewById(R.id.tv_classify)).setText(list.get(position).getCourseName());
        return view;
    }
}
