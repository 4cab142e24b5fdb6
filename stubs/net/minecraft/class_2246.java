// Stand-in for Minecraft's Blocks.
package net.minecraft;

/**
 * Never registered, unlike Minecraft's Blocks, which registers each block under its identifier.
 */
public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10002 = new class_2248(class_4970.class_2251.method_9637()) {
        public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 15; }
    };
    public static final class_2248 field_10382 = new class_2248(class_4970.class_2251.method_9637()) {
        public class_3610 method_9545(class_2680 state) { return class_3612.field_15910.method_15729(false); }
    };
    public static final class_2248 field_10034 = new class_2237(class_4970.class_2251.method_9637()) {
        public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2595(pos, state); }
    };
}
