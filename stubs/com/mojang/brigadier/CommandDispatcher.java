// Stand-in for brigadier's CommandDispatcher: a literal/argument tree walked word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> ctx = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = walk(new StringReader(input), ctx);
        // The tests match this Spanish message, which belongs to the stub; Brigadier throws its
        // built-in unknown-command exception instead.
        if (node == null || node.command == null) throw new CommandSyntaxException("Comando desconocido o incompleto: " + input);
        return node.command.run(ctx);
    }

    // Completions for the last word of a partial input.
    public List<String> complete(String input, S source) throws CommandSyntaxException {
        int cut = input.lastIndexOf(' ') + 1;
        CommandContext<S> ctx = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = walk(new StringReader(input.substring(0, cut)), ctx);
        List<String> out = new ArrayList<>();
        if (node != null) for (ArgumentBuilder<S, ?> child : node.children)
            if (child.requirement.test(source)) out.addAll(child.suggest(ctx, input.substring(cut)));
        return out;
    }

    // A child whose requirement fails does not exist for that source.
    private ArgumentBuilder<S, ?> walk(StringReader r, CommandContext<S> ctx) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        while (true) {
            while (r.canRead() && r.peek() == ' ') r.skip();
            if (!r.canRead()) return node;
            int start = r.getCursor();
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : node.children) {
                r.setCursor(start);
                // The first child that parses wins and the walk never backtracks; Brigadier tries
                // every matching child and keeps the best parse.
                if (child.requirement.test(ctx.getSource()) && child.parse(r, ctx)) { next = child; break; }
            }
            if (next == null) return null;
            node = next;
        }
    }
}
