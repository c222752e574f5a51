// Stand-in for the support library's @Nullable annotation as the obfuscated code names it (ag): marks a
// method result, parameter or field that may be null. It carries no elements and does no checking.
package android.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface ag {
}
