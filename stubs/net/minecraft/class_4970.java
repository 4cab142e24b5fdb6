// Stand-in for Minecraft's AbstractBlock.
package net.minecraft;

public abstract class class_4970 {
    public static class class_2251 {
        public static class_2251 method_9637() { return new class_2251(); }
    }

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {}
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) { return state; }
    public boolean method_9506(class_2680 state) { return false; }
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }
    public boolean method_9526(class_2680 state) { return false; }
    /**
     * Removes the block entity on any change; the game only when the block changes.
     */
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) { world.method_8544(pos); }
    public boolean method_37403(class_2680 state, class_1922 world, class_2338 pos) { return true; }
    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) { return false; }
    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    /**
     * Empty box; the game's default is a full cube.
     */
    public class_265 method_9584(class_2680 state, class_1922 world, class_2338 pos) { return class_2248.method_9541(0, 0, 0, 0, 0, 0); }
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return method_9584(state, world, pos); }
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return method_9530(state, world, pos, context); }
    public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return method_9549(state, world, pos, context); }
    public class_3610 method_9545(class_2680 state) { return new class_3610(null); }
}
