package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "CreateUserWithEmailAndPasswordAidlRequestCreator")
public final class r extends AbstractSafeParcelable {
   public static final Parcelable.Creator<r> CREATOR = new s();
   @SafeParcelable.Field(id = 1, getter = "getEmail")
   private final String a;
   @SafeParcelable.Field(id = 2, getter = "getPassword")
   private final String b;
   @Nullable
   @SafeParcelable.Field(id = 3, getter = "getTenantId")
   private final String c;

   @SafeParcelable.Constructor
   public r(@NonNull @SafeParcelable.Param(id = 1) String email, @NonNull @SafeParcelable.Param(id = 2) String password, @Nullable @SafeParcelable.Param(id = 3) String tenantId) {
      this.a = email;
      this.b = password;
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
      int headerSize = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeString(parcel, 1, a(), false);
      SafeParcelWriter.writeString(parcel, 2, b(), false);
      SafeParcelWriter.writeString(parcel, 3, c(), false);
      SafeParcelWriter.finishObjectHeader(parcel, headerSize);
   }
}
