/*
 * Lowercase strings that a lowercased account gender is matched against.
 */
package app.settings;

public enum Gender {
   MALE("male"),
   FEMALE("female");

   private final String gender;

   private Gender(String gender) {
      this.gender = gender;
   }

   public final String getGender() {
      return this.gender;
   }
}
