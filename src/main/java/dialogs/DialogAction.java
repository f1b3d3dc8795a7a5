package dialogs;

/** The button of a message dialog that was pressed. */
public enum DialogAction {
    POSITIVE, NEGATIVE
}
