/*
 * Runs aapt on the built overlay APK and asserts that every field of every nested R class appears
 * in the resource dump under its id, package, type and name.
 */
package com.beltavex.rroandlayersmanager.overlay;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class OverlayApkTest {
    @Test
    public void apkHoldsEachResourceUnderItsId() throws Exception {
        // The \A delimiter makes next() return the whole output as one token.
        String dump = new Scanner(new ProcessBuilder("aapt", "dump", "resources", "target/overlay.apk")
                .start().getInputStream()).useDelimiter("\\A").next();
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                String name = field.getName();
                // The id prints as eight zero-padded hex digits, matching the dump's format.
                String entry = String.format("0x%08x %s:%s/%s:", field.getInt(null), R.class.getPackage().getName(),
                        type.getSimpleName(), type == R.style.class ? name.replace('_', '.') : name);
                assertTrue(entry, dump.contains(entry));
            }
        }
    }
}
