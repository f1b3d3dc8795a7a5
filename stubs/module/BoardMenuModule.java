// Stand-in for the keyboard host's menu board base (host program, not in this tree).
package module;

public abstract class BoardMenuModule extends BoardModule {
}
