/*
 * Shows CihuiBean words in a RecyclerView using the item_cihui_duibi layout. Each row holds the
 * word's name, shiyi and zaoju, a two-way type label, and an iv_chose marker whose visibility
 * follows the adapter's statue mode. Each bound row is tagged with its position, which the row's
 * click handler passes to the OnItemClickListener.
 */
package com.quanoto.yysdbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.bean.CihuiBean;

import java.util.List;

public class CihuiDuibiAdapter extends RecyclerView.Adapter<CihuiDuibiAdapter.ViewHolder> {

    private Context context;
    private List<CihuiBean> cihuis;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener onClickListener;

    //0不显示多选按钮，1显示多选按钮
    private int statue;

    public int getStatue() {
        return statue;
    }

    /**
     * Does not refresh the list itself, so the caller must call a notify method afterwards for
     * visible rows to change.
     */
    public void setStatue(int statue) {
        this.statue = statue;
    }

    public CihuiDuibiAdapter(Context context, List<CihuiBean> cihuis, View.OnClickListener onClickListener, OnItemClickListener itemClickListener){
        this.context = context;
        this.cihuis = cihuis;
        this.itemClickListener = itemClickListener;
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cihui_duibi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.itemView.setTag(position);
        holder.position = position;

        CihuiBean cihuiBean = cihuis.get(position);
        holder.tv_cihuimingcheng.setText(StringUtil.getUIStr(cihuiBean.getMingcheng()));
        holder.tv_shiyi.setText("释义:"+StringUtil.getUIStr(cihuiBean.getShiyi()));
        holder.tv_zaoju.setText("造句:"+StringUtil.getUIStr(cihuiBean.getZaoju()));

        // Leixing 0 takes the first label, and any other value takes the second.
        if (cihuiBean.getLeixing() == 0){
            holder.tv_leixing.setText("成语");
        }else{
            holder.tv_leixing.setText("词语");
        }

        //item的LayoutParams按FrameLayout类型处理
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.rl_item.getLayoutParams();
        // Only the first row gets a 10dp top margin and only the last row a 10dp bottom margin, so
        // the rows in between touch. With one item, position 0 is also the last, but the first
        // branch wins, so that row gets a top margin and no bottom margin. Each branch sets both
        // margins because holders are reused across positions.
        if (position == 0){
            layoutParams.topMargin = ScreenUtil.dp2px(10,context);
            layoutParams.bottomMargin = 0;
        }else if (position == cihuis.size()-1){
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = ScreenUtil.dp2px(10,context);
        }else{
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
        }

        //多选按钮的显示
        if (statue == 0){
            holder.iv_chose.setVisibility(View.GONE);
        }else if (statue == 1){
            holder.iv_chose.setVisibility(View.VISIBLE);
            if (cihuiBean.isIschose()){
                holder.iv_chose.setImageResource(R.mipmap.yixuanzhong);
            }else{
                holder.iv_chose.setImageResource(R.mipmap.weixuanzhong);
            }
        }

    }

    @Override
    public int getItemCount() {
        return cihuis.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_cihuimingcheng)
        TextView tv_cihuimingcheng;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        @BindView(R.id.tv_leixing)
        TextView tv_leixing;
        @BindView(R.id.tv_shiyi)
        TextView tv_shiyi;
        @BindView(R.id.tv_zaoju)
        TextView tv_zaoju;
        @BindView(R.id.iv_chose)
        ImageView iv_chose;

        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position tag written in onBindViewHolder and passes null as the
                    // last argument; if itemClickListener is null, the tap is ignored.
                    int position = (Integer) v.getTag();
                    if (itemClickListener != null){
                        itemClickListener.itemClickListener(v, CihuiDuibiAdapter.class,position,null);
                    }
                }
            });


        }
    }

}
