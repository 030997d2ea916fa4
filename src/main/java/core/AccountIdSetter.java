package core;

/** Sets the account the allowances are read for. */
public class AccountIdSetter implements ValueConsumer<Object> {
    private final AllowancesUseCase useCase;

    public AccountIdSetter(AllowancesUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void accept(Object accountId) {
        useCase.accountId = (String) accountId;
    }
}
