// Stand-in for the keyboard host's InstallReferrerService (host program, not in this tree).
package service.impl;

public final class InstallReferrerService {
}
