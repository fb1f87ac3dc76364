// Stand-in for brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

import java.util.List;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    protected LiteralArgumentBuilder(String literal) { this.literal = literal; }

    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }

    @Override protected LiteralArgumentBuilder<S> getThis() { return this; }

    @Override
    public boolean parse(StringReader reader, CommandContext<S> context) { return reader.readUnquotedString().equals(literal); }

    @Override
    public List<String> suggest(CommandContext<S> context, String partial) {
        // The match is case-sensitive here; Brigadier compares lowercased text, so "ME" would
        // still suggest "menu".
        return literal.startsWith(partial) ? List.of(literal) : List.of();
    }
}
