// Stand-in for brigadier's SuggestionsBuilder.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;

public class SuggestionsBuilder {
    private final String remaining;
    private final List<String> result = new ArrayList<>();

    public SuggestionsBuilder(String remaining) { this.remaining = remaining; }

    public String getRemaining() { return remaining; }
    public SuggestionsBuilder suggest(String text) { result.add(text); return this; }
    /**
     * Returns plain strings; Brigadier's build() returns a Suggestions object.
     */
    public List<String> build() { return result; }
}
