/*
 * Shows the third level of a three-level category tree as rows with a name and a question count,
 * joined by connector lines above and below each row. An adapter is built for one fixed pair of
 * first- and second-level positions. On a tap it gives the listener a string joining those
 * positions with the row position, so the receiver can find the item in its own nested lists. The
 * constructor's View.OnClickListener argument is not stored.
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
import com.quanoto.yysdbd.bean.TiKeyPointBean;

import java.util.List;

/**
 * 首页三级分类，点击时回传 "一级;二级;三级" 位置
 */
public class SanjifenleiShouyeAdapter extends RecyclerView.Adapter<SanjifenleiShouyeAdapter.ViewHolder> {
    private Context context;
    private List<TiKeyPointBean> sanjifenleis;
    private OnItemClickListener itemClickListener;
    /**
     * Position of the parent first-level category, fixed for the adapter's life and echoed back in
     * every click.
     */
    private int yijiweizhi;
    private int erjiweizhi;

    public SanjifenleiShouyeAdapter(Context context, int yijiweizhi, int erjiweizhi, List<TiKeyPointBean> sanjifenleis, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        this.context = context;
        this.sanjifenleis = sanjifenleis;
        this.itemClickListener = itemClickListener;
        this.yijiweizhi = yijiweizhi;
        this.erjiweizhi = erjiweizhi;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shouye_sanjifenlei, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag carries the bound position to the click listener created in the holder.
        holder.itemView.setTag(position);
        TiKeyPointBean sanjifenlei = sanjifenleis.get(position);

        holder.tv_name.setText(StringUtil.getUIStr(sanjifenlei.getPointname()));

        //显示题目数
        holder.tv_timushu.setText("共" + sanjifenlei.getTiCount() + "道题");

        //连接线的显示隐藏
        if (position == 0) {
            holder.v_icon_line1.setVisibility(View.INVISIBLE);
        } else {
            holder.v_icon_line1.setVisibility(View.VISIBLE);
        }
        if (position == sanjifenleis.size() - 1) {
            holder.v_icon_line2.setVisibility(View.INVISIBLE);
        } else {
            holder.v_icon_line2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return sanjifenleis.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_timushu)
        TextView tv_timushu;
        @BindView(R.id.v_icon_line1)
        View v_icon_line1;
        @BindView(R.id.v_icon_line2)
        View v_icon_line2;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (itemClickListener != null) {
                        // Example: yijiweizhi 2, erjiweizhi 0 and a tap on row 3 send "2;0;3".
                        itemClickListener.itemClickListener(v, SanjifenleiShouyeAdapter.class, position, yijiweizhi + ";" + erjiweizhi + ";" + position);
                    }
                }
            });

        }
    }
}
