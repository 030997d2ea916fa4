package shared;

import java.util.List;

/** The add-on groups the line can buy. */
public class AvailableAddons {
    public final List<AddonGroup> groups;

    public AvailableAddons(List<AddonGroup> groups) {
        this.groups = groups;
    }
}
