/*
 * Binds ShijuanDiquBean records to item_shijuan_diqu rows and reports a tap with its position and
 * a null object. The tap does not move the highlight itself. That takes a setChoseposition call
 * and a notify from outside, after which rebound rows compare their position with choseposition.
 * The constructor's View.OnClickListener argument is not stored.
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
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.bean.ShijuanDiquBean;

import java.util.List;

/**
 * Horizontal strip of paper regions; choseposition marks the selected region, shown in blue with
 * an underline.
 */
public class ShijuanDiquAdapter extends RecyclerView.Adapter<ShijuanDiquAdapter.ViewHolder> {
    private Context context;
    private List<ShijuanDiquBean> diqus;
    private OnItemClickListener itemClickListener;
    /**
     * Starts at 0, so the first region is highlighted until set otherwise; a value outside the
     * list's range highlights no row.
     */
    private int choseposition;

    /**
     * Only affects rows bound afterwards; callers notify the list to move the highlight.
     */
    public void setChoseposition(int choseposition) {
        this.choseposition = choseposition;
    }

    public ShijuanDiquAdapter(Context context, List<ShijuanDiquBean> diqus, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        this.context = context;
        this.diqus = diqus;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shijuan_diqu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag holds the bound position for the click listener created in the holder.
        holder.itemView.setTag(position);
        ShijuanDiquBean bean = diqus.get(position);
        holder.tv_diquname.setText(StringUtil.getUIStr(bean.getDiquname()));
        // Both branches set the colour and the underline because a recycled row may still show the
        // previous selection.
        if (position == choseposition) {
            holder.tv_diquname.setTextColor(ColorUtil.getResourceColor(context, R.color.appblue));
            holder.v_xuanzhong.setVisibility(View.VISIBLE);
        } else {
            holder.tv_diquname.setTextColor(ColorUtil.getResourceColor(context, R.color.text_black));
            // INVISIBLE keeps the underline's space, so rows do not change height when the
            // selection moves.
            holder.v_xuanzhong.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return diqus.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_diquname)
        TextView tv_diquname;
        @BindView(R.id.v_xuanzhong)
        View v_xuanzhong;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (itemClickListener != null) {
                        // Only the position is reported; the receiver reads the region from its
                        // own list.
                        itemClickListener.itemClickListener(v, ShijuanDiquAdapter.class, position, null);
                    }
                }
            });
        }
    }
}
