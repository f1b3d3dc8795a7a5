// Stand-in for the keyboard host's LogService (host program, not in this tree).
package service.impl;

public final class LogService {
}
