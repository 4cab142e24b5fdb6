package com.belmetro.unflavoured.pipes;

import static com.belmetro.unflavoured.pipes.CopperPipeBlock.*;
import static com.belmetro.unflavoured.pipes.Example.place;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class CopperPipeBlockTest {
    private static final CopperPipeBlock PIPE = UnflavouredPipesMod.ModBlocks.COPPER_PIPE;
    private final class_1937 world = new class_1937(false);
    private final class_2338 pos = new class_2338(0, 0, 0), east = new class_2338(1, 0, 0), below = new class_2338(0, -1, 0);

    /** Creates the entry point that fabric.mod.json names, as Fabric Loader does. */
    private Object entrypoint(String kind) throws Exception {
        Matcher matcher = Pattern.compile(kind + "\":\\[\"([^\"]+)").matcher(new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes()));
        assertTrue(matcher.find());
        return Class.forName(matcher.group(1)).getDeclaredConstructor().newInstance();
    }

    private static String joined(class_2680 state) {
        StringBuilder joined = new StringBuilder(state.method_11654(JOINT) ? "joint" : "line");
        for (class_2350 direction : class_2350.values()) {
            if (state.method_11654(getConnection(direction))) joined.append(' ').append(getConnection(direction));
        }
        return joined.toString();
    }

    @Test
    void entrypointsRegisterThePipeAndPutItInTheCutoutLayer() throws Exception {
        ((ModInitializer) entrypoint("main")).onInitialize();
        class_2960 id = new class_2960("unflavoured_pipes", "copper_pipe");
        assertSame(PIPE, class_7923.field_41175.method_10223(id));
        assertInstanceOf(class_1747.class, class_7923.field_41178.method_10223(id));
        assertSame(UnflavouredPipesMod.ModBlockEntityType.COPPER_PIPE, class_7923.field_41181.method_10223(id));
        ((ClientModInitializer) entrypoint("client")).onInitializeClient();
        assertSame(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.layers.get(PIPE));
    }

    @Test
    void placementJoinsNeighboursWidensOneLineAndTakesWater() {
        assertEquals("joint", joined(place(world, pos, PIPE)));
        place(world, new class_2338(5, 0, 0), class_2246.field_10034);
        assertEquals("line north south", joined(place(world, new class_2338(5, 0, 1), PIPE)));
        world.method_8652(below, class_2246.field_10382.method_9564(), 3);
        assertTrue(place(world, below, PIPE).method_11654(WATERLOGGED));
        assertFalse(world.method_8320(pos).method_11654(WATERLOGGED));
    }

    @Test
    void neighbourChangeRechecksEverySideAndDisconnectsOutsideAWorld() {
        place(world, pos, PIPE);
        place(world, east, class_2246.field_10034);
        class_2680 state = world.method_8320(pos);
        assertEquals("line west east", joined(state));
        PIPE.method_9559(state.method_11657(WATERLOGGED, true), class_2350.field_11034, state, world, pos, east);
        assertEquals(List.of(pos), world.fluidTicks);
        class_1936 notAWorld = new class_1936() {
            public class_2680 method_8320(class_2338 at) { return world.method_8320(at); }
            public void method_39281(class_2338 at, class_3609 fluid, int delay) {}
        };
        assertEquals("joint", joined(PIPE.method_9559(state, class_2350.field_11034, state, notAWorld, pos, east)));
    }

    @Test
    void storesReceivedPowerOnTheServerAndEmitsOneLess() {
        assertEquals(0, place(world, pos, PIPE).method_11654(POWER));
        place(world, below, class_2246.field_10002);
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
        PIPE.method_9496(PIPE.method_9564().method_11657(POWER, 15), world, east, List.of(0f, 0f, 1f, 0.5f).iterator()::next);
        class_1937.Particle particle = world.particles.get(0);
        assertEquals(List.of(1.25, 0.75, 0.5, 1.0), List.of(particle.x(), particle.y(), particle.z(), (double) particle.effect().method_33119().x()));
    }

    @Test
    void breakingDropsTheContentsButAStateChangeDoesNot() {
        class_2680 state = place(world, pos, PIPE);
        class_1799 stack = new class_1799(new class_1792(new class_1792.class_1793()), 3);
        ((class_1263) world.method_8321(pos)).method_5447(0, stack);
        PIPE.method_9536(state, world, pos, state.method_11657(POWER, 4), false);
        assertTrue(world.drops.isEmpty());
        PIPE.method_9536(state, world, pos, class_2246.field_10124.method_9564(), false);
        assertEquals(List.of(stack), world.drops);
        assertEquals(List.of(pos), world.comparatorUpdates);
    }

    @Test
    void shapeIsTheCoreWithAnArmPerConnectionAndWaterlogsWithStillWater() {
        class_2680 state = PIPE.method_9564().method_11657(NORTH, true).method_11657(UP, true).method_11657(WATERLOGGED, true);
        class_238 box = PIPE.method_26159(state, world, pos, null).method_1107();
        assertEquals(List.of(5.0, 5.0, 0.0, 11.0, 16.0, 11.0), List.of(box.field_1323 * 16, box.field_1322 * 16, box.field_1321 * 16, box.field_1320 * 16, box.field_1325 * 16, box.field_1324 * 16));
        assertFalse(PIPE.method_37403(state, world, pos) || PIPE.method_9516(state, world, pos, null));
        assertSame(class_2464.field_11458, PIPE.method_9604(state));
        assertSame(class_3612.field_15910, PIPE.method_9545(state).method_15772());
        assertNull(PIPE.method_9545(PIPE.method_9564()).method_15772());
    }
}
