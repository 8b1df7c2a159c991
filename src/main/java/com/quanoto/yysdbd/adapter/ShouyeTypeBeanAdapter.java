/*
 * Shows TypeBean entries as an icon plus a name and reports item clicks to an OnItemClickListener.
 * onCreateViewHolder inflates item_shouye_type. The ViewHolder binds its views through ButterKnife
 * and installs its click listener once. onBindViewHolder stores the adapter position in the item
 * view's tag before filling the views, and the click listener reads that tag back, so a click
 * reports the position from the latest bind.
 */
package com.quanoto.yysdbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.bean.TypeBean;

import java.util.List;

/**
 * 首页功能入口，图标加名称
 */
public class ShouyeTypeBeanAdapter extends RecyclerView.Adapter<ShouyeTypeBeanAdapter.ViewHolder> {
    private Context context;
    private List<TypeBean> types;
    private OnItemClickListener itemClickListener;

    public ShouyeTypeBeanAdapter(Context context, List<TypeBean> types, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        this.context = context;
        // The list is kept by reference, so the owner must call a notify method after adding or
        // removing entries.
        this.types = types;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shouye_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Set on every bind because holders are recycled; without it, a reused item would report
        // the position it showed first.
        holder.itemView.setTag(position);
        TypeBean bean = types.get(position);
        holder.iv_icon.setImageResource(bean.getIconRes());
        holder.tv_name.setText(StringUtil.getUIStr(bean.getName()));
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (itemClickListener != null) {
                        // The adapter class is passed so a listener shared by several adapters can
                        // tell which one fired; with no listener the click is ignored.
                        itemClickListener.itemClickListener(v, ShouyeTypeBeanAdapter.class, position, null);
                    }
                }
            });
        }
    }
}
