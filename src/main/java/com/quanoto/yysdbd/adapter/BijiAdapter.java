/*
 * Shows a list of BijiBean notes in a RecyclerView, with one item_biji row per note holding its
 * content, its creation time to the minute and an optional tv_chakan label. onBindViewHolder
 * stores the row position as a tag on the row and on tv_chakan. The row's own click handler and
 * the caller's shared tv_chakan listener read that tag back to find which item was tapped.
 */
package com.quanoto.yysdbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.bean.BijiBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class BijiAdapter extends RecyclerView.Adapter<BijiAdapter.ViewHolder> {

    private Context context;
    /**
     * getItemCount and onBindViewHolder read this list directly, so changes to it show only after
     * the adapter is notified.
     */
    private List<BijiBean> bijis;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener onClickListener;

    private SimpleDateFormat sdf;

    public BijiAdapter(Context context, List<BijiBean> bijis, View.OnClickListener onClickListener, OnItemClickListener itemClickListener){
        this.context = context;
        this.bijis = bijis;
        this.itemClickListener = itemClickListener;
        this.onClickListener = onClickListener;
        // No locale or time zone is passed, so the device defaults apply.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_biji, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The position is kept as a tag because one holder serves different positions as rows are
        // recycled; the click handlers read the tag rather than a fixed index.
        holder.itemView.setTag(position);
        holder.position = position;

        BijiBean biji = bijis.get(position);
        holder.tv_content.setText(StringUtil.getUIStr(biji.getContent()));
        holder.tv_shijian.setText(sdf.format(biji.getCreatetime()));
        // With no target id, tv_chakan is hidden; otherwise leixing values 3 and 2 choose its
        // label and the view is made visible.
        if (StringUtil.isEmpty(biji.getTargetid())){//没有id
            holder.tv_chakan.setVisibility(View.GONE);
        }else{
            if (biji.getLeixing() == 3){
                holder.tv_chakan.setText("相关词语");
            }else if (biji.getLeixing() == 2){
                holder.tv_chakan.setText("相关题目");
            }
            holder.tv_chakan.setVisibility(View.VISIBLE);
        }
        // Lets the shared onClickListener tell which row's tv_chakan was clicked.
        holder.tv_chakan.setTag(position);
    }

    @Override
    public int getItemCount() {
        return bijis.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_shijian)
        TextView tv_shijian;
        @BindView(R.id.tv_chakan)
        TextView tv_chakan;

        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            tv_chakan.setOnClickListener(onClickListener);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the tapped row with this adapter's class as the source and null as
                    // the last argument; if itemClickListener is null, row taps do nothing.
                    int position = (Integer) v.getTag();
                    if (itemClickListener != null){
                        itemClickListener.itemClickListener(v, BijiAdapter.class,position,null);
                    }
                }
            });


        }
    }

}
