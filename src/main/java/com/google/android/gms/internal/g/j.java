/*
 * Parcelable value holding two strings, cachedState and email, written as safe-parcel fields 1 and
 * 2. The ids in writeToParcel repeat those in the @Field and @Param annotations, so changing one
 * means changing the others.
 */
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "ChangeEmailAidlRequestCreator")
public final class j extends AbstractSafeParcelable {
   public static final Parcelable.Creator<j> CREATOR = new k();
   @SafeParcelable.Field(id = 1, getter = "getCachedState")
   private final String a;
   @SafeParcelable.Field(id = 2, getter = "getEmail")
   private final String b;

   @SafeParcelable.Constructor
   public j(@NonNull @SafeParcelable.Param(id = 1) String cachedState, @NonNull @SafeParcelable.Param(id = 2) String email) {
      this.a = cachedState;
      this.b = email;
   }

   public final String a() {
      return this.a;
   }

   public final String b() {
      return this.b;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // finishObjectHeader needs the position returned here to fill in the object's size, so every
      // field write must sit between the two calls.
      int headerSize = SafeParcelWriter.beginObjectHeader(parcel);
      // With writeNull false, a null string is left out of the parcel instead of being written as
      // an explicit null field.
      SafeParcelWriter.writeString(parcel, 1, this.a, false);
      SafeParcelWriter.writeString(parcel, 2, this.b, false);
      SafeParcelWriter.finishObjectHeader(parcel, headerSize);
   }
}
