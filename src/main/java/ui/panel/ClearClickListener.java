/*
 * On click, requires the host panel's controller to be non-null, then dismisses and refreshes the
 * shared KeyboardManager instance.
 */
package ui.panel;

import android.view.View;

import java.util.Objects;

import keyboard.KeyboardManager;

public final class ClearClickListener implements View.OnClickListener {
   public final FunctionPanel host;

   @Override
   public final void onClick(View view) {
      // A null controller stops the click with NullPointerException.
      Objects.requireNonNull(this.host.controller);
      KeyboardManager manager = KeyboardManager.instance;
      manager.dismiss();
      manager.refresh();
   }

   public ClearClickListener(FunctionPanel host) {
      this.host = host;
   }
}
