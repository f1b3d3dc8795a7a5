package com.bralerix.tortaren;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.bralerix.ui.BaseActivity;
import com.ikeyboard.theme.mexican.flower.style.R;

import tortaren.BackgroundViewModel;
import tortaren.TortaRenFragment;

/** The DIY screen: the background preview above the picker. */
public final class TortaRenActivity extends BaseActivity {
    /** The picker's source tabs. */
    public static final int[] TAB_IDS = {R.id.tvDiyCamera, R.id.tvDiyGallery};
    private ImageView backgroundView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tortaren_activity);
        backgroundView = findViewById(R.id.ivDiyBackground);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.diyPickerContainer, new TortaRenFragment()).commitNow();
        }
        BackgroundViewModel viewModel = new ViewModelProvider(this).get(BackgroundViewModel.class);
        viewModel.getBackground().observe(this, backgroundView::setImageBitmap);
        viewModel.load();
    }

    /** Blurs the background preview by blur px and shifts its brightness by brightness (-100 to 100). */
    public void applyBlurAndBrightness(int blur, int brightness) {
        if (Build.VERSION.SDK_INT >= 31) {
            backgroundView.setRenderEffect(blur > 0 ? RenderEffect.createBlurEffect(blur, blur, Shader.TileMode.CLAMP) : null);
        }
        float shift = brightness * 2.55f;
        backgroundView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                1, 0, 0, 0, shift,
                0, 1, 0, 0, shift,
                0, 0, 1, 0, shift,
                0, 0, 0, 1, 0})));
    }
}
