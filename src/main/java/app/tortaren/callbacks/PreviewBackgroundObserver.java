/*
 * Applies a Drawable delivered to an androidx Observer to the save activity's keyboard preview.
 * With type 0 the drawable becomes the background of the preview's background view; any other type
 * puts it on every function key. A null drawable is ignored in both cases. Each instance is tied
 * to one activity and one type at construction, and the activity's mPreviewHolder must already be
 * set when a non-null value arrives.
 */
package app.tortaren.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import preview.PreviewHolder;

import util.Checks;

public final class PreviewBackgroundObserver implements Observer {

    public final int type;
    public final DiyThemeSaveActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            // Type 0 is the whole-preview background case.
            case 0:
                DiyThemeSaveActivity host = this.activity;
                Drawable drawable = (Drawable) value;
                int requestCode = DiyThemeSaveActivity.REQUEST_CODE;
                Checks.checkParameter(host, "this$0");
                if (drawable != null) {
                    PreviewHolder previewholder = host.mPreviewHolder;
                    if (previewholder == null) {
                        Checks.throwUninitialized("mPreviewHolder");
                        // If throwUninitialized returns, the throw null still ends this path with
                        // a NullPointerException, so a missing holder never falls through.
                        throw null;
                    } else {
                        previewholder.backgroundView.setBackground(drawable);
                    }
                }
                break;
            // Every type other than 0 lands here. For example, type 1 or type 5 both paint the
            // function keys.
            default:
                DiyThemeSaveActivity host2 = this.activity;
                Drawable drawable2 = (Drawable) value;
                int requestCode2 = DiyThemeSaveActivity.REQUEST_CODE;
                Checks.checkParameter(host2, "this$0");
                if (drawable2 != null) {
                    PreviewHolder previewholder2 = host2.mPreviewHolder;
                    if (previewholder2 == null) {
                        Checks.throwUninitialized("mPreviewHolder");
                        throw null;
                    } else {
                        View[] keys = previewholder2.functionKeys;
                        Checks.checkExpression(keys, "mPreviewHolder.functionKeys");
                        int count = keys.length;
                        for (int j = 0; j < count; j++) {
                            // The same Drawable instance is set on every key rather than one copy
                            // per key.
                            keys[j].setBackground(drawable2);
                        }
                    }
                }
                break;
        }
    }

    /**
     * type picks the branch in onChanged and never changes afterwards.
     */
    public PreviewBackgroundObserver(DiyThemeSaveActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
