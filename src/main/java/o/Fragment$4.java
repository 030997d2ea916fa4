package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a screen's view model field (of the class getDefaultImpl), filled like the injected fields (OkHttpApplication.inject). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Fragment$4 {
    Class<?> getDefaultImpl();
}
