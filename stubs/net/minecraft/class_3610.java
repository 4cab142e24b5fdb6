// Stand-in for Minecraft's FluidState: its fluid, null for none.
package net.minecraft;

public record class_3610(class_3609 method_15772) {}
