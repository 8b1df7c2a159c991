/*
 * Shows a list of TiKeyPointBean entries as expandable rows, each with a name, a question count
 * and an arrow icon that reflects the open state. When an entry is open and has sub-points, the
 * row's nested list gets a fresh ErjifenleiShouyeAdapter built from those points; otherwise the
 * nested list is hidden. The row position is stored as a view tag on both the row and its expand
 * control, so the shared listeners can tell which row was tapped. The list is kept by reference,
 * so callers that change it must notify the adapter themselves.
 */
package com.quanoto.yysdbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.bean.TiKeyPointBean;

import java.util.List;

public class YijifenleiShouyeAdapter extends RecyclerView.Adapter<YijifenleiShouyeAdapter.ViewHolder> {

    private Context context;
    private List<TiKeyPointBean> yijifenleis;
    private OnItemClickListener itemClickListener;
    /**
     * Shared by every row's expand control and passed on to each nested adapter; the tapped view's
     * tag holds the row position.
     */
    private View.OnClickListener onClickListener;

    public YijifenleiShouyeAdapter(Context context, List<TiKeyPointBean> yijifenleis, OnItemClickListener itemClickListener
    ,View.OnClickListener onClickListener) {
        this.context = context;
        this.yijifenleis = yijifenleis;
        this.itemClickListener = itemClickListener;
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shouye_yijifenlei, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TiKeyPointBean entity = yijifenleis.get(position);
        holder.position=position;
        holder.tv_name.setText(StringUtil.getUIStr(entity.getPointname()));
        // A nested adapter is created only for rows that are open and have sub-points; a closed
        // row keeps whatever adapter it last had but hides the list.
        if (entity.isIsopen() && entity.hasNext()) {
            holder.rv_erjifenlei.setVisibility(View.VISIBLE);
            ErjifenleiShouyeAdapter erjifenleiAdapter = new ErjifenleiShouyeAdapter(context,position,entity.getPoints(), itemClickListener, onClickListener);
            holder.rv_erjifenlei.setAdapter(erjifenleiAdapter);
        } else {
            holder.rv_erjifenlei.setVisibility(View.GONE);
        }
        if (entity.isIsopen()){
            holder.iv_open.setImageResource(R.mipmap.yijifenlei_jiantou_xiangshang);
        }else {
            holder.iv_open.setImageResource(R.mipmap.yijifenlei_jiantou_xiangxia);
        }
        holder.tv_timushu.setText("共" + entity.getTiCount() + "道题");
        // Both tags must be rewritten on every bind because holders are reused for other
        // positions, and the item click handler casts the tag back to int.
        holder.rl_open_yiji.setTag(position);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return yijifenleis.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        int position;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.rv_erjifenlei)
        RecyclerView rv_erjifenlei;
        @BindView(R.id.tv_timushu)
        TextView tv_timushu;
        @BindView(R.id.iv_open)
        ImageView iv_open;
        @BindView(R.id.rl_open_yiji)
        RelativeLayout rl_open_yiji;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, so the same vertical layout manager serves every nested adapter
            // later bound to this row.
            rv_erjifenlei.setLayoutManager(new LinearLayoutManager(context));
            rl_open_yiji.setOnClickListener(onClickListener);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the tag rather than the holder's position field, and passes the index
                    // both as an int and as its string form.
                    int position = (int) v.getTag();
                    if (itemClickListener != null) {
                        itemClickListener.itemClickListener(v, YijifenleiShouyeAdapter.class, position, "" + position);
                    }
                }
            });
        }
    }

}
