package com.bralerix.model.app;

import java.io.Serializable;

/** A theme as listed and opened in the theme screens. */
public class Item implements Serializable {
    public String key;
    public String name;
    public String icon;
    public String preview;
}
