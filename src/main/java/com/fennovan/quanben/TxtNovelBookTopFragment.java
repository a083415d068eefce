/*
 * A tab page that is a bare list of index rows. Each time its view is made it sets up an empty
 * adapter, then asks DuShuBookDataMan for the rows of code with itself as listener; onComplete
 * swaps the server's rows into that adapter. A subclass picks another code by setting the field in
 * its constructor.
 */
package com.fennovan.quanben;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fennovan.quanben.tools.DuShuBookDataMan;
import com.fennovan.quanben.tools.QBIndexAdapter;
import com.fennovan.quanben.tools.data.QBIndexItem;
import com.tataera.base.http.HttpModuleHandleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of the book mall: the rows of the category code "nansheng".
 */
public class TxtNovelBookTopFragment extends Fragment implements HttpModuleHandleListener {
    /**
     * Protected so a subclass constructor can overwrite it; the constructor runs before
     * onCreateView, so the request uses the new code.
     */
    protected String code = "nansheng";
    QBIndexAdapter<QBIndexItem> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new QBIndexAdapter<QBIndexItem>(getActivity(), new ArrayList<QBIndexItem>());
        listView.setAdapter(adapter);
        // Sent on every view creation, so a page whose view is rebuilt fetches its rows again into
        // a fresh adapter.
        DuShuBookDataMan.getInstance().queryBooksByCode(code, this);
        return listView;
    }

    @Override
    public void onComplete(Object request, Object result) {
        // A failure leaves the adapter's empty list in place.
        adapter.replaceItems((List<QBIndexItem>) result);
    }

    @Override
    public void onFail(Object request, String message) {
    }
}
