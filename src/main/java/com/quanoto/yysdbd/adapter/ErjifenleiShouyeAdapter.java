/*
 * Renders a list of TiKeyPointBean entries as RecyclerView rows. A row expands into a nested
 * RecyclerView run by SanjifenleiShouyeAdapter when its entry is open and hasNext. Tapping
 * rl_open_erji flips the entry's isopen flag in the shared list and calls notifyDataSetChanged, so
 * every row is rebound. This matters because each row's connector lines and top margin depend on
 * its neighbours' state. Tapping the row itself reports the position and a "yijiweizhi;position"
 * string to the OnItemClickListener. Both listeners and yijiweizhi are also handed to each nested
 * adapter.
 */
package com.quanoto.yysdbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.bean.TiKeyPointBean;

import java.util.List;

public class ErjifenleiShouyeAdapter extends RecyclerView.Adapter<ErjifenleiShouyeAdapter.ViewHolder> {
    private Context context;
    private List<TiKeyPointBean> erjifenleis;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener onClickListener;
    /**
     * This value is passed unchanged into each nested adapter and into the click payload; this
     * adapter never changes it.
     */
    private int yijiweizhi;

    public ErjifenleiShouyeAdapter(Context context,int yijiweizhi, List<TiKeyPointBean> erjifenleis, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        this.context = context;
        this.erjifenleis = erjifenleis;
        this.itemClickListener = itemClickListener;
        this.onClickListener = onClickListener;
        this.yijiweizhi = yijiweizhi;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shouye_erjifenlei, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row tap handler reads this tag; the one set on rl_open_erji below serves the toggle.
        holder.itemView.setTag(position);
        TiKeyPointBean erjifenlei = erjifenleis.get(position);
        holder.position = position;

        holder.tv_name.setText(StringUtil.getUIStr(erjifenlei.getPointname()));

        if (erjifenlei.isIsopen()) {//打开状态
            if (erjifenlei.hasNext()) {//有子类，显示三级分类列表
                holder.rv_sanjifenlei.setVisibility(View.VISIBLE);

                // A new nested adapter is built on each bind of an open row, so the nested list
                // reflects getPoints at that moment. It also receives this row's position.
                SanjifenleiShouyeAdapter adapter = new SanjifenleiShouyeAdapter(context,yijiweizhi,position,erjifenlei.getPoints(), itemClickListener, onClickListener);
                holder.rv_sanjifenlei.setAdapter(adapter);
            } else {//无子类，不显示三级分类列表
                holder.rv_sanjifenlei.setVisibility(View.GONE);
            }
        } else {//关闭状态，不显示三级分类列表
            // Rows that are closed or have no children hide the nested list; GONE also releases
            // its space.
            holder.rv_sanjifenlei.setVisibility(View.GONE);
        }

        //显示题目数
        holder.tv_timushu.setText("共" + erjifenlei.getTiCount() + "道题");
        holder.rl_open_erji.setTag(position);

        //连接线和打开箭头的显示隐藏
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rl_open_erji.getLayoutParams();
        // preIndex can be -1 and nextIndex can equal the list size. Each branch below checks
        // bounds or position before using them.
        int preIndex = position - 1;
        int nextIndex = position + 1;
        if (erjifenlei.hasNext()) {//有三级列表
            // Only rows with children can toggle; leaf rows disable rl_open_erji further down, so
            // they never expand.
            holder.rl_open_erji.setEnabled(true);
            if (erjifenlei.isIsopen()) {//打开状态
                holder.iv_open.setImageResource(R.mipmap.erjifenlei_jiantou_xiangshang);

                // An open row never draws its lower connector, because its nested list follows
                // directly beneath it.
                holder.v_icon_line2.setVisibility(View.GONE);

                if (preIndex >= 0) {

                    // The upper connector shows only when the previous row is closed and has
                    // children; otherwise a 12.5dp top margin takes its place. Example: rows A
                    // (closed, with children) then B (open): B shows v_icon_line1 with margin 0.
                    // If A were a leaf, B would hide it and get 12.5dp.
                    if (erjifenleis.get(preIndex).isIsopen()) {//上一个开
                        holder.v_icon_line1.setVisibility(View.GONE);
                        params.topMargin = ScreenUtil.dp2px(12.5f, context);
                    } else {//上一个不开
                        if (erjifenleis.get(preIndex).hasNext()) {
                            holder.v_icon_line1.setVisibility(View.VISIBLE);
                            params.topMargin = 0;
                        } else {
                            holder.v_icon_line1.setVisibility(View.GONE);
                            params.topMargin = ScreenUtil.dp2px(12.5f, context);
                        }
                    }
                } else {
                    holder.v_icon_line1.setVisibility(View.GONE);
                    params.topMargin = ScreenUtil.dp2px(12.5f, context);
                }
            } else {//关闭状态
                holder.iv_open.setImageResource(R.mipmap.erjifenlei_jiantou_xiangxia);
                // A closed expandable row draws its upper connector except at the top of the list,
                // and its lower connector except at the bottom.
                if (position == 0) {
                    holder.v_icon_line1.setVisibility(View.GONE);
                    params.topMargin = ScreenUtil.dp2px(12.5f, context);
                } else {
                    holder.v_icon_line1.setVisibility(View.VISIBLE);
                    params.topMargin = 0;
                }
                if (position == erjifenleis.size() - 1) {
                    holder.v_icon_line2.setVisibility(View.GONE);
                } else {
                    holder.v_icon_line2.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.rl_open_erji.setEnabled(false);
            holder.iv_open.setImageResource(R.mipmap.erjifenlei_kong);

            // position == 0 is tested first and short-circuits, so a preIndex of -1 never reaches
            // get.
            if (position == 0 || erjifenleis.get(preIndex).isIsopen()) {
                holder.v_icon_line1.setVisibility(View.GONE);
                params.topMargin = ScreenUtil.dp2px(12.5f, context);
            } else {
                holder.v_icon_line1.setVisibility(View.VISIBLE);
                params.topMargin = 0;
            }
            if (position == erjifenleis.size() - 1) {
                holder.v_icon_line2.setVisibility(View.GONE);
            } else {
                // Hiding the lower connector before an open row matches that row's rule, which
                // hides its upper connector when the row above is a leaf.
                if (erjifenleis.get(nextIndex).isIsopen()) {
                    holder.v_icon_line2.setVisibility(View.GONE);
                } else {
                    holder.v_icon_line2.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return erjifenleis.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.rv_sanjifenlei)
        RecyclerView rv_sanjifenlei;
        @BindView(R.id.tv_timushu)
        TextView tv_timushu;
        @BindView(R.id.iv_open)
        ImageView iv_open;
        @BindView(R.id.rl_open_erji)
        RelativeLayout rl_open_erji;
        @BindView(R.id.v_icon_line1)
        View v_icon_line1;
        @BindView(R.id.v_icon_line2)
        View v_icon_line2;

        int position;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The layout manager is set once per holder; only the nested adapter is replaced on
            // each bind.
            rv_sanjifenlei.setLayoutManager(new LinearLayoutManager(context));
            rl_open_erji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // The flag is flipped in the shared bean list, not in the holder, so it
                    // survives recycling. notifyDataSetChanged rebinds all rows, because the
                    // neighbours' connectors depend on this flag.
                    erjifenleis.get(position).setIsopen(!erjifenleis.get(position).isIsopen());
                    notifyDataSetChanged();
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (itemClickListener != null) {
                        // The extra data joins yijiweizhi and position with a semicolon; for
                        // example, 2 and 5 give "2;5".
                        itemClickListener.itemClickListener(v, ErjifenleiShouyeAdapter.class, position, yijiweizhi + ";" + position);
                    }
                }
            });

        }
    }
}
