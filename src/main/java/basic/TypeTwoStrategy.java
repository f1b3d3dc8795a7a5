package basic;

import android.content.Context;

import theme.ApplyStrategy;

/** Applies like the default type; nothing in the app sets this type apart. */
public final class TypeTwoStrategy implements ApplyStrategy {
    @Override
    public void apply(Context context, String payload, boolean waSpecific, boolean tgSpecific) {
        new DefaultStrategy().apply(context, payload, waSpecific, tgSpecific);
    }
}
