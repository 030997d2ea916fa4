package o;

import kotlin.jvm.functions.Function1;

/** The upgrade page a token answer names, or the presenter's own page when it names none. */
public final class PlanContractPresenter$asInterface implements Function1<TokenAnswer, String> {
    private final String fallback;

    public PlanContractPresenter$asInterface(String fallback) {
        this.fallback = fallback;
    }

    @Override
    public String invoke(TokenAnswer token) {
        return token.getDefaultImpl != null ? token.getDefaultImpl : fallback;
    }
}
