/*
 * Forge mod entry point: when constructed it points the shared Platform hooks at Forge services,
 * registers the network channel and event handlers, and runs client setup only on the physical
 * client.
 */
package com.example.classselector.forge;

import com.example.classselector.Platform;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod("classselector")
public class ClassSelectorForge {
    public ClassSelectorForge() {
        Platform.configDirSupplier = FMLPaths.CONFIGDIR::get;
        ForgeNet.register();
        MinecraftForge.EVENT_BUS.register(ForgeEvents.class);

        if (FMLEnvironment.dist == Dist.CLIENT) {
            ForgeClient.init();
        }
    }
}
