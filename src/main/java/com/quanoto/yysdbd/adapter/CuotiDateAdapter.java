/*
 * Shows a list of TiCuotiBean entries as RecyclerView rows, each with its date string and question
 * count, and reports row taps to the supplied OnItemClickListener. onBindViewHolder fills a
 * recycled holder and stores the row position as the item view's tag. The click handler, set up
 * once per ViewHolder, reads that tag back, so a tap reports the position the holder was last
 * bound to. The first row gets a 10dp top margin and the last row a 10dp bottom margin, so the
 * list has space at both ends.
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
import com.quanoto.yysdbd.bean.TiCuotiBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class CuotiDateAdapter extends RecyclerView.Adapter<CuotiDateAdapter.ViewHolder> {
    private Context context;
    /**
     * The list is held by reference. getItemCount and onBindViewHolder read it directly, so a
     * caller that changes it must notify the adapter.
     */
    private List<TiCuotiBean> cuotidates;
    private OnItemClickListener itemClickListener;
    private SimpleDateFormat sdf;

    public CuotiDateAdapter(Context context, List<TiCuotiBean> cuotidates, OnItemClickListener itemClickListener) {
        this.context = context;
        this.cuotidates = cuotidates;
        this.itemClickListener = itemClickListener;
        this.sdf = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cuoti_date, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click listener reads this tag; without it, unboxing the null tag to int in onClick
        // would throw.
        holder.itemView.setTag(position);
        holder.position = position;
        TiCuotiBean bean = cuotidates.get(position);
        holder.tv_datestr.setText(StringUtil.getUIStr(bean.getDatestr()));
        holder.tv_count.setText("共" + bean.getCount() + "道题");

        // The cast assumes ll_item's layout params are FrameLayout params. The margins are written
        // into the existing params object.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.ll_item.getLayoutParams();
        // A one-row list matches position 0 first, so it gets only the top margin. Example: with 5
        // rows, row 0 gets a 10dp top margin, row 4 a 10dp bottom margin, and rows 1 to 3 none.
        if (position == 0) {
            params.topMargin = ScreenUtil.dp2px(10f, context);
            params.bottomMargin = 0;
        } else {
            if (position == cuotidates.size() - 1) {
                params.topMargin = 0;
                params.bottomMargin = ScreenUtil.dp2px(10f, context);
            } else {
                // Middle rows must reset both margins, because a recycled holder may still carry
                // the margins of an end row.
                params.topMargin = 0;
                params.bottomMargin = 0;
            }
        }
    }

    @Override
    public int getItemCount() {
        return cuotidates.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_datestr)
        TextView tv_datestr;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is created once per holder and reads the position from the tag at click
            // time, since the holder is later rebound to other rows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (itemClickListener != null) {
                        // The adapter class tells the shared listener which list the tap came
                        // from; no extra data is passed.
                        itemClickListener.itemClickListener(v, CuotiDateAdapter.class, position, null);
                    }
                }
            });
        }
    }
}
