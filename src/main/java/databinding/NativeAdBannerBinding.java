/*
 * Wraps layout native_ad_banner, whose top element is a NativeAdView, and keeps its title, body,
 * call-to-action and icon views. It can inflate a new banner or wrap an existing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.mexican.flower.style.R;

public final class NativeAdBannerBinding implements ViewBinding {
    public final NativeAdView rootView;
    public final NativeAdView adView;
    public final TextView titleTV;
    public final TextView bodyTV;
    public final TextView ctaTV;
    public final ImageView iconIV;

    private NativeAdBannerBinding(NativeAdView rootView) {
        this.rootView = rootView;
        // adView and rootView refer to the same NativeAdView object.
        adView = rootView;
        titleTV = rootView.findViewById(R.id.titleTV);
        bodyTV = rootView.findViewById(R.id.bodyTV);
        ctaTV = rootView.findViewById(R.id.ctaTV);
        iconIV = rootView.findViewById(R.id.iconIV);
    }

    public static NativeAdBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the NativeAdView itself; with attach true it
        // would return the parent instead. The view is therefore added by hand afterwards, and a
        // null parent with attachToParent true throws on addView.
        NativeAdView root = (NativeAdView) inflater.inflate(R.layout.native_ad_banner, parent, false);
        if (attachToParent) parent.addView(root);
        return new NativeAdBannerBinding(root);
    }

    public static NativeAdBannerBinding bind(View view) {
        return new NativeAdBannerBinding((NativeAdView) view);
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
