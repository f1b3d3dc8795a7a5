// Stand-in for the attribution SDK's base request (SDK core, not served here).
package request;

public abstract class BaseRequest implements CustomRequest {
    public final String type;
    public final long startTime;

    protected BaseRequest(String type, long startTime) {
        this.type = type;
        this.startTime = startTime;
    }
}
