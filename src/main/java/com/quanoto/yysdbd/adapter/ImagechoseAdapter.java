/*
 * Shows picked images as a grid of tiles plus an add tile in a RecyclerView. The add tile sits at
 * position 0 while fewer than maxCount images are chosen and disappears once the count reaches
 * maxCount. getItemCount, getItemViewType and onBindViewHolder must therefore agree on that
 * one-slot offset. View type 1 is the add tile and 0 an image tile. Taps on either go to the
 * OnItemClickListener with "ADD" or "SHOW" and a position, while delete taps go to the shared
 * View.OnClickListener with the list position as tag. The image list is the caller's own object
 * and is read on every call.
 */
package com.quanoto.yysdbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;

import java.util.List;

public class ImagechoseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
   /**
    * Upper limit of images; once the list reaches this size the add tile is dropped. Changing it
    * through setMaxCount after items are shown needs a notify call to take effect.
    */
   private int maxCount=9;
   private List<String> images;
   private Context context;
   private OnItemClickListener itemClickListener;
   private View.OnClickListener onClickListener;

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
    public ImagechoseAdapter(Context context, List<String> images, OnItemClickListener itemClickListener, View.OnClickListener  onClickListener) {
        this.context = context;
        this.images = images;
        this.itemClickListener=itemClickListener;
        this.onClickListener=onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1, as returned by getItemViewType, is the add tile; any other type inflates an
        // image tile.
        if(viewType==1)
        {
            View v = LayoutInflater.from(context).inflate(R.layout.item_imagechose_add, parent, false);
            return new ImageAddViewHolder(v);

        }
        else
       {
            View v = LayoutInflater.from(context).inflate(R.layout.item_imagechose, parent, false);
            return new ImageViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
       if(getItemViewType(position)==1)
       {
            ImageAddViewHolder  vholder=(ImageAddViewHolder ) holder;
            vholder.position=position;
       }
       else
       {
           String image;
        // Below maxCount the add tile occupies position 0, so image i is shown at position i+1.
        // For example, with maxCount 9 and 3 images, positions 1 to 3 show images 0 to 2.
        if(images.size()>=maxCount)
           image= images.get(position);
        else
           image= images.get(position-1);
           ImageViewHolder  vholder=(ImageViewHolder ) holder;
           // without the add item in front, the list position is the image index
           vholder.position=images.size()>=maxCount?position:position-1;
           // The delete tag is the list position, so while the add tile is present it is one more
           // than the image index.
           vholder.rl_delete.setTag(position);
           Glide.with(context)
                   .load(image)
                   .into(vholder.iv_image);
       }

    }
    @Override
    public int getItemViewType(int position) {
        // An empty list shows only the add tile. At or above maxCount no position is the add tile;
        // otherwise only position 0 is.
        if(images.size()==0)
            return 1;
        else  if(images.size()>=maxCount)
            return 0;
        else  if(position==0)
            return 1;
        else
            return 0;
    }
    @Override
    public int getItemCount() {
        // Counts match getItemViewType: 0 images give 1 tile, 3 of 9 give 4 tiles, and 9 of 9 give
        // 9 tiles with no add tile.
        if(images.size()==0)
            return 1;
        else  if(images.size()<maxCount)
            return images.size()+1;
        else
            return images.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        int position;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.rl_delete)
        RelativeLayout rl_delete;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tile side is a third of the app's stored screen width minus two 15dp margins and
            // two 12dp gaps. For example, a 1080px width at 3x density gives (1080-90-72)/3 =
            // 306px.
            int width= (ProjectApp.getInstance().getsWidth()-ScreenUtil.dp2px(15,context)*2-ScreenUtil.dp2px(12,context)*2)/3;
            rl_delete.setOnClickListener(onClickListener);
            itemView.getLayoutParams().height=width;
            rl_item.getLayoutParams().width=width;
            rl_item.getLayoutParams().height=width;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the holder field set in onBindViewHolder, which holds the image
                    // index, not the list position.
                    if(itemClickListener!=null)
                     itemClickListener.itemClickListener(v, ImagechoseAdapter.class, position, "SHOW");
                }
            });
        }
    }
    class ImageAddViewHolder extends RecyclerView.ViewHolder {
        int position;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        public ImageAddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This width subtracts three 12dp gaps instead of two, so with the numbers above it is
            // (1080-90-108)/3 = 294px.
            int width= (ProjectApp.getInstance().getsWidth()-ScreenUtil.dp2px(15,context)*2-ScreenUtil.dp2px(12,context)*3)/3;
            rl_item.getLayoutParams().width=width;
            rl_item.getLayoutParams().height=width;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add tile is only ever at position 0, so this listener always receives 0
                    // with "ADD".
                    if(itemClickListener!=null)
                        itemClickListener.itemClickListener(v, ImagechoseAdapter.class, position, "ADD");
                }
            });
        }
    }
}
