/*
 * Shows a five-column grid of TbTi items taken from the fragment arguments and exchanges EventBus
 * events with the rest of the screen. Tapping a grid item posts a ZuotiPageChangeEvent with its
 * position, and tapping tv_jiaojuan posts a JiaojuanEvent. When an incoming ZuotiEvent has a
 * matching activitytag, its wodedaan value is copied onto the grid entry with the same tiid. The
 * activitytag read in setData stamps every outgoing event and filters incoming ones, so setData
 * has to run before those events mean anything.
 */
package com.quanoto.yysdbd.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.adapter.GridDividerItemDecoration;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.adapter.DatikaAdapter;
import com.quanoto.yysdbd.base.ProjectBaseFragment;
import com.quanoto.yysdbd.bean.TbTi;
import com.quanoto.yysdbd.event.JiaojuanEvent;
import com.quanoto.yysdbd.event.ZuotiEvent;
import com.quanoto.yysdbd.event.ZuotiPageChangeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DatikaFragment extends ProjectBaseFragment implements OnItemClickListener ,View.OnClickListener{

    /**
     * Backing list handed to DatikaAdapter; it is filled once and then updated in place, so the
     * adapter shows changes after notifyDataSetChanged.
     */
    private List<TbTi> tis = new ArrayList<>();
    private DatikaAdapter datikaAdapter;
    private String activitytag;
    /**
     * Guards setData so the grid, divider and adapter are set up once; without it, a repeated
     * setData would add a second item decoration and append the argument list to tis again.
     */
    private boolean isinit;
    /**
     * Read from the "statue" argument, default 0; 0 shows tv_jiaojuan and any other value hides
     * it.
     */
    private int statue;

    @BindView(R.id.rv_data)
    RecyclerView rv_data;

    @BindView(R.id.tv_jiaojuan)
    TextView tv_jiaojuan;

    @Override
    public int setLayout() {
        return R.layout.fragment_datika;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    public void setData(Bundle savedInstanceState) {
        if(!isinit) {
            // getArguments() must be non-null here; this tag stamps outgoing events and is
            // compared against incoming ZuotiEvents.
            activitytag = getArguments().getString("activitytag");
            rv_data.setLayoutManager(new GridLayoutManager(getCurrentContext(), 5));
            // Adds 12 dp spacing between grid cells, drawn in white.
            rv_data.addItemDecoration(new GridDividerItemDecoration(ScreenUtil.dp2px(12, getCurrentContext()), ColorUtil.getResourceColor(getCurrentContext(), R.color.white)));
            // The serialized list is copied into tis instead of being kept, so a missing
            // "tiliebiao" argument just gives an empty grid.
            ArrayList<TbTi> temptis = (ArrayList<TbTi>) getArguments().getSerializable("tiliebiao");
            if (temptis != null) {
                tis.addAll(temptis);
            }
            datikaAdapter = new DatikaAdapter(getCurrentContext(), tis, this);
            rv_data.setAdapter(datikaAdapter);
            isinit = true;
            statue = getArguments().getInt("statue",0);
            if(statue == 0){
                tv_jiaojuan.setVisibility(View.VISIBLE);
            }else{
                tv_jiaojuan.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void setListeners() {


    }

    @Override
    public void itemClickListener(View view, Class itemClass, int postion, Object data) {
        // Only clicks reported from DatikaAdapter are forwarded; postion is the index in tis, so
        // tapping the third cell posts position 2.
        if(DatikaAdapter.class == itemClass){
            EventBus.getDefault().post(new ZuotiPageChangeEvent(postion,activitytag));
        }
    }

    @Override
    public void onClick(View v) {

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


    @Override
    public <T> void success(String url, String finalurl, T data, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.success(url, finalurl, data, resultstr, tag, tagMap, params, headMap);
    }

    @Override
    public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.fail(url, finalurl, e, tag, tagMap, params, headMap);
    }

    @OnClick(R.id.tv_jiaojuan)
    void jiaojuan(){
        // Carries only this fragment's activitytag, so receivers can tell which screen sent it.
        EventBus.getDefault().post(new JiaojuanEvent(activitytag));
    }

    /**
     * Runs on the main thread, so the adapter can be touched here. The event's activitytag must be
     * non-null because equals is called on it. Events for another tag are ignored. On a match, the
     * first TbTi with the same tiid takes the event's wodedaan and the grid is redrawn; an unknown
     * tiid changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void zuotiEvent(ZuotiEvent zuotiEvent){
        if(zuotiEvent.getActivitytag().equals(activitytag)){
            for (TbTi ti : tis) {
                if(ti.getTiid().equals(zuotiEvent.getTi().getTiid())){
                    ti.setWodedaan(zuotiEvent.getTi().getWodedaan());
                    datikaAdapter.notifyDataSetChanged();
                    break;
                }
            }

        }
    }


}
