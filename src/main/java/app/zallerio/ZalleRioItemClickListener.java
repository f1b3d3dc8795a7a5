/*
 * Handles a tap on one font cell of the font grid. A tap on the font that was selected when the
 * cell was bound does nothing. An added font is applied through ZalleRioManager and tried out on
 * the keyboard. A font not yet added opens its content activity.
 */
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

public final class ZalleRioItemClickListener implements View.OnClickListener {

    public final ZalleRioResouce font;

    /**
     * Captured when the cell is bound, so the comparison uses the selection at bind time rather
     * than the current one.
     */
    public final ZalleRioResouce selectedFont;

    public final ZalleRioModule.FontViewHolder holder;

    public final ZalleRioModule module;

    public ZalleRioItemClickListener(ZalleRioResouce font, ZalleRioResouce selectedFont, ZalleRioModule.FontViewHolder holder, ZalleRioModule module) {
        this.font = font;
        this.selectedFont = selectedFont;
        this.holder = holder;
        this.module = module;
    }

    @Override
    public final void onClick(View view) {
        ZalleRioResouce font = this.font;
        ZalleRioResouce selectedFont = this.selectedFont;
        ZalleRioModule.FontViewHolder holder = this.holder;
        ZalleRioModule module = this.module;
        // Each captured value is passed to Checks.checkParameter before use.
        Checks.checkParameter(font, "$font");
        Checks.checkParameter(holder, "this$0");
        Checks.checkParameter(module, "this$1");
        if (!Checks.areEqual(font, selectedFont)) {
            if (font.isAdded()) {
                ZalleRioManager.getInstance().applyFont(holder.binding.root.getContext(), font);
                ZalleRioModule.Companion companion = ZalleRioModule.Companion;
                // After the font is applied, the keyboard host performs
                // KeyboardAction.TRYOUT_COOL_FONT. The keyboard view, if one exists, is then
                // invalidated with postInvalidate, which schedules a redraw and may be called from
                // any thread.
                KeyboardHost.perform(KeyboardAction.TRYOUT_COOL_FONT);
                View keyboardView = KeyboardHost.getKeyboardView();
                if (keyboardView != null) {
                    keyboardView.postInvalidate();
                }
            } else {
                // Fonts that are not added yet open their detail page instead.
                ZalleRioContentActivity.Companion contentCompanion = ZalleRioContentActivity.Companion;
                Context context = holder.binding.root.getContext();
                Checks.checkExpression(context, "binding.root.context");
                Intent intent = contentCompanion.newIntent(context, font);
                // Intent.FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context
                // outside an activity task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                holder.binding.root.getContext().startActivity(intent);
            }
        }
    }
}
