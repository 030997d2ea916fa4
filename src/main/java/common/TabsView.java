package common;

/** A tabbed screen told of its pages' load state. */
public interface TabsView {
    void onPageStateChanged(PageState pageState);
}
