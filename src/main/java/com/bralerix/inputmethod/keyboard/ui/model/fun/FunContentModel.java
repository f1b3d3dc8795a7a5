package com.bralerix.inputmethod.keyboard.ui.model.fun;

import java.util.List;

/** Content of the keyboard's fun (emoticon) pages. */
public class FunContentModel {
    public interface OnItemFetchedListener {
        void onItemFetched(String category, List<?> items);
    }
}
