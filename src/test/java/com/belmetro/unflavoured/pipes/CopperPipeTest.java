/*
 * JUnit tests that place pipes and chests in the stub World and check what it records: state
 * properties, fluid ticks, particles, drops, comparator updates and registry entries. Helpers from
 * Example build layouts and drive the tickers. JUnit makes a new instance per test, so each test
 * starts with an empty world.
 */
package com.belmetro.unflavoured.pipes;

import static com.belmetro.unflavoured.pipes.CopperPipeBlock.*;
import static com.belmetro.unflavoured.pipes.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class CopperPipeTest {
    private static final CopperPipeBlock PIPE = UnflavouredPipesMod.ModBlocks.COPPER_PIPE;
    /**
     * Items compare by identity in insertOne, so only stacks built from this instance merge.
     */
    private static final class_1792 ITEM = new class_1792(new class_1792.class_1793());
    private final class_1937 world = new class_1937(false);
    private final class_2338 pos = new class_2338(0, 0, 0), east = new class_2338(1, 0, 0), below = new class_2338(0, -1, 0);

    // The entry point that fabric.mod.json names, as Fabric Loader creates it.
    private Object entrypoint(String kind) throws Exception {
        String json = new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Takes the first class name listed under kind in the raw text, e.g. "main":["a.B"] gives
        // a.B, so the file needs no space after the colon; the class is built by its no-argument
        // constructor.
        return Class.forName(json.split(kind + "\":\\[\"")[1].split("\"")[0]).getDeclaredConstructor().newInstance();
    }

    private static String joined(class_2680 state) {
        // Gives "joint" or "line", then the name of each connected side in Direction order, e.g.
        // "line west east".
        String joined = state.method_11654(JOINT) ? "joint" : "line";
        for (class_2350 direction : class_2350.values()) {
            if (state.method_11654(getConnection(direction))) joined += " " + getConnection(direction);
        }
        return joined;
    }

    @Test
    void entrypointsRegisterThePipeAndPutItInTheCutoutLayer() throws Exception {
        ((ModInitializer) entrypoint("main")).onInitialize();
        class_2960 id = new class_2960("unflavoured_pipes", "copper_pipe");
        assertSame(PIPE, class_7923.field_41175.method_10223(id));
        assertInstanceOf(class_1747.class, class_7923.field_41178.method_10223(id));
        assertSame(UnflavouredPipesMod.ModBlockEntityType.COPPER_PIPE, class_7923.field_41181.method_10223(id));
        ((ClientModInitializer) entrypoint("client")).onInitializeClient();
        assertSame(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.get(PIPE));
    }

    @Test
    void placementJoinsNeighboursWidensOneLineAndHoldsWater() {
        assertEquals("joint", joined(place(world, pos, PIPE)));
        place(world, new class_2338(5, 0, 0), class_2246.field_10034);
        // Only the chest to its north touches this pipe, yet south is expected too: a single
        // connection widens into a straight line.
        assertEquals("line north south", joined(place(world, new class_2338(5, 0, 1), PIPE)));
        world.method_8652(below, class_2246.field_10382.method_9564(), 3);
        // Placing into water must give a waterlogged state whose fluid reads as water; the dry
        // pipe at pos reports no fluid.
        assertTrue(place(world, below, PIPE).method_11654(WATERLOGGED));
        assertSame(class_3612.field_15910, world.method_8316(below).method_15772());
        assertNull(world.method_8316(pos).method_15772());
    }

    @Test
    void neighbourChangeRechecksEverySideAndDisconnectsOutsideAWorld() {
        place(world, pos, PIPE);
        place(world, east, class_2246.field_10034);
        class_2680 state = world.method_8320(pos);
        assertEquals("line west east", joined(state));
        // A waterlogged state must schedule a fluid tick at its own position.
        PIPE.method_9559(state.method_11657(WATERLOGGED, true), class_2350.field_11034, state, world, pos, east);
        assertEquals(List.of(pos), world.fluidTicks);
        // The cast lambda is a block view but not a World, and there the pipe is expected to drop
        // every side.
        assertEquals("joint", joined(PIPE.method_9559(state, class_2350.field_11034, state, (class_1936) world::method_8320, pos, east)));
    }

    @Test
    void storesReceivedPowerOnTheServerAndEmitsOneLess() {
        place(world, pos, PIPE);
        place(world, below, class_2246.field_10002);
        // The redstone block below gives 15, which the pipe stores; the next pipe gets 15 - 1 = 14
        // from it.
        assertEquals(15, world.method_8320(pos).method_11654(POWER));
        assertEquals(14, place(world, east, PIPE).method_11654(POWER));
        class_1937 client = new class_1937(true);
        place(client, below, class_2246.field_10002);
        class_2680 state = place(client, pos, PIPE);
        assertEquals(0, state.method_11654(POWER));
        assertNull(PIPE.method_31645(client, state, UnflavouredPipesMod.ModBlockEntityType.COPPER_PIPE));
    }

    @Test
    void glowSpawnsRedDustInsideTheGrownBoxByPower() {
        PIPE.method_9496(PIPE.method_9564(), world, pos, () -> 0f);
        assertTrue(world.particles.isEmpty());
        // The four random draws are 0, 0, 1 and 0.5 in order; at power 15 the test expects red 1
        // at x 1.25, y 0.75, z 0.5, inside the east block.
        PIPE.method_9496(PIPE.method_9564().method_11657(POWER, 15), world, east, List.of(0f, 0f, 1f, 0.5f).iterator()::next);
        assertArrayEquals(new double[]{1.25, 0.75, 0.5, 1}, world.particles.get(0));
    }

    @Test
    void breakingDropsTheContentsButAStateChangeDoesNot() {
        class_1799 stack = new class_1799(ITEM, 3);
        class_2680 state = put(world, pos, PIPE, stack);
        // Keeping the same block, as in a power change, drops nothing; turning to air drops the
        // stack.
        PIPE.method_9536(state, world, pos, state.method_11657(POWER, 4), false);
        assertTrue(world.drops.isEmpty());
        PIPE.method_9536(state, world, pos, class_2246.field_10124.method_9564(), false);
        // List equality falls back to the stack's identity, so the very stack that was put in must
        // be dropped.
        assertEquals(List.of(stack), world.drops);
        assertEquals(List.of(pos), world.comparatorUpdates);
    }

    @Test
    void shapeIsTheCoreWithAnArmPerConnection() {
        class_2680 state = PIPE.method_9564().method_11657(NORTH, true).method_11657(UP, true);
        class_238 box = PIPE.method_26159(state, world, pos, null).method_1107();
        // Order is min x, min z, max y, max z: 0.3125 (5/16) and 0.6875 (11/16) are core edges,
        // the north arm reaches z 0 and the up arm y 1.
        assertEquals(List.of(0.3125, 0.0, 1.0, 0.6875), List.of(box.field_1323, box.field_1321, box.field_1325, box.field_1324));
    }

    @Test
    void pipesCarryEveryItemFromTheChestAboveToTheFarChestOnceEveryEightTicks() {
        layout(world, new class_1799(ITEM, 5));
        // Pipes act on their first tick, so 8 ticks pull one item and the ninth pulls the next.
        tick(world, 8, PIPES);
        assertEquals(4, count(world, SOURCE));
        tick(world, 1, PIPES);
        assertEquals(3, count(world, SOURCE));
        tick(world, 200, PIPES);
        assertEquals(5, count(world, TARGET));
        assertEquals(0, count(world, PIPES));
    }

    @Test
    void itemsWaitWhenTheFarChestIsFullOrHoldsAnotherItem() {
        layout(world, new class_1799(ITEM, 5));
        class_1263 target = (class_1263) world.method_8321(TARGET);
        // Every slot but the last is full, and the last holds a different item, so nothing fits.
        for (int slot = 0; slot < 27; slot++) {
            target.method_5447(slot, new class_1799(ITEM, 64));
        }
        target.method_5447(26, new class_1799(new class_1792(new class_1792.class_1793()), 1));
        tick(world, 200, PIPES);
        assertEquals(5, count(world, PIPES));
    }

    @Test
    void itemsNeverFlowBackIntoThePipeTheyCameFrom() {
        put(world, SOURCE, class_2246.field_10034, new class_1799(ITEM, 2));
        place(world, PIPES[0], PIPE);
        place(world, PIPES[1], PIPE);
        // With two pipes the second has no outlet but the first, which cameFrom rules out, so both
        // items stay there.
        tick(world, 100, PIPES[0], PIPES[1]);
        assertEquals(2, count(world, PIPES[1]));
    }

    @Test
    void pullsOnlyFromAContainerAboveThatIsNotAPipe() {
        class_2338 beside = new class_2338(-1, 0, 0);
        put(world, beside, class_2246.field_10034, new class_1799(ITEM, 2));
        put(world, SOURCE, PIPE, new class_1799(ITEM, 3));
        place(world, PIPES[0], PIPE);
        // Only the lower pipe ticks, so the pipe above never pushes down by itself.
        tick(world, 50, PIPES[0]);
        assertEquals(List.of(2, 3), List.of(count(world, beside), count(world, SOURCE)));
    }
}
