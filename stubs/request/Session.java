// Stand-in for the attribution SDK's request session (SDK core, not served here).
package request;

public final class Session {
}
