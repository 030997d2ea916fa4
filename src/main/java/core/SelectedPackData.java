package core;

/** A pack chosen on the change-pack screens, with where it was chosen: in the full journey, its place, whether it is an add-on. */
public class SelectedPackData extends common.PackViewModel {
    public boolean isFullJourney;
    public int packPosition;
    public boolean isAddon;
}
