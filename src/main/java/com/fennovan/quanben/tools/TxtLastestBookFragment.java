/*
 * Shows the latest books in a grid, ad-wrapped, using the same layout as the shelf fragment. Books
 * are pulled from BookDataMan.pullLastestBooks, with a LatestDataListener, on every onResume and
 * on swipe-to-refresh. Ads are requested at view creation and on each refresh. updateBooks
 * replaces the adapter's books. The static updateListener is shared by all instances.
 */
package com.fennovan.quanben.tools;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.tataera.base.AdMgr;
import com.tataera.sdk.nativeads.TataAdAdapter;
import com.tataera.sdk.nativeads.TataNativeAdPositioning;
import com.tataera.sdk.nativeads.ViewBinder;
import com.tataera.tbook.online.IndexAdRender;
import com.tataera.tbook.online.data.Book;
import com.tataera.tbook.online.data.BookDataMan;
import com.fennovan.quanben.R;

import java.util.ArrayList;
import java.util.List;

public class TxtLastestBookFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The grid reads through adAdapter, which wraps this adapter, so grid positions include ad
     * slots.
     */
    LatestBookAdapter<Book> adapter;
    private GridView gridView;
    private View headBarView;
    private View closeBtnView;
    private TextView titleView;
    private ArrayList<Book> books = new ArrayList<Book>();
    SwipeRefreshLayout refreshLayout;
    private boolean firstLoad = true;
    TataAdAdapter adAdapter;
    private TataNativeAdPositioning.TataClientPositioning adPositioning;

    /**
     * The field is static, so one listener serves every instance and is set through
     * setUpdateListener.
     */
    public static LatestUpdateListener updateListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.txtnovel_myshelf, container, false);
        headBarView = view.findViewById(R.id.headBar);
        closeBtnView = view.findViewById(R.id.editCloseBtn);
        gridView = (GridView) view.findViewById(R.id.topicList);
        gridView.setEmptyView(view.findViewById(R.id.TextView_empty));

        titleView = (TextView) view.findViewById(R.id.editTitle);

        disableOverScroll();

        gridView.setEmptyView(view.findViewById(R.id.TextView_empty));

        adapter = new LatestBookAdapter<Book>(getActivity(), books);
        // The title TextView is passed to the adapter through setCountView.
        adapter.setCountView(titleView);

        // The positioning must exist before adAdapter is built.
        adPositioning = buildAdPositioning();

        adAdapter = new TataAdAdapter(getActivity(), adapter, adPositioning);
        IndexAdRender render = new IndexAdRender(new ViewBinder.Builder(R.layout.novelreader_rbook_shelf_row_ad).titleId(R.id.title).build());
        adAdapter.registerAdRenderer(render);
        adAdapter.setNativeEventListener(new LatestNativeAdEventListener(this));

        gridView.setAdapter(adAdapter);
        gridView.setOnItemClickListener(new LatestItemClickListener(this));

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);

        refreshLayout.setColorSchemeResources(R.color.main_color,
            android.R.color.holo_red_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_dark);
        // Only ads load here; the first book pull happens in onResume, which runs after
        // onCreateView.
        loadAds();
        return view;
    }

    private TataNativeAdPositioning.TataClientPositioning buildAdPositioning() {
        // Each index from getTataIndexPos becomes a fixed ad slot; an empty list gives no slots,
        // and loadAds then skips the request.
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

    private void pullLatestBooks() {
        BookDataMan.getBookDataMan().pullLastestBooks(new LatestDataListener(this));
    }

    @SuppressLint("NewApi")
    public void disableOverScroll() {
        gridView.setOverScrollMode(GridView.OVER_SCROLL_NEVER);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume sends a request, with no time gap check like the shelf fragment's 500 ms.
        pullLatestBooks();
    }

    public void scrollToTop() {
        // Scrolling to the top does not refetch the books.
        if (gridView != null) {
            gridView.setSelection(0);
        }
    }

    public static void setUpdateListener(LatestUpdateListener updateListener) {
        TxtLastestBookFragment.updateListener = updateListener;
    }

    public interface LatestUpdateListener {
        public void onUpdate();
    }

    public interface LatestRefreshListener {
        public void onRefreshed();
    }

    public void updateBooks(List<Book> books) {
        // The adapter's books are replaced; the grid sees the change through the ad wrapper.
        adapter.replaceBooks(books);
    }

    @Override
    public void onRefresh() {
        // A pull fetches the latest books again and reloads ads.
        pullLatestBooks();
        loadAds();
    }
}
