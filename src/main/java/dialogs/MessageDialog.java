package dialogs;

import android.content.DialogInterface;

/** A message dialog; its buttons report through ButtonCallback. */
public class MessageDialog {
    /** Also a dialog's button listener, so a callback can stand on an AlertDialog's button. */
    public interface ButtonCallback extends DialogInterface.OnClickListener {
        void onClick(MessageDialog dialog, DialogAction action);

        @Override
        default void onClick(DialogInterface dialog, int which) {
            onClick(null, which == DialogInterface.BUTTON_POSITIVE ? DialogAction.POSITIVE : DialogAction.NEGATIVE);
        }
    }
}
