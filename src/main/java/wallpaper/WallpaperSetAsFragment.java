/*
 * Offers a choice of where to put a wallpaper (home screen, lock screen or both), then applies the
 * image and reports the choice. After the view is created, initViews shows the options this API
 * level allows. A click calls showWallpaper, which hides them and gets a bitmap: through Glide
 * from the item's URL, through LoadWallpaperTask when the URL is empty, or from a bundled default
 * when there is no item. setNewWallpaper then applies the bitmap off the UI thread and calls the
 * host's listener back on the UI thread.
 */
package wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ikeyboard.theme.mexican.flower.style.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.AdPlacements;
import base.BindingFragment;
import core.Checks;
import coroutine.Launcher;
import databinding.WallpaperSetAsBinding;

public final class WallpaperSetAsFragment extends BindingFragment<WallpaperSetAsBinding> implements View.OnClickListener{

    /**
     * Empty holder with no members.
     */
    public static final Companion Companion = new Companion();

    public interface OnOptionSelectedListener {
        void onOptionSelected(@Nullable Integer setAsOption);
    }

    /**
     * Set only in onAttach when the host context implements the interface; otherwise it stays null
     * and the choice is never reported.
     */
    @Nullable
    public OnOptionSelectedListener listener;


    /**
     * Filled by initViews and hidden together by showWallpaper once an option is tapped.
     */
    public final ArrayList<View> views = new ArrayList<>();

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnOptionSelectedListener)
            listener = (OnOptionSelectedListener) context;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting defers initViews until the view's message queue runs it, after onViewCreated has
        // returned.
        view.post(() -> initViews());
    }


    @Override
    public final void initViews() {
        AdPlacements.nativeAd.show(binding.adFrame, requireActivity());
        // Lock screen and combined targets need API 24
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            views.add(binding.setAsWallpaperTV);
            views.add(binding.setAsLockscreenDivider);
            views.add(binding.setAsLockscreenTV);
            views.add(binding.setAsBothDivider);
            views.add(binding.setAsBothTV);
        } else {
            views.add(binding.setAsWallpaperTV);
        }
        // Below API 24 only the plain wallpaper row is made visible; the lock screen and both rows
        // keep whatever visibility the layout gives them.
        for (View view : views) view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void bindClickListeners() {
        binding.setAsWallpaperTV.setOnClickListener(this);
        binding.setAsLockscreenTV.setOnClickListener(this);
        binding.setAsBothTV.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Below API 24 the wallpaper and lock screen branches do not return, so they fall through
        // to showWallpaper(null). For example, a lock screen tap on API 23 ends in the flagless
        // setBitmap call.
        if (v.equals(binding.setAsWallpaperTV)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                showWallpaper(WallpaperManager.FLAG_SYSTEM);
                return;
            }
        } else if (v.equals(binding.setAsLockscreenTV)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                showWallpaper(WallpaperManager.FLAG_LOCK);
                return;
            }
        } else if (!v.equals(binding.setAsBothTV)) return;
        showWallpaper(null);
    }

    public final void showWallpaper(@Nullable Integer option){
        for (View view : views) view.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);

        Bundle args = getArguments();
        Wallpaper item = null;

        if (args != null) {
            item = args.getParcelable("wallpaper");
        }

        if (item != null) {
            // An empty URL means the image has to be fetched by LoadWallpaperTask, launched in the
            // fragment's lifecycle scope so it is tied to the fragment's lifecycle.
            if (item.getContent().getImageUrl().length() > 0) {
                loadImage(item.getContent().getImageUrl(), option);
            } else {
                Launcher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LoadWallpaperTask(item, this, option, null), 3);
            }

        } else {
            // With no wallpaper argument, the default resource chosen by Checks is decoded on the
            // UI thread, and only the wallpaper call moves to a background thread.
            Resources resources = getResources();
            Bitmap bitmap = BitmapFactory.decodeResource(resources, Checks.defaultWallpaperRes(getResources()));
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(() -> setNewWallpaper(bitmap, option));
            // Its one task still runs; the thread ends after it.
            executor.shutdown();
        }
    }

    public final void loadImage(String url, Integer option) {
        // Glide decodes the URL into a Bitmap and delivers it to the target below on the main
        // thread.
        RequestBuilder glideWorker = Glide.with(this).asBitmap().load(url);
        glideWorker.into(new CustomTarget() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                Bitmap bitmap = (Bitmap) resource;
                // If the fragment was detached before the image arrived, the work stops here,
                // because requireContext in setNewWallpaper would throw.
                if (!WallpaperSetAsFragment.this.isAdded()) {
                    return;
                }
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.submit(() -> setNewWallpaper(bitmap, option));
                // Its one task still runs; the thread ends after it.
                executor.shutdown();
            }

        });
    }

    @Override
    public final WallpaperSetAsBinding inflateBinding(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Builds the view binding by hand: each required child is looked up in turn, and id always
        // holds the last id tried. If, say, progressBar is missing, the exception names
        // R.id.progressBar. bottomSpace and topSpace must exist, but the binding does not keep
        // them.
        View root = inflater.inflate(R.layout.wallpaper_set_as_fragment, parent, false);
        // id of the view looked up last, reported when it is missing
        int id = R.id.adFrame;
        CardView adFrame = ViewBindings.findChildViewById(root, id);
        if (adFrame != null) {
            id = R.id.bottomSpace;
            Space bottomSpace = ViewBindings.findChildViewById(root, id);
            if (bottomSpace != null) {
                id = R.id.progressBar;
                FrameLayout progressBar = ViewBindings.findChildViewById(root, id);
                if (progressBar != null) {
                    id = R.id.setAsBothDivider;
                    View setAsBothDivider = ViewBindings.findChildViewById(root, id);
                    if (setAsBothDivider != null) {
                        id = R.id.setAsBothTV;
                        TextView setAsBothTV = ViewBindings.findChildViewById(root, id);
                        if (setAsBothTV != null) {
                            id = R.id.setAsLockscreenDivider;
                            View setAsLockscreenDivider = ViewBindings.findChildViewById(root, id);
                            if (setAsLockscreenDivider != null) {
                                id = R.id.setAsLockscreenTV;
                                TextView setAsLockscreenTV = ViewBindings.findChildViewById(root, id);
                                if (setAsLockscreenTV != null) {
                                    id = R.id.setAsWallpaperTV;
                                    TextView setAsWallpaperTV = ViewBindings.findChildViewById(root, id);
                                    if (setAsWallpaperTV != null) {
                                        id = R.id.topSpace;
                                        Space topSpace = ViewBindings.findChildViewById(root, id);
                                        if (topSpace != null) {
                                            id = R.id.touchView;
                                            View touchView = ViewBindings.findChildViewById(root, id);
                                            if (touchView != null) {
                                                // The layout's root view must be a RelativeLayout,
                                                // or this cast throws.
                                                return new WallpaperSetAsBinding((RelativeLayout) root, adFrame, progressBar,
                                                        setAsBothDivider, setAsBothTV, setAsLockscreenDivider,
                                                        setAsLockscreenTV, setAsWallpaperTV, touchView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs on a background thread. A non-null option is passed on as the flag, and null combines
     * FLAG_LOCK and FLAG_SYSTEM. The listener gets the original option on the UI thread, only once
     * the wallpaper is set; after an IOException it is not told.
     */
    void setNewWallpaper(Bitmap bitmap, Integer option) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                WallpaperManager.getInstance(requireContext()).setBitmap(bitmap, null, true, option == null ? WallpaperManager.FLAG_LOCK | WallpaperManager.FLAG_SYSTEM : option);
            else WallpaperManager.getInstance(requireContext()).setBitmap(bitmap);
        } catch (IOException ignore) { return; }
        // The listener is read when the UI thread runs this, so its value at that moment is the
        // one used.
        requireActivity().runOnUiThread(() -> {
            if (listener!=null) listener.onOptionSelected(option);
        });
    }

    /**
     * Empty class with no fields or methods.
     */
    public static final class Companion {}
}
