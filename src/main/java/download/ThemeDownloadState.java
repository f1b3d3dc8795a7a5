/*
 * Six named download states for a theme; no behaviour is attached to them.
 */
package download;

public enum ThemeDownloadState {
    DOWNLOAD,
    UNLOCK,
    DOWNLOADING,
    DOWNLOADED,
    PENDING,
    LOADING
}
