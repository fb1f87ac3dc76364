// Stand-in for brigadier's ArgumentBuilder; the builder is also the node of the command tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * There is no build(); Brigadier's builders make separate CommandNode objects through it.
 */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Command<S> command;
    public Predicate<S> requirement = s -> true;

    protected abstract T getThis();

    public T then(ArgumentBuilder<S, ?> child) { children.add(child); return getThis(); }
    public T executes(Command<S> command) { this.command = command; return getThis(); }
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return getThis(); }

    public abstract boolean parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException;
    public abstract List<String> suggest(CommandContext<S> context, String partial) throws CommandSyntaxException;
}
