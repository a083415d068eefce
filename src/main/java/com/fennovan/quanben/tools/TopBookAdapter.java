package com.fennovan.quanben.tools;

import android.content.Context;

import java.util.List;

/**
 * The top rows are index rows.
 */
public class TopBookAdapter<T> extends QBIndexAdapter<T> {
    public TopBookAdapter(Context context, List items) {
        super(context, items);
    }
}
