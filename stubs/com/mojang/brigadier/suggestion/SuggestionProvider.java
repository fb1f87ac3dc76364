// Stand-in for brigadier's SuggestionProvider.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

@FunctionalInterface
public interface SuggestionProvider<S> {
    /**
     * Brigadier returns CompletableFuture<Suggestions> here.
     */
    List<String> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException;
}
