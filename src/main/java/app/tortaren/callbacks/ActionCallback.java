/*
 * Declares a single callback that takes no arguments and returns nothing, for code to invoke when
 * an action happens.
 */
package app.tortaren.callbacks;

public interface ActionCallback {

    void onAction();
}
