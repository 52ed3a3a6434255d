/*
 * Turns a loosely typed map into an object of type e, choosing a subclass from the numeric "type"
 * entry and the shape of "params". The class also holds eight public int fields that are set
 * together by its constructor.
 */
package com.startapp.sdk.f.a;

import com.startapp.sdk.adsbase.infoevents.InfoEventCategory;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class f {

    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;

    public f(int a, int b, int c, int d, int e, int f, int g, int h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    /**
     * Anything that is not a Map, and any type or params combination not covered below, yields a
     * plain new e().
     */
    public static e a(Object obj) {
        if (!(obj instanceof Map)) {
            return new e();
        }
        Map<String, Object> map = (Map) obj;
        Object type = map.get("type");
        Object params = map.get("params");
        // The type is read through Number.intValue, so 1.0 and 1L are treated the same as 1.
        if (type instanceof Number) {
            int intValue = ((Number) type).intValue();
            if (intValue != 1) {
                if (intValue != 2) {
                    if (intValue == 3 && (params instanceof Map)) {
                        Map paramsMap = (Map) params;
                        Object action = paramsMap.get("action");
                        if (action instanceof String) {
                            Object extras = paramsMap.get("extras");
                            Map<String, String> hashMap = new HashMap<>();
                            if (extras instanceof Map) {
                                // Only String keys are kept; each value is stored as
                                // String.valueOf, so a null value becomes "null" and the number 5
                                // becomes "5".
                                for (Map.Entry entry : (Set<Map.Entry>) ((Map) extras).entrySet()) {
                                    Object key = entry.getKey();
                                    if (key instanceof String) {
                                        hashMap.put((String) key, String.valueOf(entry.getValue()));
                                    }
                                }
                            }
                            return new b((String) action, hashMap);
                        }
                    }
                } else if (params instanceof List) {
                    // Each string goes through InfoEventCategory.a. Names that it maps to null are
                    // dropped, and an empty result falls through to e.
                    List<InfoEventCategory> linkedList = new LinkedList<>();
                    for (Object item : (List) params) {
                        if (item instanceof String) {
                            InfoEventCategory category = InfoEventCategory.a((String) item);
                            if (category != null) {
                                linkedList.add(category);
                            }
                        }
                    }
                    if (linkedList.size() > 0) {
                        return new c(linkedList);
                    }
                }
            } else if (params instanceof Number) {
                // Type 1 needs a numeric params value, which is passed on as an int.
                return new a(((Number) params).intValue());
            }
        }
        return new e();
    }
}
