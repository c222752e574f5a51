/*
 * Parcelable value holding a required code and an optional tenantId, written as safe-parcel fields
 * 1 and 2. The ids in writeToParcel must stay in step with the @Field and @Param annotations.
 */
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "CheckActionCodeAidlRequestCreator")
public final class n extends AbstractSafeParcelable {
   public static final Parcelable.Creator<n> CREATOR = new o();
   @SafeParcelable.Field(id = 1, getter = "getCode")
   private final String a;
   /**
    * May be null; the constructor stores whatever it is given.
    */
   @Nullable
   @SafeParcelable.Field(id = 2, getter = "getTenantId")
   private final String b;

   @SafeParcelable.Constructor
   public n(@NonNull @SafeParcelable.Param(id = 1) String code, @Nullable @SafeParcelable.Param(id = 2) String tenantId) {
      this.a = code;
      this.b = tenantId;
   }

   public final String a() {
      return this.a;
   }

   @Nullable
   public final String b() {
      return this.b;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The header position returned here is needed by finishObjectHeader to record the object's
      // size once both fields are written.
      int headerSize = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeString(parcel, 1, this.a, false);
      // A null tenantId is omitted from the parcel, since writeNull is false, rather than written
      // as an explicit null.
      SafeParcelWriter.writeString(parcel, 2, this.b, false);
      SafeParcelWriter.finishObjectHeader(parcel, headerSize);
   }
}
