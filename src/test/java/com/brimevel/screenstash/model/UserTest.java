/*
 * Checks that User's phone getter strips one leading 968 from the stored number and returns a
 * number without that prefix unchanged.
 */
package com.brimevel.screenstash.model;

import static org.junit.Assert.assertEquals;

import com.brimevel.screenstash.model.entities.User;

import org.junit.Test;

public class UserTest {

    private static String phone(String stored) {
        return new User(true, true, "", "", stored, "", true, null, null, 0, 0, 0, 0, 0, "").getPhone();
    }

    @Test
    public void phoneLosesOneLeadingCountryCode() {
        assertEquals("91234567", phone("96891234567"));
        // Only the first prefix is removed, so 96896812345 keeps its second 968.
        assertEquals("96812345", phone("96896812345"));
        assertEquals("91234567", phone("91234567"));
    }
}
