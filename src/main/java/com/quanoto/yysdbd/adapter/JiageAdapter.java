/*
 * Lists price options from a price-list response in a RecyclerView and marks one of them as
 * chosen. choseposition names the chosen row, and onBindViewHolder shows the selection marker only
 * on that row. After setChoseposition the caller must therefore notify the adapter to redraw. Row
 * taps go to the OnItemClickListener with the holder's position and the row tag, which also holds
 * the position.
 */
package com.quanoto.yysdbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.net.bean.GetpricelistBean;

import java.util.List;

public class JiageAdapter extends RecyclerView.Adapter<JiageAdapter.ViewHolder> {
   private List<GetpricelistBean.DataBean> prices;
   private Context context;
   private OnItemClickListener itemClickListener;
   /**
    * Starts at 0, so the first row is marked until the caller sets another index; a value outside
    * 0 to size-1 marks no row.
    */
   private int choseposition;

    public int getChoseposition() {
        return choseposition;
    }

    public void setChoseposition(int choseposition) {
        this.choseposition = choseposition;
    }

    private View.OnClickListener onClickListener;
   public JiageAdapter(Context context, List<GetpricelistBean.DataBean> prices, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
       this.context = context;
       this.prices = prices;
       this.itemClickListener = itemClickListener;
       this.onClickListener = onClickListener;
   }

   @NonNull
   @Override
   public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View v = LayoutInflater.from(context).inflate(R.layout.item_jiage, parent, false);
       return new ViewHolder(v);
   }

   @Override
   public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
       holder.itemView.setTag(position);
       holder.position=position;
       GetpricelistBean.DataBean  bean= prices.get(position);
       // The price is in hundredths and is divided as a float, so 1990 becomes 19.9 before
       // StringUtil formats it.
       holder.tv_price.setText("￥"+StringUtil.getUIStr(bean.getPrice()/100f));
       holder.tv_remark.setText(StringUtil.getUIStr(bean.getRemark()));
       holder.tv_youxiaoqi.setText(StringUtil.getUIStr(bean.getViptimestr()));
        // Both branches set visibility so a recycled row that was chosen before loses its marker.
        if(position==choseposition)
            holder.rl_xuanze.setVisibility(View.VISIBLE);
        else
            holder.rl_xuanze.setVisibility(View.GONE);
   }

   @Override
   public int getItemCount() {
       return prices.size();
   }

   class ViewHolder extends RecyclerView.ViewHolder {
       int position;

       @BindView(R.id.rl_xuanze)
       RelativeLayout rl_xuanze;
       @BindView(R.id.tv_remark)
       TextView tv_remark;
       @BindView(R.id.rl_fufei)
       RelativeLayout rl_fufei;
       @BindView(R.id.tv_price)
       TextView tv_price;
       @BindView(R.id.tv_youxiaoqi)
       TextView tv_youxiaoqi;
       public ViewHolder(View itemView) {
           super(itemView);
           // The listener reads position and the tag only when tapped, so it always uses the
           // values from the latest bind.
           itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if(itemClickListener!=null)
                       itemClickListener.itemClickListener(itemView,JiageAdapter.class,position,itemView.getTag());
               }
           });
           ButterKnife.bind(this, itemView);
       }

   }
}
