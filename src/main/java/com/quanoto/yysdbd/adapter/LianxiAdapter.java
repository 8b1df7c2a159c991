/*
 * Binds LianxiBean records to item_lianxi rows showing a name, a formatted creation time and a
 * progress line, and reports row taps with the row position. The statue field switches all rows
 * between a plain mode and a mode that shows a selection icon reflecting each bean's ischose flag.
 * The list is held by reference and the adapter never notifies itself. Callers change the list or
 * statue and then notify.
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
import com.quanoto.yysdbd.bean.LianxiBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 练习记录：名称、创建时间和进度，statue 为 1 时显示多选按钮
 */
public class LianxiAdapter extends RecyclerView.Adapter<LianxiAdapter.ViewHolder> {
    private Context context;
    private List<LianxiBean> lianxis;
    private OnItemClickListener itemClickListener;
    /**
     * One formatter is built in the constructor and reused for every row, giving year-month-day
     * hour:minute.
     */
    private SimpleDateFormat sdf;

    //0不显示多选按钮，1显示多选按钮
    private int statue;

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        // Rows already on screen keep their old mode until the caller notifies the adapter.
        this.statue = statue;
    }

    public LianxiAdapter(Context context, List<LianxiBean> lianxis, OnItemClickListener itemClickListener) {
        this.context = context;
        this.lianxis = lianxis;
        this.itemClickListener = itemClickListener;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lianxi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is stored as the tag so the click listener, created once per holder, reads
        // the position from the latest bind.
        holder.itemView.setTag(position);
        LianxiBean bean = lianxis.get(position);
        holder.tv_lianximingcheng.setText(StringUtil.getUIStr(bean.getLianximingcheng()));
        holder.tv_shijian.setText(sdf.format(bean.getCreatetime()));
        // Example: a finished bean with duishu 8 and tishu 10 shows 已完成  答对8/10题, while an
        // unfinished one with tishu 10 shows 未完成  共10道题.
        if (bean.isIsfinish()) {
            holder.tv_jindu.setText("已完成  答对" + bean.getDuishu() + "/" + bean.getTishu() + "题");
        } else {
            holder.tv_jindu.setText("未完成  共" + bean.getTishu() + "道题");
        }

        //多选按钮的显示
        if (statue == 0) {
            holder.iv_chose.setVisibility(View.GONE);
        } else if (statue == 1) {
            holder.iv_chose.setVisibility(View.VISIBLE);
            // The icon is reset in both branches because holders are recycled and may still show
            // another bean's state.
            if (bean.isIschose()) {
                holder.iv_chose.setImageResource(R.mipmap.yixuanzhong);
            } else {
                holder.iv_chose.setImageResource(R.mipmap.weixuanzhong);
            }
        }
    }

    @Override
    public int getItemCount() {
        return lianxis.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_lianximingcheng)
        TextView tv_lianximingcheng;
        @BindView(R.id.tv_shijian)
        TextView tv_shijian;
        @BindView(R.id.tv_jindu)
        TextView tv_jindu;
        @BindView(R.id.iv_chose)
        ImageView iv_chose;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the tag set in onBindViewHolder; the object argument is null, so the
                    // receiver finds the bean by position.
                    int position = (int) v.getTag();
                    if (itemClickListener != null) {
                        itemClickListener.itemClickListener(v, LianxiAdapter.class, position, null);
                    }
                }
            });
        }
    }
}
