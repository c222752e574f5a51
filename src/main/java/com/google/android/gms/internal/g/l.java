/*
 * Parcelable value holding two strings, cachedState and password, written as safe-parcel fields 1
 * and 2 through the a() and b() getters. Reading relies on the same ids through the annotated
 * constructor and CREATOR.
 */
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "ChangePasswordAidlRequestCreator")
public final class l extends AbstractSafeParcelable {
   public static final Parcelable.Creator<l> CREATOR = new m();
   @SafeParcelable.Field(id = 1, getter = "getCachedState")
   private final String a;
   @SafeParcelable.Field(id = 2, getter = "getPassword")
   private final String b;

   @SafeParcelable.Constructor
   public l(@NonNull @SafeParcelable.Param(id = 1) String cachedState, @NonNull @SafeParcelable.Param(id = 2) String password) {
      this.a = cachedState;
      this.b = password;
   }

   public final String a() {
      return this.a;
   }

   public final String b() {
      return this.b;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Field writes must come between beginObjectHeader and finishObjectHeader; the returned
      // position is where the object's size is written back.
      int headerSize = SafeParcelWriter.beginObjectHeader(parcel);
      // Passing false for writeNull means a null value is omitted rather than written as an empty
      // field.
      SafeParcelWriter.writeString(parcel, 1, a(), false);
      SafeParcelWriter.writeString(parcel, 2, b(), false);
      SafeParcelWriter.finishObjectHeader(parcel, headerSize);
   }
}
