package core;

/** A host that can open a section of the home screen. */
public interface PlansNavigationListener {
    void openSection(SpringboardSection section, boolean refresh);
}
