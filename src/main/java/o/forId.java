package o;

/** View-model factory of the login screen: the login screen keeps no view model. */
public class forId {
}
