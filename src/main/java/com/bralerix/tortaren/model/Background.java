package com.bralerix.tortaren.model;

/** A DIY background picture; background is its URL. */
public final class Background {
    public String background;
}
