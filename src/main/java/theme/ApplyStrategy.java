/*
 * A way to apply a theme from its payload string.
 */
package theme;

import android.content.Context;

public interface ApplyStrategy {
    void apply(Context context, String payload, boolean waSpecific, boolean tgSpecific);
}
