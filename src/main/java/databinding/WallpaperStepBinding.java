/*
 * Binds the wallpaper_step layout. inflate inflates it and attaches it if asked. It then finds the
 * finish label and the action text under the new root and passes them to the private constructor.
 * getRoot returns that LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.mexican.flower.style.R;

public final class WallpaperStepBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView ivStep1Finish;
    @NonNull
    public final TextView tvAction;

    private WallpaperStepBinding(@NonNull LinearLayout rootView, @NonNull TextView ivStep1Finish, @NonNull TextView tvAction) {
        this.rootView = rootView;
        this.ivStep1Finish = ivStep1Finish;
        this.tvAction = tvAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WallpaperStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast requires the layout's root to be a LinearLayout. When attachToParent is true,
        // parent must not be null, because the root is added to it by hand on the next line.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.wallpaper_step, parent, false);
        if (attachToParent) parent.addView(root);
        return new WallpaperStepBinding(root, root.findViewById(R.id.ivStep1Finish), root.findViewById(R.id.tvAction));
    }
}
