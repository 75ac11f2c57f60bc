/*
 * Checks resource identifiers: styleable indices pick their matching attributes, and the int
 * fields of every other nested class are unique, share the same top byte, and pair one-to-one with
 * a type byte.
 */
package com.wellario.violetta;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void adsAttrsIndicesPickTheirOwnAttr() {
        int[] a = R.styleable.AdsAttrs;
        assertEquals(R.attr.adSize, a[R.styleable.AdsAttrs_adSize]);
        assertEquals(R.attr.adSizes, a[R.styleable.AdsAttrs_adSizes]);
        assertEquals(R.attr.adUnitId, a[R.styleable.AdsAttrs_adUnitId]);
    }

    @Test
    public void idsAreUniqueInPackage7fWithOneTypeByteEachClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<Integer, Class<?>> types = new HashMap<>();
        for (Class<?> c : R.class.getClasses()) {
            // Skipped because it holds int arrays and small indices, which getInt cannot read or
            // which would collide.
            if (c == R.styleable.class) continue;
            for (Field f : c.getFields()) {
                int id = f.getInt(null);
                assertTrue(f.getName(), ids.add(id));
                assertEquals(f.getName(), 0x7f, id >>> 24);
                // Records the first class seen for each third byte, so a different class reusing
                // that byte fails here.
                assertEquals(f.getName(), types.computeIfAbsent(id >> 16 & 0xff, t -> c), c);
            }
        }
        // Fails if one class spreads over two type bytes.
        assertEquals(new HashSet<>(types.values()).size(), types.size());
    }
}
