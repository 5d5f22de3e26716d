/*
 * Wraps the given adapter in FooterAdapter, which reports the inner rows followed by one row per
 * added footer. Footers get view types counting down from -1000, so holder creation can tell them
 * apart from inner rows. Change notices from the inner adapter are passed on at the same
 * positions, because footers only ever follow the inner rows.
 */
package com.hj.jinkao.cfafrm.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that shows footer views after the rows of the adapter it is given. The given
 * adapter keeps its own positions: footers only come after its last row.
 */
public class XCRecyclerView extends RecyclerView {
    private static final int TYPE_FOOTER_BASE = -1000;
    private final List<View> mFooterViews = new ArrayList<>();

    public XCRecyclerView(Context context) {
        super(context);
    }

    public XCRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Call before setAdapter.
     */
    public void addFooterView(View view) {
        mFooterViews.add(view);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter is passed on unwrapped, which clears the list.
        super.setAdapter(adapter == null ? null : new FooterAdapter(adapter));
    }

    private class FooterAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> mInner;

        @SuppressWarnings("unchecked")
        FooterAdapter(Adapter inner) {
            mInner = inner;
            // Range notices keep their positions; a move is reported as a full change.
            mInner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mInner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return mInner.getItemCount() + mFooterViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            int n = mInner.getItemCount();
            // Footer k, counted from 0, gets type -1000 - k: with 3 inner rows, position 4 is
            // footer 1 and has type -1001.
            return position < n ? mInner.getItemViewType(position) : TYPE_FOOTER_BASE - (position - n);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reverses that mapping, so type -1001 gives index 1. Any other type goes to the inner
            // adapter, so the inner adapter must not use types in the footer range.
            if (viewType <= TYPE_FOOTER_BASE && TYPE_FOOTER_BASE - viewType < mFooterViews.size()) {
                // The holder wraps the added view as it is; the empty subclass is needed because
                // ViewHolder is abstract.
                return new ViewHolder(mFooterViews.get(TYPE_FOOTER_BASE - viewType)) { };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Footer rows have nothing to bind.
            if (position < mInner.getItemCount()) {
                mInner.onBindViewHolder(holder, position);
            }
        }
    }
}
