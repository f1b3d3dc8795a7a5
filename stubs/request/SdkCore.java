// Stand-in for the attribution SDK's core class (SDK core, not served here); requests log under its name.
package request;

public final class SdkCore {
}
