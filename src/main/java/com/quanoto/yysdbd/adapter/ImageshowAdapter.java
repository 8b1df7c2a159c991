/*
 * Shows a read-only grid of images from string sources, loaded with Glide, in a RecyclerView. Each
 * tile's height is fixed when its holder is created, from imageWidt if set or otherwise from a
 * third of the screen width. Tapping any tile copies the whole list into an Intent and opens
 * ImageShowActivity with that tile's position. The adapter keeps the caller's list and never
 * modifies it.
 */
package com.quanoto.yysdbd.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.activity.ImageShowActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageshowAdapter extends RecyclerView.Adapter<ImageshowAdapter.ImageViewHolder> {
   private List<String> images;
   private Context context;
   private OnItemClickListener itemClickListener;
   private View.OnClickListener onClickListener;
    /**
     * Fixed tile height in pixels, where 0 means use the computed default. It is read only in the
     * holder constructor, so it affects only tiles created after it is set.
     */
    private int imageWidt;

    public void setImageWidt(int imageWidt) {
        this.imageWidt = imageWidt;
    }
    public ImageshowAdapter(Context context, List<String> images, OnItemClickListener itemClickListener, View.OnClickListener  onClickListener) {
        this.context = context;
        this.images = images;
        this.itemClickListener=itemClickListener;
        this.onClickListener=onClickListener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_imageshow, parent, false);
            return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
            String image = images.get(position);
            Glide.with(context)
                    .load(image)
                    .into(holder.iv_image);
            holder.position=position;
            // Here the tag holds the image string rather than a position; the click handler uses
            // the holder's position field instead.
            holder.itemView.setTag(image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {
            // Each position gets its own view type, so a holder is only reused for rows at the
            // same position.
            return position;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        int position;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // With imageWidt at 0 the height is (screen width - 2×15dp - 2×12dp)/3, e.g. 306px on
            // a 1080px width at 3x density.
            if(imageWidt==0) {
                int width = (ProjectApp.getInstance().getsWidth() - ScreenUtil.dp2px(15, context) * 2 - ScreenUtil.dp2px(12, context) * 2) / 3;
                itemView.getLayoutParams().height = width;
            }
            else
            {
                itemView.getLayoutParams().height = imageWidt;
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is copied into an ArrayList because putExtra for a list needs a
                    // Serializable, which the declared List type is not.
                    ArrayList<String> datas=new ArrayList<>();
                    datas.addAll(images);
                    Intent intent=new Intent(context,ImageShowActivity.class);
                    intent.putExtra("images",datas);
                    intent.putExtra("position",position);
                    context.startActivity(intent);
                }
            });
        }
    }
}
