/*
 * Shows the user's shelf of books in a grid, with ads placed at fixed positions taken from AdMgr.
 * onCreateView sets the grid up this way: bookAdapter holds the books, and a TataAdAdapter wraps
 * it to add the ads. Local reloads go through refreshShelf, which hands a LocalShelfLoadListener
 * and the fragment's handler to ThreadHelper.run, and updateBooks puts a new list into the book
 * adapter. A reload happens when the fragment becomes visible, on resume, on scrollToTop and on
 * swipe-to-refresh. The first resume and every pull also ask the server for the favorite books by
 * id.
 */
package com.fennovan.quanben.tools;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.tataera.base.AdMgr;
import com.tataera.base.http.ThreadHelper;
import com.tataera.sdk.nativeads.TataAdAdapter;
import com.tataera.sdk.nativeads.TataNativeAdPositioning;
import com.tataera.sdk.nativeads.ViewBinder;
import com.tataera.tbook.online.IndexAdRender;
import com.tataera.tbook.online.SlotConfig;
import com.tataera.tbook.online.data.Book;
import com.tataera.tbook.online.data.BookDataMan;
import com.tataera.tbook.online.db.BookHSQLDataMan;
import com.fennovan.quanben.R;
import com.fennovan.quanben.tools.data.NovelBook;

import java.util.ArrayList;
import java.util.List;

public class MyTxtBookFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The grid reads rows through adAdapter, which wraps this adapter, so grid positions count ad
     * slots as well as books.
     */
    NovelBookAdapter<NovelBook> bookAdapter;
    private GridView gridView;
    private View headBarView;
    private View editCloseView;
    private TextView titleView;
    ArrayList<NovelBook> books = new ArrayList<NovelBook>();
    SwipeRefreshLayout refreshLayout;
    /**
     * This flag stays true until the first onResume, so loadFavoriteBooks runs on that resume and
     * after that only on swipe-to-refresh.
     */
    private boolean firstResume = true;
    TataAdAdapter adAdapter;
    private TataNativeAdPositioning.TataClientPositioning adPositioning;

    /**
     * The Handler is created when the fragment is constructed, so it is bound to the looper of
     * that thread; refreshShelf passes it to ThreadHelper.run.
     */
    Handler handler = new Handler();

    /**
     * No code in this class assigns it, so the gap computed in onResume equals the current epoch
     * time in milliseconds, which is far above 500.
     */
    long lastResumeTime = 0;

    /**
     * The field is static, so one listener is shared by all instances and outlives any one
     * fragment.
     */
    public static UpdateListener updateListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.txtnovel_myshelf, container, false);
        headBarView = view.findViewById(R.id.headBar);
        editCloseView = view.findViewById(R.id.editCloseBtn);
        gridView = (GridView) view.findViewById(R.id.topicList);
        gridView.setEmptyView(view.findViewById(R.id.TextView_empty));

        titleView = (TextView) view.findViewById(R.id.editTitle);

        // This must come after gridView is found, because disableOverScroll uses gridView.
        disableOverScroll();

        gridView.setEmptyView(view.findViewById(R.id.TextView_empty));

        bookAdapter = new NovelBookAdapter<NovelBook>(getActivity(), books);
        bookAdapter.setCountView(titleView);
        // The positioning must exist before adAdapter is built, since the constructor takes it;
        // the ad slots are read from AdMgr only at this point.
        adPositioning = buildAdPositioning();

        adAdapter = new TataAdAdapter(getActivity(), bookAdapter, adPositioning);
        // Ads are drawn with the shelf-row ad layout, which binds only a title view.
        IndexAdRender render = new IndexAdRender(new ViewBinder.Builder(R.layout.novelreader_rbook_shelf_row_ad).titleId(R.id.title).build());
        adAdapter.registerAdRenderer(render);
        adAdapter.setNativeEventListener(new NativeAdEventListener(this));

        // The grid is given the ad wrapper, not bookAdapter, so the click and long-click listeners
        // receive positions in the wrapped numbering.
        gridView.setAdapter(adAdapter);
        gridView.setOnItemClickListener(new ShelfItemClickListener(this));
        gridView.setOnItemLongClickListener(new ShelfItemLongClickListener(this));

        View downloadBtn = view.findViewById(R.id.downloadBtn);
        downloadBtn.setOnClickListener(new DownloadClickListener(this));
        View queryBtn = view.findViewById(R.id.queryBtn);
        queryBtn.setOnClickListener(new ActivityLauncherClickListener(this));
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);

        refreshLayout.setColorSchemeResources(R.color.main_color,
            android.R.color.holo_red_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_dark);

        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // setUserVisibleHint can arrive before onCreateView, while gridView is still null; the
            // reload is skipped then, and onResume performs it later.
            if (gridView != null) {
                refreshShelf();
            }
        }
    }

    /**
     * Each index in AdMgr's shelf list becomes a fixed ad slot; for example [3, 10] asks for ads
     * at grid positions 3 and 10. An empty list gives a positioning with no slots.
     */
    private TataNativeAdPositioning.TataClientPositioning buildAdPositioning() {
        List<Integer> positions = AdMgr.getAdMgr().getShelf();
        TataNativeAdPositioning.Builder precisePositioning = TataNativeAdPositioning.newBuilder();
        for (Integer pos : positions) {
            precisePositioning.addFixedPosition(pos);
        }
        TataNativeAdPositioning.TataClientPositioning p = precisePositioning.build();
        return p;
    }

    private void loadShelfAds() {
        // The ad request is skipped when no shelf positions are set, because there would be no
        // slot to fill.
        if (AdMgr.getAdMgr().getShelf().size() > 0) {
            adAdapter.loadAds(SlotConfig.SHELF_SLOT_KEY);
        }
    }

    private void checkDefaultBookIndex() {
        BookDataMan bookDataMan = BookDataMan.getBookDataMan();
        // Default books are fetched only while BookDataMan reports this as the first default-book
        // index; FavoriteBooksListener receives the reply.
        if (bookDataMan.isFirstDefaultBookIndex()) {
            DuShuBookDataMan.getInstance().queryDefaultBooks(new FavoriteBooksListener(this));
        }
    }

    @SuppressLint("NewApi")
    public void disableOverScroll() {
        gridView.setOverScrollMode(GridView.OVER_SCROLL_NEVER);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resume work (local reload, default-book check and ad request) runs only when this
        // gap is over 500 ms.
        long cost = System.currentTimeMillis() - lastResumeTime;
        if (cost > 500) {
            refreshShelf();
            checkDefaultBookIndex();
            loadShelfAds();
        }

        // The check comes after the timed block, so on the first resume the local reload and the
        // server pull for favorites both start.
        if (firstResume) {
            firstResume = false;
            loadFavoriteBooks();
        }
    }

    /**
     * This joins the favorite ids with commas and no leading or trailing comma; for example, ids
     * 12, 7 and 30 give "12,7,30". With no favorites, no request is made and a pull's spinner
     * stops at once.
     */
    private void loadFavoriteBooks() {
        List<Book> favoriteBooks = BookHSQLDataMan.getDbDataManager().listFavoriteSimpleBook();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < favoriteBooks.size(); i++) {
            Book b = favoriteBooks.get(i);
            if (i != 0) {
                sb.append(",").append(b.getId());
            } else {
                sb.append(b.getId());
            }
        }
        if (favoriteBooks.size() >= 1) {
            BookDataMan.getBookDataMan().pullMultiBookByIds2(sb.toString(), new ShelfRefreshListener(this));
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    public void scrollToTop() {
        if (gridView != null) {
            // The grid jumps to the first item, then the shelf is reloaded from local data.
            gridView.setSelection(0);
            refreshShelf();
        }
    }

    final void refreshShelf() {
        // Every local reload in this class goes through here: visibility, resume and scrollToTop.
        ThreadHelper.run(new LocalShelfLoadListener(this), handler);
    }

    public static void setUpdateListener(UpdateListener updateListener) {
        MyTxtBookFragment.updateListener = updateListener;
    }

    public interface UpdateListener {
        public void onUpdate();
    }

    public interface ShelfRefreshCallback {
        public void onRefreshed();
    }

    public void updateBooks(List<NovelBook> books) {
        // This changes the data behind the grid, so it belongs on the main thread.
        bookAdapter.replaceBooks(books);
    }

    @Override
    public void onRefresh() {
        // A pull asks the server for the favorites and reloads ads; it does not call refreshShelf
        // itself.
        loadFavoriteBooks();
        loadShelfAds();
    }
}
