/*
 * Displays one image whose URL arrives in the "imageurl" argument. setData only stores the URL,
 * and lazyLoadData passes it to Glide, which loads a bitmap into iv_image. The image therefore
 * appears only once lazyLoadData is invoked, and that has to happen after setData or the URL is
 * still unset.
 */
package com.quanoto.yysdbd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.base.ProjectBaseFragment;

public class ImageFragment extends ProjectBaseFragment implements OnItemClickListener ,View.OnClickListener{

    private String imageurl;

    @BindView(R.id.iv_image)
    ImageView iv_image;


    @Override
    public int setLayout() {
        return R.layout.fragment_image;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    public void setData(Bundle savedInstanceState) {
        imageurl = getArguments().getString("imageurl");
    }

    @Override
    public void lazyLoadData() {
        // asBitmap decodes the source as a single Bitmap rather than a Drawable, so an animated
        // source shows one still frame.
        Glide.with(getCurrentContext()).asBitmap().load(imageurl).into(iv_image);
    }

    @Override
    public void setListeners() {


    }

    @Override
    public void itemClickListener(View view, Class itemClass, int postion, Object data) {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);



    }


    @Override
    protected void mResume() {

    }

    @Override
    protected void mPause() {

    }

    @Override
    protected void otherLogin() {

    }



}
