// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 extends class_4970 {
    private final class_2689 stateManager;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        // Properties start null here; in the game every state has a value.
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        stateManager = new class_2689(new class_2680(this, builder.values));
        defaultState = stateManager.method_11664();
    }

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(new class_238(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}
    public class_2689 method_9595() { return stateManager; }
    public final class_2680 method_9564() { return defaultState; }
    protected final void method_9590(class_2680 state) { defaultState = state; }
    public class_2680 method_9605(class_1750 context) { return defaultState; }
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {}
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {}
    public boolean method_9543() { return false; }
}
