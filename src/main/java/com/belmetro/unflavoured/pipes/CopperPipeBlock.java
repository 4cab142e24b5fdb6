/*
 * Defines a pipe block whose state records which of its six sides connect to neighbours, whether
 * it is a bend or junction (JOINT), whether it holds water, and a power level from 0 to 15.
 * Placement (method_9605) and every neighbour shape update (method_9559) ask
 * UnflavouredPipesMod.containerUtils.canPipeConnect about each direction. isStraight and the
 * opposite-side fill then decide JOINT. The outline shape built from those flags also serves as
 * the collision shape and bounds the particles. updatePower reads power from the world on
 * placement and on neighbour changes, while ticking and item storage are left to
 * CopperPipeBlockEntity.
 */
package com.belmetro.unflavoured.pipes;

import net.minecraft.class_10;
import net.minecraft.class_1264;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * The block entity created in method_10123 holds the items that method_9536 drops when this block
 * is replaced.
 */
public class CopperPipeBlock extends class_2237 implements class_3737 {

    public static final class_2746 WATERLOGGED   = class_2741.field_12508;
    public static final class_2746 NORTH         = class_2741.field_12489;
    public static final class_2746 EAST          = class_2741.field_12487;
    public static final class_2746 SOUTH         = class_2741.field_12540;
    public static final class_2746 WEST          = class_2741.field_12527;
    public static final class_2746 UP            = class_2741.field_12519;
    public static final class_2746 DOWN          = class_2741.field_12546;
    /**
     * JOINT is true whenever isStraight is false, including for a pipe with no connections at all,
     * so straight runs can be told apart from bends and junctions.
     */
    public static final class_2746 JOINT         = class_2746.method_11825("joint");
    /**
     * POWER holds the level written by updatePower, always clamped into 0 to 15; both method_9524
     * and the particle chance are derived from it.
     */
    public static final class_2758 POWER         = class_2741.field_12511;


    public CopperPipeBlock(class_4970.class_2251 properties) {
        super(properties);
        // Default state is unpowered, dry and unconnected with JOINT false; method_9605 chooses
        // the real values on placement. Each property set here must also be registered in
        // method_9515.
        this.method_9590(
                this.method_9595()
                        .method_11664()
                        .method_11657(WATERLOGGED, false)
                        .method_11657(POWER, 0)
                        .method_11657(JOINT, false)
                        .method_11657(NORTH, false)
                        .method_11657(EAST, false)
                        .method_11657(SOUTH, false)
                        .method_11657(WEST, false)
                        .method_11657(UP, false)
                        .method_11657(DOWN, false)
        );
    }

    /**
     * Maps a direction to the boolean property for that side, so loops over class_2350.values()
     * can read and write connections uniformly. The default branch throws because every enum
     * constant is already handled.
     */
    public static class_2746 getConnection(class_2350 direction) {
        class_2746 connection;
        switch (direction) {
            case field_11033 -> connection = DOWN;
            case field_11036 -> connection = UP;
            case field_11043 -> connection = NORTH;
            case field_11035 -> connection = SOUTH;
            case field_11039 -> connection = WEST;
            case field_11034 -> connection = EAST;
            default -> throw new IncompatibleClassChangeError();
        }
        return connection;
    }


    @Override
    public void method_9496(class_2680 blockState, class_1937 world, class_2338 blockPos, class_5819 randomSource) {
        // Fires with chance powerRatio * 0.6 against a random float: power 15 gives 0.6, power 5
        // gives 0.2, and power 0 never fires.
        Integer power = blockState.method_11654(POWER);
        float powerRatio = (float) power / 15;
        if (powerRatio * 0.6F > randomSource.method_43057()) {
            // The spawn area is the current outline shape's bounding box grown by 0.0625 on every
            // side, so particles hug the pipe's arms rather than filling the whole block. Each
            // axis is a random lerp across that box, then offset by the block position.
            class_238 bounds = method_9584(blockState, world, blockPos).method_1107().method_1014(0.0625);
            float x = (float)class_3532.method_16436(randomSource.method_43057(), bounds.field_1323, bounds.field_1320);
            float y = (float)class_3532.method_16436(randomSource.method_43057(), bounds.field_1322, bounds.field_1325);
            float z = (float)class_3532.method_16436(randomSource.method_43057(), bounds.field_1321, bounds.field_1324);
            // The particle's vector is (powerRatio, 0, 0) with size 1, so higher power raises only
            // its first component; velocity is zero.
            world.method_8406(new class_2390(new Vector3f(powerRatio, 0, 0), 1), (double)blockPos.method_10263() + x, (double)blockPos.method_10264() + y, (double)blockPos.method_10260() + z, 0, 0.0, 0);
        }
    }

    /**
     * Determines the state to place, connecting to neighbouring blocks the pipe can attach to.
     */
    @Override
    @Nullable
    public class_2680 method_9605(class_1750 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_3610 fluidState = world.method_8316(pos);
        class_2680 state = this.method_9564();
        // A side connects only when canPipeConnect accepts the neighbour in that direction.
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighborState = world.method_8320(neighborPos);
            boolean connected = UnflavouredPipesMod.containerUtils.canPipeConnect(neighborState, neighborPos, world, direction);
            state = state.method_11657(getConnection(direction), connected);
        }

        // A straight pipe with one connection is extended to the opposite side so it runs through
        // the block: SOUTH alone becomes NORTH and SOUTH with JOINT false, while SOUTH plus EAST
        // stays as is with JOINT true. updateJointProperty repeats the same fill, so the two must
        // stay in step.
        boolean straight = this.isStraight(state);
        if (straight) {
            if (state.method_11654(SOUTH) && !state.method_11654(NORTH)) {
                state = state.method_11657(NORTH, true);
            }
            if (state.method_11654(NORTH) && !state.method_11654(SOUTH)) {
                state = state.method_11657(SOUTH, true);
            }
            if (state.method_11654(WEST) && !state.method_11654(EAST)) {
                state = state.method_11657(EAST, true);
            }
            if (state.method_11654(EAST) && !state.method_11654(WEST)) {
                state = state.method_11657(WEST, true);
            }
            if (state.method_11654(UP) && !state.method_11654(DOWN)) {
                state = state.method_11657(DOWN, true);
            }
            if (state.method_11654(DOWN) && !state.method_11654(UP)) {
                state = state.method_11657(UP, true);
            }
        }

        // The block is waterlogged only when the fluid already at the position is
        // class_3612.field_15910.
        return state
                .method_11657(JOINT, !straight)
                .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
    }

    /**
     * Reads method_49804 for the position, clamps it to 0..15 (20 becomes 15, -3 becomes 0) and
     * stores it with flag 7. When world.field_9236 is true it does nothing and returns the input
     * state unchanged, so callers that need the new state must use the return value.
     */
    public class_2680 updatePower(class_2680 state, class_1937 world, class_2338 pos) {
        if (!world.field_9236) {
            state = state.method_11657(POWER, clamp(world.method_49804(pos), 0, 15));
            world.method_8652(pos, state, 7);
        }
        return state;
    }

    /**
     * Applies min first, then max, so if min > max the result is min.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(Math.min(value, max), min);
    }


    @Override
    public boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    public int method_9524(class_2680 blockState, class_1922 blockAccess, class_2338 pos, class_2350 side) {
        // Reports one less than the stored power and never goes below zero: power 15 gives 14,
        // while power 1 and power 0 both give 0.
        return Math.max(0, blockState.method_11654(POWER) - 1);
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 blockIn, class_2338 fromPos, boolean isMoving) {
        super.method_9612(state, world, pos, blockIn, fromPos, isMoving);
        // Power is refreshed on every neighbour change. The returned state is not needed here
        // because updatePower has already stored it in the world.
        updatePower(state, world, pos);

    }

    @Override
    public boolean method_9526(class_2680 blockState) {
        return true;
    }

    @Override
    public void method_9536(class_2680 oldState, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Runs only when the position now holds a different block, so a state change within this
        // same block keeps the block entity and its items. Otherwise the contents of a
        // CopperPipeBlockEntity are dropped into the world and neighbours are notified before
        // super runs.
        if (!oldState.method_27852(newState.method_26204())) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof CopperPipeBlockEntity b) {
                class_1264.method_5451(world, pos, b);
                world.method_8455( pos, this );
            }
            super.method_9536(oldState, world, pos, newState, moved);
        }
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        // Power is set before super so the state passed on already carries the current level.
        state = updatePower(state, world, pos);
        super.method_9567(world, pos, state, placer, stack);
    }


    /**
     * True for exactly one connection or exactly one opposite pair: UP alone or UP with DOWN gives
     * true, UP with NORTH gives false. No connections also gives false, so an unconnected pipe
     * counts as a joint.
     */
    public boolean isStraight(class_2680 state) {
        Boolean up = state.method_11654(UP);
        Boolean down = state.method_11654(DOWN);
        Boolean east = state.method_11654(EAST);
        Boolean west = state.method_11654(WEST);
        Boolean north = state.method_11654(NORTH);
        Boolean south = state.method_11654(SOUTH);
        // Check if exactly one property is true, and the rest are false
        if (up && !down && !east && !west && !north && !south) return true;
        if (down && !up && !east && !west && !north && !south) return true;
        if (east && !up && !down && !west && !north && !south) return true;
        if (west && !up && !down && !east && !north && !south) return true;
        if (north && !up && !down && !east && !west && !south) return true;
        if (south && !up && !down && !east && !west && !north) return true;
        // Special case for one-dimensional paths (e.g., UP and DOWN both true)
        if (up && down && !east && !west && !north && !south) return true;
        if (east && west && !up && !down && !north && !south) return true;
        if (north && south && !up && !down && !east && !west) return true;
        return false;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property registered here is set in the constructor's default state and read
        // elsewhere in this class.
        builder.method_11667(WATERLOGGED, JOINT, NORTH, EAST, SOUTH, WEST, UP, DOWN, POWER);
    }

    /**
     * Mandatory method for ticking block entities.
     */
    @Override
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 blockState, class_2591<T> blockEntityType) {
        // No ticker is created when level.field_9236 is set.
        return level.field_9236
                ? null
                : method_31618(blockEntityType, UnflavouredPipesMod.ModBlockEntityType.COPPER_PIPE, (world, pos, state, blockEntity) -> {
                    // CopperPipeBlockEntity.pushItemsTick does the per-tick work; method_31618
                    // yields this ticker only when the requested type is COPPER_PIPE.
                    CopperPipeBlockEntity.pushItemsTick(world, pos, state, blockEntity);
                });
    }

    /*
         OUTLINE SHAPE STUFF
    */

    @Override
    public boolean method_37403(class_2680 blockState, class_1922 blockGetter, class_2338 blockPos) {
        return false;
    }

    @Override
    public boolean method_9516(class_2680 blockState, class_1922 blockGetter, class_2338 blockPos, class_10 pathComputationType) {
        return false;
    }

    @Override
    public boolean method_9543() {
        return true;
    }

    @NotNull
    @Override
    public class_2464 method_9604(class_2680 blockState) {
        return class_2464.field_11458;
    }

    @NotNull
    @Override
    public class_265 method_9549(final class_2680 blockState, final class_1922 blockGetter, final class_2338 blockPos, final class_3726 collisionContext) {
        // Collision and method_9530 both reuse the outline shape, so what blocks movement always
        // matches the visible connections.
        return method_9584(blockState, blockGetter, blockPos);
    }

    @Override
    public class_265 method_9530(class_2680 blockState, class_1922 blockGetter, class_2338 blockPos, class_3726 collisionContext) {
        return method_9584(blockState, blockGetter, blockPos);
    }

    @NotNull
    @Override
    public class_265 method_9584(class_2680 state, class_1922 blockGetter, class_2338 blockPos) {
        // Coordinates are in sixteenths of a block: a core 6 wide runs from 5 to 11 on each axis,
        // and each connected side adds a 6 by 6 arm from the block face to the centre (8) that
        // overlaps the core. A north-south straight pipe therefore spans z 0 to 16, with x and y
        // from 5 to 11.
        class_265 shape = class_2248.method_9541(5, 5, 5, 11, 11, 11);
        if (state.method_11654(NORTH)) {
            shape = class_259.method_1084(shape, class_2248.method_9541(5, 5, 0, 11, 11, 8));
        }
        if (state.method_11654(SOUTH)) {
            shape = class_259.method_1084(shape, class_2248.method_9541(5, 5, 8, 11, 11, 16));
        }
        if (state.method_11654(UP)) {
            shape = class_259.method_1084(shape, class_2248.method_9541(5, 8, 5, 11, 16, 11));
        }
        if (state.method_11654(DOWN)) {
            shape = class_259.method_1084(shape, class_2248.method_9541(5, 0, 5, 11, 8, 11));
        }
        if (state.method_11654(WEST)) {
            shape = class_259.method_1084(shape, class_2248.method_9541(0, 5, 5, 8, 11, 11));
        }
        if (state.method_11654(EAST)) {
            shape = class_259.method_1084(shape, class_2248.method_9541(8, 5, 5, 16, 11, 11));
        }
        return shape;
    }

    @Override
    public class_2680 method_9559(
            class_2680 state,
            class_2350 direction,
            class_2680 neighborState,
            class_1936 world,
            class_2338 pos,
            class_2338 neighborPos
    ) {
        // All six sides are recomputed, not only the side that changed, so connections are rebuilt
        // from the world on every update. When world is not a class_1937, every side is set to
        // unconnected.
        for (class_2350 dir : class_2350.values()) {
            class_2338 adjacentPos = pos.method_10093(dir);
            class_2680 adjacentState = world.method_8320(adjacentPos);
            boolean connected = world instanceof class_1937 lvl && UnflavouredPipesMod.containerUtils.canPipeConnect(adjacentState, adjacentPos, lvl, dir);
            class_2746 connectionProperty = getConnection(dir);
            if (state.method_11654(connectionProperty) != connected) {
                state = state.method_11657(connectionProperty, connected);
            }
        }

        // Re-applies the straight-pipe fill and JOINT after the connections change.
        state = updateJointProperty(state);
        if (state.method_11654(WATERLOGGED)) {
            // A waterlogged pipe schedules a tick for class_3612.field_15910 using that fluid's
            // own delay from method_15789, so the water reacts to the neighbour change.
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return state;
    }

    /**
     * Uses the same rule as method_9605: a straight pipe gets its missing opposite arm, then JOINT
     * is set to the opposite of isStraight. After the fill the state is still straight, so a
     * second call changes nothing.
     */
    @NotNull
    private class_2680 updateJointProperty(class_2680 state) {
        boolean straight = this.isStraight(state);
        if (straight) {
            if (state.method_11654(SOUTH) && !state.method_11654(NORTH)) {
                state = state.method_11657(NORTH, true);
            }
            if (state.method_11654(NORTH) && !state.method_11654(SOUTH)) {
                state = state.method_11657(SOUTH, true);
            }
            if (state.method_11654(WEST) && !state.method_11654(EAST)) {
                state = state.method_11657(EAST, true);
            }
            if (state.method_11654(EAST) && !state.method_11654(WEST)) {
                state = state.method_11657(WEST, true);
            }
            if (state.method_11654(UP) && !state.method_11654(DOWN)) {
                state = state.method_11657(DOWN, true);
            }
            if (state.method_11654(DOWN) && !state.method_11654(UP)) {
                state = state.method_11657(UP, true);
            }
        }
        state = state.method_11657(JOINT, !straight);
        return state;
    }

    @Override
    public class_265 method_26159(class_2680 blockState, class_1922 blockGetter, class_2338 blockPos, class_3726 collisionContext) {
        return super.method_26159(blockState, blockGetter, blockPos, collisionContext);
    }

    @Override
    public class_3610 method_9545(class_2680 blockState) {
        // A waterlogged pipe reports field_15910's fluid state built with false, and any other
        // pipe defers to super.
        return blockState.method_11654(WATERLOGGED)
                ? class_3612.field_15910.method_15729(false)
                : super.method_9545(blockState);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        // Creates a new block entity for each position; it is the object ticked through
        // method_31645 and emptied in method_9536.
        return new CopperPipeBlockEntity(blockPos, blockState);
    }
}
