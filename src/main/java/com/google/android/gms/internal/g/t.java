/*
 * Parcelable value wrapping one string, cachedState, written as safe-parcel field 1 through a();
 * the id must match the @Field and @Param annotations.
 */
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "DeleteAidlRequestCreator")
public final class t extends AbstractSafeParcelable {
   public static final Parcelable.Creator<t> CREATOR = new u();
   @SafeParcelable.Field(id = 1, getter = "getCachedState")
   private final String a;

   @SafeParcelable.Constructor
   public t(@NonNull @SafeParcelable.Param(id = 1) String cachedState) {
      this.a = cachedState;
   }

   public final String a() {
      return this.a;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The position from beginObjectHeader is passed to finishObjectHeader so the size can be
      // written after the field; with writeNull false, a null string is simply omitted.
      int headerSize = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeString(parcel, 1, a(), false);
      SafeParcelWriter.finishObjectHeader(parcel, headerSize);
   }
}
