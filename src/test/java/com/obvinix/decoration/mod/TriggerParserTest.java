/*
 * Builds maps holding a type and params, passes them to the static f.a, and asserts which of a, b,
 * c or e comes back and what its fields hold. Every malformed input in the last test is expected
 * to give an e.
 */
package com.obvinix.decoration.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.startapp.sdk.adsbase.infoevents.InfoEventCategory;
import com.startapp.sdk.f.a.a;
import com.startapp.sdk.f.a.b;
import com.startapp.sdk.f.a.c;
import com.startapp.sdk.f.a.e;
import com.startapp.sdk.f.a.f;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// StartApp's trigger parsing, com.startapp.sdk.f.a.f.a
public class TriggerParserTest {

    /**
     * Both keys are always present, though either value may have any type.
     */
    private static Map<String, Object> trigger(Object type, Object params) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("params", params);
        return map;
    }

    @Test
    public void typeOneGivesTheNumber() {
        assertEquals(7, ((a) f.a(trigger(1, 7.0))).a);
    }

    @Test
    public void typeTwoKeepsOnlyKnownCategories() {
        // The list mixes a known name, an unknown name, a non-string and another known name. Only
        // the two known InfoEventCategory values are expected, in input order.
        c parsed = (c) f.a(trigger(2, Arrays.asList("ERROR", "NOT_A_CATEGORY", 5, "GENERAL")));
        assertEquals(Arrays.asList(InfoEventCategory.ERROR, InfoEventCategory.GENERAL), parsed.a);
        assertSame(e.class, f.a(trigger(2, Collections.singletonList("NOT_A_CATEGORY"))).getClass());
    }

    @Test
    public void typeThreeGivesActionAndExtrasAsText() {
        // The extras value 3 is an Integer, while the expected map holds the string "3".
        Map<String, Object> extras = new HashMap<>();
        extras.put("count", 3);
        Map<String, Object> params = new HashMap<>();
        params.put("action", "com.example.OPEN");
        params.put("extras", extras);
        b parsed = (b) f.a(trigger(3, params));
        assertEquals("com.example.OPEN", parsed.a);
        assertEquals(Collections.singletonMap("count", "3"), parsed.b);
    }

    @Test
    public void anythingElseFallsBack() {
        // Each input breaks one thing: not a map, a string param for type 1, a string type, the
        // unlisted type 4, and a type 3 params map with no action.
        for (Object obj : Arrays.asList("not a map", trigger(1, "seven"), trigger("1", 7), trigger(4, 7),
                trigger(3, Collections.singletonMap("extras", Collections.emptyMap())))) {
            assertSame(e.class, f.a(obj).getClass());
        }
    }
}
