// Stand-in for the keyboard host's EmojiService (host program, not in this tree).
package service.impl;

public final class EmojiService {
}
