package core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the screen's view model field: BaseActivity fills it with the model of the given type. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectViewModel {
    Class<?> type() default Void.class;

    /** The same, as fragments name it (BaseFragment fills those). */
    Class<?> viewModelClass() default Void.class;
}
