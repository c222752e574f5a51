// Stand-in for Play services' SafeParcelable: a Parcelable written field by field under numeric ids, with
// the annotations that tie each field, constructor parameter and getter to its id.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface SafeParcelable extends Parcelable {

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.TYPE)
    @interface Class {
        String creator();
    }

    /**
     * The library's Field annotation also has type and default-value elements, which this stub
     * leaves out.
     */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.FIELD)
    @interface Field {
        int id();

        String getter() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.CONSTRUCTOR)
    @interface Constructor {
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.PARAMETER)
    @interface Param {
        int id();
    }
}
