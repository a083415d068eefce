/*
 * Shows the index page as an ad-wrapped grid of QBIndexItem entries. When the view is created, it
 * first fills the grid from JSON cached in preferences under "quanben_index_cache". It then asks
 * DuShuBookDataMan for fresh index books, with an IndexDataListener to handle the reply, and
 * requests ads. Swipe-to-refresh repeats the network query and the ad request. updateItems
 * replaces the adapter's items and is the path the cached items take into the grid. The
 * updateListener field is static and shared by all instances.
 */
package com.fennovan.quanben.tools;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.tataera.base.AdMgr;
import com.tataera.base.ETMan;
import com.tataera.base.http.SuperDataMan;
import com.tataera.base.util.ReflectionUtil;
import com.tataera.sdk.nativeads.TataAdAdapter;
import com.tataera.sdk.nativeads.TataNativeAdPositioning;
import com.tataera.sdk.nativeads.ViewBinder;
import com.tataera.tbook.online.IndexAdRender;
import com.fennovan.quanben.R;
import com.fennovan.quanben.tools.data.QBIndexItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QBIndexBookFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The grid reads items through adAdapter, which wraps this adapter and inserts ads at the
     * positions from getTataIndexPos.
     */
    QBIndexAdapter<QBIndexItem> adapter;
    private GridView gridView;
    private View headBarView;
    private View closeBtnView;
    private TextView titleView;
    private ArrayList<QBIndexItem> books = new ArrayList<QBIndexItem>();
    SwipeRefreshLayout refreshLayout;
    private boolean firstLoad = true;
    TataAdAdapter adAdapter;
    private TataNativeAdPositioning.TataClientPositioning adPositioning;

    /**
     * The field is static, so one listener is shared by every instance; it is set through
     * setUpdateListener.
     */
    public static IndexUpdateListener updateListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quanben_index, container, false);
        headBarView = view.findViewById(R.id.headBar);
        closeBtnView = view.findViewById(R.id.editCloseBtn);
        gridView = (GridView) view.findViewById(R.id.topicList);
        gridView.setEmptyView(view.findViewById(R.id.TextView_empty));

        titleView = (TextView) view.findViewById(R.id.editTitle);

        disableOverScroll();

        gridView.setEmptyView(view.findViewById(R.id.TextView_empty));

        adapter = new QBIndexAdapter<QBIndexItem>(getActivity(), books);

        // The positioning is built before adAdapter, whose constructor needs it.
        adPositioning = buildAdPositioning();

        adAdapter = new TataAdAdapter(getActivity(), adapter, adPositioning);
        IndexAdRender render = new IndexAdRender(new ViewBinder.Builder(R.layout.novelreader_rbook_shelf_row_ad).titleId(R.id.title).build());
        adAdapter.registerAdRenderer(render);
        adAdapter.setNativeEventListener(new IndexNativeAdEventListener(this));

        // The grid gets the ad wrapper, so click positions passed to IndexItemClickListener
        // include ad slots.
        gridView.setAdapter(adAdapter);
        gridView.setOnItemClickListener(new IndexItemClickListener(this));

        View downloadBtn = view.findViewById(R.id.downloadBtn);
        downloadBtn.setOnClickListener(new IndexDownloadClickListener(this));
        View queryBtn = view.findViewById(R.id.queryBtn);
        queryBtn.setOnClickListener(new IndexQueryClickListener(this));
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);

        refreshLayout.setColorSchemeResources(R.color.main_color,
            android.R.color.holo_red_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_dark);
        // The cache is loaded first so the grid has content while the network request is in
        // flight; ads are requested last.
        loadCachedIndex();
        pullIndexData();
        loadAds();
        return view;
    }

    private TataNativeAdPositioning.TataClientPositioning buildAdPositioning() {
        // Each index from AdMgr.getTataIndexPos becomes a fixed ad slot; loadAds checks the same
        // list before requesting ads.
        List<Integer> positions = AdMgr.getAdMgr().getTataIndexPos();
        TataNativeAdPositioning.Builder precisePositioning = TataNativeAdPositioning.newBuilder();
        for (Integer pos : positions) {
            precisePositioning.addFixedPosition(pos);
        }
        TataNativeAdPositioning.TataClientPositioning p = precisePositioning.build();
        return p;
    }

    private void loadAds() {
        // No ad request is made when there are no positions to fill.
        if (AdMgr.getAdMgr().getTataIndexPos().size() > 0) {
            adAdapter.loadAds("YOUR_AD_SLOT_KEY");
        }
    }

    private void loadCachedIndex() {
        String cache = SuperDataMan.getPref("quanben_index_cache", "");
        if (!TextUtils.isEmpty(cache)) {
            // The cached JSON is parsed into a raw HashMap, and ReflectionUtil.fillMapByReflect
            // builds QBIndexItem objects from it; a null result leaves the grid unchanged.
            HashMap datas = ETMan.getMananger().getGson().fromJson(cache, HashMap.class);
            List items = ReflectionUtil.fillMapByReflect(QBIndexItem.class, datas);
            if (items != null) {
                updateItems(items);
            }
        }
    }

    private void pullIndexData() {
        DuShuBookDataMan.getInstance().queryIndexBooks(new IndexDataListener(this));
    }

    @SuppressLint("NewApi")
    public void disableOverScroll() {
        gridView.setOverScrollMode(GridView.OVER_SCROLL_NEVER);
    }

    /**
     * Nothing reloads on resume; data arrives only at view creation and on pull.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    public void scrollToTop() {
        // Unlike the shelf fragment, scrolling to the top here does not reload anything.
        if (gridView != null) {
            gridView.setSelection(0);
        }
    }

    public static void setUpdateListener(IndexUpdateListener updateListener) {
        QBIndexBookFragment.updateListener = updateListener;
    }

    public interface IndexUpdateListener {
        public void onUpdate();
    }

    public interface IndexRefreshListener {
        public void onRefreshed();
    }

    public void updateItems(List<QBIndexItem> items) {
        adapter.replaceItems(items);
    }

    @Override
    public void onRefresh() {
        // A pull asks the server again and reloads ads; the cache is not re-read.
        pullIndexData();
        loadAds();
    }
}
