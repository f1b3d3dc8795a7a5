/*
 * Applies a colour Integer delivered to an androidx Observer to the save activity's keyboard
 * preview. With type 0 it styles the dividers and the divider line: a non-zero colour paints each
 * divider and the line and makes them visible, while colour 0 hides the dividers and makes the
 * line transparent. Any other type paints every function key with the colour and never hides
 * anything. Each instance is fixed to one activity and one type at construction, and the
 * activity's mPreviewHolder must be set before a value arrives.
 */
package app.tortaren.callbacks;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import preview.PreviewHolder;

import util.Checks;

public final class PreviewColorObserver implements Observer {

    public final int type;
    public final DiyThemeSaveActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                DiyThemeSaveActivity host = this.activity;
                Integer color = (Integer) value;
                int requestCode = DiyThemeSaveActivity.REQUEST_CODE;
                Checks.checkParameter(host, "this$0");
                // A null colour also enters this painting branch, not the hiding one. The test is
                // on the whole int: 0 equals Color.TRANSPARENT and takes the hide branch, while
                // 0x00FFFFFF is just as transparent but non-zero, so it paints the dividers and
                // shows them.
                if (color == null || color.intValue() != 0) {
                    PreviewHolder previewholder = host.mPreviewHolder;
                    if (previewholder == null) {
                        Checks.throwUninitialized("mPreviewHolder");
                        throw null;
                    } else {
                        View[] views = previewholder.dividers;
                        Checks.checkExpression(views, "mPreviewHolder.dividers");
                        int count = views.length;
                        for (int j = 0; j < count; j++) {
                            // Each divider is coloured and then made visible.
                            // This undoes an earlier hide from the 0 branch.
                            View view = views[j];
                            Checks.checkExpression(color, "color");
                            view.setBackgroundColor(color);
                            view.setVisibility(View.VISIBLE);
                        }
                        // mPreviewHolder is read again before each use, and each read gets its own
                        // uninitialized check.
                        PreviewHolder previewholder2 = host.mPreviewHolder;
                        if (previewholder2 == null) {
                            Checks.throwUninitialized("mPreviewHolder");
                            throw null;
                        } else {
                            // The divider line gets the same colour as the dividers and is then
                            // made visible, so the line and the dividers always end up matching.
                            View dividerLine = previewholder2.dividerLine;
                            Checks.checkExpression(color, "color");
                            dividerLine.setBackgroundColor(color);
                            PreviewHolder previewholder3 = host.mPreviewHolder;
                            if (previewholder3 == null) {
                                Checks.throwUninitialized("mPreviewHolder");
                                throw null;
                            } else previewholder3.dividerLine.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Colour 0 hides the dividers with View.INVISIBLE, so they keep their layout
                    // space. The divider line is not hidden; only its background is cleared to
                    // transparent.
                    PreviewHolder previewholder2 = host.mPreviewHolder;
                    if (previewholder2 == null) {
                        Checks.throwUninitialized("mPreviewHolder");
                        throw null;
                    } else {
                        View[] views = previewholder2.dividers;
                        Checks.checkExpression(views, "mPreviewHolder.dividers");
                        int count = views.length;
                        // INVISIBLE rather than GONE keeps the preview layout from shifting when
                        // dividers are switched off and on.
                        for (int j = 0; j < count; j++)
                            views[j].setVisibility(View.INVISIBLE);
                        PreviewHolder previewholder3 = host.mPreviewHolder;
                        if (previewholder3 == null) {
                            Checks.throwUninitialized("mPreviewHolder");
                            throw null;
                        } else
                            previewholder3.dividerLine.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
                break;
            // Every type other than 0 lands here. There is no zero test, so colour 0 paints the
            // function keys fully transparent instead of hiding them.
            default:
                DiyThemeSaveActivity host2 = this.activity;
                Integer color2 = (Integer) value;
                int requestCode2 = DiyThemeSaveActivity.REQUEST_CODE;
                Checks.checkParameter(host2, "this$0");
                PreviewHolder previewholder4 = host2.mPreviewHolder;
                if (previewholder4 == null) {
                    Checks.throwUninitialized("mPreviewHolder");
                    throw null;
                } else {
                    View[] keys = previewholder4.functionKeys;
                    Checks.checkExpression(keys, "mPreviewHolder.functionKeys");
                    int count = keys.length;
                    for (int k = 0; k < count; k++) {
                        View key = keys[k];
                        Checks.checkExpression(color2, "color");
                        key.setBackgroundColor(color2);
                    }
                }
                break;
        }
    }

    /**
     * type picks the branch in onChanged; 0 means dividers, any other value means function keys.
     */
    public PreviewColorObserver(DiyThemeSaveActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
