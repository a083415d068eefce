/*
 * Lists the books of one category, with ad rows inserted by a TataAdAdapter. The category code
 * comes from the intent extra "type", and the banner title comes from "showType", or from "type"
 * when "showType" is empty. onCreate wires the list, then calls queryBooksByCode with a
 * CategoryDataListener and requests ads. clearBooks empties the adapter.
 */
package com.fennovan.quanben.tools;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.tataera.base.AdMgr;
import com.tataera.base.ETActivity;
import com.tataera.sdk.nativeads.TataAdAdapter;
import com.tataera.sdk.nativeads.TataNativeAdPositioning;
import com.tataera.sdk.nativeads.TataNativeAdRenderer;
import com.tataera.sdk.nativeads.ViewBinder;
import com.tataera.tbook.online.data.Book;
import com.fennovan.quanben.R;

import java.util.ArrayList;
import java.util.List;

public class QueryIndexByCategoryActivity extends ETActivity {

    QBIndexAdapter adapter;
    private ListView listView;
    private List<Book> books = new ArrayList<Book>();
    String type;

    String showType;

    private TataAdAdapter adAdapter;
    private TataNativeAdPositioning.TataClientPositioning adPositioning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quanben_index_bycategory);
        listView = (ListView) findViewById(R.id.xListView);
        adapter = new QBIndexAdapter(QueryIndexByCategoryActivity.this, books);
        adapter.headVisible = false;

        adPositioning = buildAdPositioning();

        adAdapter = new TataAdAdapter(this, adapter, adPositioning);
        // Ad rows use their own layout, which binds a main image, a title and the author text
        // view.
        TataNativeAdRenderer render = new TataNativeAdRenderer(new ViewBinder.Builder(R.layout.rbook_query_row_ad)
            .mainImageId(R.id.mainimage)
            .titleId(R.id.title)
            .textId(R.id.author).build());
        adAdapter.registerAdRenderer(render);
        adAdapter.setNativeEventListener(new CategoryNativeAdEventListener(this));

        listView.setAdapter(adAdapter);
        // With both flags true, the image loader pauses while the list is scrolled or flung and
        // resumes when it stops.
        PauseOnScrollListener listener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true);
        listView.setOnScrollListener(listener);

        // The extras are read before pullCategoryBooks, which sends type as the category code; a
        // missing extra leaves it null.
        type = getIntent().getStringExtra("type");
        showType = getIntent().getStringExtra("showType");
        listView.setOnItemClickListener(new CategoryRowClickListener(this));

        View downloadBtn = findViewById(R.id.downloadBtn);
        downloadBtn.setOnClickListener(new CategoryDownloadClickListener(this));

        View queryBtn = findViewById(R.id.queryBtn);
        queryBtn.setOnClickListener(new CategoryQueryClickListener(this));

        TextView head = (TextView) findViewById(R.id.bannerTitle);
        // showType wins over type; if both are empty, the banner keeps the text from the layout.
        if (!TextUtils.isEmpty(showType)) {
            head.setText(showType);
        } else if (!TextUtils.isEmpty(type)) {
            head.setText(type);
        }
        // This must come after type is read, or the query would go out with a null code.
        pullCategoryBooks();
        loadAds();
    }

    private void loadAds() {
        // The ad request runs only when AdMgr lists positions; buildAdPositioning reads the same
        // list.
        if (AdMgr.getAdMgr().getRadioListPos().size() > 0) {
            adAdapter.loadAds("YOUR_LIST_AD_SLOT_KEY");
        }
    }

    private TataNativeAdPositioning.TataClientPositioning buildAdPositioning() {
        List<Integer> positions = AdMgr.getAdMgr().getRadioListPos();
        TataNativeAdPositioning.Builder precisePositioning = TataNativeAdPositioning.newBuilder();
        // The size check does not change the result, because the loop does nothing on an empty
        // list.
        if (positions.size() > 0) {
            for (Integer pos : positions) {
                precisePositioning.addFixedPosition(pos);
            }
        }
        TataNativeAdPositioning.TataClientPositioning p = precisePositioning.build();
        return p;
    }

    public void pullCategoryBooks() {
        // CategoryDataListener receives the books for the current type.
        DuShuBookDataMan.getInstance().queryBooksByCode(type, new CategoryDataListener(this));
    }

    public void clearBooks() {
        // The data is cleared first, then observers are notified so the list redraws empty.
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

}
