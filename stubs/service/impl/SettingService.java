// Stand-in for the keyboard host's SettingService (host program, not in this tree).
package service.impl;

public final class SettingService {
}
