/*
 * Helpers shared with CopperPipeTest, plus a runnable demo. place follows the game's placement
 * order so blocks see their neighbours, put adds a stack to slot 0, tick runs each pipe's ticker
 * in turn and count sums the items at given positions; main builds the layout, ticks it and prints
 * the counts.
 */
package com.belmetro.unflavoured.pipes;

import com.belmetro.unflavoured.pipes.fabric.UnflavouredPipesModFabric;
import com.belmetro.unflavoured.pipes.fabric.client.UnflavouredPipesModClient;
import net.minecraft.*;

// Starts the mod and runs three pipes from a chest of 5 items to an empty one, by a redstone block.
public final class Example {
    /**
     * The source chest sits above the first pipe, the pipes run east along x = 0 to 2, and the far
     * chest is east of the last.
     */
    static final class_2338 SOURCE = new class_2338(0, 1, 0), TARGET = new class_2338(3, 0, 0);
    static final class_2338[] PIPES = {new class_2338(0, 0, 0), new class_2338(1, 0, 0), new class_2338(2, 0, 0)};

    public static void main(String[] args) {
        new UnflavouredPipesModFabric().onInitialize();
        new UnflavouredPipesModClient().onInitializeClient();
        class_1937 world = new class_1937(false);
        place(world, new class_2338(0, -1, 0), class_2246.field_10002);
        layout(world, new class_1799(new class_1792(new class_1792.class_1793()), 5));
        for (class_2338 pos : PIPES) {
            // A state prints as its map of property values.
            System.out.println("pipe at x=" + pos.method_10263() + ": " + world.method_8320(pos));
        }
        tick(world, 200, PIPES);
        System.out.println("after 200 ticks: source chest " + count(world, SOURCE) + ", pipes " + count(world, PIPES) + ", far chest " + count(world, TARGET));
    }

    static void layout(class_1937 world, class_1799 stack) {
        put(world, SOURCE, class_2246.field_10034, stack);
        place(world, TARGET, class_2246.field_10034);
        for (class_2338 pos : PIPES) {
            place(world, pos, UnflavouredPipesMod.ModBlocks.COPPER_PIPE);
        }
    }

    // Sets the placement state, tells the block, then updates each neighbour, as the game does.
    static class_2680 place(class_1937 world, class_2338 pos, class_2248 block) {
        class_2680 state = block.method_9605(new class_1750(world, pos));
        world.method_8652(pos, state, 3);
        block.method_9567(world, pos, state, null, class_1799.field_8037);
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbor = pos.method_10093(direction);
            // Seen from the neighbour, pos lies the opposite way, e.g. west for the east
            // neighbour; air neighbours are written back too.
            class_2680 old = world.method_8320(neighbor), updated = old.method_26204().method_9559(old, direction.method_10153(), state, world, neighbor, pos);
            world.method_8652(neighbor, updated, 3);
            updated.method_26204().method_9612(updated, world, neighbor, block, pos, false);
        }
        // Read back rather than returning state, since onPlaced or a neighbour's update may have
        // changed it.
        return world.method_8320(pos);
    }

    static class_2680 put(class_1937 world, class_2338 pos, class_2248 block, class_1799 stack) {
        place(world, pos, block);
        ((class_1263) world.method_8321(pos)).method_5447(0, stack);
        return world.method_8320(pos);
    }

    static void tick(class_1937 world, int ticks, class_2338... pipes) {
        // Runs ticks * pipes.length calls in turn, e.g. 3 pipes for 8 ticks gives 24 calls in
        // order 0, 1, 2, 0 ..., so each pipe gets ticks calls.
        for (int i = 0; i < ticks * pipes.length; i++) {
            class_2338 pos = pipes[i % pipes.length];
            class_2680 state = world.method_8320(pos);
            // Uses the ticker the block gives for this server state, with the pipe's own block
            // entity.
            UnflavouredPipesMod.ModBlocks.COPPER_PIPE.method_31645(world, state, UnflavouredPipesMod.ModBlockEntityType.COPPER_PIPE)
                    .tick(world, pos, state, (CopperPipeBlockEntity) world.method_8321(pos));
        }
    }

    static int count(class_1937 world, class_2338... positions) {
        int count = 0;
        for (class_2338 pos : positions) {
            // Every position must hold an inventory; a chest adds 27 slots, a pipe one.
            for (int slot = 0; slot < ((class_1263) world.method_8321(pos)).method_5439(); slot++) {
                count += ((class_1263) world.method_8321(pos)).method_5438(slot).method_7947();
            }
        }
        return count;
    }
}
