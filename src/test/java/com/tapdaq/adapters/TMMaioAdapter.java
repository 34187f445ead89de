package com.tapdaq.adapters;

import app.adapter.BaseAdapter;

/** An adapter that gives the wrong network id. */
public class TMMaioAdapter extends BaseAdapter {
    @Override
    public int getAdapterId() {
        return 99;
    }
}
