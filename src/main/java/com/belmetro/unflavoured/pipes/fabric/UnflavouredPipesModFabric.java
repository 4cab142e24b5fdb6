package com.belmetro.unflavoured.pipes.fabric;

import com.belmetro.unflavoured.pipes.UnflavouredPipesMod;

import net.fabricmc.api.ModInitializer;

/**
 * Fabric's main entry point: runs the common registration.
 */
public final class UnflavouredPipesModFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        UnflavouredPipesMod.init();
    }
}
