// Stand-in for Minecraft's SharedSuggestionProvider.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;

public interface SharedSuggestionProvider {
    static List<String> suggest(Iterable<String> candidates, SuggestionsBuilder builder) {
        // Matching here is a case-sensitive prefix test, unlike the real one.
        for (String s : candidates) if (s.startsWith(builder.getRemaining())) builder.suggest(s);
        return builder.build();
    }
}
