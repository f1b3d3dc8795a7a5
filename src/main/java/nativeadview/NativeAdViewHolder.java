package nativeadview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/** The views of one native ad layout that a loaded native ad binds into; media may be null. */
public interface NativeAdViewHolder {
    NativeAdView getAdView();
    View getRoot();
    TextView getTitleView();
    TextView getBodyView();
    TextView getCallToActionView();
    ImageView getIconView();
    MediaView getMediaView();
    void setupStoreView();
    void setupAdvertiserView();
    void setupPriceView();
    void setupStarRatingView();
}
