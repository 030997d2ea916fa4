package shared;

import o.compositeComponent;

/** What the accessories screen is opened for: the plan's number. */
public class AccessoriesModel extends compositeComponent {
    private AccessoriesModel(Builder builder) {
        super(builder.planId);
    }

    public static final class Builder {
        public String planId;

        public AccessoriesModel build() {
            return new AccessoriesModel(this);
        }
    }
}
