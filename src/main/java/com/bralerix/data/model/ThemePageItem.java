package com.bralerix.data.model;

import com.bralerix.data.model.dataset.PageItem;

/** A recommended theme row of the try-out list. */
public final class ThemePageItem implements Item {
    public final PageItem item;

    public ThemePageItem(PageItem item) {
        this.item = item;
    }
}
