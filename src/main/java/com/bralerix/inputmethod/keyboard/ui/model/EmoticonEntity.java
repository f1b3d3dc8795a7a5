package com.bralerix.inputmethod.keyboard.ui.model;

import java.io.Serializable;
import java.util.ArrayList;

/** One emoticon pack as passed to its content screen; type 1 means already added; key names its download. */
public class EmoticonEntity implements Serializable {
    public String key;
    public String title;
    public boolean isResData;
    public int resId;
    public String imgUrl;
    public ArrayList<String> arr;
    public int type;
}
