package com.bralerix.data.model.dataset;

import java.util.List;

/** One page of a backend dataset. */
public final class DatasetPage {
    public String key;
    public List<PageItem> items;

    public List<PageItem> getItems() {
        return items;
    }
}
