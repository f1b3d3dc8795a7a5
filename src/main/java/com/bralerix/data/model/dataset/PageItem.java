package com.bralerix.data.model.dataset;

/** One recommended theme of a dataset page, as the backend serves it. */
public final class PageItem {
    public String key;
    public String title;
    public String icon;
    public String packageName;
}
