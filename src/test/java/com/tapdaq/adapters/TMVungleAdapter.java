package com.tapdaq.adapters;

import app.adapter.BaseAdapter;

/** A network adapter as AdapterFactory finds one by name: Vungle's, with Vungle's id. */
public class TMVungleAdapter extends BaseAdapter {
    @Override
    public int getAdapterId() {
        return 11;
    }
}
