package app;

/** The members of the family account. */
public final class FamilyMembers {
    private FamilyMembers() {
    }

    /** A member: name, picture, plan, data left (MB), number and user id. */
    public static class Member {
        public String name;
        public String avatarUrl;
        public String planName;
        public String allowance;
        public String msisdn;
        public String userId;
    }
}
