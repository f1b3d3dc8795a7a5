package network;

/** Status of a finished backend call. */
public final class ApiResponse {
    public final int code;
    public final String url;

    public ApiResponse(int code, String url) {
        this.code = code;
        this.url = url;
    }
}
