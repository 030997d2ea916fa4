package o;

/** The family usage screen as its presenter sees it. */
public interface FamilyUsageView extends StatefulView {
    void showPages(FamilyUsage usage);
}
