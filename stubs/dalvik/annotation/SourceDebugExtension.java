// Stand-in for the Android platform's dalvik.annotation.SourceDebugExtension (not in the SDK's public jar):
// holds the Kotlin compiler's source-map text on a class.
package dalvik.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface SourceDebugExtension {
    String value();
}
