/*
 * Checks PackageNameComparator on five package names. With the priority words launcher and
 * keyboard, names with the earlier word come first, then names with the later word, then the rest,
 * each group ordered by name. With null priorities, the whole list is ordered by name.
 */
package com.pelderen.livewallpapermagic.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PackageNameComparatorTest {
    /**
     * A new mutable list for each test instance, sorted in place by Collections.sort.
     */
    private final List<String> names = new ArrayList<String>(Arrays.asList(
            "com.pelderen.zebra", "com.pelderen.keyboard.blue", "com.pelderen.launcher.Red",
            "com.pelderen.keyboard.amber", "com.pelderen.Alpha"));

    @Test
    public void sortsByPriorityPrefixesThenByName() {
        // launcher.Red comes first; keyboard.amber and keyboard.blue follow in name order; Alpha
        // and zebra, which match no word, come last.
        Collections.sort(names, new PackageNameComparator(Arrays.asList("launcher", "keyboard")));
        assertEquals(Arrays.asList("com.pelderen.launcher.Red", "com.pelderen.keyboard.amber",
                "com.pelderen.keyboard.blue", "com.pelderen.Alpha", "com.pelderen.zebra"), names);
    }

    @Test
    public void withoutPrioritiesSortsByNameIgnoringCase() {
        Collections.sort(names, new PackageNameComparator(null));
        assertEquals(Arrays.asList("com.pelderen.Alpha", "com.pelderen.keyboard.amber",
                "com.pelderen.keyboard.blue", "com.pelderen.launcher.Red", "com.pelderen.zebra"), names);
    }
}
