// Stand-in for Forge's SimpleChannel: a sent message is encoded to bytes, decoded and handed to its handler.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    /**
     * The direction is ignored, so a message can be sent either way.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, NetworkDirection direction) { return new MessageBuilder<>(this, type); }

    @SuppressWarnings("unchecked")
    public void send(Object message, PacketDistributor.PacketTarget target) {
        ((MessageBuilder<Object>) messages.get(message.getClass())).deliver(message, target);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> handler;

        private MessageBuilder(SimpleChannel channel, Class<M> type) { this.channel = channel; this.type = type; }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, CustomPayloadEvent.Context> handler) { this.handler = handler; return this; }
        public SimpleChannel add() { channel.messages.put(type, this); return channel; }

        private void deliver(M message, PacketDistributor.PacketTarget target) {
            FriendlyByteBuf out = new FriendlyByteBuf();
            encoder.accept(message, out);
            // The handler runs at once on the sending thread, while Forge's consumerMainThread
            // queues it on the receiving side's main thread.
            handler.accept(decoder.apply(new FriendlyByteBuf(out.array())), new CustomPayloadEvent.Context(target.sender()));
        }
    }
}
