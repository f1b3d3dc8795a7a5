/*
 * Three states of a load: in progress, failed or done.
 */
package common;

public enum LoadState {
    LOADING,
    ERROR,
    SUCCESS
}
