/*
 * Converts in both directions between nullable values and their simpler stored forms. A Date maps
 * to and from its millisecond Long from Date.getTime, and each of three enums maps to and from its
 * constant name. Every method turns null into null, and each parse method undoes the matching
 * toString method.
 */
package app.convert;

import cz.solretra.mapphonelib.db.model.AccountStatus;
import cz.solretra.mapphonelib.db.model.ProductStatus;
import cz.solretra.mapphonelib.db.model.ProductType;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public final class TypeConverters {
   @Nullable
   public final Date millisToDate(@Nullable Long value) {
      Date date;
      if (value != null) {
         // The value is unboxed only after the null check, because unboxing a null Long throws
         // NullPointerException.
         long it = value.longValue();
         date = new Date(it);
      } else {
         date = null;
      }

      return date;
   }

   @Nullable
   public final Long dateToMillis(@Nullable Date date) {
      // getTime returns the same milliseconds that millisToDate passes to new Date, so a round
      // trip keeps the instant exactly.
      return date != null ? date.getTime() : null;
   }

   @Nullable
   public final AccountStatus parseAccountStatus(@Nullable String value) {
      // Enum.valueOf matches the exact, case-sensitive constant name and throws
      // IllegalArgumentException for any other non-null text, so only strings written by name()
      // are sure to parse back; the other two parse methods behave the same way.
      return value != null ? AccountStatus.valueOf(value) : null;
   }

   @Nullable
   public final String accountStatusToString(@Nullable AccountStatus status) {
      return status != null ? status.name() : null;
   }

   @Nullable
   public final ProductType parseProductType(@Nullable String value) {
      return value != null ? ProductType.valueOf(value) : null;
   }

   @Nullable
   public final String productTypeToString(@Nullable ProductType productType) {
      return productType != null ? productType.name() : null;
   }

   @Nullable
   public final ProductStatus parseProductStatus(@Nullable String value) {
      return value != null ? ProductStatus.valueOf(value) : null;
   }

   @Nullable
   public final String productStatusToString(@Nullable ProductStatus status) {
      return status != null ? status.name() : null;
   }
}
