// Stand-in for the keyboard host's action codes (host program, not in this tree).
package action;

public enum KeyboardAction {
    TRYOUT_COOL_FONT,
    CLOSE_BOARD,
    DISMISS_PANEL,
    REFRESH_KEYBOARD
}
