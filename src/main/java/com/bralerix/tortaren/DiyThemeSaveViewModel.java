/*
 * Holds the DIY save screen's preview state as LiveData, filled by load. The key colours are set
 * at once on the calling thread, while the background picture is decoded, blurred and brightened
 * on a coroutine in the view model's scope and then posted. render works on bitmaps alone, reusing
 * TortaRenActivity's brightness filter.
 */
package com.bralerix.tortaren;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ikeyboard.theme.mexican.flower.style.R;

import diy.DiyThemeInfo;
import diyapply.DiyApplyStatus;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** The DIY save screen's state; load fills the previews from themeInfo. */
public final class DiyThemeSaveViewModel extends ViewModel {
    public DiyThemeInfo themeInfo;
    public final MutableLiveData<Drawable> keyboardBackground = new MutableLiveData<>();
    public final MutableLiveData<Drawable> functionKeyBackground = new MutableLiveData<>();
    public final MutableLiveData<Drawable> keyBackground = new MutableLiveData<>();
    public final MutableLiveData<Drawable> previewDrawable = new MutableLiveData<>();
    public final MutableLiveData<Integer> dividerColor = new MutableLiveData<>();
    public final MutableLiveData<Integer> functionKeyColor = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dataError = new MutableLiveData<>();
    public final MutableLiveData<DiyApplyStatus> applyStatus = new MutableLiveData<>();
    /** true: apply the theme and leave; false: leave. */
    public final MutableLiveData<Boolean> exit = new MutableLiveData<>();

    /**
     * The keys' backgrounds and colours are the app's defaults; the keyboard background and preview
     * picture are the theme's saved background with its blur and brightness, read on the IO dispatcher.
     */
    public void load(Context context) {
        keyBackground.setValue(new ColorDrawable(ContextCompat.getColor(context, R.color.diy_key_background)));
        functionKeyBackground.setValue(new ColorDrawable(ContextCompat.getColor(context, R.color.diy_function_key_background)));
        functionKeyColor.setValue(ContextCompat.getColor(context, R.color.diy_function_key_background));
        dividerColor.setValue(ContextCompat.getColor(context, R.color.diy_divider));
        // The theme is read into a local before the launch, so the coroutine works on the
        // themeInfo of this call even if the field is reassigned later.
        DiyThemeInfo theme = themeInfo;
        // The coroutine is tied to viewModelScope, which is cancelled when the view model is
        // cleared, and the default start schedules it at once on the IO dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, completion) -> {
                    // A missing path or a file BitmapFactory cannot decode gives null, and then
                    // neither background is posted.
                    Bitmap picture = theme.imagePath == null ? null : BitmapFactory.decodeFile(theme.imagePath);
                    if (picture != null) {
                        Bitmap shown = render(picture, theme.blur, theme.brightness);
                        // postValue, not setValue, because this runs off the main thread; both
                        // drawables wrap the same rendered bitmap.
                        keyboardBackground.postValue(new BitmapDrawable(context.getResources(), shown));
                        previewDrawable.postValue(new BitmapDrawable(context.getResources(), shown));
                    }
                    return Unit.INSTANCE;
                });
    }

    /** The picture blurred (shrunk by blur + 1 and drawn back filtered) and with its brightness shifted. */
    static Bitmap render(Bitmap picture, int blur, int brightness) {
        // Example: a 1080 by 400 picture with blur 4 shrinks to 216 by 80, and scaling back up
        // with filtering smooths it; max(1, ...) keeps each side at least one pixel, as width 3
        // with blur 9 would give 0.
        Bitmap small = Bitmap.createScaledBitmap(picture, Math.max(1, picture.getWidth() / (blur + 1)),
                Math.max(1, picture.getHeight() / (blur + 1)), true);
        Bitmap shown = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // The filter acts at draw time, so the brightness is baked into the output; brightness 40
        // adds 102 to each colour channel.
        paint.setColorFilter(TortaRenActivity.brightnessFilter(brightness));
        new Canvas(shown).drawBitmap(small, null, new Rect(0, 0, shown.getWidth(), shown.getHeight()), paint);
        return shown;
    }
}
