package app.tortaren.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import preview.PreviewHolder;

import util.Checks;

/**
 * One observer class with two behaviours chosen by type. Type 0 drives the colour and visibility
 * of the dividers and divider line. Any other value only recolours the function keys.
 */
public final class PreviewColorObserver implements Observer {

    public final int type;
    public final DiyThemeSaveActivity activity;

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        switch (i) {
            case 0:
                DiyThemeSaveActivity host = this.activity;
                Integer color = (Integer) obj;
                int i2 = DiyThemeSaveActivity.REQUEST_CODE;
                Checks.checkParameter(host, "this$0");
                // Only an exact 0 takes the hiding branch. A null colour and every non-zero
                // colour, including opaque black, go to the showing branch.
                if (color == null || color.intValue() != 0) {
                    PreviewHolder previewholder = host.mPreviewHolder;
                    if (previewholder == null) {
                        Checks.throwUninitialized("mPreviewHolder");
                        throw null;
                    } else {
                        View[] views = previewholder.dividers;
                        Checks.checkExpression(views, "mPreviewHolder.dividers");
                        View[] viewArr = views;
                        int i3 = viewArr.length;
                        for (int j = 0; j < i3; j++) {
                            // Each divider is coloured and then made visible (0 is View.VISIBLE).
                            // This undoes an earlier hide from the 0 branch.
                            View view = viewArr[j];
                            Checks.checkExpression(color, "color");
                            view.setBackgroundColor(color);
                            view.setVisibility(0);
                        }
                        PreviewHolder previewholder2 = host.mPreviewHolder;
                        if (previewholder2 == null) {
                            Checks.throwUninitialized("mPreviewHolder");
                            throw null;
                        } else {
                            // The divider line is coloured and set visible separately from the
                            // dividers array, after the loop.
                            View view2 = previewholder2.dividerLine;
                            Checks.checkExpression(color, "color");
                            view2.setBackgroundColor(color);
                            PreviewHolder previewholder3 = host.mPreviewHolder;
                            if (previewholder3 == null) {
                                Checks.throwUninitialized("mPreviewHolder");
                                throw null;
                            } else previewholder3.dividerLine.setVisibility(0);
                        }
                    }
                } else {
                    // Colour 0 hides the dividers with INVISIBLE (4), so they keep their layout
                    // space. The divider line is not hidden; only its background is cleared to
                    // transparent.
                    PreviewHolder previewholder2 = host.mPreviewHolder;
                    if (previewholder2 == null) {
                        Checks.throwUninitialized("mPreviewHolder");
                        throw null;
                    } else {
                        View[] views = previewholder2.dividers;
                        Checks.checkExpression(views, "mPreviewHolder.dividers");
                        View[] viewArr = views;
                        int i3 = viewArr.length;
                        // With an empty dividers array, the colour 0 branch only clears the
                        // divider line.
                        for (int j = 0; j < i3; j++)
                            viewArr[j].setVisibility(4);
                        PreviewHolder previewholder3 = host.mPreviewHolder;
                        if (previewholder3 == null) {
                            Checks.throwUninitialized("mPreviewHolder");
                            throw null;
                        } else
                            previewholder3.dividerLine.setBackgroundColor(0);
                    }
                }
                break;
            default:
                // This branch has no null or zero test. A value of 0 is applied as-is and makes
                // the function keys transparent rather than hiding them.
                DiyThemeSaveActivity host2 = this.activity;
                Integer color2 = (Integer) obj;
                i = DiyThemeSaveActivity.REQUEST_CODE;
                Checks.checkParameter(host2, "this$0");
                PreviewHolder previewholder4 = host2.mPreviewHolder;
                if (previewholder4 == null) {
                    Checks.throwUninitialized("mPreviewHolder");
                    throw null;
                } else {
                    View[] views2 = previewholder4.functionKeys;
                    Checks.checkExpression(views2, "mPreviewHolder.functionKeys");
                    View[] viewArr2 = views2;
                    int i4 = viewArr2.length;
                    // The colour check sits inside the loop, so with no function keys it never
                    // runs.
                    for (int k = 0; k < i4; k++) {
                        View view3 = viewArr2[k];
                        Checks.checkExpression(color2, "color");
                        view3.setBackgroundColor(color2);
                    }
                }
                break;
        }
    }

    public PreviewColorObserver(DiyThemeSaveActivity diyThemeSaveActivity, int i) {
        this.type = i;
        this.activity = diyThemeSaveActivity;
    }
}
