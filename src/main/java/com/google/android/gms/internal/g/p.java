/*
 * Parcelable value holding a code, a new password and an optional tenantId, written as safe-parcel
 * fields 1 to 3 through the getters. Each id in writeToParcel matches the @Field and @Param
 * annotations on the same value, so they must change together.
 */
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "ConfirmPasswordResetAidlRequestCreator")
public final class p extends AbstractSafeParcelable {
   public static final Parcelable.Creator<p> CREATOR = new q();
   @SafeParcelable.Field(id = 1, getter = "getCode")
   private final String a;
   @SafeParcelable.Field(id = 2, getter = "getNewPassword")
   private final String b;
   @Nullable
   @SafeParcelable.Field(id = 3, getter = "getTenantId")
   private final String c;

   @SafeParcelable.Constructor
   public p(@NonNull @SafeParcelable.Param(id = 1) String code, @NonNull @SafeParcelable.Param(id = 2) String newPassword, @Nullable @SafeParcelable.Param(id = 3) String tenantId) {
      this.a = code;
      this.b = newPassword;
      this.c = tenantId;
   }

   public final String a() {
      return this.a;
   }

   public final String b() {
      return this.b;
   }

   @Nullable
   public final String c() {
      return this.c;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Fields are written between beginObjectHeader and finishObjectHeader; the returned position
      // lets the second call fill in the object's size.
      int headerSize = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeString(parcel, 1, a(), false);
      SafeParcelWriter.writeString(parcel, 2, b(), false);
      // writeNull is false, so a null tenantId leaves field 3 out of the parcel entirely.
      SafeParcelWriter.writeString(parcel, 3, c(), false);
      SafeParcelWriter.finishObjectHeader(parcel, headerSize);
   }
}
