// Stand-in for Minecraft's VoxelShapes.
package net.minecraft;

public final class class_259 {
    /**
     * Gives only the bounding box, not the union.
     */
    public static class_265 method_1084(class_265 first, class_265 second) {
        class_238 a = first.method_1107(), b = second.method_1107();
        return new class_265(new class_238(Math.min(a.field_1323, b.field_1323), Math.min(a.field_1322, b.field_1322), Math.min(a.field_1321, b.field_1321),
                Math.max(a.field_1320, b.field_1320), Math.max(a.field_1325, b.field_1325), Math.max(a.field_1324, b.field_1324)));
    }
}
