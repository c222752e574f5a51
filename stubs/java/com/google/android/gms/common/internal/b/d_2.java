// Stand-in for Play services' SafeParcelable annotations as the obfuscated code names them
// (common.internal.b.d_2): a_2 = Class(creator), b_2 = Constructor, c_2 = Field(id, getter), e = Param(id).
package com.google.android.gms.common.internal.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class d_2 {
    private d_2() {
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.TYPE)
    public @interface a_2 {
        String a();
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.CONSTRUCTOR)
    public @interface b_2 {
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.FIELD)
    public @interface c_2 {
        int a();

        String b() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.PARAMETER)
    public @interface e {
        int a();
    }
}
