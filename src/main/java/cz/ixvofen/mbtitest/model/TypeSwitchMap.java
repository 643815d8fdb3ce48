/*
 * Each of the 16 PersonalityType constants gets a case number from 1 to 16, written into an array
 * indexed by its ordinal once when the class initializes, so finding a case is one array read
 * rather than a compare per constant.
 */
package cz.ixvofen.mbtitest.model;

// Maps PersonalityType ordinals to the case numbers used by switches over PersonalityType.
public final class TypeSwitchMap {
  /**
   * The length follows values(), so a constant with no line below reads as 0, which matches none
   * of the assigned cases; the numbers here are unique.
   */
  public static final int[] ordinalMap = new int[PersonalityType.values().length]; static {
    ordinalMap[PersonalityType.INTJ.ordinal()] = 1;
    ordinalMap[PersonalityType.INTP.ordinal()] = 2;
    ordinalMap[PersonalityType.ENTJ.ordinal()] = 3;
    ordinalMap[PersonalityType.ENTP.ordinal()] = 4;
    ordinalMap[PersonalityType.INFJ.ordinal()] = 5;
    ordinalMap[PersonalityType.INFP.ordinal()] = 6;
    ordinalMap[PersonalityType.ENFJ.ordinal()] = 7;
    ordinalMap[PersonalityType.ENFP.ordinal()] = 8;
    ordinalMap[PersonalityType.ISTJ.ordinal()] = 9;
    ordinalMap[PersonalityType.ISFJ.ordinal()] = 10;
    ordinalMap[PersonalityType.ESTJ.ordinal()] = 11;
    ordinalMap[PersonalityType.ESFJ.ordinal()] = 12;
    ordinalMap[PersonalityType.ISTP.ordinal()] = 13;
    ordinalMap[PersonalityType.ISFP.ordinal()] = 14;
    ordinalMap[PersonalityType.ESTP.ordinal()] = 15;
    ordinalMap[PersonalityType.ESFP.ordinal()] = 16;
  }
}
