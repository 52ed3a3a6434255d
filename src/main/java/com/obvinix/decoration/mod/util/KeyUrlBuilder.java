/*
 * Appends one key, fixed at construction, to any page string.
 */
package com.obvinix.decoration.mod.util;

public class KeyUrlBuilder {
    private final String key;

    public KeyUrlBuilder(String key) {
        this.key = key;
    }

    /**
     * No separator is added: page "a" with key "b" gives "ab".
     */
    public String build(String page) {
        return page + key;
    }
}
