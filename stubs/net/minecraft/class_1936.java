// Stand-in for Minecraft's WorldAccess.
package net.minecraft;

public interface class_1936 extends class_1922 { default void method_39281(class_2338 pos, class_3609 fluid, int delay) {} }
