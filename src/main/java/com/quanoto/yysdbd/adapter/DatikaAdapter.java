/*
 * Shows a list of TbTi items as square numbered cells. Each cell is coloured by whether
 * getWodedaan is empty and, if not, whether it matches getDaan. Cell size is fixed when a holder
 * is created, from setItemWidth or from a default based on screen width. setItemWidth therefore
 * affects only holders created after it is called. Taps report the cell's position, read from the
 * view tag, to the OnItemClickListener.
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
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.bean.TbTi;

import java.util.List;

public class DatikaAdapter extends RecyclerView.Adapter<DatikaAdapter.ViewHolder> {
    private Context context;
    private List<TbTi> tis;
    private OnItemClickListener itemClickListener;
    /**
     * Zero means unset, which makes each new holder compute the default width itself.
     */
    private int itemWidth;

    public int getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public DatikaAdapter(Context context, List<TbTi> tis, OnItemClickListener itemClickListener) {
        this.context = context;
        this.tis = tis;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_datika, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click handler in ViewHolder reads this tag.
        holder.itemView.setTag(position);
        holder.position = position;


        TbTi bean = tis.get(position);
        // Cells show 1-based numbers: position 0 shows 1.
        holder.tv_xuhao.setText(StringUtil.getUIStr(position + 1));
        // An empty stored answer gives the grey background, whatever getDaan holds.
        if (StringUtil.isEmpty(bean.getWodedaan())) {
            holder.tv_xuhao.setBackgroundResource(R.drawable.four_grey);
        } else {
            // Both values pass through the same StringUtil.getUIStr and paixu calls before equals.
            // The comparison is on the processed forms, and only their equality decides between
            // the right and error backgrounds.
            if (StringUtil.paixu(StringUtil.getUIStr(bean.getDaan())).equals(StringUtil.paixu(StringUtil.getUIStr(bean.getWodedaan())))) {
                holder.tv_xuhao.setBackgroundResource(R.drawable.four_ti_right);
            } else {
                holder.tv_xuhao.setBackgroundResource(R.drawable.four_ti_error);
            }

        }

    }

    @Override
    public int getItemCount() {
        return tis.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_xuhao)
        TextView tv_xuhao;

        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //设置item宽高
            int width = getItemWidth() == 0 ? (ProjectApp.getInstance().getsWidth() - ScreenUtil.dp2px(12, context) * 6) / 5 : getItemWidth();
            // Default width is screen width minus six 12dp gaps, split over five cells. Example:
            // 1080px wide at a density where 12dp is 36px gives (1080 - 216) / 5 = 172px. Setting
            // height to width makes the cell square. The layout params exist because inflate was
            // given the parent.
            itemView.getLayoutParams().width = width;
            itemView.getLayoutParams().height = width;

            // The position comes from the tag at click time, since holders are reused for other
            // rows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (itemClickListener != null) {
                        itemClickListener.itemClickListener(v, DatikaAdapter.class, position, null);
                    }
                }
            });

        }
    }
}
