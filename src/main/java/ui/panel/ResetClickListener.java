/*
 * On click, insists the host panel's controller is non-null, then dismisses and refreshes the
 * shared KeyboardManager instance.
 */
package ui.panel;

import android.view.View;

import java.util.Objects;

import keyboard.KeyboardManager;

public final class ResetClickListener implements View.OnClickListener {
   public final FunctionPanel host;

   @Override
   public final void onClick(View view) {
      // The controller is only checked, not used; null throws NullPointerException.
      Objects.requireNonNull(this.host.controller);
      KeyboardManager manager = KeyboardManager.instance;
      manager.dismiss();
      manager.refresh();
   }

   public ResetClickListener(FunctionPanel host) {
      this.host = host;
   }
}
