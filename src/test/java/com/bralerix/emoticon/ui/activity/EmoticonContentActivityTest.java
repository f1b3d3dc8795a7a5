package com.bralerix.emoticon.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;
import com.ikeyboard.theme.mexican.flower.style.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import databinding.EmoticonContentBinding;
import ui.emoticon.viewmodel.EmoticonDownloadState;

@RunWith(RobolectricTestRunner.class)
public class EmoticonContentActivityTest {
    private EmoticonContentActivity start(EmoticonEntity entity) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EmoticonContentActivity.class);
        if (entity != null) {
            intent.putExtra("key_emoticon", entity);
        }
        return Robolectric.buildActivity(EmoticonContentActivity.class, intent).setup().get();
    }

    private static EmoticonEntity entity(int type) {
        EmoticonEntity entity = new EmoticonEntity();
        entity.title = "Happy faces";
        entity.imgUrl = "http://127.0.0.1:1/icon.png";
        entity.arr = new ArrayList<>(Arrays.asList("(^_^)", "(>_<)", "(o_o)"));
        entity.type = type;
        return entity;
    }

    @Test
    public void entityAloneFillsTheScreenAndDrivesItsState() {
        EmoticonContentActivity activity = start(entity(0));
        EmoticonContentBinding binding = (EmoticonContentBinding) activity.getBinding();
        assertEquals("Happy faces", binding.tvDescription.getText().toString());
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertNotNull(binding.ivIcon.getDrawable());
        assertEquals(3, binding.emoticonList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, binding.btnDownload.getVisibility());
        assertEquals("0%", binding.tvProgress.getText().toString());

        activity.viewModel.progressData.setValue(100);
        assertEquals(100, binding.downloadProgress.getProgress());
        assertEquals(View.VISIBLE, binding.btnApply.getVisibility());
        activity.viewModel.progressData.setValue(101);
        assertEquals("100%", binding.tvProgress.getText().toString());

        activity.viewModel.statusData.setValue(EmoticonDownloadState.DOWNLOADING);
        assertEquals(View.VISIBLE, binding.progressLayout.getVisibility());
        assertEquals(View.GONE, binding.btnDownload.getVisibility());
        activity.viewModel.statusData.setValue(EmoticonDownloadState.ADD);
        assertEquals(View.VISIBLE, binding.btnUnlock.getVisibility());
        assertEquals(View.GONE, binding.progressLayout.getVisibility());
    }

    @Test
    public void addedEmoticonShowsTheDownloadedLayout() {
        EmoticonContentBinding binding = (EmoticonContentBinding) start(entity(1)).getBinding();
        assertEquals(View.GONE, binding.adContainer.getVisibility());
        assertEquals(View.INVISIBLE, binding.headerView.getVisibility());
        assertEquals(View.INVISIBLE, binding.footerView.getVisibility());
        assertEquals(View.VISIBLE, binding.btnApply.getVisibility());
        assertEquals(View.GONE, binding.btnDownload.getVisibility());
    }

    @Test
    public void missingEmoticonShowsTheNetworkErrorToast() {
        EmoticonContentActivity activity = start(null);
        assertEquals(activity.getString(R.string.connection_error_network), ShadowToast.getTextOfLatestToast());
        assertNull(((EmoticonContentBinding) activity.getBinding()).emoticonList.getAdapter());
    }
}
