/*
 * Orders package-name strings so that names starting with earlier entries of a priority list come
 * first, falling back to case-insensitive alphabetical order.
 */
package com.pelderen.livewallpapermagic.util;

import java.util.Comparator;
import java.util.List;

public class PackageNameComparator implements Comparator<String> {

    private List<String> priorities;

    public PackageNameComparator(List<String> priorities) {
        this.priorities = priorities;
    }

    @Override
    public int compare(String s1, String s2) {
        int size = 0, score1 = 0, score2 = 0;
        if (priorities == null)
            return s1.compareToIgnoreCase(s2);
        else {
            size = priorities.size();
            for (String prefix : Constants.PACKAGE_PREFIX) {
                s1 = s1.replace(prefix, "");
                s2 = s2.replace(prefix, "");
            }
            // Each priority at index i that a name does not start with costs size - i; with
            // priorities [a, b], a name starting with b scores -2 and one matching neither scores
            // -3.
            for (int i = 0; i < size; i++) {
                if (!s1.startsWith(priorities.get(i)))
                    score1 -= (size - i);
                if (!s2.startsWith(priorities.get(i)))
                    score2 -= (size - i);
            }
            // The higher score sorts first; equal scores fall back to case-insensitive order.
            return score1 == score2 ? s1.compareToIgnoreCase(s2) : score1 < score2 ? 1 : -1;
        }
    }
}
