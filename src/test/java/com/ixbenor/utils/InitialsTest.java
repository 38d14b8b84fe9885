/*
 * Pins Initials.getInitials: the first letters of the first and last words, upper-cased, with
 * extra spaces ignored. A single word gives one letter, and empty or null input gives "".
 */
package com.ixbenor.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitialsTest {
    @Test
    public void firstAndLastWordsUpperCased() {
        assertEquals("AL", Initials.getInitials("ada lovelace"));
        assertEquals("AL", Initials.getInitials("  Ada  King   lovelace "));
        assertEquals("C", Initials.getInitials("cher"));
        assertEquals("", Initials.getInitials(""));
        assertEquals("", Initials.getInitials(null));
    }
}
