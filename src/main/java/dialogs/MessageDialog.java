package dialogs;

/** A message dialog; its buttons report through ButtonCallback. */
public class MessageDialog {
    public interface ButtonCallback {
        void onClick(MessageDialog dialog, DialogAction action);
    }
}
