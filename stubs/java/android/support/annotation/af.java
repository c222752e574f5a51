// Stand-in for the support library's @NonNull annotation as the obfuscated code names it (af): marks a
// method result, parameter or field that is never null. It carries no elements and does no checking.
package android.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface af {
}
