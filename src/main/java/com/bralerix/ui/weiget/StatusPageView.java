/*
 * Both children sit centred in the frame and start hidden. Each setter toggles one child and then
 * recomputes the frame's own visibility, so the overlay is GONE exactly when neither child shows.
 * The setters do not hide each other, so both children can show at once.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Overlay that shows a loading spinner or a network error message over a page.
 */
public class StatusPageView extends FrameLayout {
    private final ProgressBar loadingView;
    private final TextView errorView;

    public StatusPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new TextView(context);
        errorView.setText("Network error, please try again");
        addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setLoadingVisible(false);
        setErrorVisible(false);
    }

    public void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(visible ? VISIBLE : GONE);
        updateVisibility();
    }

    public void setErrorVisible(boolean visible) {
        errorView.setVisibility(visible ? VISIBLE : GONE);
        updateVisibility();
    }

    private void updateVisibility() {
        // e.g. turning loading off while the error shows keeps the frame VISIBLE; turning the
        // error off as well makes it GONE.
        setVisibility(loadingView.getVisibility() == VISIBLE || errorView.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }
}
