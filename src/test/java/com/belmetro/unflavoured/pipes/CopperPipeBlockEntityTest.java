package com.belmetro.unflavoured.pipes;

import static com.belmetro.unflavoured.pipes.Example.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

class CopperPipeBlockEntityTest {
    private static final class_1792 ITEM = new class_1792(new class_1792.class_1793());
    private final class_1937 world = new class_1937(false);

    private void put(class_2338 pos, class_2248 block, int items) {
        place(world, pos, block);
        ((class_1263) world.method_8321(pos)).method_5447(0, new class_1799(ITEM, items));
    }

    @Test
    void pipesCarryEveryItemFromTheChestAboveToTheFarChest() {
        layout(world, new class_1799(ITEM, 5));
        tick(world, 200, PIPES);
        assertEquals(5, count(world, TARGET));
        assertEquals(0, count(world, PIPES));
    }

    @Test
    void actsOnceEveryEightTicks() {
        layout(world, new class_1799(ITEM, 5));
        tick(world, 8, PIPES[0]);
        assertEquals(4, count(world, SOURCE));
        tick(world, 1, PIPES[0]);
        assertEquals(3, count(world, SOURCE));
    }

    @Test
    void itemsWaitWhenTheFarChestIsFullOrHoldsAnotherItem() {
        layout(world, new class_1799(ITEM, 5));
        class_1263 target = (class_1263) world.method_8321(TARGET);
        for (int slot = 0; slot < 27; slot++) {
            target.method_5447(slot, new class_1799(slot < 26 ? ITEM : new class_1792(new class_1792.class_1793()), 64));
        }
        tick(world, 200, PIPES);
        assertEquals(5, count(world, PIPES));
    }

    @Test
    void itemsNeverFlowBackIntoThePipeTheyCameFrom() {
        put(SOURCE, class_2246.field_10034, 2);
        place(world, PIPES[0], UnflavouredPipesMod.ModBlocks.COPPER_PIPE);
        place(world, PIPES[1], UnflavouredPipesMod.ModBlocks.COPPER_PIPE);
        tick(world, 100, PIPES[0], PIPES[1]);
        assertEquals(2, count(world, PIPES[1]));
    }

    @Test
    void pullsOnlyFromAContainerAboveThatIsNotAPipe() {
        put(new class_2338(-1, 0, 0), class_2246.field_10034, 2);
        put(SOURCE, UnflavouredPipesMod.ModBlocks.COPPER_PIPE, 2);
        place(world, PIPES[0], UnflavouredPipesMod.ModBlocks.COPPER_PIPE);
        tick(world, 50, PIPES[0]);
        assertEquals(0, count(world, PIPES[0]));
    }
}
