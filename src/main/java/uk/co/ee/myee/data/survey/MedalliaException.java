/*
 * Wraps a Medallia SDK error as a checked exception. Equality and hash code depend only on the
 * wrapped error, so two exceptions holding equal errors compare equal whatever their stack traces.
 * getMessage and toString read code and message from the error, falling back to fixed or default
 * text when it is null.
 */
package uk.co.ee.myee.data.survey;

import com.medallia.digital.mobilesdk.MDExternalError;
import com.medallia.digital.mobilesdk.MedalliaDigitalError;

import dalvik.annotation.SourceDebugExtension;

import kotlin.jvm.internal.Intrinsics;

/**
 * @property error The error object returned by the Medallia SDK
 */
@SourceDebugExtension("SMAP\nMedalliaService.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MedalliaService.kt\nuk/co/ee/myee/data/survey/MedalliaException\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,143:1\n1#2:144\n*E\n")
public final class MedalliaException extends Exception {

   /**
    * May be null, since the constructor accepts any value.
    */
   private final MDExternalError error;

   public MedalliaException(MDExternalError error) {
      this.error = error;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof MedalliaException)) {
            return false;
         }

         MedalliaException that = (MedalliaException) other;
         // areEqual treats two null errors as equal.
         return Intrinsics.areEqual(this.error, that.error);
      } else {
         return true;
      }
   }

   @Override
   public final String getMessage() {
      String message;
      MedalliaDigitalError digitalError = this.error;
      // A null error or a null error message both give the fixed fallback text.
      if(digitalError != null) {
         message = digitalError.getMessage();
         if(message != null) {
            return message;
         }
      }

      message = "Unknown Medallia error";
      return message;
   }

   @Override
   public final int hashCode() {
      MDExternalError externalError = this.error;
      int hash;
      if(externalError == null) {
         hash = 0;
      } else {
         hash = externalError.hashCode();
      }

      return hash;
   }

   @Override
   public final String toString() {
      String result;
      MedalliaDigitalError digitalError = this.error;
      if(digitalError != null) {
         StringBuilder builder = new StringBuilder();
         // Produces text such as "Code: 5, Message: timeout"; with a null error, Throwable's
         // default description is used instead.
         String description = builder.append("Code: ").append(digitalError.getErrorCode()).append(", Message: ").append(digitalError.getMessage()).toString();
         result = description;
         if(description != null) {
            return result;
         }
      }

      result = super.toString();
      return result;
   }
}
