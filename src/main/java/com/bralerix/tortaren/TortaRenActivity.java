package com.bralerix.tortaren;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import com.bralerix.model.CustomTheme2;
import com.bralerix.ui.BaseActivity;
import com.ikeyboard.theme.mexican.flower.style.R;

import java.io.File;
import java.io.IOException;

import app.tortaren.callbacks.ThemeAnalytics;
import app.tortaren.callbacks.ThemeApplyTask;
import diy.DiyThemeInfo;
import theme.AppTracker;
import tortaren.BackgroundViewModel;
import tortaren.TortaRenFragment;
import util.BitmapUtils;
import util.FileUtils;
import util.Logger;

/**
 * The DIY screen: the background preview above the picker. Once a background is shown, its blur
 * and brightness sliders and the save action appear; save keeps a DIY theme and opens its save screen.
 */
public final class TortaRenActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    /** The picker's source tabs. */
    public static final int[] TAB_IDS = {R.id.tvDiyCamera, R.id.tvDiyGallery};
    private ImageView backgroundView;
    private final CustomTheme2 theme = new CustomTheme2();
    private BackgroundViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tortaren_activity);
        backgroundView = findViewById(R.id.ivDiyBackground);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.diyPickerContainer, new TortaRenFragment()).commitNow();
            ThemeAnalytics.trackCustomizedPage(getApplication(), "show");
        }
        viewModel = new ViewModelProvider(this).get(BackgroundViewModel.class);
        viewModel.getBackground().observe(this, bitmap -> {
            backgroundView.setImageBitmap(bitmap);
            findViewById(R.id.diyControls).setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
        });
        viewModel.load();
        ((SeekBar) findViewById(R.id.sbDiyBlur)).setOnSeekBarChangeListener(this);
        ((SeekBar) findViewById(R.id.sbDiyBrightness)).setOnSeekBarChangeListener(this);
        findViewById(R.id.tvDiySave).setOnClickListener(v -> save());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.sbDiyBlur) {
            theme.blur = progress;
        } else {
            theme.brightness = progress - 100;
        }
        backgroundView.post(new ThemeApplyTask(this, theme));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /** Keeps the shown background as a new DIY theme, not applied, and opens its save screen. */
    private void save() {
        AppTracker tracker = AppTracker.Companion.instance;
        int number = tracker.getDiyThemes().size() + 1;
        DiyThemeInfo info = new DiyThemeInfo();
        info.themeName = info.name = getString(R.string.diy_theme_name, number);
        info.packageName = "diy_" + number;
        info.config.timeStamp = System.currentTimeMillis();
        info.blur = theme.blur;
        info.brightness = theme.brightness;
        try {
            // Its own copy, as the next crop overwrites the screen's background file.
            File file = new File(FileUtils.getDirectory(this, "custom_theme"), info.packageName + ".jpg");
            info.imagePath = BitmapUtils.saveBitmap(viewModel.getBackground().getValue(), file, Bitmap.CompressFormat.JPEG, 100).getPath();
        } catch (IOException e) {
            Logger.logError(e);
            return;
        }
        tracker.keep(info);
        startActivity(new Intent(this, DiyThemeSaveActivity.class).putExtra("key_diy_theme", info.packageName));
    }

    /** Blurs the background preview by blur px and shifts its brightness by brightness (-100 to 100). */
    public void applyBlurAndBrightness(int blur, int brightness) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            backgroundView.setRenderEffect(blur > 0 ? RenderEffect.createBlurEffect(blur, blur, Shader.TileMode.CLAMP) : null);
        }
        backgroundView.setColorFilter(brightnessFilter(brightness));
    }

    /** Shifts each colour channel by brightness (-100 to 100) percent of full scale. */
    public static ColorMatrixColorFilter brightnessFilter(int brightness) {
        float shift = brightness * 2.55f;
        return new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                1, 0, 0, 0, shift,
                0, 1, 0, 0, shift,
                0, 0, 1, 0, shift,
                0, 0, 0, 1, 0}));
    }
}
