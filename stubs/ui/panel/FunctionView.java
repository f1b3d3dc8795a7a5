// Stand-in for the keyboard host's function view type (host program, not in this tree).
package ui.panel;

public interface FunctionView {
}
