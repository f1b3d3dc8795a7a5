/*
 * The four states an emoticon can be in, in declaration order.
 */
package ui.emoticon.viewmodel;

public enum EmoticonDownloadState {
    DOWNLOAD,
    ADD,
    DOWNLOADING,
    ADDED
}
