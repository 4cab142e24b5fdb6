// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_1936 {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<double[]> particles = new ArrayList<>(); // x, y, z, red
    public final List<class_2338> fluidTicks = new ArrayList<>(), comparatorUpdates = new ArrayList<>();
    public final List<class_1799> drops = new ArrayList<>();

    public class_1937(boolean isClient) { field_9236 = isClient; }
    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26204().method_9545(method_8320(pos)); }
    public void method_8544(class_2338 pos) { blockEntities.remove(pos); }

    /**
     * Ignores flags and notifies no neighbours, unlike the game with flag 3.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = states.put(pos, state);
        if ((old == null || !old.method_27852(state.method_26204())) && state.method_26204() instanceof class_2237 provider) {
            blockEntities.put(pos, provider.method_10123(pos, state));
        }
        return true;
    }

    public int method_49804(class_2338 pos) {
        int power = 0;
        for (class_2350 direction : class_2350.values()) {
            class_2680 state = method_8320(pos.method_10093(direction));
            power = Math.max(power, state.method_26204().method_9524(state, this, pos.method_10093(direction), direction));
        }
        return power;
    }

    /**
     * Records the position and dust red value instead of showing a particle.
     */
    public void method_8406(class_2390 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) { particles.add(new double[]{x, y, z, effect.method_33119().x()}); }
    public void method_39281(class_2338 pos, class_3609 fluid, int delay) { fluidTicks.add(pos); }
    public void method_8455(class_2338 pos, class_2248 block) { comparatorUpdates.add(pos); }
}
