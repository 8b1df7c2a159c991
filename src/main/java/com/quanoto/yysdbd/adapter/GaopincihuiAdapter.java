/*
 * Shows a list of word entries in a RecyclerView, one row per CihuiBean, filling name, exam
 * frequency, meaning, type, a favourite icon and a mastered toggle from the bean at that position.
 * Rows are inflated in onCreateViewHolder and refilled in onBindViewHolder, where the row, the
 * favourite button and the toggle each get the adapter position as their tag. Taps on the two
 * buttons go to the shared View.OnClickListener, which has to read that tag to find the entry,
 * while row taps go to the OnItemClickListener with the position. The adapter keeps the caller's
 * list, so changes to it need a notify call before they show.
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

import androidx.annotation.NonNull;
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

public class GaopincihuiAdapter extends RecyclerView.Adapter<GaopincihuiAdapter.ViewHolder> {
   private List<CihuiBean> cihuis;
   private Context context;
   private OnItemClickListener itemClickListener;
   private View.OnClickListener onClickListener;
   private SimpleDateFormat sdf;
   public GaopincihuiAdapter(Context context, List<CihuiBean> cihuis, View.OnClickListener onClickListener, OnItemClickListener itemClickListener) {
       this.context = context;
       this.cihuis = cihuis;
       this.itemClickListener = itemClickListener;
       this.onClickListener = onClickListener;
       sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
   }

   @NonNull
   @Override
   public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View v = LayoutInflater.from(context).inflate(R.layout.item_gaopincihui, parent, false);
       return new ViewHolder(v);
   }

   @Override
   public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
       // The row click handler in ViewHolder reads this tag back, and setting it on every bind
       // makes a recycled row report its new position.
       holder.itemView.setTag(position);
       holder.position=position;
       CihuiBean  bean=cihuis.get(position);
       holder.tv_cihuimingcheng.setText(StringUtil.getUIStr(bean.getMingcheng()));
       holder.tv_kaochapinci.setText("考察频次:"+StringUtil.getUIStr(bean.getKaochapinci()));
       holder.tv_shiyi.setText("释义:"+StringUtil.getUIStr(bean.getShiyi()));
       // The icon is set in both branches on every bind so a recycled row never keeps the previous
       // entry's favourite image.
       if(bean.isSfshoucang())
           holder.ib_shoucang.setImageResource(R.mipmap.yishoucang);
       else
           holder.ib_shoucang.setImageResource(R.mipmap.weishoucang);
       holder.ib_shoucang.setTag(position);
       // Type 0 gets the first label; any other value, not only 1, gets the second.
       if(bean.getLeixing()==0)
           holder.tv_leixing.setText("成语");
       else
           holder.tv_leixing.setText("词语");

       // Both branches set the text so a recycled row never shows the previous entry's label.
       if(bean.isSfzhangwo())
           holder.tv_shezhizhangwo.setText("还未掌握");
       else
           holder.tv_shezhizhangwo.setText("我已掌握");
       // This toggle uses the shared listener set in ViewHolder, and this tag is how that listener
       // learns which entry was tapped.
       holder.tv_shezhizhangwo.setTag(position);
       //解决最后一个底部间距过小
       FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)holder.ll_item.getLayoutParams();
       // The cast above requires ll_item to sit directly in a FrameLayout. Every row gets a 10dp
       // top margin, and only the last row also gets a 10dp bottom margin. Other rows are reset to
       // 0 so a recycled former last row loses the extra space. With five entries, only position 4
       // gets the bottom margin.
       params.topMargin=ScreenUtil.dp2px(10,context);
        if(position==cihuis.size()-1)
            params.bottomMargin=ScreenUtil.dp2px(10,context);
        else
          params.bottomMargin=0;
   }

   @Override
   public int getItemCount() {
       return cihuis.size();
   }


   /**
    * Binds the row's views and attaches all listeners once at creation; only tags and the position
    * field change on each bind.
    */
   class ViewHolder extends RecyclerView.ViewHolder {
       private int position;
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
       @BindView(R.id.ib_shoucang)
       ImageButton ib_shoucang;
       @BindView(R.id.tv_shezhizhangwo)
       TextView tv_shezhizhangwo;
       public ViewHolder(View itemView) {
           super(itemView);
           ButterKnife.bind(this, itemView);
           ib_shoucang.setOnClickListener(onClickListener);
           tv_shezhizhangwo.setOnClickListener(onClickListener);
           itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The position comes from the tag set in onBindViewHolder rather than the
                   // holder field. The listener gets this adapter class as the source and null as
                   // extra data.
                   int position=(int)v.getTag();
                   if(itemClickListener!=null)
                       itemClickListener.itemClickListener(v,GaopincihuiAdapter.class,position,null);
               }
           });
       }

   }
}
