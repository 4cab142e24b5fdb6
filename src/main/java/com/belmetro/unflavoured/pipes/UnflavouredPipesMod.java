/*
 * Holds the mod's shared singletons and registers them. The nested holders are initialised on
 * first use, and the block entity type reads ModBlocks.COPPER_PIPE, so the block exists before its
 * type. init puts the block, a block item for it and the block entity type into three registries
 * under one identifier, which the tests read back.
 */
package com.belmetro.unflavoured.pipes;

import java.util.Set;

import net.minecraft.class_1263;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * The copper pipe, its block entity type and what a pipe joins.
 */
public final class UnflavouredPipesMod {
    public static final ContainerUtils containerUtils = new ContainerUtils();

    public static final class ModBlocks {
        public static final CopperPipeBlock COPPER_PIPE = new CopperPipeBlock(class_4970.class_2251.method_9637());
    }

    public static final class ModBlockEntityType {
        public static final class_2591<CopperPipeBlockEntity> COPPER_PIPE =
                new class_2591<>(CopperPipeBlockEntity::new, Set.of(ModBlocks.COPPER_PIPE), null);
    }

    public static final class ContainerUtils {
        // True when the neighbour's block entity is an inventory, as a pipe's is.
        public boolean canPipeConnect(class_2680 state, class_2338 pos, class_1937 world, class_2350 direction) {
            // Only the block entity at pos decides; state and direction are not read, and a
            // position with no block entity gives false.
            return world.method_8321(pos) instanceof class_1263;
        }
    }

    public static void init() {
        class_2960 id = new class_2960("unflavoured_pipes", "copper_pipe");
        class_2378.method_10230(class_7923.field_41175, id, ModBlocks.COPPER_PIPE);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(ModBlocks.COPPER_PIPE, new class_1792.class_1793()));
        class_2378.method_10230(class_7923.field_41181, id, ModBlockEntityType.COPPER_PIPE);
    }
}
