/*
 * onCreate wires three lists of its own: hot categories in a grid, stored history keywords, and
 * suggestions, each an ArrayAdapter over a list this class owns and fills in place. The search
 * field and buttons feed performSearch, which resets the page to 0, clears the results and asks
 * DushuDataMan for the first page. Later pages come from onScroll when the last row shows.
 * searchKeyword, page and loading are the state these calls share with the result listeners, and
 * the progress dialog is closed through hideProgress.
 */
package com.fennovan.quanben.tools;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.fennovan.quanben.R;
import com.tataera.base.ETActivity;
import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.util.ToastUtils;
import com.tataera.sdk.nativeads.TataAdAdapter;
import com.tataera.sdk.nativeads.TataNativeAdPositioning;
import com.tataera.tbook.online.AbstractListAdapter;
import com.tataera.tbook.online.BookCategoryItem;
import com.tataera.tbook.online.DushuDataMan;
import com.tataera.tbook.online.data.Book;
import com.tataera.tbook.online.data.HistoryDataMan;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen. While the field is empty it shows the hot categories and the search history,
 * while text is typed the suggestions, and after a search the results, a page at a time.
 */
public class TxtNovelQueryBookActivity extends ETActivity implements HttpModuleHandleListener, AbsListView.OnScrollListener {
    /**
     * Backs the hot grid's adapter; onComplete refills this same list, so the adapter never has to
     * be rebuilt.
     */
    final List<BookCategoryItem> categoryList = new ArrayList<BookCategoryItem>();
    /**
     * Backs the suggestion adapter in the same way: it is filled in place and the adapter is then
     * told to redraw.
     */
    final List<String> keywordList = new ArrayList<String>();
    /**
     * Backs the history adapter; resetSearchState reloads it from HistoryDataMan.
     */
    private final List<String> historyList = new ArrayList<String>();
    EditText searchEditText;
    View hotSearchView;
    View historyView;
    View suggestionView;
    View resultHintView;
    LoadMoreListView listView;
    AbstractListAdapter<Book> bookAdapter;
    ArrayAdapter<String> historyAdapter;
    ArrayAdapter<String> suggestionAdapter;
    private ArrayAdapter<BookCategoryItem> categoryAdapter;
    /**
     * Wraps bookAdapter and is what the result list shows, so list positions count its slots, not
     * books alone.
     */
    TataAdAdapter positionMapper;
    ProgressDialog progressDialog;
    /**
     * Null until a search runs; onScroll's later pages reuse it, so they stay on the last searched
     * text even if the field changes.
     */
    String searchKeyword;
    /**
     * How many pages of the current search have come; the next one asked for is this number.
     */
    int page;
    /**
     * True while a next-page request is out; onScroll sets it and will not send another while it
     * holds.
     */
    boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.txtnovel_querybook);

        searchEditText = (EditText) findViewById(R.id.searchEdit);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchEditText.setOnKeyListener(new EnterKeyListener(this));
        findViewById(R.id.searchBtn).setOnClickListener(new SearchClickListener(this));
        hotSearchView = findViewById(R.id.hotSearch);
        historyView = findViewById(R.id.history);
        resultHintView = findViewById(R.id.resultHint);

        GridView hotGrid = (GridView) findViewById(R.id.hotGrid);
        categoryAdapter = new ArrayAdapter<BookCategoryItem>(this, android.R.layout.simple_list_item_1, categoryList);
        hotGrid.setAdapter(categoryAdapter);
        hotGrid.setOnItemClickListener(new CategoryItemClickListener(this));

        ListView historyListView = (ListView) findViewById(R.id.historyList);
        historyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, historyList);
        historyListView.setAdapter(historyAdapter);
        historyListView.setOnItemClickListener(new HistoryItemClickListener(this));
        findViewById(R.id.clearHistoryBtn).setOnClickListener(new ClearHistoryClickListener(this));

        ListView suggestionListView = (ListView) findViewById(R.id.suggestionList);
        suggestionView = suggestionListView;
        suggestionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, keywordList);
        suggestionListView.setAdapter(suggestionAdapter);
        suggestionListView.setOnItemClickListener(new SuggestionItemClickListener(this));

        // The layout must declare this list as LoadMoreListView, so it brings the header row and
        // the load-more footer.
        listView = (LoadMoreListView) findViewById(R.id.resultList);
        bookAdapter = new LatestBookAdapter<Book>(this, new ArrayList<Book>());
        // The positioning comes from a bare builder with nothing added; clicks must still map
        // through getOriginalPosition to reach a book.
        positionMapper = new TataAdAdapter(this, bookAdapter, TataNativeAdPositioning.newBuilder().build());
        listView.setAdapter(positionMapper);
        listView.setOnItemClickListener(new SearchResultItemClickListener(this));
        listView.setOnScrollListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在搜索…");

        // Must run after bookAdapter and historyAdapter exist, as it clears one and redraws the
        // other.
        resetSearchState();
        // This activity is the listener, so the hot categories land in onComplete below.
        DushuDataMan.getDataMan().listHotCategorys(this);
    }

    /**
     * Searches the field's text, trimmed, from its first page; an empty text only shows a toast.
     */
    void performSearch() {
        // Trimmed first, so a field of only spaces counts as empty and gets the toast.
        String keyword = searchEditText.getText().toString().trim();
        if (keyword.length() == 0) {
            ToastUtils.show(this, "请输入书名或作者");
            return;
        }
        // Saved before the request, so the keyword stays in the history even if the search fails.
        HistoryDataMan.getHistoryDataMan().addHistoryBookQueryKeyword(keyword);
        searchKeyword = keyword;
        // A new search always starts from page 0: typing "abc" after three pages of "xyz" asks for
        // "abc" page 0, not page 3.
        page = 0;
        // Old results go before the request, so a new search never shows the last one's rows above
        // its own.
        bookAdapter.clear();
        suggestionView.setVisibility(View.GONE);
        // Shows the footer and lets onScroll fetch more; until this the flag is false and no page
        // is asked for on scroll.
        listView.setPullLoadEnable(true);
        // Stays up until hideProgress dismisses it.
        progressDialog.show();
        DushuDataMan.getDataMan().searchBooks(keyword, page, new SearchBooksListener(this));
    }

    void querySuggestions(String keyword) {
        DushuDataMan.getDataMan().listRelativeKeywords(keyword, new KeywordQueryListener(this, keyword));
    }

    /**
     * Clears the results, the keyword and the page, and shows the history as now stored.
     */
    void resetSearchState() {
        // Each step here only clears or reloads; nothing is sent, and pullLoadEnable keeps its
        // value.
        bookAdapter.clear();
        searchKeyword = null;
        page = 0;
        historyList.clear();
        // Reads the stored keywords each time, so a search made since the last call shows up at
        // once.
        historyList.addAll(HistoryDataMan.getHistoryDataMan().listHistoryBookQueryKeywords());
        historyAdapter.notifyDataSetChanged();
    }

    void hideProgress() {
        // runOnUiThread posts the dismissal to the UI thread, as the dialog must only be closed
        // there.
        runOnUiThread(new DismissDialogRunnable(this));
    }

    /**
     * The next page is asked for when the last row shows, one request at a time.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the header and footer rows; e.g. first 10 plus 5 visible of 15
        // gives 15 >= 15, the bottom. The count check stops a fetch on an empty list, where header
        // and footer alone already fill the screen.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && bookAdapter.getCount() > 0 && listView.pullLoadEnable
                && !loading) {
            // Set before the request, since scroll events keep arriving while it is out and each
            // would send again.
            loading = true;
            listView.startLoadMore();
            // Asks for the page number page holds now, for the keyword of the last performSearch.
            DushuDataMan.getDataMan().searchBooks(searchKeyword, page, new LoadMoreBooksListener(this));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * The hot categories from the server.
     */
    @Override
    public void onComplete(Object request, Object result) {
        // Clear then fill the list the grid's adapter holds, so a second reply replaces the first
        // instead of adding to it.
        categoryList.clear();
        categoryList.addAll((List<BookCategoryItem>) result);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(Object request, String message) {
    }
}
