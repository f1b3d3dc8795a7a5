/*
 * onCreate wires each button to a listener class that receives this activity, registers a
 * StateChangeReceiver for input-method changes and shows tab 0. selectTab records the tab, adds
 * the store fragment once when tab 1 is first chosen, and marks the matching tab view as selected.
 * refreshState re-applies currentTab only while stateChanged is set and clears the flag first;
 * onDialogDismissed calls it.
 */
package com.bralerix.ikeyboarduirestruct;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bralerix.event.app.EventTracker;
import com.bralerix.tortaren.TortaRenActivity;
import com.ikeyboard.theme.mexican.flower.style.R;

import app.navigation.DiyClickListener;
import app.navigation.DownloadClickListener;
import app.navigation.FirstTabClickListener;
import app.navigation.PanelToggleClickListener;
import app.navigation.SecondTabClickListener;
import app.navigation.StateChangeReceiver;
import sticker.StickerStoreFragment;

/**
 * Navigation host: two tabs (0 themes, 1 the store fragment), DIY and download buttons, and a receiver that
 * refreshes the tabs when the input method changes.
 */
public class NavigationActivityNew extends AppCompatActivity {
    public static final int TAB_STATE = 0;

    public int currentTab;
    public StickerStoreFragment storeFragment;
    public boolean stateChanged;
    private View firstTab;
    private View secondTab;
    private StateChangeReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_activity_new);
        firstTab = findViewById(R.id.nav_tab_first);
        secondTab = findViewById(R.id.nav_tab_second);
        firstTab.setOnClickListener(new FirstTabClickListener(this));
        secondTab.setOnClickListener(new SecondTabClickListener(this));
        findViewById(R.id.nav_diy).setOnClickListener(new DiyClickListener(this));
        findViewById(R.id.nav_create).setOnClickListener(new PanelToggleClickListener(this));
        findViewById(R.id.nav_download).setOnClickListener(new DownloadClickListener(this));
        receiver = new StateChangeReceiver(this);
        // The receiver is registered here and unregistered in onDestroy, so the pair spans the
        // activity's life.
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED));
        selectTab(0);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    public static void openDiy(NavigationActivityNew activity) {
        // Opens TortaRenActivity on top of this one.
        activity.startActivity(new Intent(activity, TortaRenActivity.class));
    }

    /**
     * This only tracks the click, with the tab number as a string parameter; it does not switch
     * tabs.
     */
    public static void onTabClicked(NavigationActivityNew activity, int tab) {
        EventTracker.Params params = new EventTracker.Params();
        params.put("tab", String.valueOf(tab));
        androidx.core.text.ClickTracker.track("navigation", "tab_click", "click", params);
    }

    /** Tab 1 shows the store fragment, created on first use. */
    public void selectTab(int tab) {
        currentTab = tab;
        // The null check keeps a second selection of tab 1 from adding another copy of the
        // fragment.
        if (tab == 1 && storeFragment == null) {
            storeFragment = new StickerStoreFragment();
            // commitNow adds the fragment synchronously, so it is attached before selectTab
            // returns.
            getSupportFragmentManager().beginTransaction().add(R.id.nav_content, storeFragment).commitNow();
        }
        // A tab number other than 0 or 1 leaves both tab views unselected.
        firstTab.setSelected(tab == 0);
        secondTab.setSelected(tab == 1);
    }

    /** Re-applies the tab selection once after a state change. */
    public void refreshState() {
        if (stateChanged) {
            // The flag is cleared before selectTab, so a repeat call does nothing until the flag
            // is set again.
            stateChanged = false;
            selectTab(currentTab);
        }
    }

    public void onDialogDismissed() {
        refreshState();
    }
}
