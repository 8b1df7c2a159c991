/*
 * Shows a list of FenzuBean groups as rows with a name, a question count and connector lines
 * around each row's icon, reusing the item_shouye_erjifenlei layout. Line visibility and the
 * icon's top margin depend only on whether the row is first or last in the list. Row taps go to
 * the OnItemClickListener with the position stored on the holder at bind time.
 */
package com.quanoto.yysdbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.bean.FenzuBean;

import java.util.List;

public class FenzuShouyeAdapter extends RecyclerView.Adapter<FenzuShouyeAdapter.ViewHolder> {
    private Context context;
    private List<FenzuBean> fenzus;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener onClickListener;

    public FenzuShouyeAdapter(Context context, List<FenzuBean> fenzus, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        this.context = context;
        this.fenzus = fenzus;
        this.itemClickListener = itemClickListener;
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shouye_erjifenlei, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        FenzuBean bean = fenzus.get(position);
        // The click handler reads this holder field; the item tag set above is not read for clicks
        // here.
        holder.position = position;

        holder.tv_name.setText(StringUtil.getUIStr(bean.getFenzumingcheng()));

        //显示题目数
        holder.tv_timushu.setText("共" + bean.getCount() + "道题");

        //连接线的显示隐藏
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ib_icon.getLayoutParams();
        // The first row hides the upper line and moves the icon down 10dp. Other rows show the
        // line and reset the margin, which a recycled first-row holder would otherwise keep.
        // Example: 3 rows give row 0 only a lower line, row 1 both lines, and row 2 only an upper
        // line.
        if (position == 0) {
            holder.v_icon_line1.setVisibility(View.GONE);
            params.topMargin = ScreenUtil.dp2px(10f, context);
        } else {
            holder.v_icon_line1.setVisibility(View.VISIBLE);
            params.topMargin = 0;
        }
        // In a one-row list that row is both first and last, so both lines are hidden.
        if (position == fenzus.size() - 1) {
            holder.v_icon_line2.setVisibility(View.GONE);
        } else {
            holder.v_icon_line2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return fenzus.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_timushu)
        TextView tv_timushu;
        @BindView(R.id.ib_icon)
        ImageButton ib_icon;
        @BindView(R.id.v_icon_line1)
        View v_icon_line1;
        @BindView(R.id.v_icon_line2)
        View v_icon_line2;

        int position;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The listener is created once per holder and reads the holder's position field when
            // clicked, so it reports whichever row the holder was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The adapter class tells the shared listener which list the tap came
                        // from; no extra data is passed.
                        itemClickListener.itemClickListener(v, FenzuShouyeAdapter.class, position, null);
                    }
                }
            });

        }
    }
}
