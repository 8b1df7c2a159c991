/*
 * Shows a list of CihuiBean words in a RecyclerView using the item_cihui layout. Each row holds
 * the word's name, kaochapinci and shiyi, a two-way type label, and an icon on ib_cihuishoucang
 * chosen by isSfshoucang. onBindViewHolder stores the row position as a tag on both the row and
 * the button. Row clicks go to the OnItemClickListener, while button clicks go to the caller's
 * shared View.OnClickListener, which must read that tag to find the item. Margins are set for each
 * row so the items are evenly spaced.
 */
package com.quanoto.yysdbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.quanoto.yysdbd.bean.CihuiBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class CihuiAdapter extends RecyclerView.Adapter<CihuiAdapter.ViewHolder> {

    private Context context;
    private List<CihuiBean> cihuis;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener onClickListener;

    private SimpleDateFormat sdf;

    public CihuiAdapter(Context context, List<CihuiBean> cihuis, View.OnClickListener onClickListener, OnItemClickListener itemClickListener){
        this.context = context;
        this.cihuis = cihuis;
        this.itemClickListener = itemClickListener;
        this.onClickListener = onClickListener;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cihui, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.itemView.setTag(position);
        holder.position = position;

        CihuiBean cihuiBean = cihuis.get(position);
        holder.tv_cihuimingcheng.setText(StringUtil.getUIStr(cihuiBean.getMingcheng()));
        holder.tv_kaochapinci.setText("考察频次:"+StringUtil.getUIStr(cihuiBean.getKaochapinci()));
        holder.tv_shiyi.setText("释义:"+StringUtil.getUIStr(cihuiBean.getShiyi()));
        // Both branches set the image, so a recycled holder never keeps the previous item's icon.
        if (cihuiBean.isSfshoucang()){
            holder.ib_cihuishoucang.setImageResource(R.mipmap.yishoucang);
        }else{
            holder.ib_cihuishoucang.setImageResource(R.mipmap.weishoucang);
        }
        // Tags the button with its position so the shared onClickListener knows which item was
        // tapped.
        holder.ib_cihuishoucang.setTag(position);

        // Only leixing 0 gets the first label; every other value gets the second.
        if (cihuiBean.getLeixing() == 0){
            holder.tv_leixing.setText("成语");
        }else{
            holder.tv_leixing.setText("词语");
        }

        //item的LayoutParams按FrameLayout类型处理
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.ll_item.getLayoutParams();
        layoutParams.topMargin = ScreenUtil.dp2px(10,context);
        // Example with 3 items: each gets a 10dp top margin, positions 0 and 1 get no bottom
        // margin, and position 2 gets a 10dp bottom margin. Items are therefore 10dp apart, with
        // 10dp above the first and below the last. The else branch resets the bottom margin
        // because a recycled holder may have been the last row before.
        if (position == cihuis.size()-1){
            layoutParams.bottomMargin = ScreenUtil.dp2px(10,context);
        }else{
            layoutParams.bottomMargin = 0;
        }


    }

    @Override
    public int getItemCount() {
        return cihuis.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_cihuimingcheng)
        TextView tv_cihuimingcheng;
        @BindView(R.id.tv_kaochapinci)
        TextView tv_kaochapinci;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.tv_leixing)
        TextView tv_leixing;
        @BindView(R.id.tv_shiyi)
        TextView tv_shiyi;
        @BindView(R.id.ib_cihuishoucang)
        ImageButton ib_cihuishoucang;

        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            ib_cihuishoucang.setOnClickListener(onClickListener);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag written in onBindViewHolder gives the current position, not the one
                    // the holder was created for.
                    int position = (Integer) v.getTag();
                    if (itemClickListener != null){
                        itemClickListener.itemClickListener(v, CihuiAdapter.class,position,null);
                    }
                }
            });


        }
    }

}
