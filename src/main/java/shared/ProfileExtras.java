package shared;

/** Extra data a line switch brings beside the person, account, line and packs. */
public class ProfileExtras {
}
