/*
 * Wires ImageCropViewModel to the crop screen. The first creation asks the view model to load the
 * bitmap from the intent's uri, and bitmapData feeds the crop view. uriData sets the saved file's
 * uri as the activity result before a CropResult is pushed to a local LiveData.
 */
package com.bralerix.tortaren.crop;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.observers.ViewStateObserver;
import app.observers.ViewUpdateObserver;
import crop.CropResult;
import databinding.CropActivityBinding;
import tortaren.crop.ActionClickListener;
import tortaren.crop.ImageCropViewModel;

/**
 * Crops the image of the intent's data uri to the keyboard-shaped viewport, saves it and finishes
 * with the saved file's uri as its result data.
 */
public final class ImageCropActivity extends AppCompatActivity {
    public static int CLASS_INIT;
    private CropActivityBinding binding;
    private ImageCropViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CropActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        viewModel = new ViewModelProvider(this).get(ImageCropViewModel.class);
        viewModel.bitmapData.observe(this, new ViewUpdateObserver(this, 2));
        viewModel.bitmapData.observe(this, binding.cropView::setImageBitmap);
        // cropResult lives only as long as this activity instance and is set only from the uriData
        // observer.
        MutableLiveData<CropResult> cropResult = new MutableLiveData<>();
        cropResult.observe(this, new ViewStateObserver(this, 1));
        viewModel.uriData.observe(this, uri -> {
            // A null uri gives RESULT_CANCELED; FLAG_GRANT_READ_URI_PERMISSION lets the activity
            // receiving the result read the uri it is handed.
            setResult(uri == null ? RESULT_CANCELED : RESULT_OK,
                    new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            cropResult.setValue(new CropResult(uri));
        });
        binding.tvCropDone.setOnClickListener(new ActionClickListener(this, 0));
        // On recreation the view model still holds the bitmap, so loading it again is skipped.
        if (savedInstanceState == null) {
            viewModel.getBitmapFromUri(this, getIntent().getData());
        }
    }

    public CropActivityBinding getBinding() {
        return binding;
    }

    public ImageCropViewModel getViewModel() {
        return viewModel;
    }
}
