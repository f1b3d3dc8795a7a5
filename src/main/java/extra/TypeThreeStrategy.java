package extra;

import android.content.Context;

import basic.DefaultStrategy;
import theme.ApplyStrategy;

/** Applies like the default type; nothing in the app sets this type apart. */
public final class TypeThreeStrategy implements ApplyStrategy {
    @Override
    public void apply(Context context, String payload, boolean waSpecific, boolean tgSpecific) {
        new DefaultStrategy().apply(context, payload, waSpecific, tgSpecific);
    }
}
