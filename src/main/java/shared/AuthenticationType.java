package shared;

/** Why the user is asked to log in again. */
public enum AuthenticationType {
    CHANGE_EMAIL
}
