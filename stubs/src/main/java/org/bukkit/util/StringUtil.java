// Stand-in for the Spigot API, which no registry we reach serves: only the members the plugin calls.
package org.bukkit.util;

import java.util.Collection;

public final class StringUtil {
    public static <T extends Collection<? super String>> T copyPartialMatches(String token, Iterable<String> originals, T collection) {
        // No null checks; Bukkit throws IllegalArgumentException.
        for (String s : originals) {
            if (s.regionMatches(true, 0, token, 0, token.length())) {
                collection.add(s);
            }
        }
        return collection;
    }
}
