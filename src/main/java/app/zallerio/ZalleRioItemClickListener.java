package app.zallerio;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import action.KeyboardAction;

import app.ui.observers.ZalleRioManager;

import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.zallerio.model.ZalleRioResouce;

import keyboard.KeyboardHost;

import util.Checks;

/**
 * Handles a tap on a font cell, using the selected font captured when the cell was bound.
 */
public final class ZalleRioItemClickListener implements View.OnClickListener {

    public final ZalleRioResouce font;

    public final ZalleRioResouce selectedFont;

    public final ZalleRioModule.FontViewHolder holder;

    public final ZalleRioModule module;

    public ZalleRioItemClickListener(ZalleRioResouce zalleRioResouce, ZalleRioResouce zalleRioResouce2, ZalleRioModule.FontViewHolder fontViewHolder, ZalleRioModule zalleRioModule) {
        this.font = zalleRioResouce;
        this.selectedFont = zalleRioResouce2;
        this.holder = fontViewHolder;
        this.module = zalleRioModule;
    }

    @Override
    public final void onClick(View view) {
        ZalleRioResouce resource = this.font;
        ZalleRioResouce resource1 = this.selectedFont;
        ZalleRioModule.FontViewHolder holder = this.holder;
        ZalleRioModule module = this.module;
        Checks.checkParameter(resource, "$font");
        Checks.checkParameter(holder, "this$0");
        Checks.checkParameter(module, "this$1");
        // Tapping the font that was selected at bind time does nothing.
        if (!Checks.areEqual(resource, resource1)) {
            if (resource.isAdded()) {
                // Applies the added font, then asks the keyboard to try it out and redraws the
                // keyboard view if one exists.
                ZalleRioManager.getInstance().applyFont(holder.binding.root.getContext(), resource);
                ZalleRioModule.Companion companion = ZalleRioModule.Companion;
                KeyboardHost.perform(KeyboardAction.TRYOUT_COOL_FONT);
                View view1 = KeyboardHost.getKeyboardView();
                if (view1 != null) {
                    view1.postInvalidate();
                }
            } else {
                // Fonts that are not added yet open their detail page instead.
                ZalleRioContentActivity.Companion companion3 = ZalleRioContentActivity.Companion;
                Context context = holder.binding.root.getContext();
                Checks.checkExpression(context, "binding.root.context");
                Intent intent = companion3.newIntent(context, resource);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity
                // from a context outside an activity task.
                intent.addFlags(268435456);
                holder.binding.root.getContext().startActivity(intent);
            }
        }
    }
}
