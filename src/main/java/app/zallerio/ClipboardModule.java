/*
 * Shows the clipboard panel as a keyboard menu module. handleIntent obtains the keyboard-size
 * state pipeline. createView builds the themed header and wraps a ClipboardPanel in a
 * PanelContainer. onShow and onHide track visibility and attach or detach the title pop
 * controller. The calls need that order, because onShow uses both the pipeline and the adapter,
 * which only handleIntent and createView set. release frees the panel and frees the pipeline once.
 */
package app.zallerio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import theme.AppTracker;
import theme.ThemeInfo;

import clipboard.ClipboardPanel;

import com.ikeyboard.theme.mexican.flower.style.R;
import com.bralerix.menu.view.pop.PopViewGroup;

import keyboard.KeyboardHost;

import menupop.TitlePopController;

import module.BoardMenuModule;

import panel.PanelContainer;

import pipeline.StatePipeline;

import service.ServiceManager;
import service.ServiceType;

import service.impl.StateService;

public final class ClipboardModule extends BoardMenuModule {
    public PanelContainer clipboardPanel;
    /**
     * Set by handleIntent; release nulls it after freeing it.
     */
    public StatePipeline clipboardData;
    public ClipboardPanel clipboardAdapter;

    /**
     * Changed only by onShow and onHide; isShowing returns it.
     */
    public boolean visible;

    public View rootView;
    public PopViewGroup popContainer;
    public AppCompatTextView titleView;
    public TitlePopController disposables = new TitlePopController();

    @Override
    public void handleIntent(Intent intent) {
        clipboardData = ((StateService) ServiceManager.getService(ServiceType.SERVICE_STATE)).obtainPipeline("BoardLayoutModule", "KeyboardSize");
    }

    @Override
    public View createView(ViewGroup container) {
        Context context = KeyboardHost.getContext();
        context.setTheme(R.style.KBAppTheme);
        RelativeLayout contentView = new RelativeLayout(context);
        // With a non-null root, inflate attaches the layout to contentView and returns contentView
        // itself. rootView and contentView are therefore the same view, and the lookups below
        // search the inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.board_clipboard_module, contentView);

        View activateView = rootView.findViewById(R.id.main_menu);
        ThemeInfo currentTheme = AppTracker.Companion.instance.currentTheme;
        // With no current theme, themeName is null, no name matches, and the tracked mask colour
        // is used.
        String themeName = currentTheme != null ? currentTheme.name : null;
        // These themes use a fixed translucent white menu background.
        if (!("Concise".equals(themeName) ||
                "Dolomite".equals(themeName) ||
                "Wind".equals(themeName))) {
            int activateColor = AppTracker.Companion.instance.getColor("colorMenuBgMask", 0x33000000);
            activateView.setBackgroundColor(activateColor);
        } else {
            activateView.setBackgroundColor(0x33FFFFFF);
        }
        int suggestedColor0 = AppTracker.Companion.instance.getColor("colorSuggested", Color.TRANSPARENT);
        popContainer = rootView.findViewById(R.id.pop_container);
        AppCompatImageView back_btn = rootView.findViewById(R.id.back_btn);
        back_btn.setColorFilter(suggestedColor0, PorterDuff.Mode.MULTIPLY);
        back_btn.setOnClickListener(new com.google.android.exoplayer2.ui.ClipboardBackClickListener(this, 2));
        View divider = rootView.findViewById(R.id.divider);
        // Keeps the suggested colour's RGB and sets alpha to 0x33. For example, 0xFF336699 becomes
        // 0x33336699, a faint divider in the same hue.
        divider.setBackgroundColor((suggestedColor0 & 0xFFFFFF) | 0x33000000);
        titleView = rootView.findViewById(androidx.media.R.id.title);
        titleView.setTextColor(suggestedColor0);
        clipboardAdapter = new ClipboardPanel();
        clipboardPanel = new PanelContainer(contentView);
        clipboardPanel.addPanel(0, clipboardAdapter);
        clipboardPanel.setListener(null);
        String title = context.getResources().getString(R.string.clip_board);
        titleView.setText(title);
        // The same title string is both shown in titleView and handed to the pop controller
        // together with popContainer.
        disposables.attach(context, popContainer, title);
        return contentView;
    }

    @Override
    public void release() {
        if (clipboardPanel != null) clipboardPanel.release();
        // The pipeline is released only when it has a non-empty name. After release it is nulled,
        // so a second release call skips it.
        if (clipboardData != null && !TextUtils.isEmpty(clipboardData.name)) {
            clipboardData.release();
            clipboardData = null;
        }
    }

    @Override
    public void onHide() {
        if (disposables != null && popContainer != null) disposables.detach(popContainer);
        visible = false;
    }

    @Override
    public void onShow() {
        super.onShow();
        visible = true;

        // A non-null pipeline value triggers a size reset on the panel and a reset_size_pipeline
        // message with no payload; the panel is refreshed either way.
        if (clipboardData.getValue() != null) {
            clipboardAdapter.resetSize();
            clipboardData.send("reset_size_pipeline", null);
        }
        clipboardAdapter.refresh();
    }

    @Override
    public boolean isShowing() {
        return visible;
    }
}
