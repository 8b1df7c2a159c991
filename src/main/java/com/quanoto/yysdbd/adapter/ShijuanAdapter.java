/*
 * Binds ShijuanBean records to item_shijuan rows with a name and a question count, and reports a
 * tap with its row position and a null object. The list is held by reference. The caller changes
 * it and notifies the adapter, and the receiver uses the position to find the bean in that same
 * list.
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
import com.quanoto.yysdbd.bean.ShijuanBean;

import java.util.List;

/**
 * 试卷列表：名称和题数
 */
public class ShijuanAdapter extends RecyclerView.Adapter<ShijuanAdapter.ViewHolder> {
    private Context context;
    private List<ShijuanBean> shijuans;
    private OnItemClickListener itemClickListener;

    public ShijuanAdapter(Context context, List<ShijuanBean> shijuans, OnItemClickListener itemClickListener) {
        this.context = context;
        this.shijuans = shijuans;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shijuan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is kept in the tag so the listener set once in the holder reports the
        // latest bound position.
        holder.itemView.setTag(position);
        ShijuanBean bean = shijuans.get(position);
        holder.tv_mingcheng.setText(StringUtil.getUIStr(bean.getMingcheng()));
        // Example: a tishu of 15 shows 共15道题.
        holder.tv_tishu.setText("共" + bean.getTishu() + "道题");
    }

    @Override
    public int getItemCount() {
        return shijuans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_mingcheng)
        TextView tv_mingcheng;
        @BindView(R.id.tv_tishu)
        TextView tv_tishu;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (itemClickListener != null) {
                        // The class argument lets a listener that serves several adapters tell
                        // this one apart.
                        itemClickListener.itemClickListener(v, ShijuanAdapter.class, position, null);
                    }
                }
            });
        }
    }
}
