/*
 * Registers client-only rendering setup at game startup by assigning the copper pipe block to a
 * specific render layer through Fabric's block render layer map.
 */
package com.belmetro.unflavoured.pipes.fabric.client;

import com.belmetro.unflavoured.pipes.UnflavouredPipesMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;

public final class UnflavouredPipesModClient implements ClientModInitializer {
    /**
     * Fabric calls this through the client entrypoint, so it never runs on a dedicated server.
     */
    @Override
    public void onInitializeClient() {
        BlockRenderLayerMap.INSTANCE.putBlock(
                UnflavouredPipesMod.ModBlocks.COPPER_PIPE,
                class_1921.method_23581()
        );
    }
}
