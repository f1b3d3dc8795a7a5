package paid;

import android.content.Context;

import theme.ApplyStrategy;

/** The paid type: nothing is applied here; the theme waits for a checkout that completes. */
public final class CheckOutStrategy implements ApplyStrategy {
    @Override
    public void apply(Context context, String payload, boolean waSpecific, boolean tgSpecific) {
    }
}
