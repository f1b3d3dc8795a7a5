package com.bralerix.tortaren.model;

/** A DIY key button style. */
public final class ButtonItem {
    private final String id;

    public ButtonItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
