/*
 * On click, forwards to toggle() on the host panel's controller, which must be non-null.
 */
package ui.panel;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
   public final FunctionPanel host;

   @Override
   public final void onClick(View view) {
      this.host.controller.toggle();
   }

   public ToggleClickListener(FunctionPanel host) {
      this.host = host;
   }
}
