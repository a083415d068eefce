/*
 * Shows a ranking list in a ListView, with a header of three buttons above the rows and ads placed
 * through a TataAdAdapter. When the view is created, it requests ads, shows the list cached under
 * "quanben_top_cache" through updateItems, and then queries DuShuBookDataMan.queryTopBooks with a
 * TopDataListener. Swipe-to-refresh repeats the network query and the ad request. Ad positions
 * come from the same AdMgr list the index page uses.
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
import android.widget.ListView;

import com.tataera.base.AdMgr;
import com.tataera.base.ETMan;
import com.tataera.base.http.SuperDataMan;
import com.tataera.base.util.ReflectionUtil;
import com.tataera.sdk.nativeads.TataAdAdapter;
import com.tataera.sdk.nativeads.TataNativeAdPositioning;
import com.tataera.sdk.nativeads.ViewBinder;
import com.tataera.tbook.online.IndexAdRender;
import com.tataera.tbook.online.data.Book;
import com.fennovan.quanben.R;
import com.fennovan.quanben.tools.data.QBIndexItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QBTopBookFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    TopBookAdapter<Book> topAdapter;
    private ListView listView;
    private ArrayList<Book> books = new ArrayList<Book>();
    SwipeRefreshLayout refreshLayout;
    private boolean firstLoad = true;
    TataAdAdapter adAdapter;
    private TataNativeAdPositioning.TataClientPositioning adPositioning;

    /**
     * The header is inflated with the list as parent so its layout params fit a ListView row; it
     * is not attached here, since addHeaderView does that.
     */
    private View buildHeaderView(ViewGroup parent) {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.index_header, parent, false);
        View btn1 = headerView.findViewById(R.id.btn1);
        // Each of the three header buttons gets its own listener holding this fragment.
        btn1.setOnClickListener(new TopHeaderButton1Listener(this));
        View btn2 = headerView.findViewById(R.id.btn2);
        btn2.setOnClickListener(new TopHeaderButton2Listener(this));
        View btn3 = headerView.findViewById(R.id.btn3);
        btn3.setOnClickListener(new TopHeaderButton3Listener(this));
        return headerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quanben_top_index, container, false);
        listView = (ListView) view.findViewById(R.id.topicList);
        // The header is added before setAdapter, which older Android releases require. It takes
        // position 0, so positions reaching TopItemClickListener are one higher than the row index
        // in the ad wrapper.
        listView.addHeaderView(buildHeaderView(listView));
        // This must run after listView is assigned, because disableOverScroll uses it.
        disableOverScroll();
        listView.setEmptyView(view.findViewById(R.id.TextView_empty));

        topAdapter = new TopBookAdapter<Book>(getActivity(), books);

        adPositioning = buildAdPositioning();

        // topAdapter is wrapped, so list rows after the header interleave books and ad slots.
        adAdapter = new TataAdAdapter(getActivity(), topAdapter, adPositioning);
        IndexAdRender render = new IndexAdRender(new ViewBinder.Builder(R.layout.novelreader_rbook_shelf_row_ad).titleId(R.id.title).build());
        adAdapter.registerAdRenderer(render);
        adAdapter.setNativeEventListener(new TopNativeAdEventListener(this));

        listView.setAdapter(adAdapter);
        listView.setOnItemClickListener(new TopItemClickListener(this));

        View downloadBtn = view.findViewById(R.id.downloadBtn);
        downloadBtn.setOnClickListener(new TopDownloadClickListener(this));
        View queryBtn = view.findViewById(R.id.queryBtn);
        queryBtn.setOnClickListener(new TopQueryClickListener(this));
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);

        refreshLayout.setColorSchemeResources(R.color.main_color,
            android.R.color.holo_red_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_dark);
        // Ads are requested before the cache and network steps here; none of the three steps shown
        // reads the others' results.
        loadAds();
        loadCachedTop();
        pullTopData();
        return view;
    }

    private TataNativeAdPositioning.TataClientPositioning buildAdPositioning() {
        // The positions come from getTataIndexPos, the same list the index and latest fragments
        // use.
        List<Integer> positions = AdMgr.getAdMgr().getTataIndexPos();
        TataNativeAdPositioning.Builder precisePositioning = TataNativeAdPositioning.newBuilder();
        for (Integer pos : positions) {
            precisePositioning.addFixedPosition(pos);
        }
        TataNativeAdPositioning.TataClientPositioning p = precisePositioning.build();
        return p;
    }

    private void loadAds() {
        if (AdMgr.getAdMgr().getTataIndexPos().size() > 0) {
            adAdapter.loadAds("YOUR_AD_SLOT_KEY");
        }
    }

    private void loadCachedTop() {
        String cache = SuperDataMan.getPref("quanben_top_cache", "");
        if (!TextUtils.isEmpty(cache)) {
            // The cached JSON is parsed to a raw HashMap and turned into QBIndexItem objects by
            // reflection; a null list leaves the rows as they are.
            HashMap datas = ETMan.getMananger().getGson().fromJson(cache, HashMap.class);
            List items = ReflectionUtil.fillMapByReflect(QBIndexItem.class, datas);
            if (items != null) {
                updateItems(items);
            }
        }
    }

    private void pullTopData() {
        DuShuBookDataMan.getInstance().queryTopBooks(new TopDataListener(this));
    }

    @SuppressLint("NewApi")
    public void disableOverScroll() {
        listView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void scrollToTop() {
        if (listView != null) {
            // Position 0 is the header, so this scrolls to the very top, header included.
            listView.setSelection(0);
        }
    }

    public interface TopUpdateListener {
        public void onUpdate();
    }

    public void updateItems(List<QBIndexItem> items) {
        // The adapter's items are replaced; the ad wrapper sits in front of it.
        topAdapter.replaceItems(items);
    }

    @Override
    public void onRefresh() {
        // A pull refreshes from the network and reloads ads; the cache is not re-read.
        pullTopData();
        loadAds();
    }
}
