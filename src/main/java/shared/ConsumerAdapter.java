package shared;

/** A consumer that hands each value to a mapper, dropping what it returns. */
public class ConsumerAdapter<T> implements ResultConsumer<T> {
    private final Mapper<T, ?> mapper;

    public ConsumerAdapter(Mapper<T, ?> mapper) {
        this.mapper = mapper;
    }

    @Override
    public void accept(T value) {
        mapper.invoke(value);
    }
}
