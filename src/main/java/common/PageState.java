package common;

/** The load state of a tabbed screen's pages; it is handed on to the allowances page. */
public class PageState extends core.PlanChangeStateModel {
    public static class Loading extends PageState {
    }

    public static class Loaded extends PageState {
    }
}
