package shared;

/** The buy flow's toolbar, set for the page shown. */
public interface AddonGroupsView {
    void updateToolbar(ToolbarModel model);
}
