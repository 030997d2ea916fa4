package core;

/** The line's picture for the toolbar (the change-pack screen's name for AccountService). */
public class AvatarProvider extends AccountService {
}
