package nativeadlayout;

/** A MAX native layout: its layout id, its media view id (-1 for none) and setup hooks per view. */
public interface NativeAdLayout {
    int getLayoutId();
    int getMediaViewId();
    void setupTitleView();
    void setupBodyView();
    void setupIconView();
    void setupAdvertiserView();
    void setupOptionsView();
    void setupCallToActionView();
}
