package com.jalravel.driver.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The content rule the change- and reset-password screens check. */
public class PasswordRulesTest {

    @Test
    public void acceptsLettersMixedWithDigits() {
        assertTrue(PasswordRules.isValidPassword("abc123"));
        assertTrue(PasswordRules.isValidPassword("1A2b3C"));
    }

    @Test
    public void refusesOneKindOnlyOtherCharactersAndNothing() {
        assertFalse(PasswordRules.isValidPassword("abcdef"));
        assertFalse(PasswordRules.isValidPassword("123456"));
        assertFalse(PasswordRules.isValidPassword("abc 123"));
        assertFalse(PasswordRules.isValidPassword("abc_123"));
        assertFalse(PasswordRules.isValidPassword(""));
        assertFalse(PasswordRules.isValidPassword(null));
    }
}
