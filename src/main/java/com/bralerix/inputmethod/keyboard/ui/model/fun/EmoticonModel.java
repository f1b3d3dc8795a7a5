package com.bralerix.inputmethod.keyboard.ui.model.fun;

import android.util.Pair;

import java.util.Collections;
import java.util.List;

/** Emoticon content of the fun pages. */
public class EmoticonModel extends FunContentModel {
    /** Hands a fetched (category, items) pair to the listener; no items give an empty list. */
    public static void deliverFetchedItems(OnItemFetchedListener listener, Pair<String, List<?>> fetched) {
        listener.onItemFetched(fetched.first, fetched.second == null ? Collections.emptyList() : fetched.second);
    }
}
