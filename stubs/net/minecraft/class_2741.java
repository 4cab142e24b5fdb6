// Stand-in for Minecraft's Properties.
package net.minecraft;

public final class class_2741 {
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged"), field_12489 = class_2746.method_11825("north"),
            field_12487 = class_2746.method_11825("east"), field_12540 = class_2746.method_11825("south"), field_12527 = class_2746.method_11825("west"),
            field_12519 = class_2746.method_11825("up"), field_12546 = class_2746.method_11825("down");
    public static final class_2758 field_12511 = new class_2758("power", 0);
}
