package common;

/** The insurance cover an add-on gives (its group's name). */
public enum CoverageOption {
    FULL_COVERAGE, DAMAGE_COVERAGE
}
