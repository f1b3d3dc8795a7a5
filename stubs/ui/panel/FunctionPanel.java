// Stand-in for the keyboard host's function panel (host program, not in this tree).
package ui.panel;

public class FunctionPanel {
    public interface Controller {
        void toggle();
    }

    public Controller controller;
}
