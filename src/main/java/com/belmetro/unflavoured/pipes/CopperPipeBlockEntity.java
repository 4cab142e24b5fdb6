/*
 * Moves items along pipes one at a time from a static ticker. pushItemsTick first hands one item
 * to the first connected neighbouring inventory other than the cameFrom side, then pulls one from
 * above; both moves go through insertOne. cameFrom is written by the sending pipe as well as by
 * the pipe itself.
 */
package com.belmetro.unflavoured.pipes;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Holds one stack. Every 8 ticks it pushes one item on, not back where it came from, then pulls one
 * from a container above that is not a pipe.
 */
public class CopperPipeBlockEntity extends class_2586 implements class_1263 {
    private class_1799 stack = class_1799.field_8037;
    /**
     * Starts at 0, so the very first tick acts; after that every eighth tick acts.
     */
    private int cooldown;
    /**
     * Null until the first item arrives; set by an upstream pipe or by a pull from above, and
     * never cleared.
     */
    private class_2350 cameFrom;

    public CopperPipeBlockEntity(class_2338 pos, class_2680 state) {
        super(UnflavouredPipesMod.ModBlockEntityType.COPPER_PIPE, pos, state);
    }

    public static void pushItemsTick(class_1937 world, class_2338 pos, class_2680 state, CopperPipeBlockEntity pipe) {
        if (--pipe.cooldown > 0) {
            return;
        }
        pipe.cooldown = 8;
        for (class_2350 direction : class_2350.values()) {
            // Skipping cameFrom stops a pipe that just pulled from above from pushing the item
            // straight back, since up is tried before the sides.
            if (!pipe.stack.method_7960() && direction != pipe.cameFrom && state.method_11654(CopperPipeBlock.getConnection(direction))
                    && world.method_8321(pos.method_10093(direction)) instanceof class_1263 target && insertOne(target, pipe.stack)) {
                if (target instanceof CopperPipeBlockEntity next) {
                    // The receiver learns the side facing back here, e.g. west when pushing east,
                    // and will not push through it.
                    next.cameFrom = direction.method_10153();
                }
                break;
            }
        }
        if (state.method_11654(CopperPipeBlock.UP) && world.method_8321(pos.method_10093(class_2350.field_11036)) instanceof class_1263 container
                && !(container instanceof CopperPipeBlockEntity)) {
            // Only the first non-empty slot is tried; if the pipe cannot take that item, nothing
            // is pulled this time.
            for (int slot = 0; slot < container.method_5439(); slot++) {
                if (!container.method_5438(slot).method_7960()) {
                    if (insertOne(pipe, container.method_5438(slot))) {
                        pipe.cameFrom = class_2350.field_11036;
                    }
                    return;
                }
            }
        }
    }

    // Moves one item into the first slot that is empty or holds that item under its maximum count.
    private static boolean insertOne(class_1263 target, class_1799 source) {
        // Slots are checked in order, so an empty slot 0 is used even if a later slot already
        // holds the item.
        for (int slot = 0; slot < target.method_5439(); slot++) {
            class_1799 present = target.method_5438(slot);
            if (present.method_7960()) {
                target.method_5447(slot, source.method_7971(1));
                return true;
            }
            if (present.method_7909() == source.method_7909() && present.method_7947() < present.method_7914()) {
                present.method_7933(1);
                source.method_7934(1);
                return true;
            }
        }
        return false;
    }

    @Override
    public int method_5439() {
        return 1;
    }

    @Override
    public class_1799 method_5438(int slot) {
        // Any slot index gives the one stack, and method_5447 below replaces it the same way.
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        this.stack = stack;
    }
}
