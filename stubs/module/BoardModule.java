// Stand-in for the keyboard host's board module base (host program, not in this tree).
package module;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

public abstract class BoardModule {
    public abstract void handleIntent(Intent intent);

    public abstract View createView(ViewGroup container);

    public int getOrder() {
        return 0;
    }

    public abstract boolean isShowing();

    public void onShow() {
    }

    public void onHide() {
    }

    public void release() {
    }
}
