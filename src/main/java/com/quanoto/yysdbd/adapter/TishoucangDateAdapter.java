/*
 * Shows ShoucangBean rows as a date string plus a question count and reports clicks with the row
 * position. The position travels from onBindViewHolder to the click listener through the item
 * view's tag. Each bind also rewrites the margins in ll_item's LayoutParams: the first row gets a
 * 10dp top margin, the last row a 10dp bottom margin, and all other rows none.
 */
package com.quanoto.yysdbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.bean.ShoucangBean;

import java.util.List;

/**
 * Lists one row per favourite date entry; the list is held by reference, so changes to it need a
 * notify call from the owner.
 */
public class TishoucangDateAdapter extends RecyclerView.Adapter<TishoucangDateAdapter.ViewHolder> {
    private Context context;
    private List<ShoucangBean> shoucangdates;
    private OnItemClickListener itemClickListener;

    public TishoucangDateAdapter(Context context, List<ShoucangBean> shoucangdates, OnItemClickListener itemClickListener) {
        this.context = context;
        this.shoucangdates = shoucangdates;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tishoucang_date, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        ShoucangBean bean = shoucangdates.get(position);
        holder.tv_datestr.setText(StringUtil.getUIStr(bean.getDatestr()));
        // The count is joined into fixed text, e.g. a count of 12 shows 共12道题.
        holder.tv_count.setText("共" + bean.getCount() + "道题");

        // The cast only holds while ll_item sits directly inside a FrameLayout in
        // item_tishoucang_date.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.ll_item.getLayoutParams();
        // With a single row, position 0 is also the last, but only this branch runs, so that row
        // gets the top margin and no bottom margin.
        if (position == 0) {
            // dp2px turns 10dp into pixels for the context's screen density.
            params.topMargin = ScreenUtil.dp2px(10f, context);
            params.bottomMargin = 0;
        } else {
            if (position == shoucangdates.size() - 1) {
                params.topMargin = 0;
                params.bottomMargin = ScreenUtil.dp2px(10f, context);
            } else {
                // Both margins are cleared because a recycled holder would otherwise keep the
                // margin from when it last showed the first or last row.
                params.topMargin = 0;
                params.bottomMargin = 0;
            }
        }
    }

    @Override
    public int getItemCount() {
        return shoucangdates.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_datestr)
        TextView tv_datestr;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (itemClickListener != null) {
                        // The adapter class tells a shared listener which adapter the click came
                        // from; with no listener the click is ignored.
                        itemClickListener.itemClickListener(v, TishoucangDateAdapter.class, position, null);
                    }
                }
            });
        }
    }
}
