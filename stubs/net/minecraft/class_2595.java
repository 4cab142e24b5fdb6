// Stand-in for Minecraft's ChestBlockEntity: 27 slots.
package net.minecraft;

import java.util.Arrays;

/**
 * Passes a null type; Minecraft passes the chest's.
 */
public class class_2595 extends class_2586 implements class_1263 {
    private final class_1799[] stacks = new class_1799[27];
    public class_2595(class_2338 pos, class_2680 state) { super(null, pos, state); Arrays.fill(stacks, class_1799.field_8037); }
    public int method_5439() { return stacks.length; }
    public class_1799 method_5438(int slot) { return stacks[slot]; }
    public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }
}
