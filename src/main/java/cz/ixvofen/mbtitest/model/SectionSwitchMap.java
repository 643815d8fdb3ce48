/*
 * Each Section constant's ordinal indexes a fixed case number from 1 to 10, filled once when the
 * class initializes, so the lookup is a single array read.
 */
package cz.ixvofen.mbtitest.model;

// Maps Section ordinals to the case numbers used by switches over Section.
public final class SectionSwitchMap {
  /**
   * Sized from values(), so any Section not assigned below keeps the slot value 0; each number
   * given here is unique.
   */
  public static final int[] ordinalMap = new int[Section.values().length]; static {
    ordinalMap[Section.SUMMARY.ordinal()] = 1;
    ordinalMap[Section.OVERVIEW.ordinal()] = 2;
    ordinalMap[Section.STRENGTHS.ordinal()] = 3;
    ordinalMap[Section.WEAKNESSES.ordinal()] = 4;
    ordinalMap[Section.EMOTIONS.ordinal()] = 5;
    ordinalMap[Section.CAREER.ordinal()] = 6;
    ordinalMap[Section.WORKPLACE.ordinal()] = 7;
    ordinalMap[Section.ROMANTIC.ordinal()] = 8;
    ordinalMap[Section.FRIENDSHIP.ordinal()] = 9;
    ordinalMap[Section.PARENTHOOD.ordinal()] = 10;
  }
}
